/*
 * A no-argument Kotlin function that, each time it is invoked, asks the captured fragment for its
 * default view-model provider factory.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactoryGetterB extends Lambda<Object> implements Function0<Object> {
    public final Fragment target;
    /**
     * Arity 0 passed to Lambda matches Function0's empty argument list.
     */
    public FragmentFactoryGetterB(Fragment target) { super(0); this.target = target; }
    @Override public Object invoke() { return target.getDefaultViewModelProviderFactory(); }
}
