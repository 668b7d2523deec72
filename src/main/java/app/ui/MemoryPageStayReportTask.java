/*
 * Runnable that reports an "app_page_memory" event to ApmMonitor inside a trace section. The start
 * flag and the cost go in as separate JSON objects.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryPageStayReportTask implements Runnable {

    public final boolean isStart;

    public final long cost;

    /**
     * isStart goes into the first object under "start", and cost into the second under "cost". The
     * last argument is null.
     */
    private void reportPageMemoryCost() throws JSONException {
        TraceLog.begin("MemoryPageStayMonitor@5b8a.reportPageMemoryCost$1");
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("start", this.isStart);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("cost", this.cost);
            ApmMonitor.monitorEvent("app_page_memory", jSONObject, jSONObject2, null);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLog.end("MemoryPageStayMonitor@5b8a.reportPageMemoryCost$1");
    }

    @Override
    public final void run() {
        try {
            reportPageMemoryCost();
        } catch (Throwable th) {
            // This throw never completes, because sneakyRethrow always throws. Its
            // RuntimeException return type only lets the compiler accept the statement as ending
            // the catch block.
            throw sneakyRethrow(th);
        }
    }

    // Rethrows a checked exception from run() without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public MemoryPageStayReportTask(boolean z, long j) {
        this.isStart = z;
        this.cost = j;
    }
}
