/*
 * Snapshot of one mix tick, built by MixRenderRunnable. It holds the frames keyed by layout uid,
 * the layout list, and the output size. The size stays 0 when no render target has a positive
 * size, and drawing is then skipped.
 */
package app.ui;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MixEvent2 {
   public int videoWidth;
   public int videoHeight;
   public final HashMap<String, VideoFrame> textureMap;
   public List<LayoutItem2> layoutList;

   public MixEvent2() {
      this.textureMap = new HashMap<>();
      this.layoutList = new ArrayList<>();
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MixEvent(textureMap=").append(this.textureMap).append(", layoutList=")
            .append(ListStringUtil.joinList(this.layoutList)).append("), videoWidth=").append(this.videoWidth).append(", videoHeight=")
            .append(this.videoHeight));
   }
}
