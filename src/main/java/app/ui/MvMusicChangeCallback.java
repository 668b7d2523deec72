/*
 * Continuation that runs after an MV music change task finishes. It first reports a loading step.
 * On a successful, non-negative result with a draft state, it updates the music cut duration and
 * optionally applies the clip. It then pushes the draft duration to the effect model, edit model
 * and sticker range, replays the timeline when resumed, sets playback for non-editable music and
 * re-applies the filter. On failure it shows an error toast. The fields carry the clip's start and
 * end times, the music path and whether to apply it.
 */
package app.ui;

import android.util.Pair;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.effect.EditEffectVideoModel;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class MvMusicChangeCallback implements TaskContinuation {
    public final EditMusicScene component;
    public final int endTime;
    public final String musicPath;
    public final boolean shouldApply;
    public final int startTime;

    public MvMusicChangeCallback(int i, int i2, EditMusicScene editMusicScene, String str, boolean z) {
        this.component = editMusicScene;
        this.musicPath = str;
        this.shouldApply = z;
        this.startTime = i;
        this.endTime = i2;
    }

    // Applies the result of the MV music change to the editor's durations, timeline and filter.
    @Override
    public final Object then(TaskExecutor9 task) {
        // Begin and end bracket the whole body; a null task and a failed task both fall through to
        // the end call.
        TraceLogger.begin("EditMusicControlComponent@1121.onMvMusicChanged$1");
        this.component.getEditGlobalLoadingApi2().reportStep(1115);
        // A null task does nothing beyond the loading step and the trace, and shows no toast.
        if (task != null) {
            Pair pair = (Pair) task.getResult();
            // Success needs a task that is neither cancelled nor faulted and a result pair whose
            // first value is a non-negative number; anything else takes the error toast branch.
            if (!task.isCancelled() && !task.isFaulted() && pair != null && pair.first != null && ((Number) pair.first).intValue() >= 0) {
                // This result only decides whether a notice toast is shown; the update below runs
                // either way.
                if (this.component.handleBackPressed()) {
                    HostActivity activity = this.component.getActivity();
                    CreativeToastBuilder builder = new CreativeToastBuilder();
                    builder.message(this.component.getActivity().getString(R.string.ld9));
                    ToastHelper7.showToast(activity, 1051, builder);
                }
                // Without a draft state nothing is updated, and no error toast appears.
                if (this.component.getEditPreviewApi62().getDraftLive().getValue() != null) {
                    EditorState3 state = (EditorState3) this.component.getEditPreviewApi62().getDraftLive().getValue();
                    int offset = 0;
                    // The draft's duration is the length used by every update below.
                    int duration = state != null ? state.getDuration() : 0;
                    AVMusic extractAVMusic = MusicBeanUtilKt.extractAVMusic(this.component.getModel53().creativeModel.musicBuzModel);
                    // With no extracted music or no positive shoot duration, the cut length is
                    // simply the draft duration.
                    if (extractAVMusic == null || extractAVMusic.getShootDuration() <= 0) {
                        AudioState audioState = this.component.getEditCutMusicApi2();
                        if (audioState != null) {
                            audioState.setDuration(duration);
                        }
                    } else {
                        String str = this.musicPath;
                        int musicLength = MusicPathUtils.getMusicLength(this.component.getModel53().getCurMusicServerLength(), str);
                        // A gap of 1000 or more trusts the shoot duration: length 15000, shoot
                        // 10000 and draft 12000 give min(12000, 10000) = 10000.
                        if (Math.abs(musicLength - extractAVMusic.getShootDuration()) >= 1000) {
                            AudioState audioState = this.component.getEditCutMusicApi2();
                            if (audioState != null) {
                                audioState.setDuration(Math.min(duration, extractAVMusic.getShootDuration()));
                            }
                        } else {
                            AudioState audioState = this.component.getEditCutMusicApi2();
                            if (audioState != null) {
                                // Within the gap the measured length is used: length 10500, shoot
                                // 10000 and draft 12000 give min(12000, 10500) = 10500.
                                audioState.setDuration(Math.min(duration, musicLength));
                            }
                        }
                    }
                    // Only when requested is the clip from startTime to endTime at musicPath
                    // applied to the cut state.
                    if (this.shouldApply) {
                        AudioState audioState = this.component.getEditCutMusicApi2();
                        if (audioState != null) {
                            audioState.applyMusic(null, this.musicPath, this.startTime, this.endTime, null);
                        }
                    }
                    // The effect model's duration is updated only when the root scene resolves a
                    // scene context.
                    if (SceneContextKt.resolveSceneContext(this.component.getRootScene19()) != null) {
                        ViewModelProvider5.of(this.component.getRootScene19(), null, null, 6).get(EditEffectVideoModel.class).getDurationLive().setValue(duration);
                    }
                    this.component.getModel53().setVideoLength(duration);
                    // The offset is read again from the draft and defaults to 0, forming the
                    // sticker range (offset, duration).
                    EditorState3 currentState = (EditorState3) this.component.getEditPreviewApi62().getDraftLive().getValue();
                    if (currentState != null) {
                        offset = currentState.getOffset();
                    }
                    StickerManager2 stickerManager2 = this.component.getEditAdapterState();
                    if (stickerManager2 != null) {
                        stickerManager2.updateRange(new kotlin.Pair<>(offset, duration));
                    }
                    // Timeline state is set only while resumed: first a state for endTime, then
                    // the default, so observers see both values in order.
                    if (this.component.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        MutableLiveData timelineLive = this.component.getEditPreviewApi62().getTimelineLive();
                        timelineLive.setValue(CollageStateFactory.stateFor(this.endTime));
                        timelineLive.setValue(CollageStateFactory.defaultState());
                    }
                    // When the music isn't editable, the playing flag follows whether the music
                    // length is exceeded.
                    if (!MusicEditUtil.isEditable(this.component.getModel53())) {
                        this.component.getMusicController8().setPlaying(DraftMusicUtils.isMusicLengthExceeded(this.component.getModel53().getCurMusicServerLength(), this.component.getModel53(), this.musicPath));
                    }
                    // The current filter, if one is set, is applied again after the other updates.
                    FilterBeanOp filterBeanOp = (FilterBeanOp) this.component.getEditPreviewApi62().getFilterLive().getValue();
                    if (filterBeanOp != null) {
                        this.component.getEditPreviewApi62().applyFilter(filterBeanOp);
                    }
                }
            } else {
                // Cancelled, faulted, missing or negative results show the error toast instead.
                HostActivity activity2 = this.component.getActivity();
                CreativeToastBuilder builder2 = new CreativeToastBuilder();
                builder2.message(this.component.getActivity().getString(R.string.ld8));
                ToastHelper7.showToast(activity2, 1051, builder2);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditMusicControlComponent@1121.onMvMusicChanged$1");
        return unit;
    }
}
