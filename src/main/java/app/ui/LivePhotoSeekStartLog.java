/*
 * Deferred log message for a seek start: the fields are captured at construction and invoke builds
 * the text. For example hash 42, source "a", offset 3 and progress 0.5 give "42 onSeekStart
 * sourceId: a offset: 3 progress: 0.5".
 */
package app.ui;

import com.ss.android.ugc.aweme.livephoto.vh.LivePhotoViewHolder;

import kotlin.jvm.functions.Function0;

public final class LivePhotoSeekStartLog extends LambdaBase implements Function0 {
    public final LivePhotoViewHolder holder;
    public final String sourceId;
    public final int offset;
    public final float progress;

    public LivePhotoSeekStartLog(LivePhotoViewHolder holder, String sourceId, int offset, float progress) {
        super(0);
        this.holder = holder;
        this.sourceId = sourceId;
        this.offset = offset;
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        // holder.hashCode() is read when invoke runs, not at construction, and a null holder makes
        // invoke throw NullPointerException.
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append(holder.hashCode())
                .append(" onSeekStart sourceId: ")
                .append(sourceId)
                .append(" offset: ")
                .append(offset)
                .append(" progress: ")
                .append(progress);
        return StringBuilderUtils.build(sb);
    }
}
