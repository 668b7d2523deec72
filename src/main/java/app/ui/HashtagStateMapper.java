/*
 * Adapts a game mix page videos-changed event into a MixVideosChangedEvent. It copies videos,
 * start position, item count, hasMore flag and scene, then passes the new event to the stored
 * callback. If the callback is null it does nothing. It always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HashtagStateMapper extends LambdaBase implements Function1 {
    public final Function1<MixVideosChangedEvent, Unit> callback;

    public HashtagStateMapper(VideosChangedHandler handler) {
        super(1);
        this.callback = handler;
    }

    @Override
    public final Object invoke(Object object) {
        GameMixPageVideosChangedEvent changedEvent = (GameMixPageVideosChangedEvent)object;
        Function1<MixVideosChangedEvent, Unit> callback = this.callback;
        if(callback != null) {
            callback.invoke(new MixVideosChangedEvent(changedEvent.videos, changedEvent.startPosition, changedEvent.itemCount, changedEvent.hasMore, changedEvent.scene));
        }

        return Unit.INSTANCE;
    }
}
