/*
 * Turns a GodaV2 protocol response into a GroupNode tree. Each listed item id is looked up in the
 * protocol data, checked, paired with its container and wrapped in an ItemNode. The mainId entry
 * then becomes the enclosing group. Problems are reported to the optional error callback rather
 * than thrown, and each reported problem still lets the node be built with fallback values. The
 * request params travel into every node.
 */
package app.ui

import com.bytedance.goda.v2.model.dto.EventParam
import com.bytedance.goda.v2.model.dto.GodaV2Protocol

object NodeFactory {

    @JvmStatic
    fun build(
        protocol: GodaV2Protocol<*>,
        mainId: String?,
        itemIds: List<String>?,
        requestParams: GodaRequestParams,
        errorCallback: ErrorCallback?
    ): GroupNode {
        val itemMap = mutableListOf<ItemNode>()
        // A null id list yields a group with no items, and ids with no data entry are skipped
        // without any error.
        itemIds?.forEach { itemId ->
            val itemData = protocol.data?.get(itemId) ?: return@forEach
            // Items flagged ignoreCache are left out when the request has a cache or fake result.
            if (itemData.features?.ignoreCache == true && requestParams.hasCacheOrFake()) {
                return@forEach
            }

            // A blank type is still used for the container lookup below
            val type = itemData.features?.type
            if (type.isNullOrBlank()) {
                errorCallback?.onError(
                    ErrorInfo(104, "data", " invalidate feature", LogInfo(requestParams.logContext?.logId))
                )
            }

            // A missing type looks up the empty key. If no container is found, error 103 is
            // reported and the node falls back to containerType Static with an empty template.
            val container = protocol.container?.get(type ?: "")
                ?: run {
                    errorCallback?.onError(
                        ErrorInfo(103, "data", " invalidate container", LogInfo(requestParams.logContext?.logId))
                    )
                    null
                }

            if (itemId.isBlank()) {
                errorCallback?.onError(
                    ErrorInfo(100, "data", " itemId is null", LogInfo(requestParams.logContext?.logId))
                )
            }

            if (itemData.itemData == null) {
                errorCallback?.onError(
                    ErrorInfo(105, "data", " invalidate ItemData", LogInfo(requestParams.logContext?.logId))
                )
            }

            // 获取GroupNode的effectTemplate（page trackTemplate）
            val groupEffectTemplate = protocol.data?.get("page")?.trackTemplate
            val itemEffectTemplate = itemData.trackTemplate
            // Only the page entry's trackTemplate goes into the effect list; the item's own
            // template is passed separately as trackTemplate.
            val effectTemplates = ArrayList<Map<String, EventParam>>()
            if (groupEffectTemplate != null) {
                effectTemplates.add(groupEffectTemplate)
            }

            // The same fallbacks feed NodeIdFactory, so the node id matches the type,
            // containerType and template stored alongside it.
            val itemNode = ItemNode(
                key = itemId,
                trackData = TrackData(itemData.trackData),
                trackTemplate = itemEffectTemplate,
                effectTemplate = effectTemplates,
                props = itemData.itemData,
                extra = itemData.extra,
                containerInfo = ContainerInfo(
                    type = itemData.features?.type ?: "",
                    containerType = container?.containerType ?: "Static",
                    template = container?.template ?: "",
                    nodeId = NodeIdFactory.build(itemData.features?.type ?: "", container?.containerType ?: "Static", container?.template ?: "")
                ),
                styleInfo = itemData.style,
                null,
                featuresInfo = itemData.features,
                requestParams = requestParams,
                actionData = itemData.actionData
            )
            itemMap.add(itemNode)
        }

        // The group takes its data from the mainId entry, with its container looked up by type in
        // the same way as for items.
        val itemData = protocol.data?.get(mainId)
        val container = protocol.container?.get(itemData?.features?.type ?: "")

        // An empty group is reported as error 102 only when its container exists and is not
        // GodaV1; the group is returned either way.
        if (itemMap.isEmpty() && container != null && container.containerType != "GodaV1") {
            errorCallback?.onError(
                ErrorInfo(102, "data", " itemNode not in Group", LogInfo(requestParams.logContext?.logId))
            )
        }

        return GroupNode(
            key = mainId,
            trackData = TrackData(itemData?.trackData),
            trackTemplate = itemData?.trackTemplate,
            props = itemData?.itemData,
            extra = itemData?.extra,
            contains = itemMap,
            containerInfo = ContainerInfo(
                type = itemData?.features?.type ?: "",
                containerType = container?.containerType ?: "Static",
                template = container?.template ?: "",
                nodeId = NodeIdFactory.build(
                    itemData?.features?.type ?: "",
                    container?.containerType ?: "Static",
                    container?.template ?: ""
                )
            ),
            styleInfo = itemData?.style,
            requestParams = requestParams
        )

    }

}
