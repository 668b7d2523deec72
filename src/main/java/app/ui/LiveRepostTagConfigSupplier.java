/*
 * Builds a new component description on each invoke for the repost tag container beside the avatar
 * on the live preview card, scoped to the FYP and following scenes and reacting to clicks.
 */
package app.ui;

import X._0mlQ;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class LiveRepostTagConfigSupplier extends _0mlQ implements Function0 {
    public LiveRepostTagConfigSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ComponentProvider("LiveAvatarTagWithRepostGuideView/live_repost_tag_container", "sam.river.1000", ListUtils.listOf(new FeedScene[]{FeedScene.FYP, FeedScene.FOLLOWING}), "common tag with avatar on live preview card", Collections.singletonList(EventType.ON_CLICK_LISTENER), false, 96);
    }
}
