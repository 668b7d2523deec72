/*
 * Evaluates a small expression language. The text is lexed into tokens, parsed into a Node tree,
 * then walked recursively by evalNode. Variables are looked up through the EvalContext.
 * Arithmetic, comparison, logical, ternary and string-match nodes combine their children's
 * results, returning null when the types don't fit. Companion helpers define truthiness, numeric
 * pairing and equality, and a step counter on the instance bounds how many nodes are visited.
 */
package app.ui

class ExpressionEvaluator(val context: EvalContext) {
    /**
     * Counts nodes visited by evalNode; evaluate never resets it, so the 1024-step limit is shared
     * by every call made on one instance.
     */
    var steps = 0

    /**
     * Returns null for null or blank text, for input the parser cannot consume fully, and for any
     * exception thrown while lexing, parsing or evaluating, including the step limit, after
     * passing it to ErrorReporter.
     */
    fun evaluate(expression: String?): Any? {
        if (expression == null || expression.isBlank()) {
            return null
        }
        return runCatching {
            val lexer = Lexer(expression)
            val tokens = lexer.tokenize()
            val parser = Parser(tokens)
            val ast = parser.parse()
            // The expression is only valid if parsing stopped at the end-of-input token.
            val canParseAll = tokens[parser.pos].kind == TokenKind.EOF
            if (!canParseAll || ast == null) {
                null
            } else {
                evalNode(ast)
            }
        }.getOrElse {
            ErrorReporter.report(it)
            null
        }
    }

    fun evalNode(node: Node): Any? {
        // Counted before the node type is checked, so every visited node, leaf or not, uses one
        // step; the 1025th visit throws.
        steps += 1
        if (steps > MAX_STEPS) {
            throw StepLimitException("DSL evaluation steps exceeded: steps=$steps, max=$MAX_STEPS")
        }
        when (node) {
            is Literal -> return node.value
            is Variable -> {
                val token = node.token
                // Fall back to the token text, with optional surrounding braces removed.
                val key = token.value as? String
                    ?: token.text.trim().let {
                        when {
                            it.startsWith("{") && it.endsWith("}") -> it.substring(1, it.length - 1).trim()
                            else -> it.trim()
                        }
                    }
                // Each context value is tried in order and the first non-null resolver result
                // wins; the result is null when none match.
                context.values.forEach { current ->
                    val resolved = context.resolver(current, key)
                    if (resolved != null) {
                        return resolved
                    }
                }
                return null
            }
            is StringMatch -> {
                val sourceValue = evalNode(node.left) as? String ?: return null
                val targetValue = evalNode(node.right) as? String ?: return null
                // Both sides must be strings; a method name other than startWith or endWith yields
                // null.
                return when (node.method.text) {
                    "startWith" -> sourceValue.startsWith(targetValue)
                    "endWith" -> sourceValue.endsWith(targetValue)
                    else -> null
                }
            }
            is Unary -> {
                val value = evalNode(node.operand)
                when (node.op.kind) {
                    // Negation applies only to a Double; negating anything else, or any other
                    // operator, yields null, while bang uses toBoolean truthiness.
                    TokenKind.MINUS -> if (value is Double) return -value
                    TokenKind.BANG -> return !toBoolean(value)
                    else -> {}
                }
                return null
            }
            is Logical -> {
                val left = evalNode(node.left)
                // Short-circuits and returns an operand, not a Boolean: with OR a truthy left is
                // returned unchanged, otherwise the right is evaluated; with AND a falsy left is
                // returned, so "" || "x" gives "x".
                return if (node.op.kind == TokenKind.OR_OR) {
                    if (!toBoolean(left)) evalNode(node.right) else left
                } else {
                    if (toBoolean(left)) evalNode(node.right) else left
                }
            }
            is Binary -> {
                return when (node.op.kind) {
                    // Adds two Doubles or concatenates two Strings; mixed types such as "a" + 1.0
                    // give null.
                    TokenKind.PLUS -> {
                        val left = evalNode(node.left)
                        val right = evalNode(node.right)
                        if (left is Double && right is Double) {
                            left + right
                        } else if (left is String && right is String) {
                            left + right
                        } else {
                            null
                        }
                    }
                    TokenKind.MINUS -> {
                        // Both operands are evaluated, left first, before the type check; any
                        // non-Double side makes the result null.
                        val pair = toNumberPair(evalNode(node.left), evalNode(node.right)) ?: return null
                        pair.first - pair.second
                    }
                    TokenKind.STAR -> {
                        val pair = toNumberPair(evalNode(node.left), evalNode(node.right)) ?: return null
                        pair.first * pair.second
                    }
                    TokenKind.SLASH -> {
                        val pair = toNumberPair(evalNode(node.left), evalNode(node.right)) ?: return null
                        // A zero divisor yields null instead of an infinite result.
                        if (pair.second == 0.0) null else pair.first / pair.second
                    }
                    TokenKind.PERCENT -> {
                        val pair = toNumberPair(evalNode(node.left), evalNode(node.right)) ?: return null
                        pair.first % pair.second
                    }
                    TokenKind.GREATER -> {
                        val pair = toNumberPair(evalNode(node.left), evalNode(node.right)) ?: return null
                        pair.first > pair.second
                    }
                    TokenKind.GREATER_EQUAL -> {
                        val pair = toNumberPair(evalNode(node.left), evalNode(node.right)) ?: return null
                        pair.first >= pair.second
                    }
                    TokenKind.LESS -> {
                        val pair = toNumberPair(evalNode(node.left), evalNode(node.right)) ?: return null
                        pair.first < pair.second
                    }
                    TokenKind.LESS_EQUAL -> {
                        val pair = toNumberPair(evalNode(node.left), evalNode(node.right)) ?: return null
                        pair.first <= pair.second
                    }
                    // Mismatched types compare unequal, so != between them is true.
                    TokenKind.EQUAL_EQUAL -> isEqualValue(evalNode(node.left), evalNode(node.right))
                    TokenKind.BANG_EQUAL -> !isEqualValue(evalNode(node.left), evalNode(node.right))
                    else -> null
                }
            }
            is Grouping -> return evalNode(node.expr)
            is Ternary -> {
                return if (toBoolean(evalNode(node.condition))) {
                    evalNode(node.thenExpr)
                } else {
                    evalNode(node.elseExpr)
                }
            }
            is EmptyNode -> return null
        }
    }

    companion object {
        private const val MAX_STEPS = 1024

        @JvmStatic
        fun toBoolean(value: Any?): Boolean {
            return when (value) {
                null -> false
                is Boolean -> value
                is Double -> value != 0.0
                is String -> value.length > 0
                else -> true
            }
        }

        @JvmStatic
        fun toNumberPair(left: Any?, right: Any?): Pair<Double, Double>? {
            if (left is Double && right is Double) {
                return left to right
            }
            return null
        }

        @JvmStatic
        fun isEqualValue(left: Any?, right: Any?): Boolean {
            return when {
                left == null -> right == null
                right == null -> false
                left is Double && right is Double -> left == right
                left is String && right is String -> left == right
                left is Boolean && right is Boolean -> left == right
                else -> false
            }
        }
    }
}
