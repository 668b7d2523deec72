/*
 * Zero-argument function that, when invoked, puts an observer built from the held tree entry and
 * assem type on the owner's lifecycle.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.provider.LogicAssemExtKt$bindLifecycle$runnable$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BindLifecycleLambda extends LambdaBase implements Function0 {
    public final Class<? extends FeedMarker> $currentAssemType;
    public final LifecycleOwner $lifecycleOwner;
    public final SearchTreeEntry $this_bindLifecycle;

    public BindLifecycleLambda(LifecycleOwner owner, SearchTreeEntry treeEntry, Class<? extends FeedMarker> clazz) {
        super(0);
        this.$lifecycleOwner = owner;
        this.$this_bindLifecycle = treeEntry;
        this.$currentAssemType = clazz;
    }

    @Override
    public final Object invoke() {
        // Each invoke adds a new observer instance, so invoking twice registers two observers on
        // the same lifecycle.
        this.$lifecycleOwner.getLifecycle().addObserver(
            new LogicAssemExtKt$bindLifecycle$runnable$1$1(this.$this_bindLifecycle, this.$currentAssemType));
        return Unit.INSTANCE;
    }
}
