/*
 * Expression node for the ternary form condition?ifTrue:ifFalse, holding three child nodes that
 * are rendered and evaluated recursively.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class ConditionalNode implements ExpressionNode {
    public ExpressionNode condition;
    public ExpressionNode ifTrue;
    public ExpressionNode ifFalse;

    public ConditionalNode() {
    }

    @Override
    public final JsonType getNodeType() {
        return NodeType.OPERATOR_RESULT;
    }

    @Override
    public final String getExpression() {
        // Renders with no spaces or brackets, e.g. true?'x':'y' for a keyword node and two string
        // nodes; all three children must be non-null.
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append(this.condition.getExpression());
        builder.append("?");
        builder.append(this.ifTrue.getExpression());
        builder.append(":");
        builder.append(this.ifFalse.getExpression());
        return StringBuilderUtils.build(builder);
    }

    @Override
    public final Object evaluate(Map<String, JSONObject> data) {
        // Only the chosen branch is evaluated. A null condition yields null without touching
        // either branch, and any result other than null or a Boolean makes the cast throw
        // ClassCastException.
        Object result = this.condition.evaluate(data);
        if (result == null) {
            return null;
        } else if (((Boolean) result).booleanValue()) {
            return this.ifTrue.evaluate(data);
        } else {
            return this.ifFalse.evaluate(data);
        }
    }

    public final String toString() {
        return this.getExpression();
    }
}
