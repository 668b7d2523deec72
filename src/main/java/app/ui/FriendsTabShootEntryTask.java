/*
 * Logs a long_press_personal_skylight_avatar event carrying four captured strings: the entry
 * source, the entry method, the action type and the story UI type. create copies them onto a new
 * task for the supplied continuation, and invoke creates that task and immediately runs it with
 * Unit. invokeSuspend passes the four values as pairs to the event logger inside a trace section.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.friendstab.mob.FriendsTabMob$mobShootEntryByLongClick$1", f = "FriendsTabMob.kt", l = {}, m = "invokeSuspend")
public final class FriendsTabShootEntryTask extends SuspendTask implements Function2 {
    public final String enterFrom;
    public final String enterMethod;
    public final String actionType;
    public final String addStoryUiType;

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> continuation) {
        // Only the four captured strings carry over into the new task.
        return (TaskContinuation<Unit>) (TaskContinuation) new FriendsTabShootEntryTask(this.enterFrom, this.enterMethod, this.actionType, this.addStoryUiType, (TaskContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) create(obj, (TaskContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = this.enterFrom;
        String str2 = this.enterMethod;
        String str3 = this.actionType;
        String str4 = this.addStoryUiType;
        TraceSection.begin("FriendsTabMob@f43e.mobShootEntryByLongClick$1");
        SuspendMarkers.getCoroutineSuspended();
        // A failure result handed in is rethrown here, so no event is logged in that case.
        ResultUtils.throwOnFailure(obj);
        // Each Pair holds the field value first and its key name second, so an enter_from of
        // homepage becomes the pair (homepage, enter_from). trackEventPairs receives the pairs in
        // the order listed.
        EventLogger13.trackEventPairs("long_press_personal_skylight_avatar", new Pair[]{new Pair(str, "enter_from"), new Pair(str2, "enter_method"), new Pair(str3, "action_type"), new Pair(str4, "add_story_UI_type")});
        Unit unit = Unit.INSTANCE;
        TraceSection.end("FriendsTabMob@f43e.mobShootEntryByLongClick$1");
        return unit;
    }

    public FriendsTabShootEntryTask(String str, String str2, String str3, String str4, TaskContinuation<? super FriendsTabShootEntryTask> continuation) {
        super(2, (TaskContinuation) continuation);
        this.enterFrom = str;
        this.enterMethod = str2;
        this.actionType = str3;
        this.addStoryUiType = str4;
    }
}
