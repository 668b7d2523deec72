/*
 * Ignores the context and returns the shared download holder, because the method it builds takes
 * no context.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class DownloadMediaMethodProvider extends DownloadMediaMethodInfo {
    @Override
    public final JsbMethodHolder createHolder(SparkContext sparkContext) {
        return DownloadLiveReplayHandler.INSTANCE;
    }
}
