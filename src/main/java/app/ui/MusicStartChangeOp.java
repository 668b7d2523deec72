/*
 * Mutable record of a music start-position change: a fixed start time, duration and loop flag,
 * plus music info and a progress position that can be set later.
 */
package app.ui;

public final class MusicStartChangeOp {
   public boolean isFinishMusicAdjust;
   public final boolean isSoundLoop;
   public MusicInfoModel musicInfo;
   public int progressPosition;
   public final int duration;
   public final int startMillis;

   /**
    * musicInfo stays null, progressPosition 0 and isFinishMusicAdjust false until callers set
    * them.
    */
   public MusicStartChangeOp(int startMillis, int duration, boolean isSoundLoop) {
      this.startMillis = startMillis;
      this.duration = duration;
      this.isSoundLoop = isSoundLoop;
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder().append("VEMusicStartChangeOp{mStartMillis=");
      builder.append(this.startMillis);
      builder.append(", mDuration=");
      builder.append(this.duration);
      builder.append(", isSoundLoop=");
      builder.append(this.isSoundLoop);
      builder.append(", isFinishMusicAdjust=");
      builder.append(false);
      builder.append('}');
      return StringBuilderUtils.buildString(builder);
   }
}
