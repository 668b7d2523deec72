/*
 * Creates an empty FrameLayout with a fixed id, installs it as the activity's content view and
 * returns it, timing the steps with AppStartInfo start and end marks.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class ContentViewCreator implements ContentViewFactory {
    @Override
    public View createContentView(HostActivity activity) {
        // The set-content-view mark wraps every step, while the async mark closes before
        // setContentView, so it covers only building the root view.
        AppStartInfo.getInstance().markStart("method_main_set_content_view_duration", false);
        AppStartInfo.getInstance().markStart("method_main_async_content_view_duration", false);
        View rootView = new FrameLayout(activity);
        rootView.setId(R.id.t9v);
        AppStartInfo.getInstance().markEnd("method_main_async_content_view_duration", false);

        activity.setContentView(rootView);

        AppStartInfo.getInstance().markStart("method_main_inflate_splash_viewstub", false);
        AppStartInfo.getInstance().markEnd("method_main_inflate_splash_viewstub", false);

        AppStartInfo.getInstance().markEnd("method_main_set_content_view_duration", false);
        return rootView;
    }
}
