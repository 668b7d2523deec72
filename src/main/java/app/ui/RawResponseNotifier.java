/*
 * A zero-argument function that hands a stored raw response to the listener's onRawResponse and
 * returns Unit. PrivilegeDetailMapper posts it to the main thread, so the callback runs there.
 */
package app.ui;

import com.google.gson.n;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RawResponseNotifier extends Lambda implements Function0 {
    public final PrivilegeStateListener listener;
    public final ApiResponse<n> response;

    public RawResponseNotifier(PrivilegeStateListener listener, ApiResponse<n> response) {
        super(0);
        this.listener = listener;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        this.listener.onRawResponse(this.response);
        return Unit.INSTANCE;
    }
}
