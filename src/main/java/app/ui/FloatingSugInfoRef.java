/*
 * Read-only property reference that returns the floatingSugInfo field of a TakoFragmentState
 * receiver; the cast fails for any other receiver type.
 */
package app.ui;

public final class FloatingSugInfoRef extends PropertyReference {
   public static final FloatingSugInfoRef INSTANCE = new FloatingSugInfoRef();

   @Override
   public final Object get(Object receiver) {
      return ((TakoFragmentState)receiver).floatingSugInfo;
   }

   public FloatingSugInfoRef() {
      super(TakoFragmentState.class, "floatingSugInfo", "getFloatingSugInfo()Lcom/ss/android/ugc/aweme/tako/botpage/model/TakoFloatingSugData;", 0);
   }
}
