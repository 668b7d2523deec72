/*
 * Builds a view from a Context: a RingIndicatorView showing the new live-inbox living icon, with a
 * 2 dp outer ring stroke.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class LiveIconViewFactory extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        RingIndicatorView view = new RingIndicatorView(context, null);
        view.setIconType(AvatarSourceType.LIVE_INBOX_LIVING_ICON_NEW);
        // DpConverter2 turns 2 dp into pixels for the current screen.
        view.setOuterCircleStrokeWidth(DpConverter2.toPx(2));
        return view;
    }

    public LiveIconViewFactory() {
        // Arity 1 matches the single Context argument of Function1.
        super(1);
    }
}
