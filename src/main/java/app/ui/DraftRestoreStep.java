package app.ui;

public interface DraftRestoreStep<AWEME_DRAFT> {
    /**
     * The type parameter does not appear in restore, and the draft stays untyped.
     */
    Object restore(Object draft, SuspendContinuationImpl continuation);
}
