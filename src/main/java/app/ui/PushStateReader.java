/*
 * Shared reference describing the pushState property of ResponseState and its int-returning
 * getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.notification.ResponseState;

public final class PushStateReader extends PropertyReference3 {
    public static final PushStateReader INSTANCE = new PushStateReader();

    public PushStateReader() {
        super(ResponseState.class, "pushState", "getPushState()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ResponseState) obj).getPushState();
    }
}
