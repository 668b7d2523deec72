/*
 * Handles ecCommonGetInjectQueryParams. It matches the host of the given url against
 * AllowedHosts.HOSTS, looks up the stored query values for that host in BridgeValueStore, and
 * returns them under the host key. The type parameter chooses what is returned: 1 keeps only the
 * keys SparkQueryWhitelist allows, and 2 keeps only the keys it rejects. 0, null or any other
 * value returns the stored object unchanged. No matching host and no stored entry both fail with
 * -1001, "param_not_found" and an empty EcCommonInjectQueryResult.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.text.a0;

public final class EcCommonGetInjectQueryParamsHandler extends EcCommonGetInjectQueryParamsMethod {
   @Override
   public final void handle(XBaseParamModel xParams, CompletionBlock callback, BridgeContext type) {
      EcCommonInjectQueryParams params = (EcCommonInjectQueryParams) xParams;
      String url = params.getUrl();
      Number queryType = params.getType();
      // A missing type counts as 0, so the stored value comes back unfiltered.
      int param = queryType != null ? queryType.intValue() : 0;
      String urlHost = UrlUtils.extractHost(url);
      String host = "";
      // The loop does not break, so when several candidates pass a0.LJJIIJZLJL the last one in
      // HOSTS wins. The matched candidate, not the url's own host, becomes the lookup key.
      for (String candidate : AllowedHosts.HOSTS) {
         if (a0.LJJIIJZLJL(urlHost, candidate, false)) {
            host = candidate;
         }
      }

      // Still empty means no candidate matched, so the call fails before the store is read.
      if (host.length() == 0) {
         BridgeSdkContext context = IBridgeSdkContext;
         // The container ID is null when no SDK context is attached; the failure model is still
         // created.
         String containerId = context != null ? context.getContainerID() : null;
         callback.onFailure(-1001, "param_not_found", (XBaseResultModel) ModelFactory.createModel(EcCommonInjectQueryResult.class, containerId));
         return;
      }

      Object result;
      switch (param) {
      case 1: {
         // keep only whitelisted query keys
         Map source = (Map) BridgeValueStore.getStore().get(host);
         // A host that matched but has no stored entry fails the same way as a host that did not
         // match.
         if (source == null) {
            BridgeSdkContext context = IBridgeSdkContext;
            String containerId = context != null ? context.getContainerID() : null;
            callback.onFailure(-1001, "param_not_found", (XBaseResultModel) ModelFactory.createModel(EcCommonInjectQueryResult.class, containerId));
            return;
         }

         LinkedHashMap filtered = new LinkedHashMap<>();
         result = filtered;
         // LinkedHashMap keeps kept keys in the source map's iteration order.
         for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
            if (SparkQueryWhitelist.isAllowed((String) entry.getKey())) {
               filtered.put(entry.getKey(), entry.getValue());
            }
         }
         break;
      }
      case 2: {
         // drop whitelisted query keys
         Map source = (Map) BridgeValueStore.getStore().get(host);
         if (source == null) {
            BridgeSdkContext context = IBridgeSdkContext;
            String containerId = context != null ? context.getContainerID() : null;
            callback.onFailure(-1001, "param_not_found", (XBaseResultModel) ModelFactory.createModel(EcCommonInjectQueryResult.class, containerId));
            return;
         }

         LinkedHashMap filtered = new LinkedHashMap<>();
         result = filtered;
         for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
            if (!SparkQueryWhitelist.isAllowed((String) entry.getKey())) {
               filtered.put(entry.getKey(), entry.getValue());
            }
         }
         break;
      }
      default: {
         // Unlike cases 1 and 2, the stored value is passed on without a Map cast, whatever its
         // type.
         result = BridgeValueStore.getStore().get(host);
         if (result == null) {
            BridgeSdkContext context = IBridgeSdkContext;
            String containerId = context != null ? context.getContainerID() : null;
            callback.onFailure(-1001, "param_not_found", (XBaseResultModel) ModelFactory.createModel(EcCommonInjectQueryResult.class, containerId));
            return;
         }
      }
      }

      BridgeSdkContext context = IBridgeSdkContext;
      String containerId = context != null ? context.getContainerID() : null;
      EcCommonInjectQueryResult queryResult = (EcCommonInjectQueryResult) ModelFactory.createModel(EcCommonInjectQueryResult.class, containerId);
      // For host h with stored {a=1} and type 0, the result is {h={a=1}}.
      queryResult.setResult(MapBuilders.mapOf(new Pair<>(host, result)));
      callback.onSuccess(queryResult, "");
   }
}
