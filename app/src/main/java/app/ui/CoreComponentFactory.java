/*
 * Extends the platform AppComponentFactory so that each activity, application, service, provider
 * and receiver is first built by the default factory and then passed through checkCompatWrapper,
 * which may swap it for an inner object. Services take a longer path: instantiateService calls the
 * static instantiateServiceHooked, which calls instantiateServiceOriginal, which calls the
 * superclass and unwraps the result.
 */
package app.ui;

import android.app.Activity;
import android.app.AppComponentFactory;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Intent;

public class CoreComponentFactory extends AppComponentFactory {
    /**
     * Returns getWrapper()'s result in place of the instance only when the instance implements
     * CompatWrapper and that result is non-null. Otherwise, including for a null instance, the
     * instance comes back unchanged. The cast is unchecked, so a mismatched type surfaces only
     * where the caller uses the value.
     */
    public static <T> T checkCompatWrapper(T instance) {
        if (instance instanceof CompatWrapper) {
            CompatWrapper wrapper = (CompatWrapper) instance;
            Object inner = wrapper.getWrapper();
            if (inner != null) {
                @SuppressWarnings("unchecked")
                T result = (T) inner;
                return result;
            }
        }
        return instance;
    }

    /**
     * Default service creation followed by unwrapping, kept as a separate method so that
     * instantiateServiceHooked can call it and intercept its failures.
     */
    public Service instantiateServiceOriginal(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        return checkCompatWrapper(super.instantiateService(cl, className, intent));
    }

    @Override
    public Activity instantiateActivity(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        return checkCompatWrapper(super.instantiateActivity(cl, className, intent));
    }

    @Override
    public Application instantiateApplication(ClassLoader cl, String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        return checkCompatWrapper(super.instantiateApplication(cl, className));
    }

    @Override
    public Service instantiateService(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        return instantiateServiceHooked(this, cl, className, intent);
    }

    public static Service instantiateServiceHooked(CoreComponentFactory self, ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        try {
            return self.instantiateServiceOriginal(cl, className, intent);
        } catch (Throwable e) {
            // A missing service class becomes an unchecked RuntimeException whose message ends
            // with the class name. Every other throwable propagates as it is.
            if (e instanceof ClassNotFoundException) {
                throw new RuntimeException(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("GP Service Crash:").append(className)));
            }
            throw e;
        }
    }

    @Override
    public ContentProvider instantiateProvider(ClassLoader cl, String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        return checkCompatWrapper(super.instantiateProvider(cl, className));
    }

    @Override
    public BroadcastReceiver instantiateReceiver(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        return checkCompatWrapper(super.instantiateReceiver(cl, className, intent));
    }
}
