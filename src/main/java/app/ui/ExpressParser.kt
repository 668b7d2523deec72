/*
 * Evaluates a small infix expression language against a map of bound values. On the first call for
 * a given text it splits the text into words at spaces and token-table symbols, and turns each
 * word into a constant, operator, bracket or parameter node. It folds those nodes into a single
 * tree on an ExpressionStack with precedence handling, then flattens the tree into an OperationSet
 * of steps. The OperationSet is cached under the exact text, so later calls skip parsing and only
 * run the steps on a fresh ExecutionStack.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

import java.util.ArrayList
import java.util.HashMap

object ExpressParser {

    /**
     * Keyed by the exact expression string, so texts that differ only in spacing are parsed and
     * stored separately; nothing here ever removes an entry.
     */
    @JvmField
    val parsedCache = HashMap<String, OperationSet>()

    /**
     * 表达式计算接口
     * @param expression 表达式文本
     * @param bindMap 表达式中变量与对应值的hashmap
     * @return 执行栈中唯一的计算结果
     */
    @JvmStatic
    fun evaluate(expression: String, bindMap: Map<String, Any>): Any? {
        // A cache hit skips tokenizing, node typing and tree building entirely.
        var operations = parsedCache[expression]

        if (operations == null) {
            val tokenMap = TokenTable.TOKEN_TYPES
            val tokenSet = tokenMap.keys
            val wordList: MutableList<Word2> = ArrayList<Word2>()
            // lastBreakPoint marks where the unfinished word began; non-token characters between
            // it and index belong to that word.
            var lastBreakPoint = 0
            var index = 0
            while (index < expression.length) {
                // A space ends the pending word, if there is one, and is itself dropped, so runs
                // of spaces never produce empty words.
                if (expression[index] == ' ') {
                    // 遇到空格处理
                    if (index != lastBreakPoint) {
                        wordList.add(Word2(expression.substring(lastBreakPoint, index)))
                    }
                    lastBreakPoint = index + 1
                    index = lastBreakPoint
                    continue
                }
                var suffix: String? = null
                // Tokens are tried in the key set's iteration order and the first one matching at
                // index wins, so for tokens sharing a prefix that order decides the split.
                for (token in tokenSet) {
                    if (index + token.length <= expression.length && expression.substring(
                            index,
                            index + token.length
                        ) == token
                    ) {
                        suffix = token
                        break
                    }
                }
                if (suffix == null) {
                    // Not a token start, so the character stays part of the word in progress.
                    index++
                    continue
                }
                // A token ends the pending word and is added as a word of its own, so if == is a
                // token, a==b splits into a, == and b even without spaces.
                if (index != lastBreakPoint) {
                    wordList.add(Word2(expression.substring(lastBreakPoint, index)))
                }
                wordList.add(Word2(suffix))
                lastBreakPoint = index + suffix.length
                index = lastBreakPoint
            }
            // Flushes the trailing word when the text does not end on a space or a token.
            if (index != lastBreakPoint) {
                wordList.add(Word2(expression.substring(lastBreakPoint, index)))
            }

            //将Word转化为Node节点
            val nodeTypeMap = TokenTable.TOKEN_TYPES
            val nodeList = ArrayList<ExpressionNode2>()
            for (word in wordList) {
                // Words starting with a digit are numbers and the last character picks the type:
                // 5l gives CONST_LONG 5, 2.5d gives CONST_DOUBLE, 2.5f gives CONST_FLOAT.
                if (word.content[0] in '0'..'9') {
                    when {
                        word.content[word.content.length - 1] == 'l' -> {
                            nodeList.add(
                                ExpressionNode2(
                                    NodeType5.CONST_LONG,
                                    CastLongProtector.parseLong(word.content.substring(0, word.content.length - 1))
                                )
                            )
                        }
                        word.content[word.content.length - 1] == 'd' -> {
                            nodeList.add(
                                ExpressionNode2(
                                    NodeType5.CONST_DOUBLE,
                                    CastDoubleProtector.parseDouble(word.content)
                                )
                            )
                        }
                        word.content[word.content.length - 1] == 'f' -> {
                            nodeList.add(
                                ExpressionNode2(
                                    NodeType5.CONST_FLOAT,
                                    CastFloatProtector.parseFloat(word.content)
                                )
                            )
                        }
                        // A dot after the first character with no suffix still yields CONST_FLOAT,
                        // not a double, so 2.5 is a float.
                        word.content.indexOf('.') > 0 -> {
                            nodeList.add(
                                ExpressionNode2(
                                    NodeType5.CONST_FLOAT,
                                    CastFloatProtector.parseFloat(word.content)
                                )
                            )
                        }
                        else -> {
                            val longValue = CastLongProtector.parseLong(word.content)
                            // For example 42 becomes CONST_INT 42, while 3000000000 exceeds
                            // Int.MAX_VALUE and is kept as CONST_LONG.
                            if (longValue >= Int.MIN_VALUE && longValue <= Int.MAX_VALUE) {
                                nodeList.add(
                                    ExpressionNode2(
                                        NodeType5.CONST_INT,
                                        longValue.toInt()
                                    )
                                )
                            } else {
                                nodeList.add(ExpressionNode2(NodeType5.CONST_LONG, longValue))
                            }
                        }
                    }
                } else {
                    when {
                        word.content == "true" -> {
                            nodeList.add(ExpressionNode2(NodeType5.CONST_BOOLEAN, true))
                        }
                        word.content == "false" -> {
                            nodeList.add(ExpressionNode2(NodeType5.CONST_BOOLEAN, false))
                        }
                        // Drops the first and last characters, the surrounding quotes, so a word
                        // written as "abc" yields the string abc.
                        word.content.startsWith("\"") -> {
                            nodeList.add(
                                ExpressionNode2(
                                    NodeType5.CONST_STRING,
                                    word.content.substring(1, word.content.length - 1)
                                )
                            )
                        }
                        else -> {
                            // Any other word takes its type from the token table, or becomes a
                            // PARAM node carrying the word when the table has no entry for it.
                            val nodeType = nodeTypeMap[word.content]

                            if (nodeType != null) {
                                nodeList.add(ExpressionNode2(nodeType, word.content))
                            } else {
                                nodeList.add(ExpressionNode2(NodeType5.PARAM, word.content))
                            }
                        }
                    }
                }
            }

            //通过NodeList节点树等各种优先级运算构建Operator
            val expressionStack = ExpressionStack()
            for (node in nodeList) {
                // Every decision below depends only on the node currently on top of the stack.
                val lastNode = expressionStack.nodeStack.peek()
                when {
                    node.isOperand() -> {
                        // An operand after an operator fills that operator's empty right slot and
                        // triggers reduceNodes; a right slot that is already filled is a parse
                        // error.
                        if (lastNode != null) {
                            if (lastNode.isOperator()) {
                                val preNode = expressionStack.nodeStack.peek()
                                    ?: throw ExpressionException(
                                        "express parse failed, hang null node",
                                        null
                                    )
                                if (preNode.right != null) {
                                    throw ExpressionException(
                                        "express parse failed, hang full node",
                                        null
                                    )
                                }
                                preNode.right = node
                                expressionStack.reduceNodes()
                            } else if (lastNode.isOperand()) {
                                throw ExpressionException(
                                    "express parse failed, error node is " + node + ", last node is " + lastNode,
                                    null
                                )
                            } else {
                                // On an empty stack, or on top of a node that is neither operand
                                // nor operator, the operand is pushed to await an operator.
                                expressionStack.nodeStack.push(node)
                            }
                        } else {
                            expressionStack.nodeStack.push(node)
                        }
                    }
                    node.isOperator() -> {
                        // An operator directly after an operand is handed to pushOperator.
                        if (lastNode != null && lastNode.isOperand()) {
                            expressionStack.pushOperator(node)
                        } else if (lastNode != null && lastNode.isOperator()) {
                            // Precedence levels: compare and mod are 2, and/or are 1; any other
                            // type on top counts as 0, while any other incoming type stays null
                            // and so never outranks.
                            var lastNodeLevel = 0
                            when (lastNode.type) {
                                NodeType5.OPERATOR_COMPARE, NodeType5.OPERATOR_MOD ->
                                    lastNodeLevel = 2
                                NodeType5.OPERATOR_AND, NodeType5.OPERATOR_OR ->
                                    lastNodeLevel = 1
                                else -> {}
                            }

                            var nodeLevel: Int? = null
                            when (node.type) {
                                NodeType5.OPERATOR_COMPARE, NodeType5.OPERATOR_MOD ->
                                    nodeLevel = 2
                                NodeType5.OPERATOR_AND, NodeType5.OPERATOR_OR ->
                                    nodeLevel = 1
                                else -> {}
                            }

                            // A higher-level operator takes the right operand of the operator on
                            // top: for a && b == c, when == arrives with && holding b, == takes b
                            // as its left, && loses its right, and == is pushed so it binds first.
                            if (nodeLevel != null && lastNodeLevel < nodeLevel) {
                                val preNode = expressionStack.nodeStack.peek()
                                    ?: throw ExpressionException(
                                        "express parse failed, rob null node",
                                        null
                                    )
                                val robbedNode = preNode.right
                                    ?: throw ExpressionException(
                                        "express parse failed, rob not full node",
                                        null
                                    )
                                node.left = robbedNode
                                preNode.right = null
                                expressionStack.nodeStack.push(node)
                            } else {
                                // Equal or lower precedence leaves the top operator's right
                                // operand where it is.
                                expressionStack.pushOperator(node)
                            }
                        } else {
                            // An operator with an empty stack, or with a node that is neither
                            // operand nor operator on top, has no left operand to use.
                            throw ExpressionException(
                                "express parse failed, error node is " + node + ", last node is " + lastNode,
                                null
                            )
                        }
                    }
                    node.type == NodeType5.LEFT_BRACKET -> {
                        // Every left bracket pushes the same shared barrier node to mark the start
                        // of a bracketed group.
                        expressionStack.nodeStack.push(ExpressionStack.bracketBarrier)
                    }
                    node.type == NodeType5.RIGHT_BRACKET -> {
                        // A right bracket removes one barrier, failing when none is left, as with
                        // an unmatched right bracket, then reduces what the group built.
                        if (!expressionStack.nodeStack.removeFirstOccurrence(ExpressionStack.bracketBarrier))
                            throw ExpressionException(
                                "express parse failed, remove barrage error",
                                null
                            )
                        expressionStack.reduceNodes()
                    }
                }
            }
            // A complete expression leaves exactly one root node; an empty expression or leftover
            // nodes fail here.
            if (expressionStack.nodeStack.size != 1)
                throw ExpressionException(
                    "express parse failed, result stack size is " + expressionStack.nodeStack.size,
                    null
                )
            val root = expressionStack.nodeStack.peek()
                ?: throw ExpressionException("express parse failed, stack root is null", null)
            val expressionResult = ArrayList<ExpressStep>()
            // Flattens the tree into an ordered list of steps for the execution stack.
            ExpressionBuilder.buildOperators(root, expressionResult)

            operations = OperationSet(expressionResult)

            // Only successfully parsed expressions are cached; a parse failure throws before this
            // line, so the same text is parsed again on the next call.
            parsedCache[expression] = operations
        }

        // Each call runs the cached steps on a new ExecutionStack, so evaluations never share
        // intermediate values.
        val executeStack = ExecutionStack()
        for (operator in operations.operations) {
            operator.execute(executeStack, bindMap)
        }
        // Each step works on the shared stack with bindMap; exactly one value must remain, and
        // that value is the result.
        if (executeStack.stack.size != 1) {
            throw ExpressionException(
                "express execute failed, stack size is " + executeStack.stack.size,
                null
            )
        }
        return executeStack.stack.peek()
    }
}
