/*
 * Kinds an expression node reports through getNodeType, as a JsonType.
 */
package app.ui;

public enum NodeType implements JsonType {
    OPERATOR_RESULT,
    BRACKET,
    VARIABLE,
    PROPERTY,
    METHOD,
    STRING,
    NUMBER,
    TYPE,
    TYPE_ENUM,
    ENUM,
    CONSTANT;

    private NodeType() {
    }
}
