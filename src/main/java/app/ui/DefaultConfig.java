/*
 * Implements ItemInfoSource with fixed values: priority Integer.MAX_VALUE, name "default", no
 * deadline (null), and not persistent.
 */
package app.ui;

/**
 * 默认配置
 */
public final class DefaultConfig implements ItemInfoSource {
    @Override
    public int getPriority() {
        return Integer.MAX_VALUE;
    }
    @Override
    public String getName() {
        return "default";
    }

    @Override
    public Long getDeadline() {
        return null;
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

}
