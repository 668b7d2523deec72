package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * hide 动作标签（与 {@link HideActionLabel} 相同）
 *
 * 输出 `action hide`。
 */
public final class HideActionLabelAlt extends Lambda<Object> implements Function0<Object> {

    public static final int ACTION_ID = 0;

    // 类加载时创建一个实例
    static {
        // One instance is made at class load, and no reference is kept.
        new HideActionLabelAlt();
    }

    public HideActionLabelAlt() {
        // 无参数的 lambda
        super(0);
    }

    /**
     * 返回 hide 动作标签
     *
     * Kotlin invoke 的 Java 接口实现。
     */
    @Override
    public final Object invoke() {
        // This is the same text HideActionLabel returns.
        return "action hide"; // 返回 hide 动作标签
    }
}
