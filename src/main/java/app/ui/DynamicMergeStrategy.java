/*
 * Picks the append strategy or another one on each merge, based on the mutable useAppend flag.
 * toString shows the choice as Dynamic(true) or Dynamic(false).
 */
package app.ui;

/**
 * Dynamic - 动态策略
 */
public final class DynamicMergeStrategy extends MergePolicy {
    /**
     * Defaults to true. The flag is read on every merge call, so changing it affects the next
     * merge.
     */
    public boolean useAppend = true;

    @Override
    public final PageResult merge(PageResult prev, PageResult current) {
        if (useAppend) {
            return AppendMergeStrategy.INSTANCE.merge(prev, current);
        } else {
            return app.ui.INSTANCE.merge(prev, current);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("Dynamic(");
        sb.append(useAppend);
        return StringBuilderUtils.build(sb.append(')'));
    }
}
