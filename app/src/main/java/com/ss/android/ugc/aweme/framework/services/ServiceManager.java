package com.ss.android.ugc.aweme.framework.services;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;

/**
 * The app's service registry: code asks it for the implementation of a service interface. An
 * implementation is bound with bind(), or found through java.util.ServiceLoader; a service with
 * neither answers null.
 */
public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    private final Map<Class<?>, Set<ServiceProvider<?>>> providers = new LinkedHashMap<>();

    public static ServiceManager get() {
        return INSTANCE;
    }

    /** The providers bound to each service. */
    public Map<Class<?>, Set<ServiceProvider<?>>> getServiceProviderMap() {
        return providers;
    }

    /** Binds provider to service; the binding can be turned into a singleton. */
    public synchronized <T> Binding<T> bind(Class<T> service, ServiceProvider<? extends T> provider) {
        Binding<T> binding = new Binding<>(provider);
        Set<ServiceProvider<?>> set = new LinkedHashSet<>();
        set.add(binding);
        providers.put(service, set);
        return binding;
    }

    /** The implementation of service: the first bound provider's, else the first that ServiceLoader finds. */
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        Set<ServiceProvider<?>> set;
        synchronized (this) {
            set = providers.get(service);
        }
        if (set != null && !set.isEmpty()) {
            return (T) set.iterator().next().get();
        }
        for (T found : ServiceLoader.load(service)) {
            return found;
        }
        return null;
    }

    /** Every implementation of service: the bound ones, then those that ServiceLoader finds. */
    @SuppressWarnings("unchecked")
    public <T> Set<T> getServices(Class<T> service) {
        Set<T> all = new LinkedHashSet<>();
        Set<ServiceProvider<?>> set;
        synchronized (this) {
            set = providers.get(service);
        }
        if (set != null) {
            for (ServiceProvider<?> provider : set) {
                all.add((T) provider.get());
            }
        }
        for (T found : ServiceLoader.load(service)) {
            all.add(found);
        }
        return Collections.unmodifiableSet(all);
    }

    /** A bound provider: it asks its provider on every get, or once when made a singleton. */
    public static final class Binding<T> implements ServiceProvider<T> {
        private final ServiceProvider<? extends T> provider;
        private boolean singleton;
        private T instance;

        Binding(ServiceProvider<? extends T> provider) {
            this.provider = provider;
        }

        public synchronized Binding<T> asSingleton() {
            singleton = true;
            return this;
        }

        @Override
        public synchronized T get() {
            if (!singleton) {
                return provider.get();
            }
            if (instance == null) {
                instance = provider.get();
            }
            return instance;
        }
    }
}
