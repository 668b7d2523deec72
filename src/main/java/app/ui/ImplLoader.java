/*
 * Builds an object reflectively from a class name through its no-argument constructor.
 */
package app.ui;

import java.lang.reflect.Constructor;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImplLoader {
    public static Object createImpl(String str) {
        try {
            Class<?> cls = Class.forName(str);
            Constructor<?> constructor = cls.getDeclaredConstructor(new Class[0]);
            return constructor.newInstance(new Object[0]);
        } catch (Throwable e) {
            CopyOnWriteArrayList<LogSink5> sinks = LogHub.sinks;
            LogHub.log("Helios:Network-Common", null, 6, e);
            return null;
        }
    }
}
