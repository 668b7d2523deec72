/*
 * Formats a preload message from the model's source id (null without a model), the add outcome and
 * the queue count, e.g. "[abc] add preload task into engine [success], size : 3".
 */
package app.ui;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

public final class PreloadTaskLogger {
    public static void logPreloadTask(SimVideoUrlModel model, boolean added, int queueCount) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[')
                .append(model != null ? model.getSourceId() : null)
                .append("] add preload task into engine [")
                .append(added ? "success" : "failed")
                .append("], size : ")
                .append(queueCount));
    }
}
