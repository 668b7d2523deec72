package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * A lifecycle registry with stages: a block can run inside a stage, and the registry tells
 * whether it is attached to its owner.
 */
public interface LifecycleRegistryHost {
    <T> T runInStage(LifecycleFlag flag, Function0<? extends T> block);

    boolean isAttached();
}
