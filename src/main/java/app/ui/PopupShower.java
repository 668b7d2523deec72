package app.ui;

/**
 * 弹窗展示器
 */
public interface PopupShower {

    /**
     * 展示弹窗
     */
    void showWithSource(PopupRequest triggerScene, PopupStateMachine stateMachine);
}
