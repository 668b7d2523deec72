/*
 * Bridges a location listener to a cancellable coroutine. A location result resumes it with true,
 * and an error resumes it with false.
 */
package app.ui;

public final class LocationResultCallback implements LocationListener3
{
    public final CancellableContinuation3<Boolean> continuation;
    
    public LocationResultCallback(final CancellableContinuationImpl3 continuation) {
        this.continuation = continuation;
    }
    
    @Override
    public final void onError(final int n, final String s) {
        // The isActive guard drops any callback that arrives after cancellation or after an
        // earlier resume, so the continuation is never resumed twice.
        if (this.continuation.isActive()) {
            final CoroutineContinuation continuation = this.continuation;
            final Boolean o = Boolean.FALSE;
            Result2.constructor_impl(o);
            continuation.resumeWith((Object)o);
        }
    }
    
    @Override
    public final void onLocation(final LocationInfo3 locationInfo3) {
        if (this.continuation.isActive()) {
            final CoroutineContinuation continuation = this.continuation;
            final Boolean o = Boolean.TRUE;
            Result2.constructor_impl(o);
            continuation.resumeWith((Object)o);
        }
    }
}
