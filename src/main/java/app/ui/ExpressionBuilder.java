/*
 * Turns a parsed expression tree into a flat list of evaluation steps in post-order, so operands
 * come before the operator that consumes them, as a stack evaluator needs.
 */
package app.ui;

import java.util.List;

public final class ExpressionBuilder {
    public static final int DEFAULT_VALUE = 0;

    // Appends the operations of the tree in post-order: left, right, then the node itself
    public static void buildOperators(ExpressionNode2 node, List operators) {
        boolean hasLeft = node.left != null;
        if (hasLeft) {
            ExpressionNode2 leftNode = node.left;
            buildOperators(leftNode, operators);
        }
        boolean hasRight = node.right != null;
        if (hasRight) {
            ExpressionNode2 rightNode = node.right;
            buildOperators(rightNode, operators);
        }
        Object operator = null;
        NodeType5 nodeType = node.type;
        // For example, the tree AND(COMPARE(a, 1), b) yields ParamOperand a, ConstOperand 1,
        // ExpressionComparator, ParamOperand b, AndOperator. Compare and param nodes expect a
        // String value, while every constant kind shares one operand class holding the raw value.
        switch (nodeType) {
            case OPERATOR_AND:
                operator = new AndOperator();
                break;
            case OPERATOR_OR:
                operator = new OrOperator();
                break;
            case OPERATOR_COMPARE:
                operator = new ExpressionComparator((String) node.value);
                break;
            case OPERATOR_MOD:
                operator = new ModOperator();
                break;
            case PARAM:
                operator = new ParamOperand((String) node.value);
                break;
            case CONST_INT:
            case CONST_FLOAT:
            case CONST_DOUBLE:
            case CONST_LONG:
            case CONST_STRING:
            case CONST_BOOLEAN:
                operator = new ConstOperand(node.value);
                break;
            default:
                // Any other node type stops the build with ExpressionException, and steps already
                // added for its children stay in the list.
                throw new ExpressionException("create operation failed, unknown type " + node.type, null);
        }
        operators.add(operator);
    }
}
