/*
 * Status footer with three looks: a loading animation, an empty message and an error message. The
 * constructor inflates the layout and finds the text view, its container and the loading view. It
 * reads the empty and error colours and fonts from the TuxStatusFooter style attributes, and each
 * defaults to 0. showLoading hides the text container and starts the animation. showEmpty and
 * showError stop a running animation, hide the loading view and pass their own text, movement
 * method, listener, font and colour to bindText. The setters only store values, which take effect
 * on the next show call.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.MovementMethod;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.app.R.styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class LoadMoreFooterView extends BaseFooterView {
    /**
     * Always STATUS and returned unchanged by getVariant.
     */
    public final FooterVariant variant;
    /**
     * A null value makes showError hide the text container instead of showing blank text.
     */
    public CharSequence errorText;
    /**
     * A null value makes showEmpty(false) hide the text container.
     */
    public CharSequence emptyText;
    public int emptyTextColor;
    public int emptyTextFont;
    public int errorTextColor;
    public int errorTextFont;
    public MovementMethod emptyMovementMethod;
    public MovementMethod errorMovementMethod;
    public View.OnClickListener emptyOnClickListener;
    public View.OnClickListener errorOnClickListener;
    public final TuxTextView textView;
    public final LinearLayoutCompat errorLayout;
    public final AdvertiserFooter loadingView;

    @Override
    public FooterVariant getVariant() {
        return this.variant;
    }

    public LoadMoreFooterView(Context context) {
        super(context, null, R.attr.y8);
        this.variant = FooterVariant.STATUS;
        ViewUtils5.inflate(ViewUtils5.inflaterFrom(context), R.layout.dr, this, true);
        this.textView = findViewById(R.id.o1c);
        this.errorLayout = findViewById(R.id.o02);
        this.loadingView = findViewById(R.id.n1o);
        // Attributes are read with no attribute set and R.attr.y8 as the default style attribute,
        // so only theme and style values apply.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, styleable.TuxStatusFooter, R.attr.y8, 0);
        this.emptyTextColor = obtainStyledAttributes.getColor(styleable.TuxStatusFooter__tux_tableFooterStatusEmptyTextColor, 0);
        this.emptyTextFont = obtainStyledAttributes.getInt(styleable.TuxStatusFooter__tux_tableFooterStatusEmptyTextFont, 0);
        this.errorTextColor = obtainStyledAttributes.getColor(styleable.TuxStatusFooter__tux_tableFooterStatusErrorTextColor, 0);
        this.errorTextFont = obtainStyledAttributes.getInt(styleable.TuxStatusFooter__tux_tableFooterStatusErrorTextFont, 0);
        // The TypedArray must be recycled once all four values are read.
        obtainStyledAttributes.recycle();
        ViewUtils5.setupTextView(this.textView, 0);
    }

    /**
     * Applies the text and its font, colour, movement method and listener to the text view, then
     * shows the container. A null text only hides the container and leaves the earlier styling in
     * place.
     */
    public final void bindText(CharSequence text, MovementMethod movementMethod, View.OnClickListener onClickListener, int font, int color) {
        if (text != null) {
            this.textView.setText(text);
            this.textView.setTuxFont(font);
            this.textView.setTextColor(color);
            this.textView.setMovementMethod(movementMethod);
            ViewUtils5.setOptionalClickListener(this.textView, onClickListener);
            // With no listener the touch listener is cleared, so no press feedback is left from an
            // earlier bind. With a listener, a touch effect is applied.
            if (onClickListener == null) {
                this.textView.setOnTouchListener(null);
            } else {
                TouchEffectUtils.applyTouchEffect(this.textView, null);
            }
            // Visibility 0 is View.VISIBLE; 8 is View.GONE.
            ViewUtils5.updateVisibility(this.errorLayout, 0);
            return;
        }
        ViewUtils5.updateVisibility(this.errorLayout, 8);
    }

    public final void showLoading() {
        // The text container is hidden so only the animation shows while loading.
        ViewUtils5.updateVisibility(this.errorLayout, 8);
        ViewUtils5.changeVisibility(this.loadingView, 0);
        this.loadingView.startAnimation();
    }

    public final void showEmpty(boolean hideText) {
        // The animation is stopped only if it is running, then the loading view is hidden.
        if (this.loadingView.animating) {
            this.loadingView.stopAnimation();
        }
        ViewUtils5.changeVisibility(this.loadingView, 8);
        // When hideText is true the container is hidden whatever the empty text is.
        if (!hideText) {
            bindText(this.emptyText, this.emptyMovementMethod, this.emptyOnClickListener, this.emptyTextFont, this.emptyTextColor);
        } else {
            ViewUtils5.updateVisibility(this.errorLayout, 8);
        }
    }

    /**
     * Unlike showEmpty, this always goes through bindText, so a null error text still leaves the
     * container hidden.
     */
    public final void showError() {
        if (this.loadingView.animating) {
            this.loadingView.stopAnimation();
        }
        ViewUtils5.changeVisibility(this.loadingView, 8);
        bindText(this.errorText, this.errorMovementMethod, this.errorOnClickListener, this.errorTextFont, this.errorTextColor);
    }

    public final CharSequence getErrorText() {
        return this.errorText;
    }

    /**
     * Only stored; showError must run again for the new text to appear.
     */
    public final void setErrorText(CharSequence text) {
        this.errorText = text;
    }

    public final CharSequence getEmptyText() {
        return this.emptyText;
    }

    /**
     * Only stored; showEmpty(false) must run again for the new text to appear.
     */
    public final void setEmptyText(CharSequence text) {
        this.emptyText = text;
    }

    public final int getEmptyTextFont() {
        return this.emptyTextFont;
    }

    public final void setEmptyTextFont(int font) {
        this.emptyTextFont = font;
    }

    public final int getEmptyTextColor() {
        return this.emptyTextColor;
    }

    public final void setEmptyTextColor(int color) {
        this.emptyTextColor = color;
    }

    public final MovementMethod getEmptyMovementMethod() {
        return this.emptyMovementMethod;
    }

    public final void setEmptyMovementMethod(MovementMethod movementMethod) {
        this.emptyMovementMethod = movementMethod;
    }

    public final MovementMethod getErrorMovementMethod() {
        return this.errorMovementMethod;
    }

    public final void setErrorMovementMethod(MovementMethod movementMethod) {
        this.errorMovementMethod = movementMethod;
    }

    public final int getErrorTextFont() {
        return this.errorTextFont;
    }

    public final void setErrorTextFont(int font) {
        this.errorTextFont = font;
    }

    public final int getErrorTextColor() {
        return this.errorTextColor;
    }

    public final void setErrorTextColor(int color) {
        this.errorTextColor = color;
    }

    public final View.OnClickListener getEmptyOnClickListener() {
        return this.emptyOnClickListener;
    }

    public final void setEmptyOnClickListener(View.OnClickListener onClickListener) {
        this.emptyOnClickListener = onClickListener;
    }

    public final View.OnClickListener getErrorOnClickListener() {
        return this.errorOnClickListener;
    }

    public final void setErrorOnClickListener(View.OnClickListener onClickListener) {
        this.errorOnClickListener = onClickListener;
    }
}
