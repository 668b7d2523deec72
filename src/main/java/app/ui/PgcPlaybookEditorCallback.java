/*
 * On each playbook state change, publishes the new detail to the view model's live data and merges
 * the detail's tag types into the tag map live data. Tag aggregations of first-level type 1 are
 * skipped; for the rest, tag types other than 0 and not yet stored are appended to the list kept
 * for that first-level type, and the whole map is posted.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.PGCPlaybookEditorViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;
import webcast.data.multi_guest_play.PlaybookTagAggregation;
import webcast.data.multi_guest_play.PlaybookTagInfo;

public final class PgcPlaybookEditorCallback implements PlaybookEditorCallback {
	public final PGCPlaybookEditorViewModel viewModel;

	@Override
	public final void onStateChanged(PlaybookDetail detail) {
		// LiveData.setValue may only be called on the main thread, so other threads post the
		// detail instead.
		if (!ViewUtils.isMainThread()) {
			viewModel.liveDataHolder.detail.postValue(detail);
		} else {
			viewModel.liveDataHolder.detail.setValue(detail);
		}
		Playbook playbook;
		PlaybookContent content;
		List<PlaybookTagAggregation> tagAggregations;
		// Any null along this chain yields an empty list, and the existing map is then posted
		// unchanged.
		if (detail == null || (playbook = detail.playbook) == null || (content = playbook.content) == null || (tagAggregations = content.tagAggregations) == null) {
			tagAggregations = new ArrayList<>();
		}
		// The current map is updated in place, so repeated calls add to the stored lists rather
		// than replacing them.
		Map<Integer, List<Integer>> value = viewModel.liveDataHolder.tagMapLiveData.getValue();
		if (value == null) {
			value = new LinkedHashMap<>();
		}
		ArrayList list = new ArrayList<>();
		for (Object item : tagAggregations) {
			Object typed;
			Object raw = typed = item;
			if (((PlaybookTagAggregation) typed).playbookFirstLevelTagType != 1) {
				list.add(raw);
			}
		}
		for (PlaybookTagAggregation aggregation : (ArrayList<PlaybookTagAggregation>) list) {
			Integer firstLevelType = aggregation.playbookFirstLevelTagType;
			List existing = value.get(aggregation.playbookFirstLevelTagType);
			if (existing == null) {
				existing = new ArrayList<>();
			}
			List<PlaybookTagInfo> tags = aggregation.tags;
			ArrayList filtered = new ArrayList<>();
			for (Object item : tags) {
				Object typed;
				Object raw = typed = item;
				int tagType = ((PlaybookTagInfo) typed).tagType;
				// Only types already stored are checked, so a type repeated within one aggregation
				// can still be added twice.
				if (tagType != 0 && !existing.contains(tagType)) {
					filtered.add(raw);
				}
			}
			// Example: stored [3] and tags of types 0, 3 and 5 give filtered [5], so the list
			// becomes [3, 5].
			ArrayList ids = new ArrayList<>(CollectionUtils2.capacityFor(filtered, 10));
			for (PlaybookTagInfo info : (ArrayList<PlaybookTagInfo>) filtered) {
				ids.add(Integer.valueOf(info.tagType));
			}
			existing.addAll(ids);
			value.put(firstLevelType, existing);
		}
		// Always posted, even on the main thread, so the map reaches observers after a detail set
		// directly above.
		viewModel.liveDataHolder.tagMapLiveData.postValue(value);
	}

	public PgcPlaybookEditorCallback(PGCPlaybookEditorViewModel model) {
		viewModel = model;
	}
}
