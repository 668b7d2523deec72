/*
 * Renders one frame of the interactive mix on the manager's handler thread and, while polling is
 * enabled, reschedules itself every 1000/frameRate ms. Each tick copies the layout list and frame
 * map into a MixEvent2 and takes the output size from the manager's mixConfig target. With
 * rendering and single view both off, it draws each layout's texture frame into the MixNode
 * surface through GL2DRenderer. Otherwise it hands the layout textures to the ExtraEffectNode
 * engine and draws the engine's output, flipped, onto the effect target. Nothing is drawn until
 * the target has a positive width and height, and each tick that passes that check is counted in
 * frameStatics.
 */
package app.ui;

import Y.AComparatorS36S0000000_20;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.os.Handler;

import com.ss.ttlivestreamer.core.buffer.TextureBufferImpl;
import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.opengl.GLTexture;
import com.ss.ttlivestreamer.core.opengl.GlUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MixRenderRunnable implements Runnable {
   public final InteractMixManager manager;

   public MixRenderRunnable(InteractMixManager manager) {
      this.manager = manager;
   }

   public final void renderMix() {
      // Pending posts of the manager's render runnable are dropped first, so repeated triggers do
      // not stack extra ticks.
      Handler handler = this.manager.handlerHolder.handler;
      if (handler != null) {
         handler.removeCallbacks(this.manager.getRenderRunnable());
      }

      if (this.manager.pollEnabled) {
         Handler pollHandler = this.manager.handlerHolder.handler;
         if (pollHandler != null) {
            // The next tick is scheduled before drawing, so the cadence does not wait on render
            // time, and a tick that throws still has its successor queued. Integer division:
            // frameRate 15 gives 66 ms. frameRate must be positive, because 0 throws
            // ArithmeticException.
            ViewUtils5.postDelayed(1000 / this.manager.frameRate, pollHandler, this);
         }
      }

      System.currentTimeMillis();

      MixEvent2 event = new MixEvent2();
      List<LayoutItem2> layoutList = this.manager.layoutList;
      if (layoutList != null) {
         event.layoutList = MapUtils7.toList(layoutList);
      }

      // Entries are copied into the event's own map, so the tick works on the frames present at
      // this moment.
      for (Map.Entry entry : this.manager.textureMap.entrySet()) {
         ((HashMap) event.textureMap).put(entry.getKey(), entry.getValue());
      }

      int textureIndex = 0;
      event.videoWidth = 0;
      event.videoHeight = 0;
      // Only builds a debug string; the result is discarded.
      if (DebugLog3.isEnabled()) {
         StringBuilder builder = StringBuilderUtils.newBuilder().append("mIntervalRunnable run: mRenderTarget?.width() = ");
         SurfaceRenderTarget widthTarget = this.manager.mixConfig;
         StringBuilder sizeBuilder = builder.append(widthTarget != null ? Integer.valueOf(widthTarget.width) : null)
               .append(" , mRenderTarget?.height() = ");
         SurfaceRenderTarget heightTarget = this.manager.mixConfig;
         StringBuilderUtils.buildString(sizeBuilder.append(heightTarget != null ? Integer.valueOf(heightTarget.height) : null));
      }

      InteractMixManager mixManager = this.manager;
      SurfaceRenderTarget renderTarget = mixManager.mixConfig;
      // Both sides must be positive; otherwise the size stays 0 and the whole drawing block below
      // is skipped.
      if (renderTarget != null && renderTarget.width > 0 && renderTarget != null && renderTarget.height > 0) {
         event.videoWidth = renderTarget != null ? renderTarget.width : 720;
         event.videoHeight = renderTarget != null ? renderTarget.height : 720;
      }

      if (event.videoWidth != 0 && event.videoHeight != 0) {
         if (!mixManager.renderEnabled && !mixManager.singleView) {
            MixNode mixNode = mixManager.mixNode;
            SurfaceRenderTarget nodeTarget = mixNode.renderTarget;
            if (nodeTarget != null) {
               // The node's surface must be current so the clear and the draws go to it.
               nodeTarget.makeCurrent();
            }

            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            // 16384 is GL_COLOR_BUFFER_BIT. Each frame starts as opaque black, so areas that no
            // layout covers stay black.
            GLES20.glClear(16384);
            List<LayoutItem2> sortedLayout = event.layoutList;
            // Sorting sets the draw order. Later quads cover earlier ones where they overlap.
            if (sortedLayout.size() > 1) {
               ListSorter2.sort(sortedLayout, new AComparatorS36S0000000_20(21));
            }

            int index = 0;
            for (LayoutItem2 layout : event.layoutList) {
               int nextIndex = index + 1;
               if (index < 0) {
                  ListUtils16.throwIndexOverflow();
                  throw null;
               }

               // A layout with no frame for its uid is skipped, leaving black in its area.
               VideoFrame frame = event.textureMap.get(layout.uid);
               drawLayout: {
                  if (frame != null) {
                     GL2DRenderer renderer = mixNode.renderer;
                     if (renderer != null) {
                        renderer.viewportWidth = event.videoWidth;
                        renderer.viewportHeight = event.videoHeight;
                     }

                     // Only texture-backed buffers are drawn, and always with texture type 0, so
                     // the sampler2D program is used.
                     if (frame.getBuffer() instanceof TextureBufferImpl) {
                        GLTexture texture = new GLTexture(0, 0, 0, 0, 0L);
                        texture.setTextureId(frame.getBuffer().getTextureId());
                        texture.setTextureType(0);
                        texture.setWidth(frame.getBuffer().getWidth());
                        texture.setHeight(frame.getBuffer().getHeight());
                        LiveStreamBase liveStream;
                        // The 4x4 array is used only when it exists and the live stream reports
                        // muted. Otherwise the 3x3 Matrix is expanded below, and a layout with no
                        // Matrix either is skipped by breaking out of drawLayout.
                        if (((TextureBufferImpl) frame.getBuffer()).getTransformMatrixArray() != null
                              && (liveStream = mixNode.liveStream) != null && liveStream.isMuted()) {
                           texture.setTransformMatrixFloats4x4(((TextureBufferImpl) frame.getBuffer()).getTransformMatrixArray());
                        } else {
                           if (((TextureBufferImpl) frame.getBuffer()).getTransformMatrix() == null) {
                              break drawLayout;
                           }

                           Matrix transformMatrix = ((TextureBufferImpl) frame.getBuffer()).getTransformMatrix();
                           // getValues fills row-major order. The translation values[2] and
                           // values[5] therefore land at indices 12 and 13, the fourth column,
                           // while z passes through unchanged.
                           float[] values = new float[9];
                           transformMatrix.getValues(values);
                           // expand the 3x3 matrix into a column-major 4x4 matrix
                           texture.setTransformMatrixFloats4x4(new float[]{values[0], values[3], 0.0F, values[6], values[1],
                                 values[4], 0.0F, values[7], 0.0F, 0.0F, 1.0F, 0.0F, values[2], values[5], 0.0F, values[8]});
                        }

                        GL2DRenderer vertexRenderer = mixNode.renderer;
                        if (vertexRenderer != null) {
                           // map the normalized layout rectangle into clip space
                           float scale = 2;
                           // Layout values are fractions of the output, with y measured down from
                           // the top. Example: x=0.5, y=0, width=0.5, height=0.5 gives left 0, top
                           // 1, right 1, bottom 0, which is the top-right quarter.
                           float left = -1 + layout.x * scale;
                           float top = 1 - layout.y * scale;
                           float right = layout.width * scale + left;
                           float bottom = top - scale * layout.height;
                           PointF leftBottom = new PointF(left, bottom);
                           PointF leftTop = new PointF(left, top);
                           PointF rightBottom = new PointF(right, bottom);
                           PointF rightTop = new PointF(right, top);
                           vertexRenderer.draw(texture, new GL2DVertex(leftBottom, leftTop, rightBottom, rightTop));
                        }
                     }
                  }
               }

               index = nextIndex;
            }

            // The buffers are swapped once, after all layouts, so the composed frame is presented
            // whole.
            SurfaceRenderTarget swapTarget = mixNode.renderTarget;
            if (swapTarget != null) {
               swapTarget.swapBuffers();
            }
         } else {
            ExtraEffectNode effectNode = mixManager.effectNode;
            if (effectNode != null) {
               EffectEngine renderContext = effectNode.renderContext;
               if (renderContext != null && renderContext.isValid()) {
                  // The output texture is recreated when none exists yet or when the output size
                  // has changed since it was made.
                  if (effectNode.outputTextureId <= 0 || event.videoWidth != effectNode.textureWidth || event.videoHeight != effectNode.textureHeight) {
                     effectNode.destroyTexture();
                     effectNode.createTexture(event.videoWidth, event.videoHeight);
                  }

                  HashMap<String, VideoFrame> textureMap = event.textureMap;
                  // A scratch texture is made only when the effect layout has more entries than
                  // there are frames and none exists yet. It stands in for the missing frames.
                  if (effectNode.mixLayout.size() > textureMap.size() && effectNode.scratchTextureId <= 0) {
                     GlUtil.clearAllGLError();
                     // 3553 is GL_TEXTURE_2D. The id is stored before the check, so a failed
                     // generate leaves it non-positive and a later tick tries again.
                     if ((effectNode.scratchTextureId = GlUtil.generateTexture(3553)) > 0) {
                        GLES20.glActiveTexture(33984);
                        GLES20.glBindTexture(3553, effectNode.scratchTextureId);
                        // 2x2 opaque black texture for layouts without a frame
                        ByteBuffer pixels = ByteBuffer.allocateDirect(16);
                        int pixel = 0;
                        do {
                           pixels.put((byte)0);
                           pixels.put((byte)0);
                           pixels.put((byte)0);
                           pixels.put((byte)-1);
                        } while(++pixel < 4);

                        pixels.position(0);
                        // 6408 is GL_RGBA and 5121 is GL_UNSIGNED_BYTE; the 16 bytes are exactly
                        // 2x2 pixels of four bytes each.
                        GLES20.glTexImage2D(3553, 0, 6408, 2, 2, 0, 6408, 5121, pixels);
                        GLES20.glBindTexture(3553, 0);
                     }
                  }

                  // Entries follow mixLayout order. A missing frame gets the scratch id with a 2x2
                  // size, which is non-positive if the scratch texture was never created. A frame
                  // whose buffer is not a texture gets no entry, so the array's tail stays null.
                  GLTexture[] textures = new GLTexture[effectNode.mixLayout.size()];
                  for (LayoutItem2 layout : effectNode.mixLayout) {
                     VideoFrame frame = textureMap.get(layout.uid);
                     if (frame == null) {
                        textures[textureIndex] = new GLTexture(effectNode.scratchTextureId, 2, 2, 0, System.nanoTime());
                        textureIndex++;
                        continue;
                     }

                     VideoFrame.Buffer buffer = frame.getBuffer();
                     if (buffer != null && buffer.isTexture()) {
                        textures[textureIndex] = new GLTexture(buffer.getTextureId(), buffer.getWidth(), buffer.getHeight(), frame.getRotation(), frame.getTimestampNs());
                        textureIndex++;
                     }
                  }

                  GLTexture outputTexture = new GLTexture(effectNode.outputTextureId, event.videoWidth, event.videoHeight, 0, System.nanoTime());
                  // The engine renders the input textures into the output texture and returns a
                  // frame. A null result skips presentation.
                  VideoFrame outputFrame = effectNode.renderContext.renderFrame(textures, outputTexture);
                  if (outputFrame != null) {
                     RenderTarget effectTarget = effectNode.renderTarget;
                     if (effectTarget != null) {
                        effectTarget.makeCurrent();
                        // flip vertically around the center
                        Matrix flipMatrix = new Matrix();
                        flipMatrix.reset();
                        // Pre-operations apply in reverse order: shift by -0.5, negate y, shift
                        // back, so v becomes 1 - v. For example, 0.25 becomes 0.75.
                        flipMatrix.preTranslate(0.5F, 0.5F);
                        flipMatrix.preScale(1.0F, -1.0F);
                        flipMatrix.preTranslate(-0.5F, -0.5F);
                        effectNode.rgbRenderer.drawRgb(outputFrame.getTextureId(), (float[])null, GlMatrixUtils.fromMatrix(flipMatrix), 0, 0, outputFrame.getRotatedWidth(), outputFrame.getRotatedHeight());
                        effectNode.renderTarget.swapBuffers();
                     }

                     // The frame is released whether or not an effect target exists.
                     outputFrame.release();
                  }
               }
            }
         }

         // Counted once per tick that has a valid size, on either path, even if nothing was drawn.
         this.manager.frameStatics.add();
      }

      if (DebugLog3.isEnabled()) {
         System.currentTimeMillis();
      }
   }

   @Override
   public final void run() {
      TraceLogger.begin("InteractMixManager@3e6d.mIntervalRunnable$2$1");
      // Throwables that ExceptionFilter.shouldSuppress accepts are swallowed; all others are
      // rethrown to the handler.
      try {
         this.renderMix();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceLogger.end("InteractMixManager@3e6d.mIntervalRunnable$2$1");
   }
}
