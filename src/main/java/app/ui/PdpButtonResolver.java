/*
 * Starts navigation from a product page's bottom area. It passes on the statuses of the
 * add-to-cart and buy buttons together with tracking parameters, source info, the full-screen flag
 * and the SKU id taken from the view model. The string the navigator call returns is handed back
 * unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomAreaElem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButton;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.List;
import java.util.Map;

public final class PdpButtonResolver {
    public static final int STABILITY = 0;

    public static String navigateWithBottomButtonParams(PdpViewModel pdpViewModel, HostActivity hostActivity, String enterFrom, String clickStyle, boolean navigationFlag) {
        // With no bottom area or no button list, both button statuses passed on are null.
        PdpBottomAreaElem bottomAreaElem = pdpViewModel.getBottomAreaElem(null);
        PdpButton addButton = null;
        PdpButton buyButton = null;
        List<PdpButton> list = bottomAreaElem != null ? bottomAreaElem.buttons : null;
        if (list != null) {
            // First button whose action is "add to cart", then the first whose action is "buy".
            for (PdpButton button : list) {
                Integer buttonAction = button.buttonAction;
                // A null buttonAction never matches, and break stops at the earliest match, so
                // later buttons with the same action are ignored.
                if (buttonAction != null && buttonAction.intValue() == PdpButtonActionType.ADD_TO_CART.getValue()) {
                    addButton = button;
                    break;
                }
            }
            for (PdpButton button : list) {
                Integer buttonAction = button.buttonAction;
                if (buttonAction != null && buttonAction.intValue() == PdpButtonActionType.BUY.getValue()) {
                    buyButton = button;
                    break;
                }
            }
        }
        // enterParam may be null; the track params, entrance info and source info passed on are
        // then all null.
        IPdpStarter.PdpEnterParam enterParam = pdpViewModel.enterParam;
        Map<String, Object> trackParams = enterParam != null ? enterParam.getTrackParams() : null;
        // entrance_info is forwarded only when it is a String; any other type, or a missing key,
        // becomes null.
        Object entranceInfo = trackParams != null ? trackParams.get("entrance_info") : null;
        String enterSource = String.valueOf(BcmDefaults.getEnterSource(enterParam));
        // 2080 is the mask of arguments left to their defaults.
        return NavigatorConfig.navigateWithDefaults(DispatchConfig2.DEFAULT_NAVIGATOR, hostActivity, enterFrom == null ? "" : enterFrom,
                entranceInfo instanceof String ? (String) entranceInfo : null, trackParams, null, clickStyle, enterSource,
                pdpViewModel.isFullScreen, enterParam != null ? enterParam.getSourceInfo() : null, pdpViewModel.getSkuId(), null,
                navigationFlag, addButton != null ? addButton.buttonStatus : null, buyButton != null ? buyButton.buttonStatus : null, 2080);
    }
}
