/*
 * Nested-scroll callbacks: the two scroll hooks return a long directly, while the two fling hooks
 * suspend and finish with a FlingResult.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface NestedScrollHandler {
    long onPreScroll(int i, long j);

    Object onPostFling(long j, long j2, Continuation<? super FlingResult> continuation);

    Object onPreFling(long j, Continuation<? super FlingResult> continuation);

    long onPostScroll(int i, long j, long j2);
}
