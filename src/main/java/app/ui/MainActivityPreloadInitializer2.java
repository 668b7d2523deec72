/*
 * Assembler callback for the base main-activity preload. It resets the shared preload state,
 * touches the launcher task API singleton, then assembles the base assems for the owning task.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.impl.LauncherTaskApiImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivityPreloadInitializer2 extends LambdaBase implements Function1 {
    public final MainActivityPreloadTask preloadTask;

    public MainActivityPreloadInitializer2(MainActivityPreloadTask task) {
        this.preloadTask = task;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        // The ready flag is cleared and a fresh payload is set before assembling. Code reading
        // this shared state then sees no leftovers from an earlier run.
        PreloadState3.ready = false;
        PreloadState3.payload = new PreloadPayload();
        LauncherTaskApiImpl.getInstance();
        MainActivityAssemKt.assembleBaseAssem(assembler, this.preloadTask);
        return Unit.INSTANCE;
    }
}
