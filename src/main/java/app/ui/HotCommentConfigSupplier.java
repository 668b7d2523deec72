/*
 * Each invoke builds a new component description for the hot-comment click view on the live
 * preview card, scoped to the default feed and reacting to clicks.
 */
package app.ui;

import X._0mlQ;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class HotCommentConfigSupplier extends _0mlQ implements Function0 {
    public HotCommentConfigSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ComponentProvider("PreviewHotCommentWidget/click_delegate_view", "sam.river.1000", Collections.singletonList(FeedScene.DEFAULT_ALL_FEED), "hot comment on live preview card", Collections.singletonList(EventType.ON_CLICK_LISTENER), false, 96);
    }
}
