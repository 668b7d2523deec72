/*
 * On key code 4, restores the owner's pending music offset as its start time, moves the wave view
 * and time bubble there, and reapplies the music cut; any other key is reported unhandled.
 */
package app.ui;

import android.view.KeyEvent;

public final class BackKeyListener14 implements KeyEventListener {
    public final EditMusicCutScene owner;
    public BackKeyListener14(EditMusicCutScene owner) { this.owner = owner; }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != 4) return false;
        owner.musicStartTime = owner.pendingOffset;
        // The 1.0f factor forces float division, e.g. 3000 of 15000 gives progress 0.2.
        owner.waveView.setProgress(owner.musicStartTime * 1.0f / owner.totalDuration);
        owner.waveView.setTimeBubble(owner.musicStartTime);
        owner.soundLoop = owner.hasWaveData;
        owner.applyMusicCut();
        return true;
    }
}
