/*
 * Unchecked exception with a message, thrown for invalid preload item setups.
 */
package app.ui;

/**
 * 预加载相关异常
 */
public final class PreloadException2 extends RuntimeException {
    public PreloadException2(String fmt) {
        super(fmt);
    }
}
