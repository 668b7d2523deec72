/*
 * Configures a TakoSessionBase when invoked as a one-argument function, applying entrance options
 * in a fixed order: creation time, chat container, an optional session update, an optional
 * carried-up query, then the collector. All inputs are captured at construction, so every
 * invocation applies the same settings. Every step receives the same searchItem, which ties the
 * container, session, carry-up and collector to one search item.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.model.SmartSearchItem
import com.ss.android.ugc.aweme.tako.model.TakoEntranceRequestInfo

class EntranceRequestBuilder(
    val sessionTimestamp: Long,
    val fullScreen: Boolean,
    val carryText: String?,
    val callback: EntranceCallback,
    val searchItem: SmartSearchItem,
    val carryKey: String,
    val requestInfo: TakoEntranceRequestInfo,
    val query: String?,
    val extraQuery: String?,
    val sourceTag: String,
    val suggestions: List<String>,
    val source: String
) : Function1<TakoSessionBase, Unit> {
    override fun invoke(impl: TakoSessionBase) {
        impl.createTime = sessionTimestamp
        
        // fullScreen true selects FULL_SCREEN and false selects SEVEN_SPLIT_SCREEN; no other
        // screen type is reachable here.
        val screenType = if (fullScreen) {
            EntranceScreenType.FULL_SCREEN
        } else {
            EntranceScreenType.SEVEN_SPLIT_SCREEN
        }
        
        impl.updateChatContainer(
            screenType,
            SmartSearchContainerSetup(callback, searchItem)
        )
        
        // Any non-null carryText, even an empty one, triggers updateSession; only null skips it.
        if (carryText != null) {
            impl.updateSession(
                carryText,
                carryKey,
                SmartSearchSessionSetup(requestInfo, searchItem)
            )
        }
        
        // Carry-up runs if either text is non-empty: query "" with extraQuery "a" still qualifies,
        // while both null or empty skips it.
        if ((query != null && query.length > 0) || (extraQuery != null && extraQuery.length > 0)) {
            impl.editCarriedUp(
                SmartSearchCarryUp(
                    sourceTag,
                    query,
                    carryKey,
                    extraQuery,
                    searchItem,
                    suggestions
                )
            )
        }
        
        impl.attachCollector(
            SmartSearchRequestBuilderTakoSessionBuilder(source, sourceTag, searchItem)
        )
    }
}
