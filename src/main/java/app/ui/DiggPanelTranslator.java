/*
 * Translation listener that moves the digg panel's diggView vertically by the reported offset.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.feed.platform.panel.digg.DiggPanelComponent;

public final class DiggPanelTranslator implements TranslationListener {
    public final DiggPanelComponent diggPanelComponent;

    public DiggPanelTranslator(DiggPanelComponent diggPanelComponent) {
        this.diggPanelComponent = diggPanelComponent;
    }

    @Override
    public final void onTranslationChanged(int i) {
        // With no diggView the change is dropped; otherwise the view is tracked before
        // translationY is set to the offset in pixels.
        View view = this.diggPanelComponent.diggView;
        if (view != null) {
            ViewAttachTracker.track(view);
            view.setTranslationY(i);
        }
    }
}
