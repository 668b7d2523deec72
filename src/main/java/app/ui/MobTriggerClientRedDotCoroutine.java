/*
 * Suspend lambda that reports one analytics event, following_add_red_dot_trigger, carrying whether
 * a main activity exists and the red dot scene. invoke builds a fresh instance bound to the
 * caller's continuation through create, then runs invokeSuspend at once. The body has no
 * suspension point, so the event is sent synchronously between two trace marks, and Unit is
 * returned.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.utils.FollowAddRedDotHelper$mobTriggerClientRedDot$1", f = "FollowAddRedDotHelper.kt", l = {}, m = "invokeSuspend")
public final class MobTriggerClientRedDotCoroutine extends SuspendLambda implements Function2 {
    public final boolean hasMainActivity;
    public final RedDotScene scene;

    public MobTriggerClientRedDotCoroutine(boolean z, RedDotScene redDotScene, Continuation<? super MobTriggerClientRedDotCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.hasMainActivity = z;
        this.scene = redDotScene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MobTriggerClientRedDotCoroutine mobTriggerClientRedDotCoroutine = new MobTriggerClientRedDotCoroutine(this.hasMainActivity, this.scene, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) mobTriggerClientRedDotCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MobTriggerClientRedDotCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FollowAddRedDotHelper@bdeb.mobTriggerClientRedDot$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // A LinkedHashMap keeps the parameters in insertion order: has_main_activity first, then
        // scene.
        HashMap hashMap = new LinkedHashMap();
        boolean z = this.hasMainActivity;
        RedDotScene redDotScene = this.scene;
        // The flag is sent as text, so true becomes "1" and false becomes "0".
        hashMap.put("has_main_activity", String.valueOf(z ? 1 : 0));
        // scene must be non-null here, or the getEventField call throws before the event is sent.
        hashMap.put("scene", redDotScene.getEventField());
        EventTracker43.trackEventAll("following_add_red_dot_trigger", hashMap);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowAddRedDotHelper@bdeb.mobTriggerClientRedDot$1");
        return unit;
    }
}
