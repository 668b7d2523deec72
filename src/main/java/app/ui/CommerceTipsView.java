/*
 * A vertical tips banner that inflates its own layout, shows configured text or a string resource
 * as a fallback, and sets a click listener on a close icon. The text and icon views are looked up
 * lazily and cached in fields, which setters can replace. Callers can store an animator, and it is
 * cancelled when the view leaves the window. The under view is only stored and returned.
 */
package app.ui;

import app.listener.CloseClickListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CommerceTipsView extends LinearLayout {
    public TuxIconView commerceTipsCloseFromXml;
    public TuxTextView commerceTipsFromXml;
    /**
     * Set by callers, and read here only to cancel it on detach.
     */
    public ValueAnimator currentAnimator;
    /**
     * Only stored and returned. Nothing in this class reads it.
     */
    public View underView;

    public final TuxIconView getCommerceTipsCloseFromXml() {
        // Searches the children once on the first call and caches the result. The lookup gives
        // null if the inflated layout has no view with that id.
        TuxIconView tuxIconView = this.commerceTipsCloseFromXml;
        if (tuxIconView == null) {
            tuxIconView = (TuxIconView) findViewById(R.id.e4z);
            this.commerceTipsCloseFromXml = tuxIconView;
        }
        return tuxIconView;
    }

    public final TuxTextView getCommerceTipsFromXml() {
        TuxTextView tuxTextView = this.commerceTipsFromXml;
        if (tuxTextView == null) {
            tuxTextView = (TuxTextView) findViewById(R.id.e4y);
            this.commerceTipsFromXml = tuxTextView;
        }
        return tuxTextView;
    }

    public final ValueAnimator getCurrentAnimator() {
        return this.currentAnimator;
    }

    public final View getUnderView() {
        return this.underView;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops a running animation from updating a view that is no longer in
        // a window.
        ValueAnimator valueAnimator = this.currentAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    public final void setCommerceTipsCloseFromXml(TuxIconView tuxIconView) {
        this.commerceTipsCloseFromXml = tuxIconView;
    }

    public final void setCommerceTipsFromXml(TuxTextView tuxTextView) {
        this.commerceTipsFromXml = tuxTextView;
    }

    public final void setCurrentAnimator(ValueAnimator valueAnimator) {
        this.currentAnimator = valueAnimator;
    }

    public final void setUnderView(View view) {
        this.underView = view;
    }

    public CommerceTipsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflation must come before the getters below, because they search the children that this
        // call adds.
        View.inflate(context, R.layout.i5l, this);
        setOrientation(LinearLayout.VERTICAL);
        ViewUtils5.setClickListener(getCommerceTipsCloseFromXml(), new CloseClickListener(this, 33));
        TuxTextView commerceTipsFromXml = getCommerceTipsFromXml();
        String str = TipsConfigProvider.getTipsConfig().text;
        // Null or empty configured text falls back to the string resource. For example, text ""
        // shows the resource, while "Shop" shows Shop. The config is read a second time for the
        // non-empty case.
        CharSequence string = (str == null || str.length() == 0) ? getContext().getString(R.string.f9v) : TipsConfigProvider.getTipsConfig().text;
        commerceTipsFromXml.setText(string);
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so this view is rendered into a software
        // layer.
        setLayerType(1, null);
    }
}
