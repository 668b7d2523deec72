package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 一个无操作的Unit函数实现。
 */
public final class NoOpUnitFunction extends Lambda implements Function1 {
    /**
     * 单例实例。
     */
    public static final NoOpUnitFunction INSTANCE = new NoOpUnitFunction();

    /**
     * Being stateless, one shared INSTANCE serves every caller that needs a do-nothing callback.
     */
    public NoOpUnitFunction() {
        super(1);  // 参数数量，Function1 一个参数
    }

    /**
     * 无操作实现，直接返回 Unit。
     *
     * @param value 任意参数，未使用
     * @return Unit，代表无返回值
     */
    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
