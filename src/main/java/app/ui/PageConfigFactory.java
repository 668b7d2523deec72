/*
 * Builds a ChatListUpdaterConfig whose first flag mirrors the owner's typingEnabled, with
 * one-element sets naming ChatListTypingUpdater and TypingDecorator. Each invoke reads the flag
 * afresh, so a new config reflects its current value.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

import X._0mlQ;
import X._0zLX;

public final class PageConfigFactory extends _0mlQ implements Function0 {
    public final ChatListTypingUpdater $owner;

    @Override
    public final Object invoke() {
        return new ChatListUpdaterConfig(this.$owner.typingEnabled, false, false, true, false, true, false, Collections.singleton(_0zLX.LIZ(ChatListTypingUpdater.class)), Collections.singleton(_0zLX.LIZ(TypingDecorator.class)), 86);
    }

    public PageConfigFactory(ChatListTypingUpdater $receiver) {
        super(0);
        this.$owner = $receiver;
    }
}
