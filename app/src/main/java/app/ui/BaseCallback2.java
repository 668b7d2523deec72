package app.ui;

/**
 * 抽象回调基类。
 */
public abstract class BaseCallback2 {
}
