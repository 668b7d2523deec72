/*
 * Ad card view shown at the bottom of the screen that inflates a fixed layout into itself and
 * looks up its image, title, subtitle, description, action button, close button and bars once in
 * the constructor. Owners supply a dismiss callback through setDismiss. animateVisibility slides
 * and fades the whole card in or out.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdBottomCard extends LinearLayout {
    public final AdCloseView closeButton;
    public final TuxTextView descView;
    /**
     * Slide offset used by animateVisibility, computed once as 20 dp converted to pixels.
     */
    public final float translationDistance;
    /**
     * Set by the owner through setDismiss; no code in this class invokes it, so it stays null
     * until an owner sets it.
     */
    public Function0<Unit> dismissCallback;

    public final Function0<Unit> getDismiss() {
        return dismissCallback;
    }

    public final void setDismiss(Function0<Unit> function0) {
        this.dismissCallback = function0;
    }

    public final ViewGroup root;
    public final RelativeLayout topBar;
    public final TuxTextView titleView;
    public final TuxTextView subtitle;
    public final TuxIconView arrowIcon;
    public final ViewGroup actionContainer;
    public final View divider;
    public final AdActionButton actionButton;
    public final BulletinAnimationHost iconView;
    public final LinearLayout bottomBar;
    public final ViewGroup textContainer;
    public final SmartImageView image;
    public CipFloatingNoticeBundle state;

    public AdBottomCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.translationDistance = DpConverter2.dpToPx(20);
        // The lookups below search this view's children, so they must run after inflation.
        ViewUtils5.inflate(R.layout.ef6, ViewUtils5.getInflater(context), this);
        this.root = (ViewGroup) findViewById(R.id.bnf);
        this.iconView = (BulletinAnimationHost) findViewById(R.id.hyx);
        this.textContainer = (ViewGroup) findViewById(R.id.eke);
        this.image = (SmartImageView) findViewById(R.id.vbh);
        this.titleView = (TuxTextView) findViewById(R.id.title);
        this.subtitle = (TuxTextView) findViewById(R.id.nnx);
        this.arrowIcon = (TuxIconView) findViewById(R.id.noi);
        this.actionContainer = (ViewGroup) findViewById(R.id.no_);
        this.descView = (TuxTextView) findViewById(R.id.nny);
        this.divider = findViewById(R.id.nnz);
        this.actionButton = (AdActionButton) findViewById(R.id.osj);
        this.bottomBar = (LinearLayout) findViewById(R.id.sw8);
        this.topBar = (RelativeLayout) findViewById(R.id.m17);
        this.closeButton = (AdCloseView) findViewById(R.id.ost);
    }

    /**
     * Showing (true) moves translationY from +translationDistance to 0 and alpha from 0 to 1 over
     * 150 ms, so the card rises into place. Hiding reverses both: it slides down by
     * translationDistance and fades from 1 to 0 in 100 ms. The slide runs 348 ms with an elastic
     * interpolator, so on hide the card is fully transparent well before the slide settles.
     */
    public final void animateVisibility(boolean z) {
        float f;
        float f2;
        if (z) {
            f = this.translationDistance;
            f2 = 0.0f;
        } else {
            f2 = this.translationDistance;
            f = 0.0f;
        }
        // Both animators start from fixed values, not the view's current ones, so a call made
        // mid-animation restarts from those values and the card jumps.
        ObjectAnimator duration = ObjectAnimator.ofFloat(this, "translationY", f, f2).setDuration(348L);
        duration.setInterpolator(new ElasticOutInterpolator2(1.71f));
        ObjectAnimator duration2 = ObjectAnimator.ofFloat(this, "alpha", z ? 0.0f : 1.0f, z ? 1.0f : 0.0f).setDuration(z ? 150 : 100);
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators start at the same moment, and the set finishes when the longer 348 ms
        // slide ends.
        animatorSet.playTogether(duration2, duration);
        animatorSet.start();
    }
}
