/*
 * Handler type whose create builds an AllTrueSplitter stamped with this type's registered name.
 */
package app.ui;

public final class HandlerAll extends HandlerType {
    public static final HandlerAll INSTANCE = new HandlerAll();

    @Override
    public final AbstractRuleFilter create() {
        AbstractRuleFilter rule = new AllTrueSplitter();
        rule.typeName = INSTANCE.name;
        return rule;
    }
}
