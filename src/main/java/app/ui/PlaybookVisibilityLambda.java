/*
 * Shows or hides the holder's tag title view from a Boolean argument: true makes it visible and
 * false sets it gone.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookVisibilityLambda extends LambdaBase implements Function1 {
    public final PlaybookPolymerizationHolder holder;

    public PlaybookVisibilityLambda(PlaybookPolymerizationHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean visible = ((Boolean) obj).booleanValue();
        PlaybookPolymerizationHolder current = holder;
        if (!visible) {
            // The holder is not null-checked, and the view is fetched through getValue() each time
            // the callback runs.
            LiveUtilsKt.setVisibleOrGone((View) current.tagTitleView.getValue(), false);
        } else {
            LiveUtilsKt.setVisibleOrGone((View) current.tagTitleView.getValue(), true);
        }
        return Unit.INSTANCE;
    }
}
