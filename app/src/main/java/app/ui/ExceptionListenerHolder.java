/*
 * Holds one static, weakly referenced ExceptionListener that ExceptionDispatcher reads when it
 * forwards exceptions.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class ExceptionListenerHolder {
    public static WeakReference<ExceptionListener> exceptionListenerRef;
}
