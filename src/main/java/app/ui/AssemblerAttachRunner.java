/*
 * Coroutine body that hands one component entry to its launcher. Both values are captured at
 * construction and copied into each new instance made by create. invoke runs that copy with Unit
 * and returns null instead of the body's result. Whether the entry actually starts is decided by
 * ComponentLauncher.launch.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.feed.platform.dispatch.ComponentAssembler$assembleBuilderAsync$2$2", f = "ComponentAssembler.kt", l = {}, m = "invokeSuspend")
public final class AssemblerAttachRunner extends SuspendLambda implements Function2 {
    public final ComponentEntry<Object, Object> entry;
    public final ComponentLauncher<Object, Object> launcher;

    public AssemblerAttachRunner(ComponentLauncher launcher, ComponentEntry entry, Continuation continuation) {
        super(2, continuation);
        this.launcher = launcher;
        this.entry = entry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.beginSection("ComponentAssembler@88c1.assembleBuilderAsync$2$2");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // launch does nothing once the launcher's lifecycle is DESTROYED, and it reports
        // exceptions from starting the entry instead of throwing them.
        this.launcher.launch(this.entry);
        Trace.endSection("ComponentAssembler@88c1.assembleBuilderAsync$2$2");
        return null;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AssemblerAttachRunner(this.launcher, this.entry, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((AssemblerAttachRunner) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return null;
    }
}
