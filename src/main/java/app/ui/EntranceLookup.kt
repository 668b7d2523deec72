package app.ui

/**
 * Maps an entrance string back to its EntryPoint2.
 */
object EntranceLookup {

    /**
     * Returns the entry point whose entrance value equals [value], or [EntryPoint2.UNKNOWN].
     */
    fun resolve(value: String?): EntryPoint2 {
        if (value == null) {
            return EntryPoint2.UNKNOWN
        }
        // This is a linear scan; if two values were equal, the first declared one would win.
        for (entryPoint in EntryPoint2.values()) {
            if (entryPoint.entranceValue == value) {
                return entryPoint
            }
        }
        return EntryPoint2.UNKNOWN
    }
}
