package app.ui

/** Dispatches a single tako animation step on the given cell. */
object AnimStepRunner {
    suspend fun runStep(cell: CellViewHolder) {
        // Callers await this before starting the next cell, so steps never overlap.
        cell.animate()
    }
}
