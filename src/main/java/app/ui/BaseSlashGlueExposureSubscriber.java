/*
 * Calls the captured component's onExposure each time a non-null value is emitted and ignores null
 * emissions. invoke routes through create, which stores the emitted value on a new instance, and
 * then through invokeSuspend, which returns Unit without suspending. The value is only tested
 * against null and is never cast or passed on, so its type does not matter here.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.glue.BaseSlashGlueSlotAssemComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.ss.android.ugc.aweme.slash.component.glue.BaseSlashGlueSlotAssemComponent$realSubscribeExposure$1", f="BaseSlashGlueSlotAssemComponent.kt", l={}, m="invokeSuspend")
public final class BaseSlashGlueExposureSubscriber extends SuspendLambda implements Function2 {
    // Holds the emitted value, set by create; only its nullness is read.
    public Object value;
    public final BaseSlashGlueSlotAssemComponent component;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("BaseSlashGlueSlotAssemComponent@bef1.realSubscribeExposure$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed result, so onExposure is skipped after an error.
        ResultUtils.throwOnFailure(o);
        if (value == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("BaseSlashGlueSlotAssemComponent@bef1.realSubscribeExposure$1");
            return unit;
        }
        // onExposure takes no argument, so each non-null emission counts the same, whatever its
        // content.
        component.onExposure();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseSlashGlueSlotAssemComponent@bef1.realSubscribeExposure$1");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((BaseSlashGlueExposureSubscriber) (Object) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    public BaseSlashGlueExposureSubscriber(BaseSlashGlueSlotAssemComponent baseSlashGlueSlotAssemComponent, Continuation continuation) {
        component = baseSlashGlueSlotAssemComponent;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        BaseSlashGlueExposureSubscriber baseSlashGlueExposureSubscriber = new BaseSlashGlueExposureSubscriber(component, continuation);
        // A new instance per call keeps each emission's value separate.
        baseSlashGlueExposureSubscriber.value = object;
        return (Continuation<Unit>) (Continuation) baseSlashGlueExposureSubscriber;
    }
}
