/*
 * Error-and-retry panel that inflates its layout into itself, keeps the icon, text, loading dots
 * and retry button, and wires a click listener to the button. onRetryClick holds an optional
 * action with plain get and set accessors. Detaching from the window stops the loading animation.
 */
package app.ui;

import Y.ACListenerS129S0100000_10;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryView extends FrameLayout {
    public Function0<Unit> onRetryClick;
    public final View errorIcon;
    public final View errorText;
    public final LoadingDotsView loadingView;
    public final View retryButton;

    public RetryView(Context context) {
        super(context, null, 0);
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.cv_, this, true);
        this.errorIcon = findViewById(R.id.jwy);
        this.errorText = findViewById(R.id.jww);
        this.loadingView = (LoadingDotsView) findViewById(R.id.jwz);
        this.retryButton = findViewById(R.id.jx1);
        // Binding comes after retryButton is looked up; any earlier and the button passed here
        // would still be null.
        ViewUtils5.bindClickListener(new ACListenerS129S0100000_10(this, 123), retryButton);
    }

    public final Function0<Unit> getOnRetryClick() {
        return onRetryClick;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        loadingView.stopAnimation();
    }

    public final void setOnRetryClick(Function0<Unit> function0) {
        this.onRetryClick = function0;
    }
}
