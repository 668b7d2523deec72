package app.ui;

/**
 * 可清理接口
 * 实现该接口的类可以清理其内部状态
 */
public interface Clearable2 {
    /**
     * Single method taking no arguments and returning nothing to callers.
     */
    void clear();
}
