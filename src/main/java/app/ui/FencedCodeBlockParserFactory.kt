/*
 * Recognizes the opening line of a fenced code block. When the indent is under four, it counts the
 * leading run of backticks and tildes. For a valid fence it starts a FencedCodeBlockParser with
 * that char, run length and indent, and places the cursor just past the fence.
 */
package app.ui

class FencedCodeBlockParserFactory : BlockParserFactoryBase() {

    override fun tryStart(parserState: ParserState?, bps: ParserContext?): BlockStart? {
        val state = parserState as FenceParserState
        val indent = state.indent
        if (indent >= 4) {
            return null
        } else {
            val nextIndex = state.nextIndex
            var backticks = 0
            var tildes = 0
            val lineString: CharSequence = state.line

            // The run stops at the first char that is neither ` nor ~, so a mixed run such as
            // "``~~~" counts both kinds and is rejected below.
            for(i in nextIndex until lineString.length) {
                val c = lineString[i]
                if (c == '`') {
                    ++backticks
                } else {
                    if (c != '~') {
                        break
                    }
                    ++tildes
                }
            }

            val parser: FencedBlockParserBase
            if (backticks >= 3 && tildes == 0) {
                // 反引号围栏的信息串中不能再出现反引号
                for ( j in nextIndex + backticks until lineString.length) {
                    if (lineString[j] == '`') {
                        if (j != -1) {
                            return null
                        }
                        break
                    }
                }
                parser = FencedCodeBlockParser('`', backticks, indent)
            } else {
                if (tildes < 3 || backticks != 0) {
                    return null
                }
                parser = FencedCodeBlockParser('~', tildes, indent)
            }
            val blockStart = BlockParserList(parser)
            // For "```kotlin" at nextIndex 0, the cursor lands at 3, the start of the info string.
            blockStart.cursorIndex = nextIndex + parser.fenceNode.fenceLength
            return blockStart
        }
    }


}
