/*
 * When run, this task registers an observer of the boards page action channel on the entity's data
 * channel, with the entity as its owner. The work runs inside a trace section keyed to the task.
 */
package app.ui;

import com.bytedance.android.live.broadcast.boards.BoardsPageActionChannel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.playentity.BoardsEntity;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class BoardsChannelObserverTask implements Runnable {
    public final BoardsEntity entity;

    @Override
    public final void run() {
        String key = "BoardsEntity@5942.addBoardsPageActionChannelObserver$1";
        TraceLogger.begin(key);
        try {
            BoardsEntity entity = this.entity;
            DataChannel channel = entity.dataChannel;
            // If the data channel is null, no observer is registered and the task only closes the
            // trace section.
            if (channel != null) {
                channel.observeForOwner(BoardsPageActionChannel.class, entity, new BoardsPageActionObserver(entity));
            }
        } catch (Throwable e) {
            // A throwable that the filter reports as handled is swallowed, so the section still
            // ends. Any other throwable is rethrown, and the end call is then skipped.
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end(key);
    }

    public BoardsChannelObserverTask(BoardsEntity entity) {
        this.entity = entity;
    }
}
