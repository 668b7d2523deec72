/*
 * Shared base for player overlays that drive a SeekBarLayout. The seekbar view is looked up once
 * and cached. setupSeekbar then registers this object as the seekbar's change listener and pushes
 * the subclass's play mode and the channel's duration into it. Touch start sets the channel's
 * battleSetting to true, and touch stop launches a PlayerOverlaySeekStopJob for the released
 * seekbar. Subclasses supply getSeekbarDefaultPlayMode and, as the landscape layout does, call
 * these super methods before adding their own steps.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.SeekBar;

import com.ss.android.ugc.tiktok.lite.R;

import X._0nC6;

public abstract class BaseSeekbarOverlay extends PlayerLayoutBase implements OverlayLayout, SeekBarCallback {
    public SeekBarLayout seekbarContainer;

    public abstract int getSeekbarDefaultPlayMode();

    public BaseSeekbarOverlay(Context context) {
        super(context, null);
    }

    public final SeekBarLayout getSeekbarContainer() {
        View temp = this.seekbarContainer;

        if (temp == null) {
            // This runs only while the field is null. If R.id.tw4 is not in the tree, the field
            // stays null, so the search repeats on each call and every caller must null-check.
            temp = this.findViewById(R.id.tw4);
            this.seekbarContainer = (SeekBarLayout) temp;
        }

        return (SeekBarLayout) temp;
    }

    public final void setSeekbarContainer(SeekBarLayout seekbarContainer) {
        this.seekbarContainer = seekbarContainer;
    }

    @Override
    public void onPlayerBound() {
        _0nC6.LIZLLL(this.getCoroutineScope(), null, null, new BaseLayoutObserverCoroutine(this, null), 3);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // SeekTimeContinuation reads this flag and skips its time-text update while it is true, so
        // the drag position is not overwritten.
        getPlayerChannel().battleSetting.setValue(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        _0nC6.LIZLLL(this.getCoroutineScope(), null, null, new PlayerOverlaySeekStopJob(seekBar, this, null), 3);
    }

    @Override
    public void setupSeekbar() {
        // Read once and used both as the default play mode and as the show type.
        int seekbarDefaultPlayMode = this.getSeekbarDefaultPlayMode();
        SeekBarLayout seekbarContainer = this.getSeekbarContainer();
        if (seekbarContainer != null)
            seekbarContainer.setSeekbarChangeListener(this);

        SeekBarLayout seekbarContainer1 = this.getSeekbarContainer();
        if (seekbarContainer1 != null)
            seekbarContainer1.setDefaultPlayMode(seekbarDefaultPlayMode);

        SeekBarLayout seekbarContainer2 = this.getSeekbarContainer();
        if (seekbarContainer2 != null)
            seekbarContainer2.setSeekbarShowType(seekbarDefaultPlayMode);

        SeekBarLayout seekbarContainer3 = this.getSeekbarContainer();
        if (seekbarContainer3 != null)
            seekbarContainer3.setDuration(this.getPlayerChannel().getDuration());
    }

    // Switches to portrait when the current orientation is landscape, otherwise to landscape.
    public final void updateOrientation() {
        Context context = this.getContext();
        if (context != null) {
            Activity activity = TuxDialogHelper.findActivity(context);
            if (activity != null) {
                // The channel value is cast to Number and unboxed, so it must hold a non-null
                // number when this runs.
                int orientation = LiveUtilsKt.isLandscapeOrientation(((Number) this.getPlayerChannel().anchorUserId.getValue()).intValue()) ?
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

                activity.setRequestedOrientation(orientation);
            }
        }
    }
}
