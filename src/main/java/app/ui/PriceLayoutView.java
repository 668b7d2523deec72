/*
 * Lays out the price area by inflating its layout and creating a PriceComponent3 controller, which
 * holds the origin price and discount tag views. It keeps the current style data so prices can be
 * re-read from its component. setPriceData seeds both the layout and the controller.
 * buildPriceAnimators turns a status change into alpha animators: it fades out whichever visible
 * element has a positive fade-out time, updates the others at once, and fades in each element that
 * has new text after a given delay. The layout is inflated before the controller is created, so
 * the children already exist when the controller is given this layout.
 */
package app.ui;

import app.listener.PriceAnimatorAdapter;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class PriceLayoutView extends ConstraintLayout {
    public final PriceComponent3 controller;
    /**
     * This stays null until setPriceData runs, and every read of it checks for null.
     */
    public StyleObjectParser styleData;

    public final void setPriceData(StyleObjectParser styleObjectParser) {
        this.styleData = styleObjectParser;
        PriceComponent3 priceComponent3 = this.controller;
        // The log message is built in a cached StringBuilder, which is handed back through
        // release.
        StringBuilder newBuilder = StringBuilderCache.acquire();
        newBuilder.append("PriceLayoutViewController setData:");
        newBuilder.append(styleObjectParser);
        newBuilder.append(' ');
        Logger16.log(StringBuilderCache.release(newBuilder));
        priceComponent3.model = styleObjectParser;
        priceComponent3.bindModel(styleObjectParser);
    }

    /**
     * The first number is the fade-out time, the second is the fade-in delay, and the strings are
     * the new origin and discount texts. Example: 150, 150 with a visible origin price fades it
     * out over 0 to 150 ms and fades it back in over 150 to 300 ms. A time of 0, or a hidden view,
     * instead writes the component's own formatted origin price at once.
     */
    public final List<Animator> buildPriceAnimators(long j, long j2, String str, String str2) {
        List<Animator> arrayList = new ArrayList<>();
        boolean z = this.controller.originPriceView != null && this.controller.originPriceView.getVisibility() == 0;
        if (z && j > 0) {
            View view = this.controller.originPriceView;
            Animator createAnimator = view != null ? AlphaAnimators2.createAnimator(view.getAlpha(), 0.0f, view) : null;
            if (createAnimator != null) {
                Animator animator = createAnimator;
                animator.setStartDelay(0);
                animator.setDuration(j);
                // The listener gets the new origin text and the code 3, and it is attached only to
                // the fade-out animator.
                animator.addListener(new PriceAnimatorAdapter(this, str, 3));
                List<Animator> list = arrayList;
                list.add(createAnimator);
            }
        } else {
            PriceComponent3 priceComponent3 = this.controller;
            StyleDataHolder styleDataHolder = this.styleData;
            PriceComponent priceComponent;
            String formatOriginPrice = (styleDataHolder == null || (priceComponent = (PriceComponent) styleDataHolder.component) == null) ? null : priceComponent.getFormatOriginPrice();
            priceComponent3.updateOriginPrice(formatOriginPrice);
            this.controller.refreshElement("format_origin_price");
        }
        if (StringUtils.isNotEmpty(str)) {
            View view2 = this.controller.originPriceView;
            // A fully opaque view restarts from 0, so it visibly fades in again; a partly faded
            // view goes on from its current alpha.
            Animator createAnimator2 = view2 != null ? AlphaAnimators2.createAnimator(view2.getAlpha() == 1.0f ? 0.0f : view2.getAlpha(), 1.0f, view2) : null;
            if (createAnimator2 != null) {
                Animator animator2 = createAnimator2;
                animator2.setStartDelay(j2);
                animator2.setDuration(150);
                arrayList.add(animator2);
            }
        }
        // The discount follows the same rule as the origin price. If it is missing, hidden, or the
        // fade-out time is 0, the discount text is written at once from the component.
        if (this.controller.discountTagView == null || this.controller.discountTagView.getVisibility() != 0 || j <= 0) {
            PriceComponent3 priceComponent33 = this.controller;
            StyleDataHolder styleDataHolder2 = this.styleData;
            PriceComponent priceComponent2;
            priceComponent33.updateDiscountText((styleDataHolder2 == null || (priceComponent2 = (PriceComponent) styleDataHolder2.component) == null) ? null : priceComponent2.getDiscountPrice());
            this.controller.refreshElement("discount_tag");
        } else {
            View view3 = this.controller.discountTagView;
            Animator createAnimator3 = view3 != null ? AlphaAnimators2.createAnimator(view3.getAlpha(), 0.0f, view3) : null;
            if (createAnimator3 != null) {
                Animator animator3 = createAnimator3;
                animator3.setStartDelay(0);
                animator3.setDuration(j);
                // Like the origin fade-out, this passes the new discount text to its listener,
                // here with the code 4.
                animator3.addListener(new PriceAnimatorAdapter(this, str2, 4));
                List<Animator> list2 = arrayList;
                list2.add(createAnimator3);
            }
        }
        if (StringUtils.isNotEmpty(str2)) {
            View view4 = this.controller.discountTagView;
            Animator createAnimator4 = view4 != null ? AlphaAnimators2.createAnimator(view4.getAlpha() == 1.0f ? 0.0f : view4.getAlpha(), 1.0f, view4) : null;
            if (createAnimator4 != null) {
                Animator animator4 = createAnimator4;
                animator4.setStartDelay(j2);
                animator4.setDuration(150);
                arrayList.add(animator4);
            }
        }
        return arrayList;
    }

    public PriceLayoutView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflate(context, R.layout.bxo, this);
        this.controller = new PriceComponent3(this);
    }
}
