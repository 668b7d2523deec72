/*
 * Abstract state callback; PlayerStateRegistry stops its loop once tick returns true.
 */
package app.ui;

/**
 * 抽象状态回调基类。
 */
public abstract class StateCallback6 extends BaseCallback2 {
    public abstract boolean tick();

}
