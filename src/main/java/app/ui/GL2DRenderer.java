/*
 * Draws one texture onto a quad of the current surface, using either a sampler2D or an
 * external-OES program chosen per call from the texture's type. The constructor fills three
 * direct, native-order float buffers (positions, texture coordinates, texture matrix) with
 * defaults. draw overwrites each buffer from position 0 and rewinds it before passing it to GL.
 * Set viewportWidth and viewportHeight before draw, because they drive both glViewport and the
 * aspect used for the texture range. The constructor and draw both need a current GL context.
 */
package app.ui;

import android.graphics.PointF;
import android.opengl.GLES20;

import com.ss.ttlivestreamer.core.opengl.GLTexture;
import com.ss.ttlivestreamer.core.opengl.UVRange;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class GL2DRenderer {
   public int viewportWidth;
   public int viewportHeight;
   public final ShaderProgram program2D;
   public final ShaderProgram programOes;
   public final FloatBuffer vertexBuffer;
   public final FloatBuffer texCoordBuffer;
   public final FloatBuffer matrixBuffer;

   public GL2DRenderer() {
      // Same corner order as GL2DVertex: four x, y, z triples.
      float[] vertices = new float[]{-1.0F, -1.0F, 0.0F, -1.0F, 1.0F, 0.0F, 1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F};
      // Default UVs in the same corner order, with v=1 at the bottom corners and v=0 at the top;
      // draw replaces them on each call.
      float[] texCoords = new float[]{0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F};
      float[] textureMatrix = MatrixUtils.createTextureMatrix();
      this.program2D = new ShaderProgram(0);
      this.programOes = new ShaderProgram(1);
      // Four bytes per float. GL reads these through pointers into client memory, which is why the
      // buffers are direct and in native order.
      ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
      byteBuffer.order(ByteOrder.nativeOrder());
      this.vertexBuffer = byteBuffer.asFloatBuffer();
      FloatBuffer floatBuffer = this.vertexBuffer;
      if (floatBuffer != null) {
         floatBuffer.put(vertices);
         floatBuffer.position(0);
      }

      byteBuffer = ByteBuffer.allocateDirect(texCoords.length * 4);
      byteBuffer.order(ByteOrder.nativeOrder());
      this.texCoordBuffer = byteBuffer.asFloatBuffer();
      floatBuffer = this.texCoordBuffer;
      if (floatBuffer != null) {
         floatBuffer.put(texCoords);
         floatBuffer.position(0);
      }

      byteBuffer = ByteBuffer.allocateDirect(textureMatrix.length * 4);
      byteBuffer.order(ByteOrder.nativeOrder());
      this.matrixBuffer = byteBuffer.asFloatBuffer();
      floatBuffer = this.matrixBuffer;
      if (floatBuffer != null) {
         floatBuffer.put(textureMatrix);
         floatBuffer.position(0);
      }

   }

   public final void draw(GLTexture texture, GL2DVertex vertex) {
      GLES20.glViewport(0, 0, this.viewportWidth, this.viewportHeight);
      ShaderProgram program;
      // Texture type 0 selects the sampler2D program; any other value selects the OES program.
      if (texture.getTextureType() == 0) {
         program = this.program2D;
      } else {
         program = this.programOes;
      }

      GLES20.glUseProgram(program.programId);
      int textureId = texture.getTextureId();
      // 33984 is GL_TEXTURE0, matching the sampler uniform set to unit 0 below.
      GLES20.glActiveTexture(33984);
      int type = program.type;
      // Binds to GL_TEXTURE_EXTERNAL_OES (36197) for type 1 and to GL_TEXTURE_2D (3553) for type
      // 0; any other program type binds nothing.
      if (type != 0) {
         if (type == 1) {
            GLES20.glBindTexture(36197, textureId);
         }
      } else {
         GLES20.glBindTexture(3553, textureId);
      }

      GLES20.glUniform1i(program.textureSamplerLocation, 0);
      GLES20.glEnableVertexAttribArray(program.vertexLocation);
      GLES20.glEnableVertexAttribArray(program.textureCoordLocation);
      FloatBuffer vertices = this.vertexBuffer;
      if (vertices != null) {
         // put writes at the current position, and every call rewinds to 0 afterwards, so each
         // draw overwrites the same twelve floats.
         vertices.put(vertex.vertexArray);
      }

      vertices = this.vertexBuffer;
      if (vertices != null) {
         vertices.position(0);
      }

      GLES20.glVertexAttribPointer(program.vertexLocation, 3, 5126, false, 0, this.vertexBuffer);
      UVRange uvRange = texture.getUvRange();
      // aspect ratio of the target quad in pixels
      float width = (float)this.viewportWidth;
      PointF rightBottom = vertex.rightBottom;
      float spanX = rightBottom.x - vertex.leftBottom.x;
      float two = (float)2;
      // Example: a 720x1280 viewport with a quad spanning x from -1 to 0 and y from -1 to 1 gives
      // 720×0.5 / (1280×1) = 0.28125.
      float aspect = width * (spanX / two) / ((float)this.viewportHeight * ((vertex.rightTop.y - rightBottom.y) / two));
      // The range is computed from the texture's own UV range, its rotated size and this aspect.
      UVRange range = UVRangeUtil.computeRange(uvRange, texture.getRotatedWidth(), texture.getRotatedHeight(), aspect);
      FloatBuffer texCoords = this.texCoordBuffer;
      if (texCoords != null) {
         // Corner UVs follow the vertex order: left-bottom gets (uMin,vMin), left-top (uMin,vMax),
         // right-bottom (uMax,vMin), right-top (uMax,vMax).
         texCoords.put(new float[]{range.uMin, range.vMin, range.uMin, range.vMax, range.uMax, range.vMin, range.uMax, range.vMax});
      }

      texCoords = this.texCoordBuffer;
      if (texCoords != null) {
         texCoords.position(0);
      }

      GLES20.glVertexAttribPointer(program.textureCoordLocation, 2, 5126, false, 0, this.texCoordBuffer);
      texCoords = this.matrixBuffer;
      if (texCoords != null) {
         texCoords.put(texture.getTransformMatrixFloats4x4());
      }

      texCoords = this.matrixBuffer;
      if (texCoords != null) {
         texCoords.position(0);
      }

      // The texture's 4x4 transform goes to uTextureMatrix as is. transpose is false, so the array
      // is read as column-major.
      GLES20.glUniformMatrix4fv(program.textureMatrixLocation, 1, false, this.matrixBuffer);
      // 5 is GL_TRIANGLE_STRIP; the four vertices in corner order form the two triangles of the
      // quad.
      GLES20.glDrawArrays(5, 0, 4);
      // The arrays are disabled again so they are not left enabled for other GL code sharing the
      // context.
      GLES20.glDisableVertexAttribArray(program.vertexLocation);
      GLES20.glDisableVertexAttribArray(program.textureCoordLocation);
   }
}
