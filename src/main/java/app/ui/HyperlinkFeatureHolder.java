/*
 * Holds a delegate and a property descriptor for the hyperlink feature, built from its class. It
 * defines no getter of its own; the delegate is public and static.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.hyperlink.HyperlinkFeature;

public final class HyperlinkFeatureHolder {
    public static final _18oo<Object>[] delegatedProperties = new _18oo[]{new _18oh(HyperlinkFeatureHolder.class, "inst", "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/hyperlink/HyperlinkFeature;", 0)};
    public static final HyperlinkFeatureHolder INSTANCE = new HyperlinkFeatureHolder();
    public static final FeatureValueDelegate<HyperlinkFeature> featureDelegate = new FeatureValueDelegate<>(_0zLX.LIZ(HyperlinkFeature.class));
}
