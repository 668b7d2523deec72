/*
 * Builds a key from the dispatcher's prefix and label: the label alone when the prefix is null or
 * empty, otherwise "prefix_label"; e.g. prefix "chat" and label "42" give "chat_42".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 会话键供应商
 */
public final class ConversationKeySupplier extends LambdaBase implements Function0 {
    public final BatchedListDispatcher source;

    /**
     * 构造函数
     * @param source 批量列表分发器
     */
    public ConversationKeySupplier(BatchedListDispatcher source) {
        super(0);
        this.source = source;
    }

    @Override public final Object invoke() {
        // 根据源的前缀和标签生成会话键
        String prefix = this.source.prefix;

        // An empty prefix is excluded so that the key never starts with a lone underscore.
        if (prefix == null || prefix.length() == 0) {
            return this.source.label;
        }

        StringBuilder builder = StringBuilderUtils.newBuilder()
                .append(this.source.prefix)
                .append('_')
                .append(this.source.label);
        return StringBuilderUtils.toStringSafe(builder);
    }
}
