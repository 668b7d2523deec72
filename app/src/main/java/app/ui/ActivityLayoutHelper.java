/*
 * Returns a FrameLayout container for an activity. While the ViewStub R.id.faj is still attached,
 * it inflates that stub. Otherwise it looks up the view R.id.db6. A null activity yields null.
 */
package app.ui;

import android.app.Activity;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class ActivityLayoutHelper {
    public static FrameLayout inflateOrFindContainer(Activity activity) {
        FrameLayout frameLayout = null;
        if (activity != null) {
            ViewStub viewStub = (ViewStub) activity.findViewById(R.id.faj);
            // A stub with no parent has already been inflated and replaced, so it cannot be
            // inflated again and the existing view is used instead.
            if (viewStub == null || viewStub.getParent() == null) {
                if (activity != null) {
                    return (FrameLayout) activity.findViewById(R.id.db6);
                }
            } else if (viewStub != null) {
                frameLayout = (FrameLayout) viewStub.inflate();
            }
        }
        return frameLayout;
    }
}
