/*
 * Lazy log message for a finished live photo play. invoke joins the view holder's hash code, the
 * source id and the play count only when called.
 */
package app.ui;

import com.ss.android.ugc.aweme.livephoto.vh.LivePhotoViewHolder;

import kotlin.jvm.functions.Function0;

public final class LivePhotoPlayCompletedLog extends LambdaBase implements Function0 {
   public final LivePhotoViewHolder viewHolder;
   public final String sourceId;
   public final int playCount;

   public LivePhotoPlayCompletedLog(LivePhotoViewHolder viewHolder, String sourceId, int playCount) {
      super(0);
      this.viewHolder = viewHolder;
      this.sourceId = sourceId;
      this.playCount = playCount;
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      // The holder's hash code tells instances apart. Example output: "123 onPlayCompleted
      // sourceId: s1 playCount: 2".
      builder.append(this.viewHolder.hashCode());
      builder.append(" onPlayCompleted sourceId: ");
      builder.append(this.sourceId);
      builder.append(" playCount: ");
      builder.append(this.playCount);
      return StringBuilderUtils.build(builder);
   }
}
