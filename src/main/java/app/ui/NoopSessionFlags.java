/*
 * Session flags with fixed defaults: disabled, not debug, level and count 0, and tag and name as
 * empty strings rather than null.
 */
package app.ui;

public final class NoopSessionFlags implements SessionFlags {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public String getTag() {
        return "";
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public int getCount() {
        return 0;
    }
}
