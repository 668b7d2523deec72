/*
 * Board configuration with a grid of optional board entries, two flip durations and an on/off flag
 * served through Switchable2; copy duplicates it with the current flag.
 */
package app.ui

class BoardGeniusConfig(
    val boardList: List<List<BoardDataNew?>>,
    val firstFlipDuration: Long,
    val secondFlipDuration: Long,
    detached: Boolean
) : Switchable2 {
    /**
     * Backs isOn and setOn; the constructor argument of the same name only seeds it.
     */
    private var detached: Boolean = false

    init {
        this.detached = detached
    }

    override val isOn: Boolean
        get() = detached

    override fun copy(): Switchable2? {
        // Only the outer list is copied; the inner lists and their entries stay shared with the
        // original.
        val list = ArrayList<List<BoardDataNew?>>()
        val boards: Collection<List<BoardDataNew?>?> = this.boardList
        list.addAll(boards)
        return BoardGeniusConfig(list, this.firstFlipDuration, this.secondFlipDuration, this.detached)
    }

    override fun setOn(on: Boolean) {
        this.detached = on
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoardGeniusConfig) return false

        return if (this.boardList != other.boardList) false
        else if (this.firstFlipDuration != other.firstFlipDuration) false
        else if (this.secondFlipDuration != other.secondFlipDuration) false
        else this.detached == other.detached
    }

    override fun hashCode(): Int {
        val detached = (this.boardList.hashCode() * 31 + ViewUtils5.hashLong(this.firstFlipDuration)) * 31 + ViewUtils5.hashLong(
            this.secondFlipDuration
        )
        // The mutable flag is part of equals and hashCode, so calling setOn on an instance held in
        // a hash set or used as a map key changes its hash.
        return detached * 31 + ViewUtils5.hashBoolean(this.detached)
    }

    override fun toString(): String {
        return StringBuilderUtils.toStr(
            StringBuilderUtils.newBuilder().append("BoardGeniusConfigNew(boardList=").append(
                this.boardList
            ).append(", firstFlipDuration=").append(
                this.firstFlipDuration
            ).append(", secondFlipDuration=").append(this.secondFlipDuration).append(", detached=").append(
                this.detached
            ).append(')')
        )
    }
}
