/*
 * Base for raw YUV frames that expose separate luma and two chroma plane buffers.
 */
package app.ui;

import java.nio.ByteBuffer;

public abstract class RawVideoBuffer extends VideoFrame2 {
   public RawVideoBuffer(int width, int height, long timestampUs, Rotation rotation) {
      // The superclass takes timestamp first, then width and height, unlike this constructor.
      super(timestampUs, width, height);
      this.rotation = rotation;
   }

   public abstract ByteBuffer getLumaBuffer();

   public abstract ByteBuffer getChromaUBuffer();

   public abstract ByteBuffer getChromaVBuffer();
}
