/*
 * Contract for a notification-state consumer: it registers a disposable and replaces the
 * ResponseState through a function from old state to new.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.notification.ResponseState;

import kotlin.jvm.functions.Function1;

public interface LiveNotificationCallback {
    DisposableRef subscribe(Disposable8 disposable);

    void updateResponseState(Function1<? super ResponseState, ResponseState> function1);
}
