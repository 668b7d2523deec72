/*
 * Gives shared read access to the multiAvatarsLoadFunction held by an AlveVexLeftState; get
 * returns the function object itself without invoking it, and an argument of any other type fails
 * the cast.
 */
package app.ui;

/**
 * Read-only singleton reference to AlveVexLeftState.multiAvatarsLoadFunction, a two-argument
 * Kotlin function.
 */
public final class MultiAvatarsLoadFunctionProperty extends PropertyReference {
   public static final MultiAvatarsLoadFunctionProperty INSTANCE = new MultiAvatarsLoadFunctionProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).multiAvatarsLoadFunction;
   }

   public MultiAvatarsLoadFunctionProperty() {
      super(AlveVexLeftState.class, "multiAvatarsLoadFunction", "getMultiAvatarsLoadFunction()Lkotlin/jvm/functions/Function2;", 0);
   }
}
