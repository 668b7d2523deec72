/*
 * Holds the four corners of a quad in clip space and flattens them into twelve floats, as x, y, z
 * triples in the order left-bottom, left-top, right-bottom, right-top. GL2DRenderer copies these
 * floats into its vertex buffer and draws them as a four-vertex strip. The no-argument form covers
 * the full -1..1 square.
 */
package app.ui;

import android.graphics.PointF;

public final class GL2DVertex {
   public static final GL2DVertex DEFAULT_VERTEX = new GL2DVertex();
   public PointF leftBottom;
   public PointF leftTop;
   public PointF rightBottom;
   public PointF rightTop;
   public float[] vertexArray;

   public GL2DVertex() {
      this.leftBottom = new PointF(-1.0F, -1.0F);
      this.leftTop = new PointF(-1.0F, 1.0F);
      this.rightBottom = new PointF(1.0F, -1.0F);
      this.rightTop = new PointF(1.0F, 1.0F);
      this.vertexArray = this.buildVertexArray();
   }

   public GL2DVertex(PointF leftBottom, PointF leftTop, PointF rightBottom, PointF rightTop) {
      this.leftBottom = leftBottom;
      this.leftTop = leftTop;
      this.rightBottom = rightBottom;
      this.rightTop = rightTop;
      this.vertexArray = this.buildVertexArray();
   }

   /**
    * vertexArray is built only in the constructors. Reassigning or mutating a corner afterwards
    * leaves it stale until this is called again and stored.
    */
   public final float[] buildVertexArray() {
      return new float[]{this.leftBottom.x, this.leftBottom.y, 0.0F, this.leftTop.x, this.leftTop.y, 0.0F, this.rightBottom.x, this.rightBottom.y, 0.0F, this.rightTop.x, this.rightTop.y, 0.0F};
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("GL2DVertex(leftBottom=").append(this.leftBottom).append(", leftTop=").append(this.leftTop)
            .append(", rightBottom=").append(this.rightBottom).append(", rightTop=").append(this.rightTop).append(')'));
   }
}
