/*
 * Handler type whose create builds a PassThroughSplitter, stamped with this type's registered
 * name.
 */
package app.ui;

public final class HandlerNone extends HandlerType {
    public static final HandlerNone INSTANCE = new HandlerNone();

    @Override
    public final AbstractRuleFilter create() {
        AbstractRuleFilter rule = new PassThroughSplitter();
        rule.typeName = INSTANCE.name;
        return rule;
    }
}
