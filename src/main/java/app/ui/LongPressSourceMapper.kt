/*
 * Maps a string to the EnterMethod5 whose etString matches it.
 */
package app.ui

object LongPressSourceMapper {
    @JvmStatic
    fun fromEtString(etString: String): EnterMethod5 {
        return when (etString) {
            EnterMethod5.FAVOURITE_TAB.etString -> EnterMethod5.FAVOURITE_TAB
            EnterMethod5.DM_INLINE.etString -> EnterMethod5.DM_INLINE
            EnterMethod5.LONG_PRESS.etString -> EnterMethod5.LONG_PRESS
            else -> EnterMethod5.FAVOURITE_TAB
        }
    }
}
