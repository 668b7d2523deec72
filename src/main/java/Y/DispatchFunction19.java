/*
 * Adapts one Kotlin Function1 callback to eleven unrelated handlers. The constructor fixes a
 * target object and an index, and invoke passes each argument to the static handler picked by that
 * index. It also passes the instance, so the handler can cast target to the type it expects. The
 * handlers share no state beyond the target and the static fields they write on helper classes,
 * such as the common tracking params and the audio mute flag. Index and target type must match at
 * construction, because a mismatch only shows up as a ClassCastException when invoke runs.
 */
package Y;

import X.AudioEffectReleaser;
import X.LongCounter;
import X.StringBuilderUtils;
import X.MicVolumeReporter;
import X.TnsSignalReport;
import X.PublicScreenPresenter;
import X.TouchMonitorProvider;
import X.EndType;
import X.LiveStreamBase;
import X.BroadcastTimeTracker;
import X.Logger26;
import X.MatchGroups;

import com.bytedance.android.livesdk.broadcast.video.VideoWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs one of several lambda bodies, chosen by dispatchIndex.
public class DispatchFunction19 implements Function1 {

    /**
     * Selects the handler in invoke and is fixed at construction. Any value outside 0..10 makes
     * invoke return null without touching target.
     */
    public final int dispatchIndex;

    /**
     * Receiver for the selected handler. Its runtime type must match what that handler casts to,
     * for example a Room for index 0 or a VideoWidget for indices 7 to 9.
     */
    public Object target;

    public DispatchFunction19(Object target, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.target = target;
    }

    /**
     * Index 0: stores the room's id as a string under "room_id" in the shared common params map.
     * arg is only null-checked and otherwise unused, so a null argument throws before the map
     * changes.
     */
    public static final Object setRoomId(DispatchFunction19 function, Object arg) {
        Room room = (Room) function.target;
        Objects.requireNonNull(arg);
        String roomId = String.valueOf(room.getId());
        BroadcastTimeTracker.commonParams.put("room_id", roomId);
        return Unit.INSTANCE;
    }

    /**
     * Index 1: arg must be a Pair of two Long values. The presenter gets both durations, after a
     * leading 0, only when the first is positive: (1500, 300) is reported and (0, 300) is dropped.
     * A null element fails on unboxing.
     */
    public static final Object updateDurations(DispatchFunction19 function, Object arg) {
        PublicScreenPresenter presenter = (PublicScreenPresenter) function.target;
        Pair pair = (Pair) arg;
        Objects.requireNonNull(presenter);
        long firstDuration = (Long) pair.getFirst();
        long secondDuration = (Long) pair.getSecond();
        if (firstDuration > 0L) {
            presenter.reportDurations(0, firstDuration, secondDuration);
        }
        return null;
    }

    /**
     * Index 10: unboxes arg as an Integer and returns the result of update. It is the only handler
     * here that hands back a value from its target.
     */
    public static final Object updateMatchGroups(DispatchFunction19 function, Object arg) {
        MatchGroups matchGroups = (MatchGroups) function.target;
        return matchGroups.update((Integer) arg);
    }

    /**
     * Index 2: forwards the slot only when it is greater than zero, so zero or negative values are
     * ignored. A null arg throws on unboxing.
     */
    public static final Object updateSlot(DispatchFunction19 function, Object arg) {
        PublicScreenPresenter presenter = (PublicScreenPresenter) function.target;
        Integer slot = (Integer) arg;
        Objects.requireNonNull(presenter);
        if (slot.intValue() > 0) {
            presenter.setSlot(slot);
        }
        return null;
    }

    /**
     * Index 3: writes the same Boolean to both flags so they stay in step. A null arg is stored as
     * is.
     */
    public static final Object updateFlags(DispatchFunction19 function, Object arg) {
        PublicScreenPresenter presenter = (PublicScreenPresenter) function.target;
        Boolean flag = (Boolean) arg;
        Objects.requireNonNull(presenter);
        presenter.mainFlag = flag;
        presenter.mirrorFlag = flag;
        return null;
    }

    /**
     * Index 4: switches the presenter to mode 2 only on true. false leaves the mode unchanged, and
     * null throws on unboxing.
     */
    public static final Object setModeOnTrue(DispatchFunction19 function, Object arg) {
        PublicScreenPresenter presenter = (PublicScreenPresenter) function.target;
        Boolean enabled = (Boolean) arg;
        Objects.requireNonNull(presenter);
        if (enabled) {
            presenter.setMode(2);
        }
        return Unit.INSTANCE;
    }

    /**
     * Index 5: only checks that target is non-null; arg is ignored.
     */
    public static final Object checkPresenter(DispatchFunction19 function, Object arg) {
        Objects.requireNonNull((PublicScreenPresenter) function.target);
        return Unit.INSTANCE;
    }

    /**
     * Index 6: stores arg directly without a requireNonNull, so a null target throws on the field
     * write itself.
     */
    public static final Object setLastFlag(DispatchFunction19 function, Object arg) {
        PublicScreenPresenter presenter = (PublicScreenPresenter) function.target;
        presenter.lastFlag = (Boolean) arg;
        return null;
    }

    /**
     * Index 7: applies a mic mute change. On unmute it first clears every pending callback on the
     * shared audio handler. If the widget has a live core, it updates the static mute flag and
     * feeds the signal report's mute timer. It then mutes audio capture and applies the mute
     * through the releaser. With no live core, only logging happens.
     */
    public static final Object handleMicMute(final DispatchFunction19 function, Object arg) {
        VideoWidget videoWidget = (VideoWidget) function.target;
        Boolean muted = (Boolean) arg;
        Objects.requireNonNull(videoWidget);
        if (!muted) {
            Logger26.info("LiveMicMute", "mic unmuted, remove callbacks");
            AudioEffectReleaser.handler.removeCallbacksAndMessages(null);
        }
        // May be null, and every state change below is guarded by that check.
        LiveStreamBase liveStream = videoWidget.liveCoreProvider.getLiveCore();
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("receive MuteMicChannel: ");
        builder.append(muted);
        Logger26.info("LiveMicMute", StringBuilderUtils.release(builder));
        if (liveStream != null) {
            builder = StringBuilderUtils.acquire();
            builder.append("set volumeMute: ");
            builder.append(muted);
            Logger26.info("LiveMicMute", StringBuilderUtils.release(builder));
            // Shared static flag, set before the capture controller changes.
            AudioEffectReleaser.muted = muted;
            final TnsSignalReport tnsSignalReport = TouchMonitorProvider.getSignalReport();
            if (tnsSignalReport != null) {
                boolean muteValue = muted;
                if (!tnsSignalReport.isDisabled()) {
                    MicVolumeReporter volumeReporter = (MicVolumeReporter) tnsSignalReport.micVolumeReporter.getValue();
                    // Only a real transition touches the timer, so repeated mute or unmute events
                    // neither restart nor double-count it.
                    if (muteValue != volumeReporter.muteState.isMuted()) {
                        volumeReporter.muteState.setMuted(muteValue);
                        long micMuteTime = volumeReporter.muteStartTime.get();
                        if (muteValue) {
                            // Marks when muting began, which is read back on the next unmute.
                            volumeReporter.muteStartTime.set(System.currentTimeMillis());
                            builder = StringBuilderUtils.acquire();
                            builder.append("mute start: ");
                            builder.append(volumeReporter.muteStartTime.get());
                            Logger26.debug("DeviceSignalInfo", StringBuilderUtils.release(builder));
                        } else if (micMuteTime > 0L) {
                            LongCounter muteDuration = volumeReporter.muteDuration;
                            // Adds whole seconds, truncated: muted at 10_000 ms and unmuted at
                            // 12_900 ms adds 2 to the running counter.
                            long seconds = (System.currentTimeMillis() - micMuteTime) / 1000;
                            muteDuration.counter.addAndGet(seconds);
                            builder = StringBuilderUtils.acquire();
                            builder.append("muteduration: ");
                            builder.append(volumeReporter.muteDuration.get());
                            Logger26.debug("DeviceSignalInfo", StringBuilderUtils.release(builder));
                        }
                    }
                }
            }
            // Capture mute is set after the report bookkeeping, then the releaser applies the same
            // value to the stream.
            liveStream.getCaptureController().setAudioCaptureMute(muted);
            AudioEffectReleaser.applyMute(liveStream, muted);
        }
        return Unit.INSTANCE;
    }

    /**
     * Index 8: ends the widget with the enter-foreground reason; arg is ignored.
     */
    public static final Object enterForeground(DispatchFunction19 function, Object arg) {
        VideoWidget videoWidget = (VideoWidget) function.target;
        Objects.requireNonNull(videoWidget);
        videoWidget.end(EndType.ENTER_FOREGROUND);
        return Unit.INSTANCE;
    }

    /**
     * Index 9: ends the widget with the no-overlay-permission reason; arg is ignored.
     */
    public static final Object playingNoOverlay(DispatchFunction19 function, Object arg) {
        VideoWidget videoWidget = (VideoWidget) function.target;
        Objects.requireNonNull(videoWidget);
        videoWidget.end(EndType.PLAYING_NO_OVER_LAY_PERMISSION);
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit or null depending on the handler, except index 10, which returns the update
     * result. Unknown indices return null.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.dispatchIndex) {
            case 0:
                return setRoomId(this, arg);
            case 1:
                return updateDurations(this, arg);
            case 2:
                return updateSlot(this, arg);
            case 3:
                return updateFlags(this, arg);
            case 4:
                return setModeOnTrue(this, arg);
            case 5:
                return checkPresenter(this, arg);
            case 6:
                return setLastFlag(this, arg);
            case 7:
                return handleMicMute(this, arg);
            case 8:
                return enterForeground(this, arg);
            case 9:
                return playingNoOverlay(this, arg);
            case 10:
                return updateMatchGroups(this, arg);
            default:
                return null;
        }
    }
}
