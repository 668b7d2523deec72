/*
 * Handles a click on an ad by trying, in order, a jump to a third-party app by URI, a special-ad
 * case for type 8, an install handler, and finally the ad-back check. Returns true when one of
 * these steps consumes the click, false otherwise.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ies.ugc.aweme.commercialize.scene.api.IAdSceneService;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.landpage.IAdLynxLandPageUtils;

public abstract class AdClickHandler3 {
    public static boolean handleClick(Context context, Aweme aweme, int type) {
        String webUrl = aweme.getAwemeRawAd().getWebUrl();
        IAdSceneService adSceneService = (IAdSceneService) ServiceManager.get().getService(IAdSceneService.class);
        // An empty or null web URL is parsed as the empty string instead of passing null.
        Uri uri = UriProtector.parse(TextUtils.isEmpty(webUrl) ? "" : webUrl);
        // The checks short-circuit, so the jump is attempted only when the ad asks to open a
        // third-party app and the URI is supported.
        if (aweme.getAwemeRawAd().getShouldWebUrlJumpThirdApp() && AdJumpBase.isSupportedUri(uri) && AdUriJumpHelper.jumpByUri(context, uri)) {
            // The scene is marked and the back check runs only when the service exists, but the
            // click counts as handled either way.
            if (adSceneService != null) {
                adSceneService.markAdScene();
                AdFacade.checkAdBack(context, aweme, type);
            }
            return true;
        }
        if (AdUtils2.isSpecialAd(aweme) && type == 8) {
            TextUtils.isEmpty(aweme.getAid());
            return true;
        }
        if (AdInstallUtils.handleInstall(context, aweme)) {
            if (adSceneService != null) {
                adSceneService.markAdScene();
                AdFacade.checkAdBack(context, aweme, type);
            }
            return true;
        }
        if (adSceneService != null) {
            adSceneService.markAdScene();
            // With the service present, the click is consumed only if checkAdBack succeeds and the
            // ad is not a web, playable or Lynx landing-page ad. Without the service this step
            // returns false.
            if (AdFacade.checkAdBack(context, aweme, type) && !AdUtils2.isWebAd(aweme) && !AdUtils2.isPlayableAd(aweme) && !((IAdLynxLandPageUtils) ServiceManager.get().getService(IAdLynxLandPageUtils.class)).isLynxLandPage(aweme)) {
                return true;
            }
        }
        return false;
    }
}
