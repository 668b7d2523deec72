/*
 * Singleton constructor reference that wraps each feed cell's params in a new
 * DetailFeedVideoViewHolder.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.ui.DetailFeedVideoViewHolder;

import kotlin.jvm.functions.Function1;

public final class DetailVideoViewHolderFactory extends FunctionReferenceBase implements Function1<FeedCellParams, DetailFeedVideoViewHolder> {
    public static final DetailVideoViewHolderFactory INSTANCE = new DetailVideoViewHolderFactory();

    public DetailVideoViewHolderFactory() {
        // The super call records arity 1 plus the holder's constructor name and JVM signature.
        super(1, DetailFeedVideoViewHolder.class, "<init>", "<init>(Lcom/ss/android/ugc/aweme/feed/adapter/VideoViewHolderProducerParams;)V", 0);
    }

    @Override
    public final DetailFeedVideoViewHolder invoke(FeedCellParams feedCellParams) {
        return new DetailFeedVideoViewHolder(feedCellParams);
    }
}
