/*
 * Builds a new component description on each invoke for the comment expand button, limited to the
 * default feed scene and listening for both touch and click events.
 */
package app.ui;

import X._0mlQ;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class CommentExpandConfigSupplier extends _0mlQ implements Function0 {
    public CommentExpandConfigSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ComponentProvider("TuxIconView/comment_expand_button_inbox", "max.stone.brook", Collections.singletonList(FeedScene.DEFAULT_ALL_FEED), "Click expand button on comment input_panel", ListUtils.listOf(new EventType[]{EventType.ON_TOUCH_LISTENER, EventType.ON_CLICK_LISTENER}), false, 64);
    }
}
