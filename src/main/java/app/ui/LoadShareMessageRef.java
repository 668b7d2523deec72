/*
 * Read-write property reference for the loadShareMessage field of a TakoShareState receiver; set
 * casts the value to LoadState, so a value of any other type fails.
 */
package app.ui;

public final class LoadShareMessageRef extends MutablePropertyReference {
   public static final LoadShareMessageRef INSTANCE = new LoadShareMessageRef();

   @Override
   public final Object get(Object receiver) {
      return ((TakoShareState)receiver).loadShareMessage;
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((TakoShareState)receiver).loadShareMessage = (LoadState)value;
   }

   public LoadShareMessageRef() {
      super(TakoShareState.class, "loadShareMessage", "getLoadShareMessage()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
