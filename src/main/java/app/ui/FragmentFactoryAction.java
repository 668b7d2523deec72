/*
 * Attaches a fragment to a view container when invoked and returns the disposable that later
 * detaches it. It reuses a fragment already in the container, or instantiates the given class
 * through the manager's factory and restores state that AndroidFragmentDisposable saved earlier.
 * It then tells the manager the container is available and runs the current update callback on the
 * fragment. Finally it hands the fragment, the state holder and the detach flag to the disposable.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.compose.AndroidFragmentKt$AndroidFragment$3$1$fragment$1$1;

import kotlin.jvm.functions.Function1;

public final class FragmentFactoryAction implements Function1 {
    public final FragmentManager fragmentManager;
    public final AndroidViewContainerProvider containerProvider;
    public final Context context;
    public final Class fragmentClass;
    public final AnimatedFloatState state;
    public final int index;
    public final FragmentStateHolder stateHolder;
    public final Bundle arguments;

    public FragmentFactoryAction(FragmentManager fragmentManager, AndroidViewContainerProvider containerProvider,
            Context context, Class fragmentClass, AnimatedFloatStateImpl update,
            FragmentStateHolder stateHolder, Bundle arguments, int index) {
        this.fragmentManager = fragmentManager;
        this.containerProvider = containerProvider;
        this.context = context;
        this.fragmentClass = fragmentClass;
        this.state = update;
        this.stateHolder = stateHolder;
        this.arguments = arguments;
        this.index = index;
    }

    @Override
    public final Object invoke(Object unit) {
        FragmentManager fragmentManager = this.fragmentManager;
        AndroidViewContainerProvider containerProvider = this.containerProvider;
        Context context = this.context;
        Class fragmentClass = this.fragmentClass;
        AnimatedFloatState state = this.state;
        FragmentStateHolder stateHolder = this.stateHolder;
        Bundle arguments = this.arguments;
        int index = this.index;

        // This flag is shared with the lifecycle observer and the returned disposable, and stays
        // false unless the add had to lose state.
        BooleanRef fragmentDetached = new BooleanRef();
        // A fragment already attached to the container is reused as is, which skips the state
        // restore, the arguments and the add transaction.
        Fragment fragment = fragmentManager.findFragmentById(containerProvider.getContainer().getId());
        if (fragment == null) {
            FragmentFactory3 fragmentFactory = fragmentManager.getFragmentFactory();
            context.getClassLoader();
            fragment = fragmentFactory.instantiate(fragmentClass.getName());

            // Reads the state stored by an earlier dispose, so a recreated fragment resumes from
            // where the old one was removed.
            fragment.setInitialSavedState(stateHolder.savedState.getValue());
            fragment.setArguments(arguments);

            FragmentTransactionHelper transaction = fragmentManager.beginTransaction();

            transaction.reorderingAllowed = true;
            // The tag is the index as text, so index 3 gives the tag "3".
            transaction.add(containerProvider.getContainer().getId(), fragment, String.valueOf(index));
            // commitNow is not allowed once the manager has saved state, so the add falls back to
            // the state-loss commit, and the flag tells the disposable to remove the fragment the
            // same way.
            if (fragmentManager.isStateSaved()) {
                // The fragment must be removed again once its lifecycle allows it.
                fragmentDetached.element = true;
                fragment.getLifecycle().addObserver(new AndroidFragmentKt$AndroidFragment$3$1$fragment$1$1(fragment, fragmentDetached));
                transaction.commitNowAllowingStateLoss();
            } else {
                transaction.commitNow();
            }
        }

        fragmentManager.onContainerAvailable(containerProvider.getContainer());

        // The callback is read at invoke time, so it is whatever the state holds now.
        Function1 update = (Function1) state.getValue();
        update.invoke(fragment);
        return new AndroidFragmentDisposable(fragmentManager, fragment, stateHolder, fragmentDetached);
    }
}
