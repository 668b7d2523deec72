package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * hide 动作标签
 *
 * 输出 `action hide`。
 */
public final class HideActionLabel extends Lambda<Object> implements Function0<Object> {

    public static final int ACTION_ID = 0;

    // 类加载时创建一个实例
    static {
        // This instance is created at class load, and nothing keeps a reference to it.
        new HideActionLabel();
    }

    public HideActionLabel() {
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
        return "action hide"; // 返回 hide 动作标签
    }
}
