/*
 * Every method body is empty, so whichever level is called, nothing is recorded, thrown or
 * changed.
 */
package app.ui;

// AppLogLogger that ignores every level.
public final class NoOpAppLogLogger implements AppLogLogger {

    public NoOpAppLogLogger() {
    }

    @Override
    public void d() {
    }

    @Override
    public void i() {
    }

    @Override
    public void v() {
    }

    @Override
    public void w() {
    }

    @Override
    public void e() {
    }
}
