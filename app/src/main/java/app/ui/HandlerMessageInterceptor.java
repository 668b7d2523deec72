/*
 * Per-message hook, registered per thread in MessageInterceptorRegistry, that returns a boolean
 * verdict for each Message.
 */
package app.ui;

import android.os.Message;

public interface HandlerMessageInterceptor {
    boolean intercept(Message message);
}
