/*
 * Function over an edit model that answers whether any T2I or T2V media item is both still used by
 * the NLE model and in a status other than CANCEL or NONE. It first gathers the ids of all media
 * items used in the NLE model, then scans the item list for the first match and returns a boxed
 * Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class HasPendingAigcItemPredicate extends BaseLambda implements Function1 {

    public HasPendingAigcItemPredicate() {
        super(1);
    }


    @Override
    public final Object invoke(Object o) {
        VideoPublishEditModel editModel = (VideoPublishEditModel) o;
        AigcEditorHelper helper = AigcEditorHelper.instance;
        Set itemIds = CollectionHelpers.toSet(AigcEditorHelper.getAllUsedMediaItemIds(editModel.getNleModel()));
        // With no used ids nothing can match, so the item list is not scanned.
        if (itemIds.isEmpty()) {
            return false;
        }
        ArrayList<EditorProAIGCMediaItemModel> itemModelList = editModel.creativeModel.editorProAIGCInfoModel.editorProAIGCMediaItemModelList;
        if (!(itemModelList instanceof Collection)) {
            Iterator iterator = itemModelList.iterator();

            while (true) {
                EditorProAIGCMediaItemModel item;
                do {
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }

                        // The inner loop skips other generation types, and the outer loop skips
                        // cancelled, unset or unused items, so LOADING, ERROR and COMPLETE items
                        // all count.
                        item = (EditorProAIGCMediaItemModel) iterator.next();
                    } while ((item.type != AIGCGenerationParamType.T2I_TYPE) && (item.type != AIGCGenerationParamType.T2V_TYPE));
                } while (((item.status == EditorProAIGCMediaItemModelStatus.CANCEL) || (item.status == EditorProAIGCMediaItemModelStatus.NONE)) || !itemIds.contains(item.itemID));

                // Example: a T2V item in ERROR whose itemID is in the used set makes the scan
                // return true at once.
                return true;
            }
        } else if (itemModelList.isEmpty()) {
            // An empty item list gives false.
            return false;
        } else {
            Iterator iterator = itemModelList.iterator();

            while (true) {
                EditorProAIGCMediaItemModel item;
                do {
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }

                        item = (EditorProAIGCMediaItemModel) iterator.next();
                    } while ((item.type != AIGCGenerationParamType.T2I_TYPE) && (item.type != AIGCGenerationParamType.T2V_TYPE));
                } while (((item.status == EditorProAIGCMediaItemModelStatus.CANCEL) || (item.status == EditorProAIGCMediaItemModelStatus.NONE)) || !itemIds.contains(item.itemID));

                return true;
            }
        }
    }
}
