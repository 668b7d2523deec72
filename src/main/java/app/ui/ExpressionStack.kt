/*
 * Holds expression nodes during parsing on a deque whose head is the top. retire takes the
 * completed top node, makes it the right operand of a new node, and pushes that node. reduceNodes
 * folds completed nodes into the left operand of the node above them.
 */
package app.ui

import java.util.Deque
import java.util.LinkedList

class ExpressionStack {
    val nodeStack: Deque<ExpressionNode2> = LinkedList()

    fun reduceNodes() {
        var i = 0
        // Only the top two nodes are ever examined, because each pass either returns or pops and
        // resets i to 0.
        while (i < nodeStack.size - 1) {
            val lower = nodeStack.elementAt(i)
            i++
            val upper = nodeStack.elementAt(i)

            if (upper == leftBracketNode) {
                return
            } else if (!lower.isComplete() || upper.isComplete()) {
                return
            }

            upper.leftOperand = nodeStack.pop()
            i = 0
        }
    }

    fun retire(right: ExpressionNode2) {
        if (nodeStack.isEmpty()) {
            throw ExpressionException("express parse failed, retire null node", null)
        }
        val top = nodeStack.pop()
        if (!top.isComplete()) {
            throw ExpressionException("express parse failed, retire not full node", null)
        }
        right.rightOperand = top
        nodeStack.push(right)
    }

    companion object {
        val leftBracketNode = ExpressionNode2(NodeType5.LEFT_BRACKET, "(")
    }
}
