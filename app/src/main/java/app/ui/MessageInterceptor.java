/*
 * Decides, through its boolean result, whether a Handler message with its time is intercepted.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

public interface MessageInterceptor {
    boolean interceptMessage(Handler handler, Message message, long whenMs);
}
