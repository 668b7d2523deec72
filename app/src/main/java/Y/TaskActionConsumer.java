/*
 * Adapts a two-argument callback to a one-argument consumer. accept() picks one of four bodies by
 * kind, and each body calls the callback between trace begin and end markers, passing index minus
 * one and the received value. The four bodies differ only in their trace label.
 */
package Y;
import app.ui.TraceLogger;
import app.ui.Consumer2;


import kotlin.jvm.functions.Function2;

public class TaskActionConsumer implements Consumer2 {

  // Selects which callback body accept() runs.
  public final int kind;
  /**
   * Must be a Function2 that takes an Integer and the accepted value. The cast happens only when
   * accept runs, so a wrong type fails then with ClassCastException, not at construction.
   */
  public Object callback;
  /**
   * Passed to the callback reduced by one, so a stored index of 1 reaches the callback as 0.
   */
  public int index;

  public static final void acceptTaskReportFirst(TaskActionConsumer taskActionConsumer, Object value) {
    TraceLogger.begin("TaskApiUtilsKt@ac6a.requestTaskReportInternal$1");
    ((Function2) taskActionConsumer.callback).invoke(Integer.valueOf(taskActionConsumer.index - 1), value);
    TraceLogger.end("TaskApiUtilsKt@ac6a.requestTaskReportInternal$1");
  }

  public static final void acceptTaskActionFirst(TaskActionConsumer taskActionConsumer, Object value) {
    TraceLogger.begin("TaskApiUtilsKt@ac6a.requestTaskActionInternal$1");
    ((Function2) taskActionConsumer.callback).invoke(Integer.valueOf(taskActionConsumer.index - 1), value);
    TraceLogger.end("TaskApiUtilsKt@ac6a.requestTaskActionInternal$1");
  }

  public static final void acceptTaskActionSecond(TaskActionConsumer taskActionConsumer, Object value) {
    TraceLogger.begin("TaskApiUtilsKt@ac6a.requestTaskActionInternal$2");
    ((Function2) taskActionConsumer.callback).invoke(Integer.valueOf(taskActionConsumer.index - 1), value);
    TraceLogger.end("TaskApiUtilsKt@ac6a.requestTaskActionInternal$2");
  }

  public static final void acceptTaskReportSecond(TaskActionConsumer taskActionConsumer, Object value) {
    TraceLogger.begin("TaskApiUtilsKt@ac6a.requestTaskReportInternal$2");
    ((Function2) taskActionConsumer.callback).invoke(Integer.valueOf(taskActionConsumer.index - 1), value);
    TraceLogger.end("TaskApiUtilsKt@ac6a.requestTaskReportInternal$2");
  }

  public TaskActionConsumer(int index, Object callback, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.index = index;
  }

  @Override
  public final void accept(Object value) {
    // Kinds 0 and 1 use the task-action trace labels and kinds 2 and 3 the task-report ones; any
    // other kind ignores the value.
    switch (this.kind) {
      case 0:
        acceptTaskActionFirst(this, value);
        return;
      case 1:
        acceptTaskActionSecond(this, value);
        return;
      case 2:
        acceptTaskReportFirst(this, value);
        return;
      case 3:
        acceptTaskReportSecond(this, value);
        return;
      default:
        return;
    }
  }
}
