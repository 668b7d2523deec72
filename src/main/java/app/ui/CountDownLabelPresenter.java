/*
 * Shows or removes a promotion countdown label inside a view group. updateCountDown is the entry
 * point. In state 2 it creates the countdown view once, through the handler from
 * createStyleHandler, then fills in its countdown and promotion text. In any other state it
 * detaches and forgets that view. The shown flag makes sure the holder passed to the constructor
 * hears only about changes between shown and hidden, not about every tick.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.inner.LabelCountdown;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.PromotionLabelSingleConfig;

public final class CountDownLabelPresenter<T extends ViewGroup> extends StyledPresenter {
    public CountDownManager countDownManager;
    /**
     * Created on the first state-2 update and set back to null when another state arrives, so a
     * later state 2 builds a fresh view.
     */
    public PromotionCountDownView countDownView;
    public Integer labelType;
    /**
     * True after the listener was told the label appeared, false after it was told the label went
     * away.
     */
    public boolean shown;
    public final boolean configFlag;
    public final ViewGroupHolder<T> listener;

    @Override // X.StyledPresenter
    public final PriceStyleMarker createStyleHandler() {
        return new PromotionLabelRenderer();
    }

    /**
     * i is the label state and j the remaining time in milliseconds. Only state 2 displays the
     * countdown.
     */
    public final void updateCountDown(int i, PromotionLabel promotionLabel, long j) {
        Integer num = null;
        if (2 == i) {
            // The countdown text is only shown within the last 24 hours.
            boolean z = true ^ (j > 86400000L);
            if (this.countDownView == null) {
                // Created once and added to the presenter's view group before it is stored. Its
                // show style comes from the label's countdown block, or is null when the label has
                // none.
                PromotionCountDownView createLabelView = ((PromotionLabelRendererApi) getStyleHandler()).createLabelView(this.context, promotionLabel);
                ((ViewGroup) this.view).addView(createLabelView);
                this.countDownView = createLabelView;
                if (createLabelView != null) {
                    LabelCountdown countdown = promotionLabel.getCountdown();
                    if (countdown != null) {
                        num = countdown.getShowStyle();
                    }
                    createLabelView.setCountDownShowStyle(num);
                }
            }
            if (z) {
                PromotionCountDownView promotionCountDownView = this.countDownView;
                if (promotionCountDownView != null) {
                    promotionCountDownView.setCountDownText(j);
                }
                PromotionLabelSingleConfig promotionLabelSingleConfig = promotionLabel.getPromotionLabelSingleConfig();
                // The promotion text is blanked only when all three hold: the label's config asks
                // to hide text during a countdown, and the feature check agrees for this label's
                // flash-sale kind. Otherwise the label's own text is shown beside the countdown.
                if (promotionLabelSingleConfig != null && promotionLabelSingleConfig.hideTextWhenCountDown && LivePromotionTagHideTextFeature.shouldHideText(PromotionLabelUtil.isLiveFlashSale(promotionLabel))) {
                    PromotionCountDownView promotionCountDownView3 = this.countDownView;
                    if (promotionCountDownView3 != null) {
                        promotionCountDownView3.setPromotionText("");
                    }
                } else {
                    PromotionCountDownView promotionCountDownView2 = this.countDownView;
                    if (promotionCountDownView2 != null) {
                        promotionCountDownView2.setPromotionText(promotionLabel.getText());
                    }
                }
            } else {
                // Beyond 24 hours the remaining time is not shown. For example j = 90,000,000 ms
                // exceeds 86,400,000, so the countdown text receives -1 instead.
                PromotionCountDownView promotionCountDownView4 = this.countDownView;
                if (promotionCountDownView4 != null) {
                    promotionCountDownView4.setCountDownText(-1L);
                }
            }
            // Only the first state-2 update after a hidden period notifies the listener. Later
            // ticks just refresh the text.
            if (!this.shown) {
                ViewGroupHolder<T> viewGroupHolder = this.listener;
                if (viewGroupHolder != null) {
                    viewGroupHolder.onStateChanged();
                }
                this.shown = true;
                return;
            }
            return;
        }
        // Any state other than 2 logs the label type and state, then removes the countdown view
        // from the group.
        Logger16.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("no need to show count down Type[").append(this.labelType).append("], currentState = ").append(i)));
        PromotionCountDownView promotionCountDownView5 = this.countDownView;
        if (promotionCountDownView5 != null) {
            ViewUtils.removeView(promotionCountDownView5, (ViewGroup) this.view);
        }
        this.countDownView = null;
        // The listener is notified of hiding only if it was earlier told the label was shown, so
        // repeated non-2 states stay silent.
        if (this.shown) {
            ViewGroupHolder<T> viewGroupHolder2 = this.listener;
            if (viewGroupHolder2 != null) {
                viewGroupHolder2.onStateChanged();
            }
            this.shown = false;
        }
    }

    public static final PriceStyleMarker wrapHolder(Object obj) {
        // obj must be an AnchorView7, or the cast throws ClassCastException.
        AnchorView7 anchorView7 = (AnchorView7) obj;
        return new LabelViewFactoryImpl(anchorView7);
    }

    public CountDownLabelPresenter(ViewGroup viewGroup, boolean z, ViewGroupChildChecker viewGroupChildChecker) {
        super(viewGroup, "promotion_count_down_item");
        this.configFlag = z;
        // The checker must also be a ViewGroupHolder, or null, or this cast throws
        // ClassCastException.
        this.listener = (ViewGroupHolder<T>) (ViewGroupHolder) viewGroupChildChecker;
    }
}
