/*
 * Trace stage singleton named "remove_item_view"; the name keys its timestamp once the stage is
 * marked.
 */
package app.ui;

public final class RemoveItemViewStage extends TraceStage {
   public static final RemoveItemViewStage INSTANCE = new RemoveItemViewStage();
   public static final String stageName = "remove_item_view";

   @Override
   public final String getName() {
      return stageName;
   }
}
