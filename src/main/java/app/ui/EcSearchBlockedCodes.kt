/*
 * Builds a code list of -100, 8, 9, 141, 142 and 101 through 135. isCodeAllowed is true only for a
 * value not in that list, e.g. 120 is rejected and 136 allowed.
 */
package app.ui

object EcSearchBlockedCodes {

    val blockedCodes = arrayListOf(
        -100,
        8,
        9,
        141,
        142
    ).run {
        for (code in 101..135) {
            add(code)
        }
        toIntArray()
    }

    val allowedCodesLazy = LazyFactory.createLazy { blockedCodes }

    fun isCodeAllowed(state: Int): Boolean = !ArrayUtils.contains(state, allowedCodesLazy.value)

    fun isSearchCodeAllowed(params: SearchParams): Boolean {
        return if (EcSearchEntranceUtils.isMallEntrance(params)) {
            isCodeAllowed(EcSearchEntranceUtils.entranceValueOf(params))
        } else {
            isCodeAllowed(EcSearchEntranceUtils.entranceValueOf(params))
        }
    }
}
