/*
 * Walks view ids against a ConstraintLayout. For each id it resolves the resource name, then reads
 * the visibility of the child with that id.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.ies.sdk.widgets.ViewIdUtils;

public final class ConstraintViewIdLoggerAlt {

    public static void logVisibility(ConstraintLayout constraintLayout, int[] iArr) {
        Context context = constraintLayout.getContext();
        for (int i2 : iArr) {
            ViewIdUtils.getIdName(context, i2);
            View viewById = constraintLayout.getViewById(i2);
            // A null check guards ids that have no child in this layout, so such ids are passed
            // over.
            if (viewById != null) {
                viewById.getVisibility();
            }
        }
    }
}
