/*
 * Zero-argument function bound to a RecommendFeedComponent; each invoke returns that component's
 * getFeedScene() result, read at call time rather than captured once.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.RecommendFeedComponent;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class RecommendComponentLookup extends _0mlQ implements Function0 {
    public final RecommendFeedComponent $this_run;

    public RecommendComponentLookup(RecommendFeedComponent recommendFeedComponent) {
        this.$this_run = recommendFeedComponent;
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.$this_run.getFeedScene();
    }
}
