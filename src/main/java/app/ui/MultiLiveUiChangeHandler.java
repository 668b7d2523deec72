/*
 * Acts as a one-argument function bound to a BackgroundDrawableHolder and maps multi-live UI
 * change codes to highlight and text changes on it. Codes 1 and 2 turn highlighting on. When a
 * text view exists, they also enable the text state, set a code-specific color and refresh the
 * text color. Code 3 disables the text state only outside link-mic progress; other codes do
 * nothing. The result is always Unit.
 */
package app.ui;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiLiveUiChangeHandler extends FunctionReferenceBase implements Function1 {
    public MultiLiveUiChangeHandler(Object obj) {
        super(1, obj, BackgroundDrawableHolder.class, "handleMultiLiveUIChangeEvent", "handleMultiLiveUIChangeEvent(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number; anything else throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        BackgroundDrawableHolder drawableHolder = (BackgroundDrawableHolder) this.receiver;
        if (intValue == 1) {
            drawableHolder.setHighlight(true);
            TextView textView = drawableHolder.textView;
            if (textView != null) {
                drawableHolder.updateTextState(true);
                textView.setTextColor(DisplayUtils3.getColorResource(com.ss.android.ugc.tiktok.lite.R.color.a4m));
                drawableHolder.refreshTextColor();
            }
        } else if (intValue != 2) {
            drawableHolder.getClass();
            // All three conditions must hold, so a null text view skips the change even outside
            // link-mic progress.
            if (intValue == 3 && MultiGuestPermissionSettingUtil.isNotInLinkMicProgress() && drawableHolder.textView != null) {
                drawableHolder.updateTextState(false);
            }
        } else {
            drawableHolder.setHighlight(true);
            TextView textView = drawableHolder.textView;
            if (textView != null) {
                drawableHolder.updateTextState(true);
                textView.setTextColor(DisplayUtils3.getColorResource(com.ss.android.ugc.tiktok.lite.R.color.a4n));
                drawableHolder.refreshTextColor();
            }
        }
        return Unit.INSTANCE;
    }
}
