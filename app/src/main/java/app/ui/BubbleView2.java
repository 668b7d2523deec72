/*
 * Bubble container whose layout is inflated into itself at construction; its icon and text
 * children are found by id on first request and cached in public fields. The two animator fields
 * are not set here: SellingPointsController2 cancels and clears them when it repositions or resets
 * the bubble.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class BubbleView2 extends ConstraintLayout {

    public SmartImageView bubbleIconView;

    public TuxTextView bubbleTextView;

    public ObjectAnimator hideAnimator;

    public ObjectAnimator showAnimator;

    public BubbleView2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BubbleView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // attachToRoot is true, so the inflated children become children of this view and the
        // getters below can find them by id.
        ViewUtils5.inflate(ViewUtils5.wrapContext(context), R.layout.ajl, this, true);
    }

    /**
     * Looks the view up once and caches it; if the lookup yields null, nothing is cached and the
     * next call searches again.
     */
    public final SmartImageView getBubbleIconFromXml() {
        SmartImageView smartImageView = this.bubbleIconView;
        if (smartImageView == null) {
            SmartImageView smartImageView2 = findViewById(R.id.clm);
            this.bubbleIconView = smartImageView2;
            return smartImageView2;
        }
        return smartImageView;
    }

    public final TuxTextView getBubbleTextFromXml() {
        TuxTextView tuxTextView = this.bubbleTextView;
        if (tuxTextView == null) {
            TuxTextView tuxTextView2 = findViewById(R.id.clu);
            this.bubbleTextView = tuxTextView2;
            return tuxTextView2;
        }
        return tuxTextView;
    }

    public final void setBubbleIconFromXml(SmartImageView view) {
        this.bubbleIconView = view;
    }

    public final void setBubbleTextFromXml(TuxTextView view) {
        this.bubbleTextView = view;
    }
}
