/*
 * Timer callback from startTimer that hides the tray. The call is wrapped in begin and end trace
 * markers.
 */
package app.ui;

public final class HideTrayConsumer<T> implements Consumer2 {
   public static final HideTrayConsumer INSTANCE = new HideTrayConsumer();

   @Override
   public final void accept(Object value) {
      // The trace label names the presenter's startTimer step, so the hide shows up under it in
      // traces.
      TraceLogger.begin("CommentComboTrayPresenter@b20e.startTimer$2");
      CommentComboTrayPresenter.hideTray();
      TraceLogger.end("CommentComboTrayPresenter@b20e.startTimer$2");
   }
}
