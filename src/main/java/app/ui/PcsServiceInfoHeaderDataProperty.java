/*
 * Singleton property reference to the data field of ServiceInfoHeaderState. The constructor gives
 * PropertyAccessor the owner class, the name and the getter signature, and get casts its receiver
 * and reads that field.
 */
package app.ui;

public final class PcsServiceInfoHeaderDataProperty extends PropertyAccessor {
   public static final PcsServiceInfoHeaderDataProperty INSTANCE = new PcsServiceInfoHeaderDataProperty();

   public PcsServiceInfoHeaderDataProperty() {
      super(ServiceInfoHeaderState.class, "data", "getData()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/common/assem/infoheader/PcsServiceInfoHeaderData;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ServiceInfoHeaderState)receiver).data;
   }
}
