/*
 * Static, stateless helpers for AIGC generation results. resolveResultType picks a CreationType
 * from an item's param, and buildResultState turns that type into a ResultState11 holding its
 * action models and a string-resource hint. groupByTask splits a flat item list into display
 * groups: one sorted list per async task id, followed by the remaining items in lists from
 * ListUtils17.chunked with size 4. buildParamKey builds a string key from six generation
 * parameters.
 */
package app.ui;

import Y.AigcItemComparator;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.a0;

public final class AigcResultHelper {
    /**
     * Transition results offer only REGENERATE. Text-to-image and text-to-video also offer MODIFY,
     * whose second argument is always true, while REGENERATE's is isGallery. Any other type gets
     * EmptyList2.INSTANCE and a null hint, and a null creationType throws NullPointerException at
     * the switch.
     */
    public static ResultState11 buildResultState(CreationType creationType, Context context, boolean isGallery) {
        List<AigcFunctionItemModel> actions;
        String resultHint = null;

        switch (creationType) {
            case AI_TRANSITION_RESULT:
                actions = Collections.singletonList(new AigcFunctionItemModel(AigcActionType.REGENERATE, isGallery));
                resultHint = context.getString(R.string.ioz);
                break;
            case TEXT_TO_IMAGE_RESULT:
                actions = ListUtils16.asList(new AigcFunctionItemModel[]{new AigcFunctionItemModel(AigcActionType.REGENERATE, isGallery), new AigcFunctionItemModel(AigcActionType.MODIFY, true)});
                resultHint = context.getString(R.string.ckf);
                break;
            case TEXT_TO_VIDEO_RESULT:
                actions = ListUtils16.asList(new AigcFunctionItemModel[]{new AigcFunctionItemModel(AigcActionType.REGENERATE, isGallery), new AigcFunctionItemModel(AigcActionType.MODIFY, true)});
                resultHint = context.getString(R.string.ckg);
                break;
            default:
                actions = EmptyList2.INSTANCE;
                break;
        }
        return new ResultState11(creationType, resultHint, actions);
    }

    /**
     * Appends aspect ratio, image path, prompt, image path list, style effect id and duration in
     * this order with nothing between them. Two items therefore share a key exactly when those
     * values print as the same combined text.
     */
    public static String buildParamKey(EditorProAIGCMediaItemModel item) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append(item.param.aspectRatio);
        sb.append(item.param.imagePath);
        sb.append(item.param.promptDescription);
        sb.append(item.param.imagePathList);
        sb.append(item.param.styleEffectId);
        sb.append(item.param.duration);
        return StringBuilderUtils.build(sb);
    }

    public static List<List<EditorProAIGCMediaItemModel>> groupByTask(List<EditorProAIGCMediaItemModel> items) {
        // An empty input returns EmptyList2.INSTANCE before any sorting or allocation.
        if (items.isEmpty()) {
            return EmptyList2.INSTANCE;
        }

        List<EditorProAIGCMediaItemModel> sorted = (List<EditorProAIGCMediaItemModel>) ListUtils17.sortedWith(new AigcItemComparator(2), items);

        // items with a task id go first, items without one go second
        Pair<List<EditorProAIGCMediaItemModel>, List<EditorProAIGCMediaItemModel>> partitioned =
                new Pair<>(new ArrayList<>(), new ArrayList<>());
        for (EditorProAIGCMediaItemModel item : sorted) {
            // Items whose epAIGCAsyncTaskId makes a0.LJJJ return true go to the second list and
            // are never grouped by id.
            if (a0.LJJJ(item.epAIGCAsyncTaskId)) {
                partitioned.getSecond().add(item);
            } else {
                partitioned.getFirst().add(item);
            }
        }

        List<EditorProAIGCMediaItemModel> withTask = partitioned.getFirst();
        List<EditorProAIGCMediaItemModel> withoutTask = partitioned.getSecond();

        ArrayList<List<EditorProAIGCMediaItemModel>> result = new ArrayList<>();

        // The LinkedHashMap keeps groups in the order their ids first appear in the sorted list.
        // For example, a sorted order of A(t1), B(t2), C(t1) gives [A, C] and then [B].
        Map<String, List<EditorProAIGCMediaItemModel>> groupMap = new LinkedHashMap<>();
        for (EditorProAIGCMediaItemModel item : withTask) {
            String taskId = item.epAIGCAsyncTaskId;
            List<EditorProAIGCMediaItemModel> group = groupMap.get(taskId);
            if (group == null) {
                group = new ArrayList<>();
                groupMap.put(taskId, group);
            }
            group.add(item);
        }

        Collection<List<EditorProAIGCMediaItemModel>> groups = groupMap.values();
        ArrayList<List<EditorProAIGCMediaItemModel>> sortedGroups = new ArrayList<>(CollectionSizes.sizeOrDefault(groups, 10));
        for (List<EditorProAIGCMediaItemModel> group : groups) {
            // Each group is re-sorted with AigcItemComparator(3), a different comparator from the
            // one applied to the whole list.
            sortedGroups.add((List<EditorProAIGCMediaItemModel>) ListUtils17.sortedWith(new AigcItemComparator(3), group));
        }
        result.addAll(sortedGroups);

        if (!withoutTask.isEmpty()) {
            // The ungrouped items come after every task group, in the lists that chunked returns
            // for size 4.
            List<List<EditorProAIGCMediaItemModel>> chunks = ListUtils17.chunked(withoutTask, 4);
            result.addAll(chunks);
        }

        return result;
    }

    public static CreationType resolveResultType(EditorProAIGCMediaItemModel item) {
        // The AI_TRANSITION sub type is tested first, so it wins over any mediaType. An item that
        // matches none of the three cases returns null.
        if (item.param.subGenerateType == AIGCGenerationSubType.AI_TRANSITION) {
            return CreationType.AI_TRANSITION_RESULT;
        } else if (item.param.mediaType == AIGCGenerationParamType.T2I_TYPE) {
            return CreationType.TEXT_TO_IMAGE_RESULT;
        } else {
            return item.param.mediaType == AIGCGenerationParamType.T2V_TYPE ? CreationType.TEXT_TO_VIDEO_RESULT : null;
        }
    }
}
