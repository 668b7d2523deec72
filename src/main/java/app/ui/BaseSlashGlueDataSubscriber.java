/*
 * Forwards each emitted component data value to the captured component's bindData and skips nulls.
 * invoke(value, continuation) calls create, which builds a fresh instance holding the value in
 * data, and then runs invokeSuspend on that instance. The body has no suspension point and returns
 * Unit on both paths. A trace section opens on entry and closes before each return.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.aweme.slash.component.glue.BaseSlashGlueSlotAssemComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.ss.android.ugc.aweme.slash.component.glue.BaseSlashGlueSlotAssemComponent$realSubscribeData$1", f="BaseSlashGlueSlotAssemComponent.kt", l={}, m="invokeSuspend")
public final class BaseSlashGlueDataSubscriber extends SuspendLambda implements Function2 {
    // Set only by create from the first argument of invoke; a null value binds nothing.
    public Object data;
    public final BaseSlashGlueSlotAssemComponent component;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("BaseSlashGlueSlotAssemComponent@bef1.realSubscribeData$1");
        CoroutineSingletons.getCoroutineSuspended();
        // If the result passed in carries a failure, this rethrows it before bindData can run.
        ResultUtils.throwOnFailure(o);
        BaseComponentData componentData = (BaseComponentData) data;
        // The cast passes a null value through, so this check is what keeps a null away from
        // bindData.
        if (componentData == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("BaseSlashGlueSlotAssemComponent@bef1.realSubscribeData$1");
            return unit;
        }
        component.bindData(componentData);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseSlashGlueSlotAssemComponent@bef1.realSubscribeData$1");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((BaseSlashGlueDataSubscriber) (Object) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    public BaseSlashGlueDataSubscriber(BaseSlashGlueSlotAssemComponent baseSlashGlueSlotAssemComponent, Continuation continuation) {
        component = baseSlashGlueSlotAssemComponent;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        BaseSlashGlueDataSubscriber baseSlashGlueDataSubscriber = new BaseSlashGlueDataSubscriber(component, continuation);
        // Each invocation gets its own instance and data, so one emission's value is never read by
        // another.
        baseSlashGlueDataSubscriber.data = object;
        return (Continuation<Unit>) (Continuation) baseSlashGlueDataSubscriber;
    }
}
