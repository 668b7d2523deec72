/*
 * Base for deep link actions that resolve an incoming link into a target string and a parameter
 * map, then hand both to performJump. handleUri runs only once extras is set. It then either
 * delegates to onLinkIntercepted or resolves the link through the subclass's resolveLink. After
 * resolving, it merges extras into the result, records the target as matchedUri and reports the
 * outcome to IDeepLinkService. Both jump outcomes finish the deep link and fire
 * DeepLinkCallbackUtils.callback.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.deeplink.IDeepLinkService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public abstract class DeepLinkRouter<T> extends DeepLinkAction {
        /**
         * Incoming link sent with every deep link result; getSchemaUri returns it as is, possibly
         * null.
         */
        public Uri schemaUri;
        public Uri matchedUri;
        /**
         * Extra parameters merged over the resolved ones; while null, handleUri does nothing at
         * all.
         */
        public HashMap<String, Object> extras;

        /**
         * Maps the raw link, its parsed query and the context to a target string and parameters;
         * the returned map receives putAll, so it must be mutable.
         */
        public abstract Pair<String, HashMap<String, Object>> resolveLink(String str, HashMap<String, Object> hashMap, ActionContext3 actionContext3);

    public ArrayList<Integer> getAllowedCardTypes() {
        return null;
    }

    /**
     * Default false, so the link is resolved and jumped to instead of going to onLinkIntercepted.
     */
    public boolean shouldInterceptLink() {
            return false;
        }

        public final void handleUri(String str, Context context, ActionContext3 actionContext3) {
            HashMap<String, Object> hashMap = this.extras;
            if (hashMap != null) {
                if (!shouldInterceptLink()) {
                    Pair<String, HashMap<String, Object>> resolveLink = resolveLink(str, SchemaValidator.parseQuery(UriProtector.parse(str).getEncodedQuery()), actionContext3);
                    String str2 = (String) resolveLink.getFirst();
                    HashMap<String, Object> hashMap2 = (HashMap<String, Object>) resolveLink.getSecond();
                    hashMap = this.extras;
                    if (hashMap == null) {
                        hashMap = null;
                    }
                    // Extras are copied after the resolved parameters, so on a shared key the
                    // extras value wins.
                    hashMap2.putAll(hashMap);
                    StringBuilder sb = StringBuilderUtils.newBuilder();
                    sb.append(str2);
                    sb.append('?');
                    StringBuilder sb2 = new StringBuilder();
                    for (Map.Entry<String, Object> entry : hashMap2.entrySet()) {
                        sb2.append((String) entry.getKey());
                        sb2.append("=");
                        sb2.append(entry.getValue());
                        sb2.append("&");
                    }
                    String sb3 = sb2.toString();
                    if (TextUtils.isEmpty(sb3)) {
                        sb3 = "";
                    } else {
                        // Drops the trailing ampersand: entries a=1 and b=2 give a=1&b=2& and then
                        // a=1&b=2, while an empty map leaves nothing after the question mark.
                        sb3 = sb3.substring(0, sb3.length() - 1);
                    }
                    sb.append(sb3);
                    StringBuilderUtils.build(sb);
                    // matchedUri holds only the resolved target, without any query, and is what
                    // getMatchedUriString renders.
                    this.matchedUri = UriProtector.parse(str2);
                    if (performJump(context, str2, hashMap2, getAllowedCardTypes())) {
                        ((IDeepLinkService) ServiceManager.get().getService(IDeepLinkService.class)).setMatchedSchema(getMatchedUriString());
                        ((IDeepLinkService) ServiceManager.get().getService(IDeepLinkService.class)).finishDeepLink();
                        ((IDeepLinkService) ServiceManager.get().getService(IDeepLinkService.class)).reportDeepLinkResult(2000, getSchemaUri(), "");
                        DeepLinkCallbackUtils.callback(actionContext3);
                        return;
                    }
                    ((IDeepLinkService) ServiceManager.get().getService(IDeepLinkService.class)).setMatchedSchema(getMatchedUriString());
                    ((IDeepLinkService) ServiceManager.get().getService(IDeepLinkService.class)).finishDeepLink();
                    ((IDeepLinkService) ServiceManager.get().getService(IDeepLinkService.class)).reportDeepLinkResult(3002, getSchemaUri(), "action match but jump fail");
                    DeepLinkCallbackUtils.callback(actionContext3);
                    return;
                }
                onLinkIntercepted();
            }
        }

        public final Uri getSchemaUri() {
            Uri uri = this.schemaUri;
            if (uri != null) {
                return uri;
            }
            return null;
        }

        /**
         * Returns an empty string, never null, when no target has been matched yet.
         */
        public String getMatchedUriString() {
            Uri uri = this.matchedUri;
            String str = "";
            if (uri == null) {
                return str;
            }
            SchemaValidator.INSTANCE.getClass();
            return SchemaValidator.uriToString(uri);
        }
}
