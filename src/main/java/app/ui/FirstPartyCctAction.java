/*
 * Governance action for the SPARK scope that sends a web request to a certificate-bound launch
 * when settings map its URI to a dataflow id. evaluate accepts only a WebRequest operand and asks
 * FirstPartyCctSettings for the dataflow id. If the request runs in the Spark runtime, it calls
 * RouteLauncher and returns a blocking result with error code 102 and a JSON record of scene, url,
 * host and dataflowId. Disabled settings, another operand type, an unmapped URI or another runtime
 * all yield null.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.governance.api.BaseGovernanceModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class FirstPartyCctAction implements app.ui.GovernanceAction {
   @Override
   public ActionDescriptor getAction() {
      return new ActionDescriptor(
              "FirstPartyCCTAction",
              ActionGroup.ROUTER,
              ActionLevel.L3,
              50030,
              16
      );
   }

   @Override
   public boolean requiresDataflow() {
      return true;
   }

   @Override
   public List<ActionScope> getRules() {
      return Collections.singletonList(ActionScope.SPARK);
   }

   @Override
   public BaseGovernanceModel getGovernanceModel() {
      return FirstPartyCctSettings.getSettings();
   }

   @Override
   public BlockResult evaluate(ActionRequest cm) {
      if (FirstPartyCctSettings.getSettings().enable) {
         try {
            Object operand = cm.getOperandId();
            if (!(operand instanceof app.ui.WebRequest)) {
               return null;
            }

            app.ui.WebRequest webRequest = (app.ui.WebRequest) operand;
            Integer dataflowId = app.ui.FirstPartyCctSettings.resolveDataflowId(webRequest.uri);
            if (dataflowId != null) {
               int dataflowIdValue = dataflowId;
               // Only the Spark runtime ordinal is diverted; a mapped id under any other runtime
               // falls through to the null return below.
               if (webRequest.webRuntime == WebRuntime.Spark.ordinal()) {
                  // The launch runs before the result is built, so a blocking result is returned
                  // only after the other container has been started.
                  app.ui.RouteLauncher.launchWithCert(webRequest.context, dataflowIdValue, webRequest.url, true);

                  RouterError errorInfo = new RouterError(102, "uses CCT container to open instead");
                  Map<String, Object> errorMap = MapFactory.mapOf(new Pair<String, Object>("error", errorInfo));

                  WebRouterResult webRouterResult = new WebRouterResult(true, errorMap);

                  JSONObject jsonObject = new JSONObject();
                  jsonObject.put("scene", "first_party_cct");
                  jsonObject.put("url", webRequest.url);
                  jsonObject.put("host", webRequest.uri.getHost());
                  // Records the request's own dataflowId field, not the id resolved from the URI
                  // above.
                  jsonObject.put("dataflowId", webRequest.dataflowId);

                  // The same JSONObject fills both JSON slots of BlockResult.
                  return new BlockResult(true, jsonObject, jsonObject, webRouterResult);
               }
            }
            return null;
         } catch (Throwable th) {
            // The throwable goes to ResultCompat.wrap and is then dropped, and control reaches the
            // final return, so a failure yields null instead of propagating.
            ResultCompat.wrap(new ResultFailure(th));
         }
      }
      return null;
   }
}
