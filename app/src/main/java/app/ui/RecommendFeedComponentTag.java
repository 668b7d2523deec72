/*
 * Zero-argument function that builds a new FeedScene2 labelled RecommendFeedComponent each time it
 * is invoked.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RecommendFeedComponentTag extends Lambda implements Function0 {
    public RecommendFeedComponentTag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new FeedScene2("RecommendFeedComponent");
    }
}
