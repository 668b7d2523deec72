/*
 * Singleton accessor that exposes StickerItemConfig's enableEngineDefaultClickLogic flag through
 * PropertyAccessor's generic get method.
 */
package app.ui;

public final class EnableEngineDefaultClickLogicProperty extends PropertyAccessor {
   public static final EnableEngineDefaultClickLogicProperty INSTANCE;

   static {
      EnableEngineDefaultClickLogicProperty instance = new EnableEngineDefaultClickLogicProperty();
      INSTANCE = instance;
   }

   public EnableEngineDefaultClickLogicProperty() {
      super(StickerItemConfig.class, "enableEngineDefaultClickLogic", "getEnableEngineDefaultClickLogic()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      // Reads the public field directly and boxes the boolean; the receiver must be a
      // StickerItemConfig or the cast throws.
      return ((StickerItemConfig)receiver).enableEngineDefaultClickLogic;
   }
}
