/*
 * Function0 action that runs only when animate is true. It first paints colorView with the parsed
 * color and passes it to ViewVisibilityHelper2.hideViewNow. It then runs onComplete and finally
 * fades fadeView from alpha 0 to 1 over 300 ms. Every step before the fade tolerates a null view,
 * a null callback or a color that cannot be parsed. When animate is false it only returns Unit.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ColorFadeInAction extends LambdaBase implements Function0 {
    public final boolean animate;
    public final String colorString;
    public final View colorView;
    public final Function0<Unit> onComplete;
    public final View fadeView;

    public ColorFadeInAction(boolean animate, String str, View view, Function0<Unit> function0, View view2) {
        super(0);
        this.animate = animate;
        this.colorString = str;
        this.colorView = view;
        this.onComplete = function0;
        this.fadeView = view2;
    }

    @Override
    public Object invoke() {
        if (this.animate) {
            if (this.colorString != null) {
                FeedCardStyler feedCardStyler = FeedCardStyler.INSTANCE;
                String str = this.colorString;
                // The result of getClass() is unused; the parse goes through the static
                // parseColorSafe.
                feedCardStyler.getClass();
                Integer parseColorSafe = FeedCardStyler.parseColorSafe(str);
                // A null result from parseColorSafe leaves the background unchanged.
                if (parseColorSafe != null) {
                    int intValue = parseColorSafe.intValue();
                    View view = this.colorView;
                    if (view != null) {
                        view.setBackgroundColor(intValue);
                    }
                }
            }
            View view2 = this.colorView;
            if (view2 != null) {
                ViewVisibilityHelper2.hideViewNow(view2);
            }
            // The callback runs after colorView is handled and before the fade starts.
            Function0<Unit> function0 = this.onComplete;
            if (function0 != null) {
                function0.invoke();
            }
            // fadeView has no null check, so it must be non-null whenever animate is true.
            View view3 = this.fadeView;
            // Alpha is set to 0 first so that the 300 ms animation starts fully transparent.
            ViewUtils5.setAlphaValue(view3, 0.0f);
            ViewVisibilityHelper2.hideViewNow(view3);
            view3.animate().alpha(1.0f).setDuration(300).start();
        }
        return Unit.INSTANCE;
    }
}
