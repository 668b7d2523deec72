/*
 * Zero-argument function that creates a new SkylightAccountListener for the captured
 * RecommendFeedComponent each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.RecommendFeedComponent;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class RecommendFeedLazyFactory extends _0mlQ implements Function0 {
    public final RecommendFeedComponent $this_run;

    public RecommendFeedLazyFactory(RecommendFeedComponent recommendFeedComponent) {
        this.$this_run = recommendFeedComponent;
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SkylightAccountListener(this.$this_run);
    }
}
