/*
 * Trace stage singleton whose name "did_add_item" is the key for its stored timestamp.
 */
package app.ui;

public final class DidAddItemStage extends TraceStage {
   public static final DidAddItemStage INSTANCE = new DidAddItemStage();
   public static final String stageName = "did_add_item";

   @Override
   public final String getName() {
      return stageName;
   }
}
