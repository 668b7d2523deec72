/*
 * Compares the two top values of an expression execution stack and pushes a Boolean result for the
 * operator given at construction. The right operand is popped first, then the left. Strings
 * compare lexically, booleans only by equality, and numbers by the wider of the two types.
 * Missing, null or mismatched operands throw ExpressionException.
 */
package app.ui

/**
 * 比较运算
 */
class ExpressionComparator(val operator: String) : ExpressStep {

    /**
     * Throws both on an empty stack and on a popped null, so the caller always gets a non-null
     * value.
     */
    private fun popOperand(stack: ExecutionStack): Any =
        if (stack.values.isEmpty()) {
            throw ExpressionException("express execute failed, $operator operation value is null", null)
        } else {
            stack.values.pop().let {
                it ?: throw ExpressionException("express execute failed, $operator operation value is $it", null)
            }
        }

    override fun execute(stack: ExecutionStack, map: Map<String, Any?>) {
        val o2 = popOperand(stack)
        // 左操作数为 "epi_unknown" 时按右操作数类型取默认值，其它类型直接得到 false
        val o1 = popOperand(stack).let {
            if (it == "epi_unknown") when (o2) {
                is Boolean -> false
                is Number -> 0
                else -> {
                    // Here the right operand is neither Boolean nor Number, so false is pushed and
                    // the operator is never consulted; even "!=" yields false.
                    stack.values.push(false)
                    return
                }
            } else it
        }

        val result = when {
            o1 is String && o2 is String -> o1.compareTo(o2)
            // Booleans have no order, so unequal values always give -1: true < false and false <=
            // true both come out true.
            o1 is Boolean && o2 is Boolean -> if (o1 == o2) 0 else -1
            o1 is Number && o2 is Number -> {
                // 按两侧中精度最高的类型比较：Double > Float > Long > Int
                val rank1 = when (o1) {
                    is Double -> 4
                    is Float -> 3
                    is Long -> 2
                    else -> 1
                }
                val rank2 = when (o2) {
                    is Double -> 4
                    is Float -> 3
                    is Long -> 2
                    else -> 1
                }
                // For example, Int 3 against Double 2.5 gives rank 4, which compares 3.0 with 2.5
                // and yields a positive result. Other Number types such as Short rank as 1 and are
                // compared through toInt.
                when (Math.max(rank1, rank2)) {
                    4 -> java.lang.Double.compare(o1.toDouble(), o2.toDouble())
                    3 -> java.lang.Float.compare(o1.toFloat(), o2.toFloat())
                    2 -> o1.toLong().compareTo(o2.toLong())
                    else -> o1.toInt().compareTo(o2.toInt())
                }
            }
            else -> throw ExpressionException("express execute failed, compare error, o1 is $o1, o2 is $o2", null)
        }

        stack.values.push(
            when (operator) {
                "<=" -> result == 0 || result < 0
                ">=" -> result == 0 || result > 0
                "!=" -> result != 0
                "==" -> result == 0
                ">" -> result > 0
                "<" -> result < 0
                else -> throw ExpressionException("express execute failed, unknown operator[$operator]", null)
            }
        )
    }
}
