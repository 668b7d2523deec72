/*
 * Applies an integer state to a captured ActivityStatusV2GuidePopupSheet from inside a
 * two-argument suspend lambda. create makes a fresh instance with the same sheet and state and the
 * given continuation, invoke starts it with Unit, and invokeSuspend passes the boxed state to
 * applyStatus and then stores it in the sheet's toStatus, all between trace markers, returning
 * Unit without suspending.
 */
package app.ui;

import com.ss.android.ugc.tiktok.pns.privacy.setting.activitystatus.ActivityStatusV2GuidePopupSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: ActivityStatusV2GuidePopupSheet.kt */
@DebugMetadata(c = "com.ss.android.ugc.tiktok.pns.privacy.setting.activitystatus.ActivityStatusV2GuidePopupSheet$onChange$1$1", f = "ActivityStatusV2GuidePopupSheet.kt", l = {}, m = "invokeSuspend")
public final class ActivityStatusChangeCoroutine extends SuspendLambda implements Function2 {
    public final ActivityStatusV2GuidePopupSheet $sheet;
    // Boxed anew for each use below.
    public final int $state;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ActivityStatusChangeCoroutine(this.$sheet, this.$state, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityStatusChangeCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ActivityStatusV2GuidePopupSheet@8b66.onChange$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // applyStatus runs before toStatus is assigned, so during that call the field still holds
        // its earlier value.
        this.$sheet.applyStatus(Boxing.boxInt(this.$state));
        this.$sheet.toStatus = Boxing.boxInt(this.$state);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ActivityStatusV2GuidePopupSheet@8b66.onChange$1$1");
        return unit;
    }

    public ActivityStatusChangeCoroutine(ActivityStatusV2GuidePopupSheet activityStatusV2GuidePopupSheet, int i, Continuation<? super ActivityStatusChangeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$sheet = activityStatusV2GuidePopupSheet;
        this.$state = i;
    }
}
