/*
 * Caches a reflective Method looked up by owner class, name and parameter types, resolving it
 * lazily on first use.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectMethodCache<T> {
    public Method method;
    public final String methodName;
    public final java.lang.Class<?>[] parameterTypes;
    public final java.lang.Class<T> ownerClass;

    // Looks the declared method up once; tells whether it could be found.
    public final boolean resolveMethod() {
        // A failed lookup leaves method null, so every later call tries the lookup again and
        // reports again.
        if (this.method == null) {
            try {
                java.lang.Class<T> cls = this.ownerClass;
                String str = this.methodName;
                java.lang.Class<?>[] clsArr = this.parameterTypes;
                // getDeclaredMethod finds only methods declared on ownerClass itself, not
                // inherited ones; the parameter array is copied before the call.
                this.method = cls.getDeclaredMethod(str, Arrays.copyOf(clsArr, clsArr.length));
            } catch (Throwable throwable) {
                ExceptionReporter.report(throwable);
            }
        }
        return this.method != null;
    }

    public ReflectMethodCache(java.lang.Class<T> ownerClass, String methodName, java.lang.Class<?>[] parameterTypes, Object ownerInstance) {
        this.ownerClass = ownerClass;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
        new WeakReference<>(ownerInstance);
    }
}
