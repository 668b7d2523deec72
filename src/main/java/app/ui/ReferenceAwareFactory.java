/*
 * Accepts a nullable Reference, calls get on it only when it is non-null and discards the
 * referent, then always returns a new VideoItemViewModel.
 */
package app.ui;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function1;

public final class ReferenceAwareFactory extends Lambda implements Function1 {
    public ReferenceAwareFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Reference reference = (Reference) o;
        if (reference != null) {
            reference.get();
        }
        return new VideoItemViewModel();
    }
}
