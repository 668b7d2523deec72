/*
 * Zero-argument function that, on each invoke, asks the captured fragment for its default
 * ViewModelProvider factory.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChildFragmentFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;
    
    public ChildFragmentFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    /**
     * Not cached: every call queries the fragment again at that moment.
     */
    public Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
