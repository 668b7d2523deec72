package app.ui;

public final class ContinuationResumer {
    /**
     * Resumes the continuation with the value. Exceptions are logged here, not propagated.
     */
    public static final void resumeSafely(Object value, CoroutineContinuation ks) {
        try {
            Result2.constructor_impl(value);
            ks.resumeWith(value);
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }
    }
}
