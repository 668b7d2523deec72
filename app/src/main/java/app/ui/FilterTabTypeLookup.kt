/*
 * Finds the FilterTabType whose serialized name equals the given string, or null if none matches.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType

object FilterTabTypeLookup {

    fun fromSerializedName(serializedName: String): FilterTabType? {
        return FilterTabType.values().find {
            it.getSerializedName() == serializedName
        }
    }

}
