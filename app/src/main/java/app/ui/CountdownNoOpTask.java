/*
 * Exposes one shared Task5 instance whose run method does nothing.
 */
package app.ui;

public final class CountdownNoOpTask implements Task5 {
    public static final CountdownNoOpTask instance = new CountdownNoOpTask();

    @Override
    public final void run() {
    }
}
