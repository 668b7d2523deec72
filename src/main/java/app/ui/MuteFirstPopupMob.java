/*
 * Coroutine body that logs a "mute_first_pop_up" analytics event. It takes the given action type
 * and the fields of MobMuteFirstPopupData, wrapped in begin and end trace markers, and finishes
 * without suspending.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.friendstab.mob.FriendsTabMob$mobMuteFirstPopup$1", f = "FriendsTabMob.kt", l = {}, m = "invokeSuspend")
public final class MuteFirstPopupMob extends CoroutineLambda implements Function2 {
    public final String actionType;
    public final MobMuteFirstPopupData data;

    // The action type is passed in separately and is not read from the data object.
    public MuteFirstPopupMob(String str, MobMuteFirstPopupData mobMuteFirstPopupData, CoroutineContinuation<? super MuteFirstPopupMob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.actionType = str;
        this.data = mobMuteFirstPopupData;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // A new instance is created for each launch, copying the action type and data.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new MuteFirstPopupMob(this.actionType, this.data, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates the coroutine and runs its body at once with Unit.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsTabMob@f43e.mobMuteFirstPopup$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Rethrows any failure carried in the resumed result before logging.
        ResultUtils.throwOnFailure(obj);
        // Each pair holds the value first and the event key second
        MobEventTracker.trackEventPairs("mute_first_pop_up", new Pair[] {new Pair(this.actionType, "action_type"), new Pair(this.data.enterFrom, "enter_from"), new Pair(this.data.enterMethod, "enter_method"), new Pair(this.data.videoType, "video_type"), new Pair(BoxingUtils.boxInt(this.data.followStatus), "follow_status"), new Pair(this.data.headType, "head_type"), new Pair(this.data.isSplit, "is_split"), new Pair(this.data.lastStepMuteUI, "last_step_mute_UI")});
        Unit unit = Unit.INSTANCE;
        // The end marker uses the same label as begin so the trace section closes.
        TraceLogger.end("FriendsTabMob@f43e.mobMuteFirstPopup$1");
        return unit;
    }
}
