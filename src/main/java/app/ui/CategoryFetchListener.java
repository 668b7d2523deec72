/*
 * Receives the result of a category effect fetch and turns each effect into a ReadTextEffectBean
 * tagged with the category it came from. It records the outcome in a shared report map and then
 * resumes the waiting continuation with the list. Failures also resume the continuation, with an
 * empty list, so the caller always gets a list and never an exception. Because all_effect_size is
 * read back and added to, several fetches that share one map sum their counts.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.text.bean.ReadTextEffectSpeakerExtra;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;
import com.ss.android.ugc.gamora.editor.sticker.read.TTSCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CategoryFetchListener implements IFetchCategoryEffectListener {
    public final Map<String, String> reportParams;
    public final EffectCategoryModel categoryModel;
    public final Continuation<List<ReadTextEffectBean>> continuation;

    /**
     * The map is written to directly, so the caller keeps seeing the report entries this listener
     * adds.
     */
    public CategoryFetchListener(Map map, EffectCategoryModel effectCategoryModel, CancellableContinuation cancellableContinuation) {
        this.reportParams = map;
        this.categoryModel = effectCategoryModel;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onSuccess(Object obj) {
        CategoryPageModel categoryPageModel = (CategoryPageModel) obj;
        List<ReadTextEffectBean> arrayList = new ArrayList<>();
        // A null page, category model or effect list is not an error: the list stays empty and the
        // report and resume steps still run.
        if (categoryPageModel != null) {
            CategoryEffectModel categoryEffects = categoryPageModel.getCategoryEffects();
            if (categoryEffects != null) {
                List<Effect> effects = categoryEffects.getEffects();
                if (effects != null) {
                    EffectCategoryModel effectCategoryModel = this.categoryModel;
                    for (Effect effect : effects) {
                        try {
                            // The effect's JSON extra is parsed into a speaker extra, and the
                            // speaker name is then always overwritten with the effect's own name.
                            ReadTextEffectSpeakerExtra readTextEffectSpeakerExtra = (ReadTextEffectSpeakerExtra) AppContextManager.getJsonConverter().fromJson(effect.getExtra(), ReadTextEffectSpeakerExtra.class);
                            if (readTextEffectSpeakerExtra != null) {
                                readTextEffectSpeakerExtra.speakerName = effect.getName();
                            } else {
                                // When the parse yields null, a default extra with empty strings,
                                // zeros and false values is used, so the effect still produces a
                                // bean.
                                readTextEffectSpeakerExtra = new ReadTextEffectSpeakerExtra(false, "", "", "", 0, 0, "", "", "", "", false, 0L, 0L, "");
                            }
                            ReadTextEffectBean readTextEffectBean = new ReadTextEffectBean(effect, readTextEffectSpeakerExtra);
                            // Every bean carries a TTSCategory copied from the constructor's
                            // category model: its id, name, key and extra.
                            readTextEffectBean.category = new TTSCategory(effectCategoryModel.getId(), effectCategoryModel.getName(), effectCategoryModel.getKey(), effectCategoryModel.getExtra());
                            arrayList.add(readTextEffectBean);
                        } catch (Exception e) {
                            AppContextManager.getLogger().logException(e);
                        }
                    }
                }
            }
        }
        // An empty message under "<key>error_msg" marks this category as fetched without error.
        this.reportParams.put(this.categoryModel.getKey() + "error_msg", "");
        String str = (String) this.reportParams.get("all_effect_size");
        // toIntOrNull gives null for a non-numeric value, so a missing or garbled count starts
        // over from this list's size.
        Integer num = str != null ? StringsKt.toIntOrNull(str) : null;
        if (num != null) {
            int intValue = num.intValue();
            Map<String, String> map = this.reportParams;
            StringBuilder sb = new StringBuilder();
            // Adds this batch to the running total: an existing "5" plus 3 beans is stored as "8".
            sb.append(intValue + arrayList.size());
            sb.append("");
            map.put("all_effect_size", sb.toString());
        } else {
            this.reportParams.put("all_effect_size", arrayList.size() + "");
        }
        Continuation continuation = this.continuation;
        Result.constructor_impl(arrayList);
        continuation.resumeWith(arrayList);
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        Map<String, String> map = this.reportParams;
        StringBuilder sb = new StringBuilder();
        sb.append(this.categoryModel.getKey());
        sb.append("error_msg");
        StringBuilder sb2 = new StringBuilder();
        // Each part is appended even when exceptionResult is null, so a null result is stored as
        // "null:null:null".
        sb2.append(exceptionResult != null ? Integer.valueOf(exceptionResult.getErrorCode()) : null);
        sb2.append(':');
        sb2.append(exceptionResult != null ? exceptionResult.getMsg() : null);
        sb2.append(':');
        sb2.append(exceptionResult != null ? exceptionResult.getException() : null);
        map.put(sb.toString(), sb2.toString());
        Continuation continuation = this.continuation;
        List<ReadTextEffectBean> emptyList = new ArrayList<>();
        Result.constructor_impl(emptyList);
        // On failure the continuation resumes normally with an empty list, not with an error.
        continuation.resumeWith(emptyList);
    }
}
