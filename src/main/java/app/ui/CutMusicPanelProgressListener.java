/*
 * Reacts to the user scrolling the cut panel's waveform, reading and writing the shared state of
 * one CutMusicPanel. While scrolling, it stops playback, recomputes the snap tolerance pixelScale,
 * decides whether to vibrate, stores the progress, refreshes the time label and lyrics and moves
 * the marker views. When the scroll ends, it stores the final progress, reports it to the trim
 * callback, toggles markers under the final position and clears the scrolling flag. The completion
 * step reads the pixelScale last computed while scrolling.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.choosemusic.cutpanel.CutMusicPanel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.service.IMusicService;

import java.util.List;

public final class CutMusicPanelProgressListener implements ScrollingCallback {
    public final CutMusicPanel panel;

    public CutMusicPanelProgressListener(final CutMusicPanel panel) {
        this.panel = panel;
    }

    /**
     * Progress is a fraction of the music length, since each marker is compared as its value
     * divided by musicLength.
     */
    @Override
    public final void onProgressUpdating(final float progress) {
        final CutMusicPanel panel = this.panel;
        panel.scrolling = true;
        final CutLyricView lyricView = panel.lyricView;
        if (lyricView != null) {
            lyricView.resetState();
        }
        ServiceManager.get().getService(IMusicService.class).stopMusic();
        final CutMusicPanel panel2 = this.panel;
        // pixelScale becomes the tolerance, in progress units, within which a position counts as
        // on a marker; onProgressUpdatingComplete reuses it.
        panel2.pixelScale = panel2.videoDuration * panel2.snapRange / panel2.maxVideoLengthMs;
        // Find the marker point the progress is snapped to, if any.
        final List<Integer> snapPoints = panel2.pointValues;
        boolean snapped = false;
        int snapIndex = -1;
        if (snapPoints != null) {
            int index = 0;
            // The loop does not stop at a match, so with several markers in range snapIndex ends
            // on the last one. A marker at 3000 with musicLength 10000 sits at 0.3, and with
            // pixelScale 0.01 any progress from 0.29 to 0.31 matches.
            for (final Integer snapPoint : snapPoints) {
                final float pointProgress = (float) snapPoint.intValue() / panel2.musicLength;
                final float tolerance = panel2.pixelScale;
                if (progress >= pointProgress - tolerance && progress <= pointProgress + tolerance) {
                    snapped = true;
                    snapIndex = index;
                }
                index++;
            }
        }
        checkBounds: {
            if (progress != 0.0f && !snapped) {
                final CutMusicPanel boundsPanel = this.panel;
                final int musicLength = boundsPanel.musicLength;
                // Away from the start and from any marker, a position below 99 percent of the
                // latest start only arms pendingVibrate. With musicLength 60000 and videoDuration
                // 15000 that threshold is 45000 / 60000 * 0.99 = 0.7425, so progress 0.5 arms it
                // and skips the vibration block.
                if (!(progress >= (float) (musicLength - boundsPanel.videoDuration) / musicLength * 0.99)) {
                    boundsPanel.pendingVibrate = true;
                    break checkBounds;
                }
            }
            // At the start, the end or a marker: vibrate once for a pending move, at most once a second.
            if (this.panel.pendingVibrate && System.currentTimeMillis() - this.panel.lastUpdateTime > 1000L) {
                new VibratorHelper2(this.panel.hostActivity).vibrate(0);
                this.panel.lastUpdateTime = System.currentTimeMillis();
                this.panel.pendingVibrate = false;
            }
        }
        final CutMusicPanel panel3 = this.panel;
        // Stored before the marker loop below, which positions each marker against this value.
        panel3.scrollProgress = progress;
        final TrimCallback trimCallback = panel3.trimCallback;
        int indexForProgress = 0;
        if (trimCallback != null) {
            indexForProgress = trimCallback.getIndexForProgress(progress);
        }
        this.panel.updateTimeLabel(indexForProgress);
        final CutLyricView lyricView2 = this.panel.lyricView;
        if (lyricView2 != null && lyricView2.getVisibility() == 0) {
            lyricView2.scrollToTime(indexForProgress, true);
        }
        final CutMusicPanel panel4 = this.panel;
        final List<Integer> pointValues = panel4.pointValues;
        if (pointValues != null) {
            int index = 0;
            // Move each marker view along with the scrolled wave, mirrored for right-to-left layouts.
            for (final Integer pointValue : pointValues) {
                final int value = pointValue.intValue();
                final int width;
                if (ViewSizes.isValid(panel4.cutMusicContainer.getCutMusicView().getWidth())) {
                    width = panel4.cutMusicContainer.getCutMusicView().getWidth();
                } else {
                    // Falls back to an estimate of 13.95 per wave entry when the view width is not
                    // usable, so 100 entries give 1395.
                    width = (int) (panel4.waveCount * 13.95f);
                }
                if (LayoutDirections.isRtl(panel4.hostActivity)) {
                    final ViewGroup waveContainer = panel4.waveContainer;
                    if (waveContainer != null) {
                        // Marker views are matched to pointValues by child index, so the
                        // container's children must be in the same order; a missing child is
                        // skipped.
                        final View child = waveContainer.getChildAt(index);
                        if (child != null) {
                            ViewTranslation.setTranslationX(child,
                                    -1 * (((float) value / panel4.musicLength - panel4.scrollProgress) * width)
                                            + index * DisplayUnits.dpToPx(20.0) - DisplayUnits.dpToPx(40.0));
                        }
                    }
                } else {
                    final ViewGroup waveContainer = panel4.waveContainer;
                    if (waveContainer != null) {
                        final View child = waveContainer.getChildAt(index);
                        if (child != null) {
                            // A marker moves by its distance from the current progress scaled to
                            // the wave width, then by 40 dp less 20 dp per index. A marker at 0.5
                            // with progress 0.3 and width 1000 moves 200 px, plus 40 dp at index 0
                            // or 20 dp at index 1.
                            ViewTranslation.setTranslationX(child,
                                    ((float) value / panel4.musicLength - panel4.scrollProgress) * width
                                            - index * DisplayUnits.dpToPx(20.0) + DisplayUnits.dpToPx(40.0));
                        }
                    }
                }
                index++;
            }
        }
        // A separate 500 ms limit on lastShowTime, so a marker hit can vibrate in the same call as
        // the one-second vibration above.
        if (snapIndex != -1 && System.currentTimeMillis() - this.panel.lastShowTime > 500L) {
            new VibratorHelper2(this.panel.hostActivity).vibrate(0);
            this.panel.lastShowTime = System.currentTimeMillis();
        }
    }

    /**
     * Unlike the updating call, this neither stops music nor vibrates, and only here is the trim
     * callback told the new progress through onProgressChanged.
     */
    @Override
    public final void onProgressUpdatingComplete(final float progress) {
        final CutMusicPanel panel = this.panel;
        panel.scrollProgress = progress;
        final TrimCallback trimCallback = panel.trimCallback;
        int indexForProgress = 0;
        if (trimCallback != null) {
            indexForProgress = trimCallback.getIndexForProgress(progress);
        }
        this.panel.updateTimeLabel(indexForProgress);
        final TrimCallback trimCallback2 = this.panel.trimCallback;
        if (trimCallback2 != null) {
            trimCallback2.onProgressChanged(progress);
        }
        final CutLyricView lyricView = this.panel.lyricView;
        if (lyricView != null && lyricView.getVisibility() == 0) {
            lyricView.scrollToTime(indexForProgress, true);
        }
        final CutMusicPanel panel2 = this.panel;
        final List<Integer> pointValues = panel2.pointValues;
        if (pointValues != null) {
            // Each element is unboxed to int, so a null entry in pointValues throws
            // NullPointerException.
            for (final int pointValue : pointValues) {
                final float pointProgress = (float) pointValue / panel2.musicLength;
                final float pixelScale = panel2.pixelScale;
                // reverseVisible runs once per marker within pixelScale of the final progress, so
                // two markers in range call it twice; without a waveDataListener nothing is
                // called.
                if (progress <= pointProgress + pixelScale && progress >= pointProgress - pixelScale) {
                    final EditPageParams waveDataListener = panel2.waveDataListener;
                    if (waveDataListener == null) {
                        continue;
                    }
                    CutMarkerManager.reverseVisible(waveDataListener);
                }
            }
        }
        final CutMusicPanel panel3 = this.panel;
        panel3.scrolling = false;
        panel3.updateScrollState(false);
    }
}
