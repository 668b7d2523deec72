/*
 * Provides a fragment lifecycle event stream for a FragmentManager by reusing or adding one tagged
 * BindingFragment and wrapping that fragment's lifecycleSubject. The tag is searched first, so
 * repeated calls on the same manager share one fragment and one subject.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.util.rxutils.rxlifecycle.BindingFragment;

public final class LifecycleBinder4<V> {

    /**
     * Holds the subject passed in, through which the binding fragment's lifecycle events flow.
     */
    public final Observable4<V> lifecycleSubject;

    public LifecycleBinder4(BehaviorSubject2<V> behaviorSubject2) {
        this.lifecycleSubject = behaviorSubject2;
    }

    public static LifecycleBinder4<FragmentLifecycleEvent> of(FragmentManager fragmentManager) {
        BindingFragment bindingFragment = (BindingFragment) fragmentManager.findFragmentByTag("_LIFECYCLE_BINDING_FRAGMENT_");
        // When no fragment exists, a headless fragment is added and pending transactions are
        // executed at once, so it is attached before its subject is wrapped.
        if (bindingFragment == null) {
            bindingFragment = new BindingFragment();
            FragmentTransaction3 fragmentTransaction = fragmentManager.LJIIJ();
            fragmentTransaction.add(bindingFragment, "_LIFECYCLE_BINDING_FRAGMENT_");
            fragmentTransaction.commit();
            fragmentManager.executePendingTransactions();
        } else if (bindingFragment.isDetached()) {
            // A detached fragment is reattached with a plain commit. Unlike the add path, pending
            // transactions are not executed here.
            FragmentTransaction3 fragmentTransactionLJIIJ = fragmentManager.LJIIJ();
            fragmentTransactionLJIIJ.attach(bindingFragment);
            fragmentTransactionLJIIJ.commit();
        }
        // Every path wraps the lifecycleSubject of the fragment found or created above.
        return new LifecycleBinder4<>(bindingFragment.lifecycleSubject);
    }
}
