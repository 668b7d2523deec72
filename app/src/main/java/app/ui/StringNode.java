/*
 * Expression node for a string literal; evaluate returns the stored text regardless of the data
 * map.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class StringNode implements ExpressionNode {
    public final String value;

    public StringNode(String stringValue) {
        this.value = stringValue;
    }

    @Override
    public final JsonType getNodeType() {
        return NodeType.STRING;
    }

    @Override
    public final String getExpression() {
        // Wraps the text in single quotes without escaping, so abc renders as 'abc' and a null
        // value as 'null'.
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append('\'');
        builder.append(this.value);
        builder.append("'");
        return StringBuilderUtils.build(builder);
    }

    @Override
    public final Object evaluate(Map<String, JSONObject> data) {
        return this.value;
    }

    public final String toString() {
        return this.getExpression();
    }
}
