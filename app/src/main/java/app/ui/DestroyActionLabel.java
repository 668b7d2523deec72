package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * destroy 动作标签
 *
 * 输出 `action destroy`。
 */
public final class DestroyActionLabel extends Lambda<Object> implements Function0<Object> {

    public static final int ACTION_ID = 0;

    // 类加载时创建一个实例
    static {
        // The instance is thrown away at once; the block only builds one instance when the class
        // loads.
        new DestroyActionLabel();
    }

    public DestroyActionLabel() {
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
        return "action destroy"; // 返回 destroy 动作标签
    }
}
