/*
 * Singleton whose getDependencies returns the sparse array of launch targets held by a deferred
 * value. That deferred value wraps the dependency map initializer and is created in the static
 * initializer. Each read casts the value to the array type.
 */
package app.ui;

import android.util.SparseArray;

public final class CommentDependencyRegistry implements CommentDependencyProvider {
    public static final CommentDependencyRegistry INSTANCE = new CommentDependencyRegistry();
    public static final DeferredValue2 dependencies;

    @Override
    public final SparseArray<AdLaunchTarget> getDependencies() {
        return (SparseArray) dependencies.getValue();
    }

    static {
        dependencies = LazyFactory2.lazyOf(new DependencyMapInitializer());
    }
}
