/*
 * Turns a SeaPdpHeadBffVO response into an ordered list of SeaHeadPendantNode objects, one for
 * each key in a track order list. For each key it reads that key's entry from bffData.data,
 * resolves container metadata through buildNodeInfo, and passes everything to the node constructor
 * along with the shared data context. Missing data at any level becomes null or a default instead
 * of skipping the key.
 */
package app.ui;

import com.bytedance.goda.v2.model.dto.EventParam;
import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.dto.PDPSeaHeaderContainer;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.dto.PDPSeaHeaderPendantStyle;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.dto.SeaPdpHeadBffVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.dto.SeaPdpHeadData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.dto.SeaPdpHeadFeatures;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// --- Node Builders ---
public final class NodeBuilder {
    public static final int DEFAULT_FLAG = 0;

    public static ContainerInfo3 buildNodeInfo(
            SeaPdpHeadBffVO bffData,
            String featuresType
    ) {
        // A null feature type becomes the empty-string container key.
        String nodeContainerId = featuresType != null ? featuresType : "";

        // A null container map and a missing key both give null here, and the defaults below then
        // apply.
        PDPSeaHeaderContainer containerInfo = bffData.container != null ?
                bffData.container.get(nodeContainerId) : null;

        // The container type defaults to "Static" when the container or its type is absent.
        String type = containerInfo != null && containerInfo.type != null ?
                containerInfo.type : "Static";

        String template = containerInfo != null && containerInfo.template != null ?
                containerInfo.template : "";

        // The node id comes from the resolved id, type and template. For example, with
        // featuresType null and no matching container, this is create("", "Static", "").
        String nodeId = NodeIdFactory.create(nodeContainerId, type, template);

        return new ContainerInfo3(
                nodeContainerId,
                type,
                template,
                nodeId
        );
    }

    /**
     * bffData is dereferenced directly, so it must be non-null. A null trackOrder gives an empty
     * list.
     */
    public static List buildNodes(SeaPdpHeadBffVO bffData, List trackOrder, GodaV2DataContext context) {
        List nodes = new ArrayList<>();

        // The list follows trackOrder. Duplicate keys give duplicate nodes.
        if (trackOrder != null) {
            for (String trackKey : (List<String>) trackOrder) {
                // A key with no entry still produces a node, with null template, item data,
                // features and pendant style, and an empty-key node info.
                SeaPdpHeadData data = bffData.data != null ? bffData.data.get(trackKey) : null;

                // TrackData
                TrackData trackData = new TrackData(data != null ? data.trackData : null);

                // TrackTemplate
                Map<String, EventParam> trackTemplate = data != null ? data.trackTemplate : null;

                // ItemData
                n itemData = data != null ? data.itemData : null;

                // Features
                String featuresType = data != null && data.features != null ? data.features.type : null;

                // NodeInfo
                ContainerInfo3 nodeInfo = buildNodeInfo(bffData, featuresType);

                // PendantStyle & Features
                PDPSeaHeaderPendantStyle pendantStyle = data != null ? data.pendantStyle : null;
                // The features object goes to the node unchanged. Only its type string affects
                // node info lookup.
                SeaPdpHeadFeatures features = data != null ? data.features : null;

                // 创建 SeaHeadPendantNode 实例
                SeaHeadPendantNode node = new SeaHeadPendantNode(
                        trackKey,
                        trackData,
                        trackTemplate,
                        itemData,
                        context,
                        nodeInfo,
                        features,
                        pendantStyle
                );

                // Each key contributes exactly one node, so the list size equals trackOrder's
                // size.
                nodes.add(node);
            }
        }

        return nodes;
    }
}
