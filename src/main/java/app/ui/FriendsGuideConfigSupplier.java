/*
 * Builds a new component description on each invoke for the friends-guide card button, scoped to
 * the friends scene and reacting to clicks, with its boolean option set to true.
 */
package app.ui;

import X._0mlQ;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class FriendsGuideConfigSupplier extends _0mlQ implements Function0 {
    public FriendsGuideConfigSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ComponentProvider("FriendsGuideCardRootAssem/btn_go_to_friends", "kim.lake.200", Collections.singletonList(FeedScene.FRIENDS), "click fyp card go to friends", Collections.singletonList(EventType.ON_CLICK_LISTENER), true, 64);
    }
}
