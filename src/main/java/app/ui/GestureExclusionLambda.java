/*
 * One-argument callback that ignores its argument and always returns false. On API 29 and newer it
 * excludes both bottom corners of the view from system gestures and stores the rectangles on the
 * view.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Build;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GestureExclusionLambda extends LambdaBase implements Function1 {
    public final ExclusionView view;

    public GestureExclusionLambda(ExclusionView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        ExclusionView exclusionView = this.view;
        List<Rect> listAsList = null;
        if (Build.VERSION.SDK_INT >= 29) {
            int bottom = exclusionView.getBottom();
            // The left rectangle runs from x 0 to left plus 100dp, and the right one from right
            // minus 100dp to right; both reach 200dp up from the bottom, so with bottom 1000px at
            // density 2 they span y 600 to 1000.
            listAsList = ListUtils9.asList(new Rect[]{new Rect(0, bottom - DensityUtils3.dpToPxWithContext(200.0d, exclusionView.getContext()), exclusionView.getLeft() + DensityUtils3.dpToPxWithContext(100.0d, exclusionView.getContext()), bottom), new Rect(exclusionView.getRight() - DensityUtils3.dpToPxWithContext(100.0d, exclusionView.getContext()), bottom - DensityUtils3.dpToPxWithContext(200.0d, exclusionView.getContext()), exclusionView.getRight(), bottom)});
            exclusionView.setSystemGestureExclusionRects(listAsList);
        }
        // Below API 29 this stores null.
        exclusionView.exclusionRects = listAsList;
        return Boolean.FALSE;
    }
}
