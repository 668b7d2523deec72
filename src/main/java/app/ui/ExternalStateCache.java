/*
 * Pairs a state with a Keva repo named after the state's Kotlin class and a Gson instance. current
 * starts as the initial state until ExternalStatePrepareTask replaces it from stored JSON.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.google.gson.Gson;

public final class ExternalStateCache<T extends ParamsState<T>> {
    public final T initial;
    public final String repoKey;
    public T current;
    public final Keva keva;
    public final Gson gson;

    public ExternalStateCache(T t) {
        this.initial = t;
        this.repoKey = ClassMapping.toKClass(t.getClass()).toString();
        this.current = t;
        this.keva = Keva.getRepo(this.repoKey);
        this.gson = GsonProviderHolder.getGson().getGson();
    }
}
