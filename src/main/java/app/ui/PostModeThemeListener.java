/*
 * Observes VideoEvents and, on type 28, asks PhotoModeDarkMode whether dark mode applies to the
 * photos component's model. When it does, it sets the R.style.x2 theme on that model's context.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;

public final class PostModeThemeListener implements EventObserver {
    /**
     * The weak reference means the listener does not keep the component alive; once the component
     * is collected, events are ignored.
     */
    public final WeakReference<PostModePhotosComponent> componentRef;

    public PostModeThemeListener(PostModePhotosComponent component) {
        componentRef = new WeakReference<>(component);
    }

    @Override
    public final void onEvent(Object o) {
        // Any argument that is not a VideoEvent throws ClassCastException; null passes the cast
        // and is ignored by the check below.
        VideoEvent event = (VideoEvent) o;
        PostModePhotosComponent component = componentRef.get();
        if (component != null && event != null && event.type == 28) {
            boolean darkModeEnabled = PhotoModeDarkMode.darkModeEnabled;
            PostModeModel postModeModel = component.hostContext;
            PostModeDetailParams detailParams = postModeModel.detailParams;
            // A missing detailParams gives a null event type, which is passed on to
            // shouldUseDarkMode unchanged.
            String eventType = detailParams != null ? detailParams.eventType : null;
            if (PhotoModeDarkMode.shouldUseDarkMode(postModeModel.context, eventType, true)) {
                component.hostContext.context.setTheme(R.style.x2);
            }
        }
    }
}
