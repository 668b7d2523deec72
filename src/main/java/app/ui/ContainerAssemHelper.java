/*
 * Attaches an assem to a container and then registers the container with the ContainerTree of its
 * root. Both steps run only while the container's lifecycle is past DESTROYED.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.feed.platform.container.core.BaseContainer;
import com.ss.android.ugc.feed.platform.container.core.ContainerTree;
import com.ss.android.ugc.feed.platform.container.core.VContainerProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContainerAssemHelper {
    public static final <ASSEM extends BaseContainer<? extends VContainerProtocol, ? extends PagingMarker>> void bindContainerAssem(ASSEM assem, Function1<? super Assembler, Unit> function1) {
        Lifecycle.State currentState = assem.getLifecycle().getCurrentState();
        // DESTROYED is the lowest Lifecycle.State, so INITIALIZED and every later state pass; a
        // destroyed container is skipped with no error.
        if (currentState.compareTo(Lifecycle.State.DESTROYED) > 0) {
            // Loading runs first, with a null second argument and the caller's configuration
            // block; registration follows only after it returns.
            ReusedAssemLoader.loadAssem(assem, null, function1);
            ContainerTree rootContainerTree = ContainerTreeProvider.getRootContainerTree(assem);
            rootContainerTree.register(assem);
        }
    }
}
