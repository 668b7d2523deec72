/*
 * Zero-argument constructor reference to MainRootFragment, shared through INSTANCE. The super call
 * records arity 0, MainRootFragment as owner and the no-argument constructor signature, and invoke
 * builds a fresh fragment on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.MainRootFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MainRootFragmentFactory extends FunctionReferenceImpl implements Function0 {
    public static final MainRootFragmentFactory INSTANCE = new MainRootFragmentFactory();

    public MainRootFragmentFactory() {
        super(0, MainRootFragment.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new MainRootFragment();
    }
}
