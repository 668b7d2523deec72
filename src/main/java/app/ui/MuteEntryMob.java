/*
 * Coroutine body that logs a "mute_entry" analytics event from a MobMuteEntryData snapshot. It
 * takes the status from the current mute state, adds a mute or unmute count for click actions, and
 * wraps the work in begin and end trace markers. It runs straight through without suspending.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.friendstab.mob.FriendsTabMob$mobMuteEntry$1", f = "FriendsTabMob.kt", l = {}, m = "invokeSuspend")
public final class MuteEntryMob extends CoroutineLambda implements Function2 {
    public final MobMuteEntryData state;

    // Arity 2 matches Function2, which receives the scope and the continuation.
    public MuteEntryMob(MobMuteEntryData mobMuteEntryData, CoroutineContinuation<? super MuteEntryMob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.state = mobMuteEntryData;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each launch gets a new instance carrying the same state.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new MuteEntryMob(this.state, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh coroutine and runs its body at once with Unit as the result.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pair pair;
        TraceLogger.begin("FriendsTabMob@f43e.mobMuteEntry$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Rethrows the failure if the resumed result holds one.
        ResultUtils.throwOnFailure(obj);
        MobMuteEntryData mobMuteEntryData = this.state;
        // The status names the action the user is taking: isMute true means the user is now
        // unmuting. For example, isMute true with action "click" gives status "unmute" and the
        // unmute count as "times".
        String str = mobMuteEntryData.isMute ? "unmute" : "mute";
        String str2 = mobMuteEntryData.actionType;
        // Only click actions report how often the user has muted or unmuted
        switch (str2) {
            case "click_mute_posts":
            case "click_mute_stories":
            case "click_mute_lives":
            case "click":
                pair = new Pair(BoxingUtils.boxInt(this.state.isMute ? ActivityLifecycleRegistry.instance.getUnmuteTimes() : ActivityLifecycleRegistry.instance.getMuteTimes()), "times");
                break;
            default:
                pair = null;
                break;
        }
        // For actions other than the listed clicks, the last array entry is null.
        MobEventTracker.trackEventPairs("mute_entry", new Pair[] {new Pair(str2, "action_type"), new Pair(str, "status"), new Pair(this.state.enterFrom, "enter_from"), new Pair(this.state.enterMethod, "enter_method"), new Pair(this.state.videoType, "video_type"), new Pair(BoxingUtils.boxInt(this.state.followStatus), "follow_status"), new Pair(this.state.headType, "head_type"), new Pair(this.state.muteUIType, "mute_UI_type"), new Pair(this.state.isSplit, "is_split"), pair});
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FriendsTabMob@f43e.mobMuteEntry$1");
        return unit;
    }
}
