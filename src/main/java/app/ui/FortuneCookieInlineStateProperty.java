/*
 * Exposes the fortuneCookieInlineState field of a CoroutineLauncher as a property reference built
 * on PropertyAccessor. The shared INSTANCE reads the field straight from the owner passed to get,
 * which must be a CoroutineLauncher.
 */
package app.ui;

public final class FortuneCookieInlineStateProperty extends PropertyAccessor {
   public static final FortuneCookieInlineStateProperty INSTANCE = new FortuneCookieInlineStateProperty();

   public FortuneCookieInlineStateProperty() {
      super(CoroutineLauncher.class, "fortuneCookieInlineState", "getFortuneCookieInlineState()Lcom/ss/android/ugc/aweme/im/interactioncard/viewmodel/FortuneCookieInlineState;", 0);
   }

   @Override
   public final Object get(Object owner) {
      return ((CoroutineLauncher)owner).fortuneCookieInlineState;
   }
}
