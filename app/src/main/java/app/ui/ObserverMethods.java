/*
 * Pairs an observer object with two callback methods that are looked up by reflection on a given
 * class, so they can later be invoked on that observer.
 */
package app.ui;

import android.os.Message;

import java.lang.reflect.Method;

public final class ObserverMethods {
    public final Method dispatchStartingMethod;
    public final Method messageDispatchedMethod;
    public final Object observer;

    public ObserverMethods(Class<?> cls, Object observer) throws NoSuchMethodException {
        this.dispatchStartingMethod = cls.getDeclaredMethod("messageDispatchStarting", new Class[0]);
        this.messageDispatchedMethod = cls.getDeclaredMethod("messageDispatched", new Class[]{Object.class, Message.class});
        this.observer = observer;
    }
}
