/*
 * Singleton accessor for the chat history search feature. A delegate built from the feature's
 * class supplies the value, and getFeature reads it through the single property descriptor named
 * "inst".
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.search.ChatHistorySearchFeature;

public final class ChatHistorySearchFeatureHolder {
    public static final _18oo<Object>[] delegatedProperties = new _18oo[]{new _18oh(ChatHistorySearchFeatureHolder.class, "inst", "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/search/ChatHistorySearchFeature;", 0)};
    public static final ChatHistorySearchFeatureHolder INSTANCE = new ChatHistorySearchFeatureHolder();
    /**
     * Static fields initialize in declaration order, so delegatedProperties and INSTANCE exist
     * before this delegate is built.
     */
    public static final FeatureValueDelegate<ChatHistorySearchFeature> featureDelegate = new FeatureValueDelegate<>(_0zLX.LIZ(ChatHistorySearchFeature.class));

    public final ChatHistorySearchFeature getFeature() {
        return featureDelegate.getValue(this, delegatedProperties[0]);
    }
}
