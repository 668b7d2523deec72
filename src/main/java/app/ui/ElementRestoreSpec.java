/*
 * Widget that keeps its context and view and registers an AlphaFadeObserver when it is
 * constructed. restoreElements calls downElement on four fixed element ids.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.ss.android.ugc.tiktok.lite.R;

public final class ElementRestoreSpec extends LiveWidget2 {

    public final LayeredElementContext context;
    public final View view;

    public boolean restored;

    public ElementRestoreSpec(LayeredElementContext context, View view) {
        super(context, view);

        this.context = context;
        this.view = view;

        addSceneObserver(new AlphaFadeObserver(this));
    }

    public final void restoreElements() {
        // It acts only while the public restored flag is true and clears the flag afterwards, so a
        // repeat call does nothing until the flag is set again.
        if (restored) {
            this.context.downElement(R.id.npc);
            this.context.downElement(R.id.video_animate_container);
            this.context.downElement(R.id.uxy);
            this.context.downElement(R.id.i5y);

            restored = false;
        }
    }

}
