/*
 * Re-checks how the original and discounted prices are laid out each time the watched view lays
 * out again. Type 0 serves a PriceLayoutController through its PriceViewBinder, and type 1 serves
 * a PriceLayoutViewController through its PriceTextBinder. If the width changed, a first binder
 * check is tried with the flash-sale flag, and a true result requests layout of the ViewGroup in
 * extra and stops. Otherwise a second check runs with fonts taken from the exceed-format style
 * config. It also requests layout when true, so a false result does not trigger another layout
 * pass.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.PriceTextConfig;

public class MultiLayoutChangeListener4 implements View.OnLayoutChangeListener {
    public final int type;
    public Object target;
    public Object extra;

    /**
     * target is the price controller for the chosen type; extra must be the ViewGroup to
     * re-layout, since both handlers cast it.
     */
    public MultiLayoutChangeListener4(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onLayoutChange(View it, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
        switch (type) {
            case 0:
                handleLayoutChange0((MultiLayoutChangeListener4) this, it, left, top, right, bottom, oldLeft, oldTop, oldRight,
                        oldBottom);
                return;
            case 1:
                handleLayoutChange1((MultiLayoutChangeListener4) this, it, left, top, right, bottom, oldLeft, oldTop, oldRight,
                        oldBottom);
                return;
            default:
                return;
        }
    }

    /**
     * Width is right minus left. Example: a move from left 0, right 100 to left 10, right 110
     * keeps width 100, so the first check is skipped. A false result from that check also falls
     * through to the second check.
     */
    public static final void handleLayoutChange0(MultiLayoutChangeListener4 listener, View it, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean isFlashSale = false;
        // Width changed: try the width-dependent layout first.
        if (right - left != oldRight - oldLeft) {
            PriceViewBinder priceViewBinder = (PriceViewBinder) ((PriceLayoutController) listener.target).getPriceViewBinder();
            TuxTextView tuxTextView = ((PriceLayoutController) listener.target).originPriceView;
            TuxTextView tuxTextView2 = ((PriceLayoutController) listener.target).discountPriceView;
            UsPriceInfo priceData = ((PriceLayoutController) listener.target).priceData;
            if (priceData != null) {
                // With no priceData the first check runs with isFlashSale false.
                isFlashSale = priceData.isFlashSale;
            }
            if (priceViewBinder.checkAvailablePriceLayout(tuxTextView, tuxTextView2, isFlashSale)) {
                ((ViewGroup) listener.extra).requestLayout();
                return;
            }
        }
        // A TagFlowLayout parent with a max tag count of 0 or more stops here before the second
        // check; a negative count or another ViewGroup continues.
        if (((ViewGroup) listener.extra) instanceof TagFlowLayout) {
            ViewGroup viewGroup = (ViewGroup) listener.extra;
            TagFlowLayout tagFlowLayout = (TagFlowLayout) viewGroup;
            if (tagFlowLayout != null && tagFlowLayout.getMaxTagCount() >= 0) {
                return;
            }
        }
        PriceViewBinder priceViewBinder2 = (PriceViewBinder) ((PriceLayoutController) listener.target).getPriceViewBinder();
        TuxTextView tuxTextView3 = ((PriceLayoutController) listener.target).originPriceView;
        TuxTextView tuxTextView4 = ((PriceLayoutController) listener.target).discountPriceView;
        UsPriceStyleConfig priceStyle = ((PriceLayoutController) listener.target).priceStyle;
        Integer num = null;
        PriceTextConfig originPriceConfig;
        // Null when the style or its origin-price config is missing; the null font is passed on to
        // the binder unchanged.
        Integer nunito = priceStyle != null && (originPriceConfig = priceStyle.exceedFormatOriginPrice) != null ? FontUtils.getNunito(originPriceConfig.font) : null;
        UsPriceStyleConfig priceStyle2 = ((PriceLayoutController) listener.target).priceStyle;
        if (priceStyle2 != null) {
            PriceTextConfig discountConfig = priceStyle2.exceedDiscount;
            if (discountConfig != null) {
                num = FontUtils.getNunito(discountConfig.font);
            }
        }
        if (priceViewBinder2.checkPriceLayout(tuxTextView3, tuxTextView4, nunito, num)) {
            ((ViewGroup) listener.extra).requestLayout();
        }
    }

    /**
     * Same flow as type 0 on PriceLayoutViewController, but with no TagFlowLayout stop, so the
     * second check runs whenever the first one does not return.
     */
    public static final void handleLayoutChange1(MultiLayoutChangeListener4 listener, View it, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean isFlashSale = false;
        if (right - left != oldRight - oldLeft) {
            PriceTextBinder priceTextBinder = (PriceTextBinder) ((PriceLayoutViewController) listener.target).getPriceTextBinder();
            TuxTextView tuxTextView = ((PriceLayoutViewController) listener.target).originalPriceView;
            TuxTextView tuxTextView2 = ((PriceLayoutViewController) listener.target).discountPriceView;
            PriceInfo5 priceInfo = ((PriceLayoutViewController) listener.target).priceInfo;
            if (priceInfo != null) {
                isFlashSale = priceInfo.isFlashSale;
            }
            if (priceTextBinder.canBindSuffix(tuxTextView, tuxTextView2, isFlashSale)) {
                ((ViewGroup) listener.extra).requestLayout();
                return;
            }
        }
        PriceTextBinder priceTextBinder2 = (PriceTextBinder) ((PriceLayoutViewController) listener.target).getPriceTextBinder();
        TuxTextView tuxTextView3 = ((PriceLayoutViewController) listener.target).originalPriceView;
        TuxTextView tuxTextView4 = ((PriceLayoutViewController) listener.target).discountPriceView;
        PriceStyleConfig priceStyle = ((PriceLayoutViewController) listener.target).priceStyle;
        Integer num = null;
        PriceTextConfig originPriceConfig;
        // Each font is resolved on its own, so one config may yield a font while the other stays
        // null.
        Integer nunito = priceStyle != null && (originPriceConfig = priceStyle.exceedFormatOriginPrice) != null ? FontUtils.getNunito(originPriceConfig.font) : null;
        PriceStyleConfig priceStyle2 = ((PriceLayoutViewController) listener.target).priceStyle;
        if (priceStyle2 != null) {
            PriceTextConfig discountConfig = priceStyle2.exceedDiscount;
            if (discountConfig != null) {
                num = FontUtils.getNunito(discountConfig.font);
            }
        }
        // Requests layout only on a true result, which avoids a new layout pass on every callback.
        if (priceTextBinder2.canBindPrices(tuxTextView3, tuxTextView4, nunito, num)) {
            ((ViewGroup) listener.extra).requestLayout();
        }
    }
}
