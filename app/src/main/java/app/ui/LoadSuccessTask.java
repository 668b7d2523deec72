/*
 * Runnable that marks a LiteLynxView as successfully loaded inside a named trace section, letting
 * ExceptionFilter decide whether a failure is dropped or propagated.
 */
package app.ui;

import spark.lynx.view.LiteLynxView;

public final class LoadSuccessTask implements Runnable {

    public final LiteLynxView kitView;

    public LoadSuccessTask(LiteLynxView kitView) {
        this.kitView = kitView;
    }

    @Override
    public void run() {
        TraceLogger.begin("LiteLynxKitView@73dd.onLoadSuccess$1");
        try {
            kitView.setStatus(LoadStatus.SUCCESS);
        } catch (Throwable e) {
            // A rethrown error leaves before TraceLogger.end runs.
            if (!ExceptionFilter.shouldSwallow(e)) throw e;
        }
        TraceLogger.end("LiteLynxKitView@73dd.onLoadSuccess$1");
    }

}
