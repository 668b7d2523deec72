/*
 * Base for work tied to one Application: subclasses report readiness through isReady and do the
 * work in run.
 */
package app.ui;

import android.app.Application;

public abstract class AppContextTask {

    public final Application application;

    public AppContextTask(Application application) {
        this.application = application;
    }

    public abstract boolean isReady();
    public abstract void run();
}
