/*
 * Supplies cart-entrance behaviour for the inner flow header, reading the header view model's
 * cartEntry and the page view model's token and tracker through one InnerFlowHeaderAssem. It
 * builds the cart link with a source token appended, derives video tracking parameters, and logs a
 * click event with the cart item count; no icon URL is supplied.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.aweme.ecommerce.pdp.repository.dto.CartEntry;
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.widget.InnerFlowHeaderAssem;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class InnerFlowCartEntranceHandler implements CartEntranceAction {
    public final InnerFlowHeaderAssem headerAssem;

    public InnerFlowCartEntranceHandler(InnerFlowHeaderAssem innerFlowHeaderAssem) {
        this.headerAssem = innerFlowHeaderAssem;
    }

    @Override
    public final String getCartIconUrl() {
        return null;
    }

    /**
     * Returns null when there is no cart entry, its link is null, or UriUtils4.parseUri returns
     * null; otherwise the link gains a source_btm_token query parameter.
     */
    @Override
    public final String getCartLink() {
        String builder;
        InnerFlowHeaderAssem innerFlowHeaderAssem = this.headerAssem;
        CartEntry cartEntry = ((InnerFlowState) innerFlowHeaderAssem.getHeaderViewModel().getState()).cartEntry;
        Uri parseUri = (cartEntry != null && cartEntry.link != null) ? UriUtils4.parseUri(cartEntry.link) : null;
        if (parseUri == null) {
            return null;
        }
        Uri.Builder buildUpon = parseUri.buildUpon();
        if (buildUpon == null) {
            return null;
        }
        String btmToken = innerFlowHeaderAssem.getPageViewModel().btmToken;
        // The token value comes from the page's btmToken with the same "c74535.d0" code that
        // onCartEntranceClick tracks; with no btmToken the value passed is null.
        Uri.Builder appendQueryParameter = buildUpon.appendQueryParameter("source_btm_token",
                btmToken != null ? BtmTokens.appendSourceTokenWithParams(btmToken, "c74535.d0", null) : null);
        if (appendQueryParameter == null) {
            return null;
        }
        Uri build = appendQueryParameter.build();
        if (build == null || (builder = build.toString()) == null) {
            return null;
        }
        return builder;
    }

    /**
     * Starts from the tracker's current trackParams, drops page_name and sets both previous_page
     * and source_previous_page to video_single_anchor_feed; returns null if
     * LinkedMapCopier.copyMap yields null.
     */
    @Override
    public final Map<String, Object> getVideoTrackParams() {
        Map<String, Object> copyMap = LinkedMapCopier.copyMap((Map) this.headerAssem.getPageViewModel().getTracker().trackParams.getValue());
        if (copyMap != null) {
            copyMap.remove("page_name");
            copyMap.put("previous_page", "video_single_anchor_feed");
            copyMap.put("source_previous_page", "video_single_anchor_feed");
            return copyMap;
        }
        return null;
    }

    /**
     * Logs tiktokec_cart_entrance_click with the source page type, the item count (0 when the
     * entry or its count is missing), a fixed cart_type of 0, entrance icon and previous page
     * video, then returns false.
     */
    @Override
    public final boolean onCartEntranceClick(IconHolder3 holder) {
        EventTracker24 tracker = this.headerAssem.getPageViewModel().getTracker();
        CartEntry cartEntry = ((InnerFlowState) this.headerAssem.getHeaderViewModel().getState()).cartEntry;
        Integer num = cartEntry != null ? cartEntry.itemCount : null;
        // LinkedHashMap keeps the parameters in insertion order.
        HashMap hashMap = new LinkedHashMap();
        hashMap.put("source_page_type", InnerFlowPageUtils.getSourcePageType(tracker.enterParams));
        if (num == null) {
            num = 0;
        }
        hashMap.put("notice_number", num);
        hashMap.put("cart_type", 0);
        hashMap.put("cart_entrance", "icon");
        hashMap.put("previous_page", "video");
        tracker.track("tiktokec_cart_entrance_click", "c74535.d0", hashMap);
        return false;
    }
}
