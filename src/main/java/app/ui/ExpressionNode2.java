/*
 * Binary tree node for parsed expressions: a fixed type and value, plus left and right children
 * that are linked after construction.
 */
package app.ui;

public final class ExpressionNode2 {
    public final NodeType5 type;
    public final Object value;
    /**
     * The children are mutable so they can be attached once the operands are known, and both start
     * null.
     */
    public ExpressionNode2 left;
    public ExpressionNode2 right;

    public ExpressionNode2(NodeType5 type, Object value) {
        this.type = type;
        this.value = value;
        this.left = null;
        this.right = null;
    }

    // An operator node is complete once both operands are attached
    public final boolean isComplete() {
        // Operands, and any type outside the four operator kinds, are complete at once; an
        // operator needs both children.
        return !isOperator() || this.left != null && this.right != null;
    }

    /**
     * These are the four operator kinds, and the builder maps each one to its own step class.
     */
    public final boolean isOperator() {
        NodeType5 nodeType = this.type;
        return nodeType == NodeType5.OPERATOR_COMPARE ||
                nodeType == NodeType5.OPERATOR_AND ||
                nodeType == NodeType5.OPERATOR_OR ||
                nodeType == NodeType5.OPERATOR_MOD;
    }

    public final boolean isOperand() {
        NodeType5 nodeType = this.type;
        return nodeType == NodeType5.PARAM ||
                nodeType == NodeType5.CONST_LONG ||
                nodeType == NodeType5.CONST_DOUBLE ||
                nodeType == NodeType5.CONST_FLOAT ||
                nodeType == NodeType5.CONST_INT ||
                nodeType == NodeType5.CONST_BOOLEAN ||
                nodeType == NodeType5.CONST_STRING;
    }

}
