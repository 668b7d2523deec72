/*
 * Handler type whose create builds an AnyTrueSplitter stamped with this type's registered name.
 */
package app.ui;

public final class HandlerOnlyOne extends HandlerType {
    public static final HandlerOnlyOne INSTANCE = new HandlerOnlyOne();
    public final AbstractRuleFilter create() {
        AbstractRuleFilter rule = new AnyTrueSplitter();
        rule.typeName = INSTANCE.name;
        return rule;
    }
}
