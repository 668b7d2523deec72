/*
 * Property reference that reads publishEvent from an UpvotePublishState through one shared
 * INSTANCE; get casts its argument, so any other type fails.
 */
package app.ui;

public final class PublishEventProperty6 extends PropertyRef {
   public static final PublishEventProperty6 INSTANCE = new PublishEventProperty6();

   public PublishEventProperty6() {
      super(UpvotePublishState.class, "publishEvent", "getPublishEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((UpvotePublishState)state).publishEvent;
   }
}
