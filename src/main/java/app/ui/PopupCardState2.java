/*
 * Holds the title, placement labels and multi-guest flag for a popup card, filled in by init from
 * the card's data. Card type 3 takes the coupon path, which builds the title from the card's
 * voucher; other types copy the card's own fields. isEmpty reports empty whenever the title ends
 * up empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PlacementLabel;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.LiveVoucher;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;

import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

public final class PopupCardState2 extends ComponentData3<ValueHolder30<PopupCardVO>> {
    public List<PlacementLabel> placementLabels;
    public boolean inMultiGuest;
    public boolean couponTitle;
    /**
     * Starts empty, so a coupon card without a formatTitle keeps this value and isEmpty returns
     * true.
     */
    public String title = "";

    public final List<PlacementLabel> getPlacementLabels() {
        return this.placementLabels;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * On the coupon path, "{{face_value}}" in formatTitle is replaced by faceValue, or by an empty
     * string when faceValue is absent. For example, "{{face_value}} off" with "5" gives "5 off".
     * The labels become a single label converted from costTypeIcon, and inMultiGuest keeps its
     * earlier value on this path.
     */
    @Override
    public void init(int i, ValueHolder30<PopupCardVO> valueHolder) {
        boolean z = valueHolder.value.getCardType() == 3;
        this.couponTitle = z;
        if (z) {
            LiveVoucher popVoucher = valueHolder.value.getPopVoucher();
            if (!(popVoucher == null || popVoucher.formatTitle == null)) {
                String str = popVoucher.formatTitle;
                LiveVoucher popVoucher2 = valueHolder.value.getPopVoucher();
                String str2;
                if (popVoucher2 == null || (str2 = popVoucher2.faceValue) == null) {
                    str2 = "";
                }
                this.title = StringsKt.replace(str, "{{face_value}}", str2, false);
            }
            LiveVoucher popVoucher3 = valueHolder.value.getPopVoucher();
            if (!(popVoucher3 == null || popVoucher3.costTypeIcon == null)) {
                this.placementLabels = Collections.singletonList(popVoucher3.costTypeIcon.toPlacementLabel());
                return;
            }
            return;
        }
        // Non-coupon cards copy the title and labels directly and take inMultiGuest from the
        // holder.
        this.title = valueHolder.value.getTitle();
        this.placementLabels = valueHolder.value.getPlacementLabels();
        this.inMultiGuest = valueHolder.inMultiGuest;
    }

    public final boolean isCouponTitle() {
        return this.couponTitle;
    }

    @Override
    public boolean isEmpty() {
        return this.title.length() == 0;
    }

    public final boolean isInMultiGuest() {
        return this.inMultiGuest;
    }

    public final void setCouponTitle(boolean z) {
        this.couponTitle = z;
    }

    public final void setInMultiGuest(boolean z) {
        this.inMultiGuest = z;
    }

    public final void setPlacementLabels(List<PlacementLabel> list) {
        this.placementLabels = list;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
