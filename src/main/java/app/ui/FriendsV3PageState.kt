/*
 * Page view state carrying one-shot select and foreground events and an optional detail-navigation
 * pair.
 */
package app.ui

import android.os.Bundle
import kotlin.Pair

data class FriendsV3PageState(
    val pageSelectState: OneShot<Pair<Boolean, Bundle?>>? = null,
    val pageForegroundEvent: OneShot<Boolean>? = null,
    val navToDetail: Pair<Boolean, AwemeStateHolder>? = null,
) : ViewState
