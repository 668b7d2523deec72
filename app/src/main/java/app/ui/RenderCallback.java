/*
 * Abstract render callback; PlayerStateRegistry stops its loop once tick returns true.
 */
package app.ui;

/**
 * 抽象渲染回调基类。
 */
public abstract class RenderCallback extends BaseCallback2 {
    public abstract boolean tick();

}
