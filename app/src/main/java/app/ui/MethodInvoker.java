/*
 * Looks up and calls methods that take no arguments, by name and through reflection, returning
 * null on any failure.
 */
package app.ui;

import android.text.TextUtils;

import java.lang.reflect.Method;

public final class MethodInvoker {
    /**
     * Tries getMethod first, which covers public methods including inherited ones, then
     * getDeclaredMethod for methods of any visibility on the class itself. An empty or null name
     * returns null.
     */
    public static Method findMethod(Class<?> cls, String name, Class<?>[] parameterTypes) {
        if (!TextUtils.isEmpty(name)) {
            try {
                return cls.getMethod(name, parameterTypes);
            } catch (Throwable unused) {
                try {
                    return cls.getDeclaredMethod(name, parameterTypes);
                } catch (Throwable unused2) {
                }
            }
        }
        return null;
    }

    public static Object invokeMethod(Class<?> cls, String name, Object... objArr) {
        boolean empty = TextUtils.isEmpty(name);
        Object result = null;
        if (!empty) {
            // Only the no-argument overload is ever found and called; entries of objArr after the
            // first are ignored.
            Class[] parameterTypes = new Class[0];
            Object[] args = new Object[0];
            try {
                Method method = findMethod(cls, name, parameterTypes);
                if (method != null) {
                    method.setAccessible(true);
                    // The first argument, if any, is the receiver
                    if (objArr.length > 0) {
                        return method.invoke(objArr[0], args);
                    }
                    // An exception from this call is swallowed, and result stays null.
                    result = method.invoke(null, args);
                }
            } catch (Throwable unused) {
            }
        }
        return result;
    }
}
