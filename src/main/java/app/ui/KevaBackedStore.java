/*
 * Keeps a current value of T beside its initial default and opens a Keva repository named after
 * the Kotlin class of that initial value, so stores built from the same class share one repository
 * name.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.google.gson.Gson;

public final class KevaBackedStore<T extends KeyedParams<T>> {

    public final Keva repo;
    public final Gson gson;
    public final String storeName;
    public final T defaultValue;
    public T value;

    public KevaBackedStore(T initial) {
        this.defaultValue = initial;
        this.storeName = ReflectionFactoryHolder.createKClass(initial.getClass()).toString();
        this.value = initial;
        this.repo = Keva.getRepo(storeName);
        this.gson = GsonProviderHolder.getGson().getGson();
    }
}
