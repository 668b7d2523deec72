/*
 * Looks up views in an Activity by id and treats a missing view as a caller error.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public final class ActivityViewFinder implements ViewProvider7 {
    public final Activity activity;

    public ActivityViewFinder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final <T extends View> T findView(int viewId) {
        View view = activity.findViewById(viewId);
        if (view != null) {
            return (T) view;
        }
        
        // getResourceName throws NotFoundException for ids without a resource entry, so the
        // message falls back to the raw number; the IllegalArgumentException thrown inside the try
        // is not caught by this catch.
        try {
            String resourceName = activity.getResources().getResourceName(viewId);
            throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" ").append(resourceName).append(" view not found")));
        } catch (Resources.NotFoundException e) {
            throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" ").append(viewId).append(" view not found")));
        }
    }
}
