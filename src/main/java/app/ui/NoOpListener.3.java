package app.ui;

/**
 * 空操作监听器（PolicyAction）
 *
 * 实现PolicyAction接口但不执行任何操作的空实现。
 *
 * @see PolicyAction
 */
public final class NoOpListener implements PolicyAction {

    /**
     * 回调（空实现）
     *
     * 不执行任何操作。
     *
     * @param value 被忽略
     */
    @Override
    public void apply(final Object value) {
    }

    /**
     * 结果回调（空实现）
     *
     * 不执行任何操作。
     *
     * @param result 被忽略
     */
    @Override
    public void onResult(final boolean result) {
    }
}
