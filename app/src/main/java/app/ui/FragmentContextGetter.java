/*
 * Exposes a fragment's getContext as a no-argument function tied to one receiver, so each invoke
 * fetches the context at that moment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FragmentContextGetter extends FunctionReferenceImpl implements Function0 {
    public FragmentContextGetter(Object receiver) {
        super(0, receiver, Fragment.class, "getContext", "getContext()Landroid/content/Context;", 0);
    }

    @Override
    public final Object invoke() {
        // The receiver must be a Fragment, or this cast throws.
        return ((Fragment) this.receiver).getContext();
    }
}
