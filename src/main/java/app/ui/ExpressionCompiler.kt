/*
 * Compiles an expression string in a single pass into a bytecode list plus a constant table, using
 * precedence climbing. compile loads the first token, and parseExpression consumes one prefix
 * form, then loops over infix operators whose precedence beats its caller's minimum. precedence
 * supplies those binding strengths. Everything is written into the shared ExpressionParser:
 * opcodes go to bytecode, literals and names go through emitConstant, and jumps are emitted and
 * later patched to their targets. Syntax problems surface as ParseException2 with a code and
 * message, and the finished bytecode and constants are returned together as a CacheValue4.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

class ExpressionCompiler {
    companion object {
        /**
         * 生成可缓存的字节码与常量表。
         */
        fun compile(expression: String, functionRegistry: FunctionRegistry?): CacheValue4 {
            val execParser = ExpressionParser(Lexer(expression), functionRegistry)
            // Loads the first token into lookahead. Each parseExpression call then advances once
            // more before reading currentToken.
            execParser.nextToken()
            parseExpression(execParser, 0)
            // After the top-level expression the next token must be type 32, the same type
            // parseExpression treats as nothing to parse. In "a b", for example, the name b has
            // precedence 0, so the infix loop stops after a and b is rejected here as a needless
            // token.
            if (execParser.lookahead.type != 32) {
                throw ParseException2(
                    "parser_needless_token",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("invalid token: ").append(execParser.lookahead))
                )
            }
            return CacheValue4(execParser.bytecode, execParser.constants)
        }

        /**
         * 自顶向下的优先级运算符解析。
         */
        fun parseExpression(execParser: ExpressionParser, minPrecedence: Int) {
            // currentToken is the first token of the operand. If it is type 32, the call returns
            // without emitting anything.
            execParser.nextToken()
            val current = execParser.currentToken
            if (current.type == 32) {
                return
            }

            when (current.type) {
                0 -> {
                    val name = current.text
                    // A name followed directly by token 24 is compiled as a call whose arguments
                    // end at token 25, the ')' of the error messages. Without token 24 the name is
                    // a plain reference, handled further down.
                    if (execParser.match(24)) {
                        // option is compiled as a branch rather than a call. The first argument is
                        // followed by opcode 29 and a 97 jump, then comes the second argument, a
                        // 98 jump and the third argument. The first jump is patched to land just
                        // before the third argument's code, and the second jump just after it.
                        if (name == "option") {
                            // 特殊的Option分支情况
                            if (execParser.lookahead.type == 23) {
                                throw ParseException2("parser_error_param_count","option function must have three parameters:0")
                            } else if (execParser.lookahead.type == 25) {
                                throw ParseException2("parser_error_param_count","option function must have three parameters:0")
                            }
                            parseExpression(execParser, 0)
                            execParser.bytecode.add(29)
                            val jump = execParser.emitJump(97)
                            execParser.bytecode.add(99)
                            // The second argument needs a ',' that is not directly followed by
                            // ')', so option(a) and option(a,) both fail here with the 1 message.
                            if (execParser.match(23) && !execParser.match(25)) {
                                parseExpression(execParser, 0)
                            } else {
                                throw ParseException2("parser_error_param_count","The option function must have three parameters: 1")
                            }
                            val jumpAfter = execParser.emitJump(98)
                            execParser.patchJump(jump)
                            execParser.bytecode.add(99)
                            if (execParser.match(23) && !execParser.match(25)) {
                                parseExpression(execParser, 0)
                            } else {
                                throw ParseException2("parser_error_param_count","Option function must have three parameters:2")
                            }
                            // One trailing ',' after the third argument is accepted.
                            // option(a,b,c,d) fails because, after the third ',', the next token
                            // is d and not ')'.
                            execParser.match(23)
                            if (!execParser.match(25)) {
                                throw ParseException2("parser_error_param_count","Option function can only have three parameters:>3")
                            }
                            execParser.patchJump(jumpAfter)
                        } else {
                            // count records how many arguments were parsed and is emitted as one
                            // byte after the callee. A leading ',' or ',,' is an error, f() gives
                            // count 0, and a trailing ',' is tolerated. In f(a,), the ',' is
                            // matched, the loop then sees ')' and stops with count 1.
                            var count = 0
                            while (true) {
                                when {
                                    execParser.lookahead.type == 23 ->{
                                        throw ParseException2("parser_syntax_error","argumentList: Unexpected token ','")
                                    }
                                    execParser.lookahead.type == 25 ->{
                                        break
                                    }
                                    else ->{
                                        parseExpression(execParser, 0)
                                        count++
                                    }
                                }
                                if (!execParser.match(23)) {
                                    break
                                }
                            }
                            execParser.expect(25, "argumentList:Expect ')' after arguments.")
                            // Built-in names map to dedicated opcodes and are resolved before
                            // functionRegistry, so a registry entry with the same name is never
                            // used.
                            when (name) {
                                "strcat" -> {
                                    execParser.bytecode.add(32)
                                }
                                "len" -> {
                                    execParser.bytecode.add(30)
                                }
                                "get" -> {
                                    execParser.bytecode.add(31)
                                }
                                "makeMap" -> {
                                    execParser.bytecode.add(33)
                                }
                                "makeMapFromString" -> {
                                    execParser.bytecode.add(50)
                                }
                                "mapToString" -> {
                                    execParser.bytecode.add(51)
                                }
                                "mergeMap" -> {
                                    execParser.bytecode.add(34)
                                }
                                "versionCompare" -> {
                                    execParser.bytecode.add(35)
                                }
                                "cssColor" -> {
                                    execParser.bytecode.add(41)
                                }
                                "abs" -> {
                                    execParser.bytecode.add(40)
                                }
                                "ceil" -> {
                                    execParser.bytecode.add(36)
                                }
                                "floor" -> {
                                    execParser.bytecode.add(37)
                                }
                                "round" -> {
                                    execParser.bytecode.add(38)
                                }
                                "trunc" -> {
                                    execParser.bytecode.add(39)
                                }
                                "append" -> {
                                    execParser.bytecode.add(42)
                                }
                                "concat" -> {
                                    execParser.bytecode.add(43)
                                }
                                "includes" -> {
                                    execParser.bytecode.add(44)
                                }
                                "toLowerCase" -> {
                                    execParser.bytecode.add(45)
                                }
                                "toUpperCase" -> {
                                    execParser.bytecode.add(46)
                                }
                                "replaceAll" -> {
                                    execParser.bytecode.add(47)
                                }
                                "remove" -> {
                                    execParser.bytecode.add(49)
                                }
                                "toString" -> {
                                    execParser.bytecode.add(48)
                                }
                                else -> {
                                    // Other names are looked up in functionRegistry at compile
                                    // time, and the function object is stored as a constant
                                    // through the 27/28 opcode pair. An unknown name does not stop
                                    // compilation; it is stored as an UndefinedValue carrying the
                                    // name.
                                    val resolved = execParser.functionRegistry?.functions?.get(name)
                                    if (resolved != null) {
                                        execParser.emitConstant(27, 28, resolved)
                                    } else {
                                        execParser.emitConstant(
                                            27,
                                            28,
                                            UndefinedValue(name ))
                                    }

                                }
                            }
                            execParser.bytecode.add(count.toByte())
                        }
                    } else {
                        // Bare names data and item get their own opcodes, 13 and 14. Any other
                        // name is stored as a string constant through the 11/12 pair.
                        when (name) {
                            "data" -> {
                                execParser.bytecode.add(13)
                            }
                            "item" -> {
                                execParser.bytecode.add(14)
                            }
                            else -> {
                                execParser.emitConstant(11, 12, name)
                            }
                        }
                    }

                }
                28 -> {
                    execParser.bytecode.add(2)
                }
                29 -> {
                    execParser.bytecode.add(3)
                }
                30 -> {
                    execParser.bytecode.add(4)
                }
                31 -> {
                    // Only the exact text "0" takes opcode 5 and uses no constant slot, so "00" is
                    // parsed and stored as a Long constant. If parseLong throws, the constant
                    // stored is the Double 0.0 rather than a Long.
                    if ("0" == current.text) {
                        execParser.bytecode.add(5)
                    } else {
                        val numberValue = current.text.runCatching {
                            CastLongProtector.parseLong(this)
                        }.getOrElse { 0.0 }
                        execParser.emitConstant(0, 1, numberValue)
                    }
                }
                2 -> {
                    // Token type 2 is parsed as a Double, with 0.0 stored when parsing throws.
                    val numberValue = current.text.runCatching {
                        CastDoubleProtector.parseDouble(this)
                    }.getOrDefault(0.0)
                    execParser.emitConstant(0, 1, numberValue)
                }
                1 -> {
                    execParser.emitConstant(0, 1, current.text)
                }
                24 -> {
                    // A parenthesised group resets the minimum precedence to 0 so any operator may
                    // appear inside, and it must be closed by ')'.
                    parseExpression(execParser, 0)
                    execParser.expect(25, "Expect ')' after expression")
                }
                26 -> {
                    // Array literals follow the same comma rules as argument lists and are closed
                    // by token 27, the ']' of the messages. [] gives 0, [a,] gives 1 and [,a]
                    // fails. Opcode 91 is followed by the element count as one byte.
                    var count = 0
                    while (true) {
                        when {
                            execParser.lookahead.type == 23 ->{
                                throw ParseException2("parser_syntax_error", "array: Unexpected token ','")
                            }  execParser.lookahead.type == 27 ->{
                                break
                            }
                            else ->{
                                parseExpression(execParser, 0)
                                count++
                            }
                        }
                        if (!execParser.match(23)) {
                            break
                        }
                    }
                    execParser.expect(27, "array:Expect ']' after array arguments.")
                    execParser.bytecode.add(91)
                    // 127 is the largest count whose toByte value stays positive; 128 would be
                    // written as -128. The exception discards the whole compile, so opcode 91
                    // having been added first does no harm.
                    if(count>127){
                        throw ParseException2(
                            "parser_invalid_array",
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("The maximum length of the array is 127: ").append(count))
                        )
                    }
                    execParser.bytecode.add(count.toByte())
                }
                3 -> {
                    // Prefix operators parse their operand at 150, above every binary operator, so
                    // they apply to the nearest operand only. With prefix 3 before x 8 y, the 8
                    // (140) does not exceed 150, so opcode 61 follows x and the 8 is taken by the
                    // enclosing loop. Member access and indexing, at 180, still bind before the
                    // prefix.
                    parseExpression(execParser, 150)
                    execParser.bytecode.add(61)
                }
                4 -> {
                    // Prefix type 4 emits no opcode of its own, only the operand's code.
                    parseExpression(execParser, 150)
                }
                15 -> {
                    parseExpression(execParser, 150)
                    execParser.bytecode.add(75)
                }
                18 -> {
                    parseExpression(execParser, 150)
                    execParser.bytecode.add(71)
                }
                else -> {
                    throw ParseException2(
                        "parser_internal_error",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append(current).append(": no prefix fn"))
                    )
                }
            }

            // The loop keeps absorbing operators only while the next one binds tighter than
            // minPrecedence, and precedence-0 tokens end the operand. Example with 3 (120) and 5
            // (130): in a 3 b 5 c, the right operand of 3 is parsed at 120. It sees 5 at 130 > 120
            // and takes b 5 c first, giving a b c 64 63.
            while (minPrecedence < precedence(execParser.lookahead.type)) {
                execParser.nextToken()
                val operator = execParser.currentToken

                when (operator.type) {
                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 19, 20, 21 -> {
                        // Type 8 passes one less than its own precedence, which makes it group to
                        // the right. In a 8 b 8 c, the right operand runs at 139 and the second 8
                        // (140) still exceeds it, so b 8 c is built first. Every other operator
                        // here passes its own precedence and groups left to right: a 5 b 5 c stops
                        // at the second 5 because 130 is not above 130.
                        val effectivePrecedence = if (operator.type == 8) {
                            precedence(operator.type) - 1
                        } else {
                            precedence(operator.type)
                        }
                        parseExpression(execParser, effectivePrecedence)
                        // The opcode follows both operands' code, so the bytecode is in postfix
                        // order.
                        when (operator.type) {
                            3 -> execParser.bytecode.add(63)
                            4 -> execParser.bytecode.add(62)
                            5 -> execParser.bytecode.add(64)
                            6 -> execParser.bytecode.add(65)
                            7 -> execParser.bytecode.add(66)
                            8 -> execParser.bytecode.add(67)
                            9 -> execParser.bytecode.add(85)
                            10 -> execParser.bytecode.add(86)
                            11 -> execParser.bytecode.add(83)
                            12 -> execParser.bytecode.add(84)
                            13 -> execParser.bytecode.add(81)
                            14 -> execParser.bytecode.add(82)
                            15 -> execParser.bytecode.add(75)
                            19 -> execParser.bytecode.add(72)
                            20 -> execParser.bytecode.add(73)
                            21 -> execParser.bytecode.add(74)
                            else -> {}
                        }
                    }
                    22 -> {
                        // After token 22 only a name is accepted, and it is stored through the
                        // 25/26 constant pair. A '(' right after it is rejected, so a.b(x) fails
                        // instead of compiling as a call.
                        execParser.expect(0, "Expect property name after '.'")
                        if (execParser.match(24)) {
                            throw ParseException2(
                                "parser_syntax_error",
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append("Does not support member methods:").append(execParser.currentToken.text))
                            )
                        }
                        execParser.emitConstant(25, 26, execParser.currentToken.text)
                    }
                    16 -> {
                        // A 97 jump and opcode 99 precede the right operand, and the jump is
                        // patched to land just past that operand's code. The right operand is
                        // parsed at the operator's own precedence (50 here, 40 for type 17), so
                        // chains group left to right.
                        val jumpToAlternate = execParser.emitJump(97)
                        execParser.bytecode.add(99)
                        parseExpression(execParser, 50)
                        execParser.patchJump(jumpToAlternate)
                    }
                    17 -> {
                        val jumpToAlternate = execParser.emitJump(96)
                        execParser.bytecode.add(99)
                        parseExpression(execParser, 40)
                        execParser.patchJump(jumpToAlternate)
                    }
                    26 ->{
                        // The index is parsed at precedence 0 up to ']', and 92 is emitted after
                        // the target's and index's code.
                        parseExpression(execParser, 0)
                        execParser.expect(27, "Expect ']' after index")
                        execParser.bytecode.add(92)
                    }
                    else -> throw ParseException2(
                        "parser_internal_error",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append(operator).append(": no infix fn"))
                    )
                }
            }
        }

        /**
         * 运算符解析优先级。
         */
        fun precedence(type: Int): Int {
            // Higher numbers bind tighter: 24 at 190, 22 and 26 at 180, then 8, 5-7, 3-4, 9-12,
            // 13-14, 19, 21, 20, 16 and 17 at 40. The prefix level 150 sits between 140 and 180.
            // Any other type gives 0, which never exceeds a minPrecedence and so ends the infix
            // loop. This applies to 15 and 18, which therefore act only as prefix operators. A 24
            // after a finished operand, as in (f)(x), enters the loop at 190 but reaches the no
            // infix fn error.
            return when (type) {
                3, 4 -> 120
                5, 6, 7 -> 130
                8 -> 140
                9, 10, 11, 12 -> 100
                13, 14 -> 90
                16 -> 50
                17 -> 40
                19 -> 80
                20 -> 60
                21 -> 70
                22, 26 -> 180
                24 -> 190
                else -> 0
            }
        }
    }
}
