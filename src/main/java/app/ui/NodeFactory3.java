/*
 * Turns the JSON description of one expression node into a Node: it finds which known key holds a
 * JSON object and builds the matching node type from that inner object.
 */
package app.ui;

import org.json.JSONObject;

public final class NodeFactory3 {
    /**
     * optJSONObject gives null when a key is missing or its value is not an object, so an input
     * such as {"literal":5} falls through that check.
     */
    public static Node fromJson(JSONObject json) {
        // Keys are tried in a fixed order and the first match wins: {"id":{...},"literal":{...}}
        // yields an IdNode because id is checked before literal.
        JSONObject exprSeqJson = json.optJSONObject("exprSeq");
        if (exprSeqJson != null) return new ExprSeqNode(exprSeqJson);

        JSONObject memberIndexJson = json.optJSONObject("memberIndex");
        if (memberIndexJson != null) return new MemberIndexNode(memberIndexJson);

        JSONObject fnCallJson = json.optJSONObject("fnCall");
        if (fnCallJson != null) return new FunctionCallNode(fnCallJson);

        JSONObject unaryOpJson = json.optJSONObject("unaryOp");
        if (unaryOpJson != null) return new UnaryOperationNode(unaryOpJson);

        JSONObject binaryOpJson = json.optJSONObject("binaryOp");
        if (binaryOpJson != null) return new BinaryOperationNode(binaryOpJson);

        JSONObject assignmentJson = json.optJSONObject("assignment");
        if (assignmentJson != null) return new AssignmentNode(assignmentJson);

        JSONObject memberAssignJson = json.optJSONObject("memberAssign");
        if (memberAssignJson != null) return new MemberAssignmentNode(memberAssignJson);

        JSONObject idJson = json.optJSONObject("id");
        if (idJson != null) return new IdNode(idJson);

        JSONObject literalJson = json.optJSONObject("literal");
        if (literalJson != null) return new LiteralNode(literalJson);

        JSONObject condJson = json.optJSONObject("cond");
        if (condJson != null) return new IfNode(condJson);

        JSONObject forInJson = json.optJSONObject("forIn");
        if (forInJson != null) return new ForInNode(forInJson);

        // Reached when no known key holds an object, including for an empty JSON object.
        throw new IllegalStateException("Unsupported node type");
    }
}
