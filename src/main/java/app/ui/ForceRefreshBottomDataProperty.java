package app.ui;

/**
 * Singleton reader for the forceRefreshBottomData event field. The descriptor must match the
 * getter signature.
 */
public final class ForceRefreshBottomDataProperty extends PropertyReference {
   public static final ForceRefreshBottomDataProperty INSTANCE = new ForceRefreshBottomDataProperty();

   public ForceRefreshBottomDataProperty() {
      super(ChooseMediaState2.class, "forceRefreshBottomData", "getForceRefreshBottomData()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).forceRefreshBottomData;
   }
}
