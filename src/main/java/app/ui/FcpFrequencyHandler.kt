/*
 * Fills frequency-control data into the feed request builder as one handler in a chain identified
 * by tag and type. It converts the client frequency info for the For You tab into built lists,
 * replacing null strings with empty ones. When a flag is on, it also attaches a serialized
 * outreach log unless the builder's last id appears in a held list.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.outreach.frequency.IOutreachFrequency

/**
 * 曝光频控
 */
class FcpFrequencyHandler : FeedHandler<RequestContext> {
    override fun getTag(): String = "fcp"

    override fun getType(): Int = 1

    override fun fill(fillContext: FillContext<RequestContext>) {
        val builder = fillContext.context.builder

        val tabId = EnterFromResolver.resolveScene("For You")?.key
        // This block is skipped when the scene has no key or an empty one, leaving the builder's
        // frequency list untouched.
        if (tabId?.isNotEmpty() == true) {
            val outreachFrequencyInfo = pluggableSpi(IOutreachFrequency::class.java)
                ?.getClientInfo(ServerClipPlaceholderFactory(), CardType.FEED_COMPONENT.typeName, tabId)
            val outreachFrequencyList = outreachFrequencyInfo?.let { source ->
                OutreachFrequencyListBuilder().apply {
                    val entityList = source.entityFrequencyInfo?.map { info ->
                        OutreachTypeInfoBuilder().apply {
                            outreachType = info.outreachType ?: ""
                            val itemList = info.notAllowKeyList?.map { item ->
                                NotAllowItemBuilder().apply {
                                    key = item.key ?: ""
                                    reason = item.reason ?: ""
                                }.build()
                            }.orEmpty()
                            ListElementChecker.checkElementsNotNull(itemList)
                            notAllowItemList = itemList
                        }.build()
                    }.orEmpty()
                    ListElementChecker.checkElementsNotNull(entityList)
                    entities = entityList
                }.build()
            }
            // The value is null when the frequency service or its client info is missing, and it
            // is assigned as null in that case.
            builder.outreachFrequencyList = outreachFrequencyList
        }

        if (OutreachFlags.enabled.value) {
            builder.lastId.let { lastId ->
                val set = (FrequencyListHolder.list.value).map { it.toInt() }.distinct()
                // Example: held values 3, 5, 5 become [3, 5]. A last id of 5 skips the log, while
                // a last id of 7 or an empty list attaches it.
                if (set.isEmpty() || !set.contains(lastId)) {
                    val pair = OutreachManagerDelegate.manager.getPathState(CardType.FYP)
                    // A nonzero error code and a null state both fall back to an empty JSON
                    // object.
                    val outreachLogJson = JsonParser.toJson(if (pair.first.errorCode != 0) "{}" else pair.second ?: "{}")
                    builder.outreachLogJson = outreachLogJson
                }
            }
        }
    }
}
