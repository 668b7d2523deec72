/*
 * Singleton provider whose rule list is one shared empty list; quoted-item state is delegated to
 * RuleProviderDefaults with this provider passed in.
 */
package app.ui;

import java.util.List;

/**
 * 默认的规则提供者, 没有规则.
 */
public final class DefaultRuleProvider implements RuleProvider {
    public static final DefaultRuleProvider INSTANCE;

    static {
        INSTANCE = new DefaultRuleProvider();
    }

    @Override
    public List<MessageRule> getRules() {
        return EMPTY;
    }

    @Override
    public QuotedItemUIState getQuotedItemState(ChatMessage message) {
        return RuleProviderDefaults.getQuotedItemState(this, message);
    }

    /**
     * Declared after INSTANCE, which is harmless because getRules reads it only when called.
     */
    public static final List<MessageRule> EMPTY = EmptyList.INSTANCE;

}
