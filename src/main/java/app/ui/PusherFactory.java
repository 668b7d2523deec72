/*
 * Creates a v3 or v2 pusher for a session, returning it untyped, and lets reflection-related
 * lookup and construction exceptions reach the caller.
 */
package app.ui;

import java.lang.reflect.InvocationTargetException;

public interface PusherFactory {
    Object createV3Pusher(PusherSession session) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
    Object createV2Pusher(PusherSession session) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
