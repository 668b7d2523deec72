/*
 * Holds the surface render target and 2D renderer used by MixRenderRunnable's direct drawing path,
 * plus the handler and live stream it was built with. The live stream's mute state selects which
 * frame transform is used. release posts a runnable built with this node to the handler instead of
 * running inline.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;

import android.os.Handler;

public final class MixNode extends BaseMixManager {
   public SurfaceRenderTarget renderTarget;
   public GL2DRenderer renderer;
   public final Handler handler;
   public final LiveStreamBase liveStream;

   public MixNode(Handler handler, LiveStreamBase liveStream) {
      this.handler = handler;
      this.liveStream = liveStream;
   }

   @Override
   public final String describe() {
      return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MixNode_").append(this.nodeId));
   }

   @Override
   public final void release() {
      ViewUtils5.postRunnable(this.handler, new ARunnableS105S0100000_20(this, 293));
   }
}
