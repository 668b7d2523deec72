/*
 * Looks up a network-tag class and calls its markAsNewUser method through reflection. It returns
 * "newUser" when that method reports true, and null otherwise.
 */
package app.ui;

import java.lang.reflect.Method;

public final class NewUserTagProvider extends CallHandler {
    @Override
    public Object handle(long j, String str, Object obj) {
        try {
            Class<?> cls = Class.forName("com.ss.android.ugc.quota.service.BDNetworkTagDependImpl");
            Method methodMarkAsNewUser = cls.getDeclaredMethod("markAsNewUser");
            methodMarkAsNewUser.setAccessible(true);

            Object obj2 = cls.newInstance();

            // A null Boolean would fail while unboxing; that failure, like a missing class or
            // method, is caught and gives null.
            return obj2 != null &&
                    ((Boolean) methodMarkAsNewUser.invoke(obj2)) ? "newUser" : null;
        } catch (Throwable throwable) {
            return null;
        }

    }
}
