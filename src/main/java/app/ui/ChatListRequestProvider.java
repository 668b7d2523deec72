/*
 * A no-argument function that builds a fresh ChatListUpdaterConfig for the captured read-status
 * updater on every invoke.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class ChatListRequestProvider extends LambdaBase implements Function0 {

    public final ChatListReadStatusUpdater updater;

    public ChatListRequestProvider(final ChatListReadStatusUpdater updater) {
        super(0);
        this.updater = updater;
    }

    @Override
    public final Object invoke() {
        // Uses the updater's tag, fixed boolean options and one-element sets naming the
        // ChatListReadStatusUpdater and ChatListReadStatusDecorator classes; the trailing 86 is
        // passed as given.
        return new ChatListUpdaterConfig(updater.tag, false, false, true, false, true, false,
                Collections.singleton(ReflectionFactoryHolder.createKClass(ChatListReadStatusUpdater.class)),
                Collections.singleton(ReflectionFactoryHolder.createKClass(ChatListReadStatusDecorator.class)), 86);
    }
}
