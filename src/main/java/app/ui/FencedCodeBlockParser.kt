/*
 * Parses the body of a fenced code block: each content line goes to the base parser, and the block
 * ends at a matching closing fence. A line made only of one or two backticks is not added at once.
 * It is held in inlineContent and released by the next added line or by the closing fence, so it
 * still reaches the block in order.
 */
package app.ui

import com.bytedance.mt.protector.impl.PatternProtector

class FencedCodeBlockParser(fenceChar: Char, fenceLength: Int, fenceIndent: Int) : FencedBlockParserBase(fenceChar, fenceLength, fenceIndent) {

    /**
     * Holds the pending one- or two-backtick line; null when nothing is pending.
     */
    var inlineContent: CharSequence? = null

    override fun addLine(sequence: CharSequence) {
        inlineContent?.let {
            if (it.isNotEmpty()) {
                super.addLine(inlineContent!!)
                inlineContent = null
            }
        }
        // 前导和后导的 `
        if (INLINE_FENCE_PATTERN.matcher(sequence.trim(' ')).matches()) {
            // Only spaces are trimmed, so " `` " becomes "``" and is held, while "```" or a
            // tab-indented backtick goes straight to the base parser.
            inlineContent = sequence
            return
        }
        super.addLine(sequence)
    }

    public override fun tryContinue(state: ParserState): ParseResult3? {
        val state = state as FenceParserState
        val sequence: CharSequence = state.line
        val index = state.nextIndex

        if (state.indent < 4) {
            val currentFence = this.fenceNode
            val fenceChar = currentFence.fenceChar
            val fenceLength = currentFence.fenceLength
            val fence = CharSkipper.skip(fenceChar, sequence, index, sequence.length) - index

            // A closing fence needs at least as many fence chars as the opening and nothing but
            // spaces after them. After a four-backtick opening, "```" continues the block but
            // "`````" ends it.
            if (fence >= fenceLength) {
                val afterFence = CharSkipper.skipSpaces(index + fence, sequence.length, sequence)
                if (afterFence == sequence.length) {
                    if (inlineContent != null && inlineContent!!.length > 0) {
                        // Goes through addLine's flush branch, which adds the held text once. The
                        // copy that addLine then holds again is cleared on the next line.
                        addLine(inlineContent!!)
                        inlineContent = null
                    }
                    return ParseResult3.finished()
                }
            }
        }
        return super.tryContinue(state)
    }


    companion object {
        val INLINE_FENCE_PATTERN = PatternProtector.compile("^`{1,2}$")
    }
}
