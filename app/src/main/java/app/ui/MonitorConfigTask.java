/*
 * Reports an ml_scene_run event whose JSON carries the given scene and an error_code of -1, inside
 * a trace section. Throwables the filter ignores are swallowed; others reach the outer catch,
 * which passes them through rethrow so checked exceptions from JSONObject.put need no throws
 * clause.
 */
package app.ui;

import org.json.JSONObject;

/**
 * Background task reporting a failed ML scene run for a configuration.
 */
public final class MonitorConfigTask implements Runnable {

    public final String scene;

    public MonitorConfigTask(String scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        try {
            TraceSection.begin("ClientAIConfigCenterImpl@4163.monitorConfig$1");

            try {
                EventTracker.trackText2ImageJson("ml_scene_run", (new JSONObject()).put("scene", this.scene).put("error_code", -1));
            } catch (Throwable throwable) {
                if (!ExceptionFilter.shouldIgnore(throwable)) {
                    throw throwable;
                }
            }

            TraceSection.end("ClientAIConfigCenterImpl@4163.monitorConfig$1");
        } catch (Throwable undeclared) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
