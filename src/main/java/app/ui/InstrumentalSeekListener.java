/*
 * Handles the accompaniment volume seek bar of the karaoke settings fragment. onStart saves the
 * starting UI value in the fragment's pendingAccompanimentVolume. onProgressChanged pushes each
 * new value to the audio player and the label. onStateChanged reports a changed volume to
 * KaraokeTracker and stores the raw value in a mode-specific preference. For the report to compare
 * against the starting value, onStart has to run before onStateChanged.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.live.effect.karaoke.view.KaraokeSettingFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class InstrumentalSeekListener extends BeautyPanelCallbacks {
    public final KaraokeSettingFragment fragment;

    public InstrumentalSeekListener(KaraokeSettingFragment settingFragment) {
        super();
        this.fragment = settingFragment;
    }

    @Override
    public final void onProgressChanged(int volume) {
        Logger26.info("Karaoke#SeekBar", StringBuilderHelper.finish(StringBuilderHelper.obtain().append("onChanged: ").append(volume)));
        SongListManager karaokePlayer;
        AudioPlayer audioPlayer;
        KaraokeViewModel viewModel = this.fragment.viewModel;
        // A missing view model, karaoke player or audio player skips only the player update; the
        // label below is still set.
        if (viewModel != null) {
            karaokePlayer = viewModel.getKaraokePlayer();
            if (karaokePlayer != null) {
                audioPlayer = karaokePlayer.audioPlayer;
                if (audioPlayer != null) {
                    audioPlayer.setAccompanyVolume(KaraokeHelper.toAccompanyVolume(volume));
                }
            }
        }
        TextView accompanimentValueView = this.fragment.accompanimentValueView;
        if (accompanimentValueView == null) {
            accompanimentValueView = null;
        }
        // Shows the raw UI value, so 35 displays as "35", not the converted volume.
        accompanimentValueView.setText(String.valueOf(volume));
    }

    @Override
    public final void onStateChanged(int volume) {
        Logger26.info("Karaoke#SeekBar", StringBuilderHelper.finish(StringBuilderHelper.obtain().append("onFreeze: ").append(volume)));
        float accompanyVolume = KaraokeHelper.toAccompanyVolume(this.fragment.pendingAccompanimentVolume);
        float accompanyVolume2 = KaraokeHelper.toAccompanyVolume(volume);
        // The comparison is on converted floats, so two UI values that convert to the same float
        // produce no report; isLiving falls back to false without a view model.
        if (accompanyVolume != accompanyVolume2) {
            KaraokeTracker tracker = KaraokeTracker.instance;
            KaraokeSettingFragment settingFragment = this.fragment;
            DataChannel dataChannel = settingFragment.dataChannel;
            KaraokeViewModel viewModel = settingFragment.viewModel;
            tracker.reportVolumeChange(dataChannel, "instrumental", accompanyVolume2, viewModel != null ? viewModel.isLiving() : false);
        }
        KaraokeViewModel viewModel2 = this.fragment.viewModel;
        if (viewModel2 != null) {
            EffectRepository3 effectRepository3 = viewModel2.tuneSettings;
            int mode = viewModel2.karaokeRepo.getMode();
            effectRepository3.getClass();
            // Mode 1 selects ACCOMPANIMENT_VOLUME_ONE and any other mode selects
            // ACCOMPANIMENT_VOLUME_OTHER; the stored value is the raw UI int.
            ObservableValue<Integer> resolveType = IntegerCheckKt.isOne(Integer.valueOf(mode)) ? BeautyPreferences.ACCOMPANIMENT_VOLUME_ONE : BeautyPreferences.ACCOMPANIMENT_VOLUME_OTHER;
            resolveType.set(volume);
        }
    }

    @Override
    public final void onStart() {
        KaraokeViewModel viewModel = this.fragment.viewModel;
        this.fragment.pendingAccompanimentVolume = KaraokeHelper.getAccompanyUiValue(viewModel != null ? Integer.valueOf(viewModel.getRoleValue()) : null);
    }

}
