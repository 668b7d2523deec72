/*
 * Builds a new NotificationTabObserver from the protocol's context each time it is invoked. The
 * context is read at invoke time, and a null context throws IllegalArgumentException instead of
 * building an observer.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.notification.view.NotificationTabProtocol;

import kotlin.jvm.functions.Function0;

public final class NotificationViewProvider extends LambdaBase implements Function0 {
    public final NotificationTabProtocol protocol;

    public NotificationViewProvider(NotificationTabProtocol protocol) {
        super(0);
        this.protocol = protocol;
    }

    @Override
    public Object invoke() {
        Context context = this.protocol.context;
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        Context ctx = context;
        return new NotificationTabObserver(ctx);
    }
}
