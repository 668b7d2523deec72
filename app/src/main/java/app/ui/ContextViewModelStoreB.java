/*
 * A zero-argument Kotlin function that converts the scope's context to a FragmentActivity on each
 * call and returns that activity's ViewModelStore.
 */
package app.ui;


import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the ViewModelStore of the activity behind the scope's context.
 */
public final class ContextViewModelStoreB extends Lambda
        implements Function0 {

    public final LifecycleContextHost scope;

    public ContextViewModelStoreB(LifecycleContextHost scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        FragmentActivity activity = ActivityFragmentUtil.toActivity(scope.getContext());
        // The store belongs to the activity, so the view models kept in it are shared at activity
        // level, not per fragment.
        return activity.getViewModelStore();
    }
}
