/*
 * Trace stage singleton whose name "did_remove_item" is the key for its stored timestamp.
 */
package app.ui;

public final class DidRemoveItemStage extends TraceStage {
   public static final DidRemoveItemStage INSTANCE = new DidRemoveItemStage();
   public static final String stageName = "did_remove_item";

   @Override
   public final String getName() {
      return stageName;
   }
}
