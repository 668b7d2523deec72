/*
 * A one-argument callback that takes a TextState, stops the button's loading indicator, then sets
 * the button text from one of two string resources.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BadgeTextUpdater extends LambdaBase implements Function1 {
    public final LoadingIconButton textView;

    public BadgeTextUpdater(LoadingIconButton loadingIconButton) {
        super(1);
        this.textView = loadingIconButton;
    }

    @Override
    public final Object invoke(Object obj) {
        TextState textState = (TextState) obj;
        textView.stopLoading();
        // A disabled state or empty text falls back to the plain resource; only an enabled state
        // with at least one character formats that text into the other resource.
        if (!textState.enabled || textState.text.length() <= 0) {
            textView.setText(DisplayUtils3.getStringResource(com.ss.android.ugc.tiktok.lite.R.string.v6t));
        } else {
            textView.setText(DisplayUtils3.getStringFormatted(com.ss.android.ugc.tiktok.lite.R.string.v6r, textState.text));
        }
        return Unit.INSTANCE;
    }
}
