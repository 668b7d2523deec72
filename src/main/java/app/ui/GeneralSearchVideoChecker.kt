/*
 * A display condition that passes only when the aweme context's event type is "general_search" and
 * FeedCommonSearchEntranceHelper reports the entrance enabled.
 */
package app.ui

import android.content.Context

object GeneralSearchVideoChecker : ContextCondition {
    override fun shouldShow(context: Context): Boolean {
        val eventType = AwemeContextProvider.contextOf(context).eventType
        return "general_search" == eventType &&
                FeedCommonSearchEntranceHelper.isEnabled()
    }
}
