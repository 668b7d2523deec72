/*
 * Resumes a continuation with a value and logs, rather than rethrows, any Exception raised while
 * doing so.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public final class ContinuationResumer {
    public static final void resumeSafely(Object value, Continuation ks) {
        try {
            Result2.constructor_impl(value);
            ks.resumeWith(value);
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }
    }
}
