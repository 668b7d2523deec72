/*
 * Zero-argument function object in which each invoke call returns a fresh NoOpListener, so no
 * instance is shared between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 空操作监听器工厂（Lambda）
 *
 * 创建新的NoOpListener空实例。
 *
 * @see NoOpListener
 */
public final class NoOpListenerFactory extends LambdaBase implements Function0 {
    public static final int DEFAULT_VALUE = 0;

    /**
     * 创建空操作监听器实例
     *
     * @return NoOpListener空操作监听器实例
     */
    @Override
    public Object invoke() {
        return new NoOpListener();
    }

    static {
        new NoOpListenerFactory();
    }

    public NoOpListenerFactory() {
        super(0);
    }
}
