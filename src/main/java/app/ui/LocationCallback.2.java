/*
 * Bridges a location listener to a cancellable coroutine: a location result resumes the
 * continuation with the data, an error resumes it with null.
 */
package app.ui;

import com.bytedance.i18n.location.api.LocationData;

public final class LocationCallback implements LocationListener {
    public final CancellableContinuation<LocationData> continuation;

    public LocationCallback(CancellableContinuationImpl cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onLocation(LocationData data) {
        // The isActive check leaves a cancelled or already resumed continuation untouched, so only
        // the first callback takes effect.
        if (this.continuation.isActive()) {
            Continuation cancellableContinuation = this.continuation;
            Result.constructor_impl(data);
            cancellableContinuation.resumeWith(data);
        }
    }

    @Override
    public final void onError(int code, String message) {
        // The code and message are dropped; the waiting coroutine sees only a null location.
        if (this.continuation.isActive()) {
            Continuation cancellableContinuation = this.continuation;
            Result.constructor_impl(null);
            cancellableContinuation.resumeWith(null);
        }
    }
}
