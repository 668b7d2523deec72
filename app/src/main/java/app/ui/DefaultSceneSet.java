/*
 * No-argument function that builds a new mutable HashSet of five fixed scene names on every call,
 * so each caller gets its own set.
 */
package app.ui;

import java.util.HashSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultSceneSet extends Lambda implements Function0 {
    public DefaultSceneSet() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HashSet<>(CollectionsKt.listOf(new String[]{"general_search", "homepage_hot", "offline_mode_page", "similar_videos_page", "search_result"}));
    }
}
