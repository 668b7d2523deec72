/*
 * Exposes a zero default type and builds one AnimationGroup during class loading.
 */
package app.ui;

public final class DefaultConfig5 {
   public static final int DEFAULT_TYPE = 0;

   static {
      new AnimationGroup(AnimationGroupType.NONE, false, false, null, null, null, 248);
   }
}
