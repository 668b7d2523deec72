/*
 * Zero-argument function wrapping a fragment; each invoke returns that fragment's default
 * ViewModelProvider factory.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactoryGetter5 extends Lambda implements Function0 {
    public final Fragment fragment;
    
    public FragmentFactoryGetter5(Fragment fragment) {
        // Arity 0 goes to Lambda, matching the no-argument invoke below.
        super(0);
        this.fragment = fragment;
    }
    
    public Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
