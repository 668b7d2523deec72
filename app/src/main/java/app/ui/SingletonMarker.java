/*
 * Serializable singleton whose readResolve swaps any deserialized copy for the shared instance,
 * keeping a single object.
 */
package app.ui;

public final class SingletonMarker implements ChatListItemSerializable {
   public static final SingletonMarker INSTANCE;

   /**
    * Called by Java serialization after reading, so a deserialized value is replaced by INSTANCE
    * and identity checks still hold.
    */
   private final Object readResolve() {
      return INSTANCE;
   }

   static {
      SingletonMarker marker = new SingletonMarker();
      INSTANCE = marker;
   }
}
