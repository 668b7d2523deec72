/*
 * Clock3 implementation that reads wall-clock milliseconds from System.currentTimeMillis.
 */
package app.ui;

public final class SystemClock2 implements Clock3 {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
