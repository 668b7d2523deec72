/*
 * Restore step that takes a draft and a continuation and returns an Object.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface DraftRestoreStep<AWEME_DRAFT> {
    Object restore(Object draft, ContinuationImpl continuation);
}
