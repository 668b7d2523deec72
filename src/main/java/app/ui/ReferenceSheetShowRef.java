/*
 * Read-only property reference that returns the referenceSheetShow field of a TakoFragmentState
 * receiver; the cast fails for any other receiver type.
 */
package app.ui;

public final class ReferenceSheetShowRef extends PropertyReference {
   public static final ReferenceSheetShowRef INSTANCE = new ReferenceSheetShowRef();

   @Override
   public final Object get(Object receiver) {
      return ((TakoFragmentState)receiver).referenceSheetShow;
   }

   public ReferenceSheetShowRef() {
      super(TakoFragmentState.class, "referenceSheetShow", "getReferenceSheetShow()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
