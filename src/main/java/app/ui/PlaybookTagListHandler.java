/*
 * Handles the tag-list bridge call by converting the anchor service's tag aggregations into bridge
 * result models. Each aggregation becomes a PlaybookTagAggregationModel carrying its type,
 * translated name and nested tag models, all built through ModelFactory with the current container
 * ID. If the service or its aggregation list is missing, the call fails instead.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import webcast.data.multi_guest_play.PlaybookTagAggregation;
import webcast.data.multi_guest_play.PlaybookTagInfo;

public final class PlaybookTagListHandler extends PlaybookTagListBridge {
	@Override
	public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
		String containerID;
		PlaybookAnchorServiceV2 playbookAnchorService = AnchorServiceFactory.getPlaybookAnchorService();
		// A missing service and a missing list both lead to failure; an empty list still succeeds
		// with no aggregations.
		List<PlaybookTagAggregation> list = playbookAnchorService != null ? playbookAnchorService.tagAggregations : null;
		if (list != null) {
			BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
			String str = null;
			// The container ID is null when no bridge SDK context is set; models are still
			// created.
			if (bridgeSdkContext != null) {
				containerID = bridgeSdkContext.getContainerID();
			} else {
				containerID = null;
			}
			PlaybookTagListResultModel playbookTagListResultModel = (PlaybookTagListResultModel) ModelFactory.createModel(PlaybookTagListResultModel.class, containerID);
			ArrayList arrayList = new ArrayList();
			Iterator<PlaybookTagAggregation> it = list.iterator();
			while (it.hasNext()) {
				PlaybookTagAggregation next = it.next();
				// The container ID is read again for every model rather than reused from above.
				BridgeSdkContext bridgeSdkContext2 = IBridgeSdkContext;
				if (bridgeSdkContext2 != null) {
					str = bridgeSdkContext2.getContainerID();
				} else {
					str = null;
				}
				PlaybookTagAggregationModel playbookTagAggregationModel = (PlaybookTagAggregationModel) ModelFactory.createModel(PlaybookTagAggregationModel.class, str);
				playbookTagAggregationModel.setPlaybookFirstLevelTagType(next.playbookFirstLevelTagType);
				playbookTagAggregationModel.setFirstLevelTagTranslatedName(next.firstLevelTagTranslatedName);
				List<PlaybookTagInfo> list2 = next.tags;
				// Initial capacity comes from CollectionSizes.sizeOrDefault, with 10 as the
				// fallback.
				ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(list2, 10));
				// Only tag type and translated name are copied; a group with two tags yields two
				// PlaybookTagModel entries in the same order.
				for (PlaybookTagInfo playbookTagInfo : list2) {
					BridgeSdkContext bridgeSdkContext3 = IBridgeSdkContext;
					if (bridgeSdkContext3 != null) {
						str = bridgeSdkContext3.getContainerID();
					} else {
						str = null;
					}
					PlaybookTagModel playbookTagModel = (PlaybookTagModel) ModelFactory.createModel(PlaybookTagModel.class, str);
					playbookTagModel.setTagType(playbookTagInfo.tagType);
					playbookTagModel.setTagTranslatedName(playbookTagInfo.tagTranslatedName);
					arrayList2.add(playbookTagModel);
				}
				playbookTagAggregationModel.setTags(arrayList2);
				arrayList.add(playbookTagAggregationModel);
			}
			playbookTagListResultModel.setTagAggregations(arrayList);
			// The whole converted tree is reported in one success call, not item by item.
			completionBlock.onSuccess(playbookTagListResultModel, "");
			return;
		}
		// Failure is reported through BridgeCallbacks with code -1.
		BridgeCallbacks.fail(completionBlock, -1, null, null, 6);
	}
}
