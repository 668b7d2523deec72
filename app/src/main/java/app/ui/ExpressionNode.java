/*
 * Contract for expression nodes: report a kind, render text, evaluate against named JSON objects.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public interface ExpressionNode {
    JsonType getNodeType();

    String getExpression();

    Object evaluate(Map<String, JSONObject> data);
}
