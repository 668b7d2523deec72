package app.ui;

import java.util.List;

/**
 * 列表更新操作基类
 */
public abstract class ListUpdateOperation {
    /**
     * 应用操作到列表
     */
    public abstract void apply(List<EffectFilter> list);
}
