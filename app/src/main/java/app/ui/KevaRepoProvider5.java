/*
 * Supplies the lazy repository of a FeatureStore4: when invoked it builds a repo id from the
 * store's scope name and opens that Keva repository, so stores with different scope names use
 * different repo ids.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KevaRepoProvider5 extends Lambda implements Function0 {

    public final FeatureStore4 store;

    public KevaRepoProvider5(FeatureStore4 store) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.store = store;
    }

    @Override
    public Object invoke() {
        // For a scope whose name() is ROOM the id becomes "ROOM_live_features_repo".
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append(store.scope.name())
                .append("_live_features_repo");
        String repoId = StringBuilderUtils.build(sb);
        return Keva.getRepo(repoId);
    }
}
