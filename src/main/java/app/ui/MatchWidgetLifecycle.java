/*
 * Lifecycle for match widget parts: attach to a MatchBaseWidget, hide, and release on unload.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

@InteractComponentApi
public interface MatchWidgetLifecycle {
    void bindWidget(MatchBaseWidget widget);

    void dismiss();

    void onUnload();

}
