/*
 * Expression node for the literals true, false and null, matched case-insensitively when built and
 * returned unchanged by evaluate whatever the data map holds.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class KeywordNode implements ExpressionNode {
    public final Object value;

    public KeywordNode(String token) {
        if (token.equalsIgnoreCase("true")) {
            value = Boolean.TRUE;
        } else if (token.equalsIgnoreCase("false")) {
            value = Boolean.FALSE;
        } else if (token.equalsIgnoreCase("null")) {
            value = null;
        } else {
            // Any other token, such as yes, is rejected, so a node is never built for it.
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final JsonType getNodeType() {
        return NodeType.CONSTANT;
    }

    @Override
    public final String getExpression() {
        // Rendering normalizes case: a node built from TRUE renders as true, and a null keyword
        // renders as NULL.
        Object keywordValue = value;
        return keywordValue != null ? keywordValue.toString() : "NULL";
    }

    @Override
    public final Object evaluate(Map<String, JSONObject> data) {
        return value;
    }

    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("KeywordNode [keywordValue=");
        builder.append(value);
        builder.append("]");
        return StringBuilderUtils.build(builder);
    }
}
