/*
 * When run, this task resets the entity's data inside a trace section. A throwable that the
 * exception filter handles is swallowed; any other one propagates before the section ends.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.playentity.BoardsEntity;

public final class BoardsClearDataTask implements Runnable {
    public final BoardsEntity entity;

    @Override
    public final void run() {
        String key = "BoardsEntity@5942.clearData$1";
        TraceLogger.begin(key);
        try {
            this.entity.resetData();
        } catch (Throwable e) {
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end(key);
    }

    public BoardsClearDataTask(BoardsEntity entity) {
        this.entity = entity;
    }
}
