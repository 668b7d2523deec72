package app.ui

/**
 * SuspendLambda: within a 3-second timeout, plays the animation of every
 * listed cell, then, unless [reverse] is set, follows the chain from the
 * cell picked out of the list via [nextCell] and plays each cell reached.
 *
 * @param orderedCells  Ordered list of [CellViewHolder] animation cells.
 * @param reverse       If true, stops after the listed cells.
 * @param nextCell      Function to obtain the next cell in the chain.
 *
 * @see CellViewHolder
 */
private suspend fun playAnimSequentially(
    orderedCells: List<CellViewHolder>?,
    reverse: Boolean,
    nextCell: CellViewHolder.() -> CellViewHolder?
) {
    TraceLogger.begin("TakoHighLightAnimHelper@f850.playAnimSequentially\$1")
    CoroutineTimeouts.runWithTimeout(3000L) {
        TraceLogger.begin("TakoHighLightAnimHelper@f850.playAnimSequentially\$1\$1")
        // A null list skips all animation but still closes both trace sections.
        orderedCells?.also { cells ->
            val copy = ListUtils17.copyToArrayList(cells)
            for (cell in copy) {
                AnimStepRunner.runStep(cell)
            }
            val first = ListUtils17.firstOrNull(cells)
            if (first != null) {
                if (reverse) {
                    // The early return below skips the end call at the bottom, so the inner
                    // section is closed here.
                    TraceLogger.end("TakoHighLightAnimHelper@f850.playAnimSequentially\$1\$1")
                    return@runWithTimeout
                }
                // The chain starts at the first listed cell's successor and runs until nextCell
                // returns null.
                var current = nextCell(first)
                while (current != null) {
                    AnimStepRunner.runStep(current)
                    current = nextCell(current)
                }
            }
        }
        TraceLogger.end("TakoHighLightAnimHelper@f850.playAnimSequentially\$1\$1")
    }
    TraceLogger.end("TakoHighLightAnimHelper@f850.playAnimSequentially\$1")
}
