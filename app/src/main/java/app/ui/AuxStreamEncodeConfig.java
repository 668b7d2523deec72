/*
 * Plain mutable holder for an auxiliary stream's encode width, height, frame rate and bitrate,
 * with a toString for logging.
 */
package app.ui;

public final class AuxStreamEncodeConfig {
   public int mVideoBiteRate;
   public int mVideoFps;
   public int mVideoHeight;
   public int mVideoWidth;

   public AuxStreamEncodeConfig() {
      super();
   }

   /**
    * Prints the fields in the order width, height, fps, bitrate, e.g.
    * AuxStreamEncodeConfig{mVideoWidth=640, mVideoHeight=360, mVideoFps=15, mVideoBiteRate=800}.
    */
   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("AuxStreamEncodeConfig{");
      builder.append("mVideoWidth=");
      builder.append(this.mVideoWidth);
      builder.append(", mVideoHeight=");
      builder.append(this.mVideoHeight);
      builder.append(", mVideoFps=");
      builder.append(this.mVideoFps);
      builder.append(", mVideoBiteRate=");
      builder.append(this.mVideoBiteRate);
      builder.append('}');
      return StringBuilderUtils.build(builder);
   }
}
