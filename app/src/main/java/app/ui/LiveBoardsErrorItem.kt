/*
 * Error row whose identity is its type, so two error rows of the same type count as the same item.
 */
package app.ui

data class LiveBoardsErrorItem(val type: Int) : DefaultDiffItem() {

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return if (seu is LiveBoardsErrorItem) {
            seu.type == type
        } else {
            // Other item kinds fall back to data-class equality, which is false for a different
            // class.
            seu == this
        }
    }
}
