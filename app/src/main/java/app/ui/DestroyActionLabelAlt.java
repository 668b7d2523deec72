package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * destroy 动作标签（与 {@link DestroyActionLabel} 相同）
 *
 * 输出 `action destroy`。
 */
public final class DestroyActionLabelAlt extends Lambda<Object> implements Function0<Object> {

    public static final int ACTION_ID = 0;

    // 类加载时创建一个实例
    static {
        // Built once when the class loads, then discarded right away.
        new DestroyActionLabelAlt();
    }

    public DestroyActionLabelAlt() {
        super(0);
        // 无参数的 lambda
    }

    /**
     * 返回 destroy 动作标签
     *
     * Kotlin invoke 的 Java 接口实现。
     */
    @Override
    public final Object invoke() {
        // This is the same text DestroyActionLabel returns.
        return "action destroy"; // 返回 destroy 动作标签
    }
}
