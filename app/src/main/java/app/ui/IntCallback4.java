package app.ui;

/**
 * 状态回调。
 */
public interface IntCallback4 {
    /** 状态变化。 */
    void onStateChanged(int state);
}
