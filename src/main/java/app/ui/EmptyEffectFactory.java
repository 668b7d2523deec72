/*
 * Shared factory whose presenter only draws content and whose nodes are press indicators bound to
 * the given scope.
 */
package app.ui;

public final class EmptyEffectFactory implements EffectFactory {
   public static final EmptyEffectFactory INSTANCE = new EmptyEffectFactory();

   @Override
   public final RenderEffect2 createPresenter(CoroutineScope4 scope, Composer composer) {
      ComposeGroupHelper.wrapGroup(composer);
      return NoOpEffect.INSTANCE;
   }

   @Override
   public final ContentNode createNode(CoroutineScope4 scope) {
      return new PressIndicatorEffect(scope);
   }

   /**
    * Equality is by identity, and every instance hashes to -1.
    */
   @Override
   public final boolean equals(Object other) {
      return other == this;
   }

   @Override
   public final int hashCode() {
      return -1;
   }
}
