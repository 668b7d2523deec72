/*
 * Takes an optional Reference, calls get on it only when it is non-null and discards the value,
 * then returns a new VideoItemTargetViewModel.
 */
package app.ui;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function1;

public final class ReferenceAwareTargetFactory extends Lambda implements Function1 {
    public ReferenceAwareTargetFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Reference reference = (Reference) o;
        if (reference != null) {
            reference.get();
        }
        return new VideoItemTargetViewModel();
    }
}
