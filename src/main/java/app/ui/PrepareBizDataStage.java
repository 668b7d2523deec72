/*
 * Trace stage singleton named "prepare_biz_data"; that name keys its timestamp when the stage is
 * marked.
 */
package app.ui;

public final class PrepareBizDataStage extends TraceStage {
   public static final PrepareBizDataStage INSTANCE = new PrepareBizDataStage();
   public static final String stageName = "prepare_biz_data";

   @Override
   public final String getName() {
      return stageName;
   }
}
