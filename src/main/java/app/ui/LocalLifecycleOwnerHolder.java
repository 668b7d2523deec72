/*
 * Resolves, once at class load, the provider key for the local lifecycle owner. A static
 * getLocalLifecycleOwner method is looked up by reflection and its result kept if it is a
 * ProviderKey; otherwise a StaticLocalKey over a DefaultLifecycleOwnerProvider is used. No
 * reflection error leaves the static initializer.
 */
package app.ui;

import lambdas.DefaultLifecycleOwnerProvider;

import androidx.lifecycle.LifecycleOwner;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class LocalLifecycleOwnerHolder {
    public static final ProviderKey<LifecycleOwner> LOCAL_LIFECYCLE_OWNER;

    static {
        Object fallback = null;
        Object result;
        try {
            // The class is loaded through LifecycleOwner's class loader; a missing class or method
            // throws into the catch below.
            Method method = LifecycleOwner.class.getClassLoader()
                    .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                    .getMethod("getLocalLifecycleOwner");
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            // The accessor is only invoked when it carries no DeprecatedApi annotation
            while (true) {
                if (i < length) {
                    if (!(annotations[i] instanceof DeprecatedApi)) {
                        i++;
                        continue;
                    }
                } else {
                    Object invoke = method.invoke(null);
                    if (invoke instanceof ProviderKey) {
                        result = (ProviderKey) invoke;
                        break;
                    }
                }
                // Reached when a DeprecatedApi annotation ends the scan or the invoked value is
                // not a ProviderKey; both end in the default key.
                result = null;
                break;
            }
            ResultBox.constructor_impl(result);
        } catch (Throwable th) {
            // Any Throwable is boxed as a failure, so the failure check below turns it into the
            // null fallback.
            result = new ResultFailure(th);
            ResultBox.constructor_impl(result);
        }
        ProviderKey providerKey = (ProviderKey) (!ResultBox.isFailure_impl(result) ? result : fallback);
        if (providerKey == null) {
            DefaultLifecycleOwnerProvider defaultProvider = new DefaultLifecycleOwnerProvider(21);
            providerKey = new StaticLocalKey<>(defaultProvider);
        }
        LOCAL_LIFECYCLE_OWNER = providerKey;
    }
}
