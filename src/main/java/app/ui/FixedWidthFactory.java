/*
 * Effect factory keyed by a single width. Its presenter only draws content, and each node it
 * creates is an AlphaDrawModifier given that width and the scope. Equality and hash follow the
 * width.
 */
package app.ui;

public final class FixedWidthFactory implements EffectFactory {
   public final float width;

   public FixedWidthFactory(float width) {
      this.width = width;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FixedWidthFactory)) {
         return false;
      } else if (this.width != ((FixedWidthFactory)other).width) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return Float.floatToIntBits(this.width);
   }

   @Override
   public final RenderEffect2 createPresenter(CoroutineScope4 scope, Composer composer) {
      ComposeGroupHelper.wrapGroup(composer);
      return NoOpEffect.INSTANCE;
   }

   @Override
   public final ContentNode createNode(CoroutineScope4 scope) {
      return new AlphaDrawModifier(this.width, scope);
   }
}
