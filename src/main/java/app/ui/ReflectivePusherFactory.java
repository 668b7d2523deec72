/*
 * Builds pushers by loading an implementation class by name at run time and invoking its public
 * constructor that takes a PusherSession.
 */
package app.ui;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ReflectivePusherFactory implements PusherFactory {
    public ReflectivePusherFactory() {
    }

    @Override
    public Object createV3Pusher(PusherSession session) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Throws ClassNotFoundException if the class is absent from the app, NoSuchMethodException
        // if it lacks that public constructor, and InvocationTargetException wrapping anything the
        // constructor throws; callers must cast the result.
        Class<?> clazz = Class.forName("com.ss.pusher.anet.VeLivePusherImpV3");
        Constructor<?> ctor = clazz.getConstructor(PusherSession.class);
        return ctor.newInstance(session);
    }

    @Override
    public Object createV2Pusher(PusherSession session) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<?> clazz = Class.forName("com.ss.pusher.anet.VeLivePusherImpV2");
        Constructor<?> ctor = clazz.getConstructor(PusherSession.class);
        return ctor.newInstance(session);
    }
}
