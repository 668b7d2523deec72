/*
 * Holds one feature scope, a concurrent map of named feature values, and a Keva repository that
 * KevaRepoProvider5 creates lazily on first use.
 */
package app.ui;

import kotlin.Lazy;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.LazyKt;

public final class FeatureStore4 {

    public final FeatureScope scope;

    public final ConcurrentHashMap<String, Object> features;

    public final Lazy repo;

    static {
        new ConcurrentHashMap<>();
    }


    public static final int VERSION = 0;

    public FeatureStore4(FeatureScope scope) {
        this.scope = scope;
        this.features = new ConcurrentHashMap<>();
        // The provider keeps a reference to this store and reads its scope only when the lazy repo
        // is first evaluated.
        KevaRepoProvider5 kevaRepoProvider = new KevaRepoProvider5(this);
        this.repo = LazyKt.lazy(kevaRepoProvider);
    }
}
