/*
 * Gives the device a short performance boost when a hybrid page is about to open. The static
 * boostPageOpen stops early in audience mode or when there is no current room. It then parses the
 * URL, catching any parse error, and asks PageTypeParser for the engine type. For WEB or LYNX
 * pages it checks two per-engine settings: one requests a CPU boost for the matching open-page
 * scene, the other asks JatoXL to block garbage collection, each for 1000 milliseconds.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.livesdk.livesetting.hybrid.LiveHybridBlockGcSetting;
import com.bytedance.android.livesdk.livesetting.hybrid.LiveHybridCpuBoostSetting;
import com.bytedance.common.jato.JatoXL;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.UriProtector;

public final class PageOpenBooster {
    public static final PageOpenBooster INSTANCE = new PageOpenBooster();

    public static void boostPageOpen(String url) {
        if (ViewUtils.isAudienceMode(DataChannelGlobal.LLILLJJLI)) {
            return;
        }

        if (ViewUtils.getCurrentRoom() == null) {
            return;
        }

        Object parseResult;
        try {
            // Any exception from parsing is caught and wrapped as a failure result, so a malformed
            // URL just ends the method without a boost.
            parseResult = UriProtector.parse(url);
            Result2.constructor_impl(parseResult);
        } catch (Throwable th) {
            parseResult = new Result2.Failure(th);
            Result2.constructor_impl(parseResult);
        }

        Uri uri = Result2.isFailure_impl(parseResult) ? null : (Uri) parseResult;
        if (uri == null) {
            return;
        }

        EngineType3 pageType = PageTypeParser.parsePageType(uri);
        if (pageType == null) {
            return;
        }

        switch (pageType) {
            case WEB:
                if (LiveHybridCpuBoostSetting.INSTANCE.webviewEnable()) {
                    CpuBoostManager.boost(PageOpenScene.OPEN_WEBVIEW_PAGE.getTargetScene(), 1000);
                }
                if (LiveHybridBlockGcSetting.INSTANCE.webviewEnable()) {
                    JatoXL.requestBlockGc(1000L);
                }
                return;

            case LYNX:
                if (LiveHybridCpuBoostSetting.INSTANCE.lynxEnable()) {
                    CpuBoostManager.boost(PageOpenScene.OPEN_LYNX_PAGE.getTargetScene(), 1000);
                }
                if (LiveHybridBlockGcSetting.INSTANCE.lynxEnable()) {
                    JatoXL.requestBlockGc(1000L);
                }
                return;

            default:
                return;
        }
    }
}
