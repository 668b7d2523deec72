package app.ui;

/**
 * 用于提交 Action 的通知。
 */
public interface ActionSubmitter {
    /**
     * Sets whether the given action item is enabled.
     */
    void submitAction(ActionItem8<?> item, boolean enable);
}
