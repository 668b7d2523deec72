/*
 * Read-only property reference that returns the immersionBarColorRes int field of a
 * TakoFragmentState receiver, boxed as an Integer.
 */
package app.ui;

public final class ImmersionBarColorResRef extends PropertyReference {
   public static final ImmersionBarColorResRef INSTANCE = new ImmersionBarColorResRef();

   @Override
   public final Object get(Object receiver) {
      return Integer.valueOf(((TakoFragmentState)receiver).immersionBarColorRes);
   }

   public ImmersionBarColorResRef() {
      super(TakoFragmentState.class, "immersionBarColorRes", "getImmersionBarColorRes()I", 0);
   }
}
