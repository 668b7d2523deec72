/*
 * Sends a component-show event for one view at most once. reportExposure waits until the view is
 * attached with a window token and trackParams is set. Callers can therefore invoke it both when
 * params arrive and when the view attaches, and whichever happens last sends the event. The
 * reported flag blocks every later call.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;

import java.util.Map;

public final class ComponentShowTracker {
    public final View view;
    public final ComponentType componentType;
    /**
     * Set after the first send and never cleared.
     */
    public boolean reported;
    public ShowTrackParams trackParams;

    // Reports the component show event once, after the view is attached and params are set.
    public final void reportExposure() {
        if (!this.reported && this.view.isAttachedToWindow() && this.view.getWindowToken() != null) {
            ShowTrackParams params = this.trackParams;
            // Null params leave reported false, so a later call can still send.
            if (params != null) {
                View currentTarget = this.view;
                ComponentType type = this.componentType;
                ParamsBuilder eventParams = new ParamsBuilder();
                // Extra entries are added before the fixed current_page, current_scene, tech_type
                // and component_type keys.
                Map<String, String> extras = params.extras;

                if (extras != null) {
                    for (Map.Entry<String, String> entry : extras.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        eventParams.putString(key, value);
                    }
                }

                eventParams.putSanitized("current_page", params.currentPage);
                eventParams.putSanitized("current_scene", params.currentScene);
                eventParams.putSanitized("tech_type", "native");
                eventParams.putString("component_type", type.getValue());
                EventReporter.report("ttls_standard_ui_component_show", eventParams.params, new PageFinderExtData(PageFinder.via(currentTarget)));
                this.reported = true;
            }
        }

    }


    public ComponentShowTracker(View view, ComponentType componentType) {
        this.view = view;
        this.componentType = componentType;
    }
}
