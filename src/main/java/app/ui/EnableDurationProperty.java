/*
 * Singleton accessor exposing StickerItemConfig's enableDuration flag through PropertyAccessor's
 * generic get.
 */
package app.ui;

public final class EnableDurationProperty extends PropertyAccessor {
   public static final EnableDurationProperty INSTANCE;

   static {
      EnableDurationProperty instance = new EnableDurationProperty();
      INSTANCE = instance;
   }

   public EnableDurationProperty() {
      super(StickerItemConfig.class, "enableDuration", "getEnableDuration()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      // Reads the field directly and boxes it; any non-StickerItemConfig receiver makes the cast
      // throw.
      return ((StickerItemConfig)receiver).enableDuration;
   }
}
