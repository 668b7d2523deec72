/*
 * Runnable that applies a new draft count to a sticker detail list. It records the count on the
 * list model, then updates, removes or inserts the EffectAwemeItem draft entry in the adapter.
 * Every exit ends the method trace begun at the top, and any exception silently abandons the rest
 * of the update.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.prop.fragment.StickerDetailAwemeListFramgent;
import com.ss.android.ugc.aweme.prop.model.StickerPropAwemeList;

import java.util.ArrayList;

public final class DraftCountRefreshTask implements Runnable {
    public final StickerDetailAwemeListFramgent fragment;
    public final int draftCount;
    public final String keyword;

    public DraftCountRefreshTask(StickerDetailAwemeListFramgent stickerDetailAwemeListFramgent, int i, String str) {
        this.fragment = stickerDetailAwemeListFramgent;
        this.draftCount = i;
        this.keyword = str;
    }

    @Override
    public final void run() {
        StickerDetailAwemeListFramgent framgent = this.fragment;
        int count = this.draftCount;
        String query = this.keyword;
        MethodTrace.begin("StickerDetailAwemeListFramgent@2927.lambda$checkIfNeedRefreshDraft$2$1L");
        // A detached fragment has no list to update, so the task ends the trace and returns.
        if (framgent.isDetached()) {
            MethodTrace.end("StickerDetailAwemeListFramgent@2927.lambda$checkIfNeedRefreshDraft$2$1L");
            return;
        }
        updateItems: {
            try {
                AwemeListModel model = framgent.listPresenter.model;
                // Only a StickerPropAwemeList model stores the count; any other data type is left
                // untouched.
                if (model != null && ((BaseAwemeListModel) model).getData() instanceof StickerPropAwemeList) {
                    ((StickerPropAwemeList) framgent.listPresenter.model.getData()).draftCount = count;
                }
                AwemeListAdapter adapter = framgent.adapter;
                if (adapter != null && adapter.mmItems != null) {
                    // Looks for the first EffectAwemeItem. Only that entry is touched, because
                    // each branch then leaves the block.
                    for (int i = 0; i < framgent.adapter.mmItems.size(); i++) {
                        if (ListProtector.get(framgent.adapter.mmItems, i) instanceof EffectAwemeItem) {
                            if (i >= 0) {
                                // A positive count updates the entry in place and redraws only its
                                // row; for example, count 3 sets the entry's count to 3 and
                                // notifies position i.
                                if (count > 0) {
                                    ((EffectAwemeItem) framgent.adapter.mmItems.get(i)).shouldUpdate = true;
                                    ((EffectAwemeItem) framgent.adapter.mmItems.get(i)).setCount(count);
                                    framgent.adapter.notifyItemChanged(i);
                                    break updateItems;
                                }
                                // No drafts left: drop the draft entry
                                framgent.adapter.mmItems.remove(i);
                                // Called after the list has shrunk, with the position the entry
                                // held.
                                framgent.onItemRemoved(i);
                                break updateItems;
                            }
                            break;
                        }
                    }
                }
                // No draft entry yet: insert one at the top
                if (count > 0 && query != null && !query.isEmpty()) {
                    // Reached only when no EffectAwemeItem was handled. The keyword becomes the
                    // new entry's single query keyword, with biz "effect_detail".
                    ArrayList<String> list = new ArrayList<>();
                    list.add(query);
                    framgent.adapter.mmItems.add(0, new EffectAwemeItem(list, "effect_detail", count));
                    // Inserting at index 0 shifts every position, so the whole data set is
                    // notified rather than one item.
                    framgent.adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Exceptions, for example a null adapter at insertion time, are swallowed; the
                // trace is still ended below.
                break updateItems;
            }
            MethodTrace.end("StickerDetailAwemeListFramgent@2927.lambda$checkIfNeedRefreshDraft$2$1L");
            return;
        }
        // Shared exit for the breaks after an entry is updated or removed and for the catch.
        MethodTrace.end("StickerDetailAwemeListFramgent@2927.lambda$checkIfNeedRefreshDraft$2$1L");
    }
}
