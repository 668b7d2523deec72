/*
 * Helpers around the paid-content hot-swap service held in
 * PaywallComponentTrigger.paidContentService, read through getValue on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.videohotswap.overlay.PaywallComponentTrigger;
import com.ss.android.ugc.aweme.videohotswap.service.IPaidContentVideoHotSwapService;

public final class PaidHotSwapUtil {

    public static IPaidContentVideoHotSwapService getHotSwapService() {
        return PaywallComponentTrigger.paidContentService.getValue();
    }

    /**
     * True only when the overlay mode returned for the Aweme is VHS or FYP_PREVIEW; any other
     * mode, including null, gives false. z is forwarded unchanged to getSwapOverlayData.
     */
    public static boolean isSwapOrPreview(Aweme aweme, boolean z) {
        SwapMode swapOverlayData = getHotSwapService().getSwapOverlayData(aweme, z);
        return swapOverlayData == SwapMode.VHS || swapOverlayData == SwapMode.FYP_PREVIEW;
    }
}
