/*
 * Flash-sale header that inflates its layout at construction and receives clock ticks as a
 * TimeTickListener, passing each remaining time to its count-down child. Background, title,
 * description and count-down children are each resolved by id on first request and cached in a
 * public field that the matching setter can replace. The binder, model and shown-flag fields are
 * public state held for callers.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class FlashSaleHeaderView extends ConstraintLayout implements TimeTickListener {

    public AppCompatImageView flashSaleBgView;

    public LinkRichTextView promotionTitleView;

    public TuxTextView promotionDescView;

    public CountDownTextView2 promotionCountDownView;

    public HeaderBinder headerBinder;

    public CountDownModel2 countDownModel;

    public boolean isShown;

    /**
     * View.inflate with this as root attaches the layout's children to this view, which the
     * getters rely on.
     */
    public FlashSaleHeaderView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        View.inflate(context, R.layout.apr, this);
    }


    public final AppCompatImageView getFlashSaleBgFromXml() {
        AppCompatImageView appCompatImageView = this.flashSaleBgView;
        if (appCompatImageView == null) {
            // The explicit cast throws ClassCastException if the id resolves to a view of another
            // type; a null lookup is left uncached so a later call retries.
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) findViewById(R.id.hwz);
            this.flashSaleBgView = appCompatImageView2;
            return appCompatImageView2;
        }
        return appCompatImageView;
    }

    public final LinkRichTextView getPromotionHeaderTitleFromXml() {
        LinkRichTextView linkRichTextView = this.promotionTitleView;
        if (linkRichTextView == null) {
            LinkRichTextView linkRichTextView2 = (LinkRichTextView) findViewById(R.id.rm2);
            this.promotionTitleView = linkRichTextView2;
            return linkRichTextView2;
        }
        return linkRichTextView;
    }

    public final TuxTextView getPromotionHeaderDescFromXml() {
        TuxTextView tuxTextView = this.promotionDescView;
        if (tuxTextView == null) {
            TuxTextView tuxTextView2 = (TuxTextView) findViewById(R.id.rlz);
            this.promotionDescView = tuxTextView2;
            return tuxTextView2;
        }
        return tuxTextView;
    }

    public final CountDownTextView2 getPromotionHeaderDescCountDownViewFromXml() {
        CountDownTextView2 countDownTextView2 = this.promotionCountDownView;
        if (countDownTextView2 == null) {
            CountDownTextView2 countDownTextView22 = (CountDownTextView2) findViewById(R.id.rm1);
            this.promotionCountDownView = countDownTextView22;
            return countDownTextView22;
        }
        return countDownTextView2;
    }

    /**
     * Resolves the count-down view through its getter on every tick, so it works whether or not a
     * getter was called earlier, but it throws NullPointerException if the id is not in the
     * layout.
     */
    @Override
    public final void onTick(long remainTime) {
        getPromotionHeaderDescCountDownViewFromXml().updateRemainTime(remainTime);
    }

    public final void setFlashSaleBgFromXml(AppCompatImageView view) {
        this.flashSaleBgView = view;
    }

    /**
     * Setting a view here changes which count-down view onTick updates from then on.
     */
    public final void setPromotionHeaderDescCountDownViewFromXml(CountDownTextView2 countDownView) {
        this.promotionCountDownView = countDownView;
    }

    public final void setPromotionHeaderDescFromXml(TuxTextView view) {
        this.promotionDescView = view;
    }

    public final void setPromotionHeaderTitleFromXml(LinkRichTextView view) {
        this.promotionTitleView = view;
    }
}
