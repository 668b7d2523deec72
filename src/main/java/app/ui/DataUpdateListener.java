/*
 * Listens for data update begin and end events and, when the KelpSetting flag is on, posts a
 * ChunkUpdateRunnable to the background handler for high-priority full-chunk updates only.
 */
package app.ui;

import app.lambda.ChunkUpdateRunnable;

public final class DataUpdateListener implements DataUpdateListenerBase {
    @Override
    public void onUpdateBegin(DataPriority priority, UpdateType3 type) {
        // The flag is checked first, so with it off, events of every priority and type are
        // ignored.
        if (!((Boolean)KelpSetting.setting.getValue()).booleanValue()) {
            return;
        }
        if (priority == DataPriority.HIGH_PRIORITY_DATA) {
            if (type == UpdateType3.CHUNK_ALL_UPDATE) {
                // Begin posts code 2 and end posts code 3; other priorities or update types post
                // nothing.
                ViewUtils5.postRunnable(MainHandlerProvider3.getBackgroundHandler(), new ChunkUpdateRunnable(this, 2));
            }
        }
    }

    @Override
    public void onUpdateEnd(DataPriority priority, UpdateType3 type) {
        if (!((Boolean)KelpSetting.setting.getValue()).booleanValue()) {
            return;
        }
        if (priority == DataPriority.HIGH_PRIORITY_DATA) {
            if (type == UpdateType3.CHUNK_ALL_UPDATE) {
                ViewUtils5.postRunnable(MainHandlerProvider3.getBackgroundHandler(), new ChunkUpdateRunnable(this, 3));
            }
        }
    }
}
