/*
 * Music-detail scene descriptor for the TT_TO_DSP music tooltip, holding its anchor View only
 * through a WeakReference so the view can still be collected.
 */
package app.ui;

import android.view.View;

import java.lang.ref.WeakReference;

public final class MusicDetailTtToDspTooltip implements SceneTypeProvider {

    public final WeakReference<View> viewRef;

    public MusicDetailTtToDspTooltip(WeakReference<View> view) {
        this.viewRef = view;
    }

    @Override
    public final int getType() {
        return MusicTooltipType.TT_TO_DSP.getValue();
    }

    @Override
    public final int getScene() {
        return TooltipScene.MUSIC_DETAIL.getValue();
    }
}
