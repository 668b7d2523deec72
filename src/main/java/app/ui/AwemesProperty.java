/*
 * Exposes the awemes field of NimbleTakoData as a read-only property reference through one shared
 * INSTANCE. get casts its receiver to NimbleTakoData.
 */
package app.ui;

public final class AwemesProperty extends PropertyReference {
   public static final AwemesProperty INSTANCE = new AwemesProperty();

   @Override
   public final Object get(Object receiver) {
      return ((NimbleTakoData)receiver).awemes;
   }

   public AwemesProperty() {
      super(NimbleTakoData.class, "awemes", "getAwemes()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
