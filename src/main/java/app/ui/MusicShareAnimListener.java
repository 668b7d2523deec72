/*
 * Resets the music share-to-edit UI once its panel moves: it hides the given view, clears the
 * story guide's click flag and zeroes the detail view model's camera parameter.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.music.v2.assem.MusicShareToEditAssem;

public final class MusicShareAnimListener implements PanelMoveListener {
    public final View view;
    public final MusicShareToEditAssem assem;

    public MusicShareAnimListener(View view, MusicShareToEditAssem musicShareToEditAssem) {
        this.view = view;
        this.assem = musicShareToEditAssem;
    }

    @Override
    public final void onPanelMoved(AnimatedProperty<?> animatedProperty, boolean z, float f, float f2) {
        // Passes 8, the value of View.GONE, together with the stored view.
        ViewUtils5.setVisibility(8, this.view);
        MusicStoryGuide musicStoryGuide = this.assem.storyPopHelper;
        // storyClicked is cleared only while the guide is enabled, so a later music click in
        // MusicStoryGuide.onMusicClicked does not log a story popup click.
        if (musicStoryGuide.isGuideEnabled()) {
            musicStoryGuide.storyClicked = false;
        }
        // Resetting cameraParam to 0 runs on every panel move, whether or not the guide is
        // enabled.
        this.assem.getMusicDetailVM3().cameraParam = 0;
    }
}
