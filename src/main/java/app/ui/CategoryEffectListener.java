/*
 * Bridges a callback-based fetch of one category's effects to a suspended caller, resuming the
 * stored continuation with a list on both outcomes. On success, each effect of the page is mapped
 * through the supplied function together with the category model. On failure, the error code and
 * message are recorded on the DataSpeechFetchAbility and the caller receives an empty list. The
 * caller therefore cannot tell a failure from an empty category by the result alone and must read
 * the ability's fields to know.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class CategoryEffectListener implements IFetchCategoryEffectListener {
    public final Continuation<List<Object>> continuation;
    public final Function2<EffectCategoryModel, Effect, Object> function;
    public final EffectCategoryModel categoryModel;
    public final DataSpeechFetchAbility ability;

    public CategoryEffectListener(CancellableContinuation cancellableContinuation, Function2 function2, EffectCategoryModel effectCategoryModel, DataSpeechFetchAbility fetchAbility) {
        this.continuation = cancellableContinuation;
        this.function = function2;
        this.categoryModel = effectCategoryModel;
        this.ability = fetchAbility;
    }

    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener
    public final void onFail(ExceptionResult exceptionResult) {
        // retryCount receives the error code, or the sentinel -99999 when no ExceptionResult is
        // given; the message is prefixed with "fetchEffectByCategory:".
        this.ability.retryCount = exceptionResult != null ? exceptionResult.getErrorCode() : -99999;
        this.ability.errorMessage = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetchEffectByCategory:").append(exceptionResult != null ? exceptionResult.getMsg() : null));
        Continuation<List<Object>> continuation = this.continuation;
        ArrayList arrayList = new ArrayList();
        Result2.constructor_impl(arrayList);
        // A failure still resumes normally with an empty list rather than an exception, so the
        // awaiting code continues past the fetch.
        continuation.resumeWith(arrayList);
    }

    @Override // com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener
    public final void onSuccess(Object obj) {
        CategoryPageModel categoryPageModel = (CategoryPageModel) obj;
        ArrayList arrayList = new ArrayList();
        // A null at any level (page, category effects or effect list) leaves the result empty
        // rather than failing.
        if (categoryPageModel != null) {
            CategoryEffectModel categoryEffects = categoryPageModel.getCategoryEffects();
            if (categoryEffects != null) {
                List<Effect> effects = categoryEffects.getEffects();
                if (effects != null) {
                    Function2 function2 = this.function;
                    EffectCategoryModel effectCategoryModel = this.categoryModel;
                    // Effect order is kept, and every mapped value is added, whatever the function
                    // returns.
                    for (Object obj2 : effects) {
                        arrayList.add(function2.invoke(effectCategoryModel, obj2));
                    }
                }
            }
        }
        Continuation<List<Object>> continuation = this.continuation;
        Result2.constructor_impl(arrayList);
        continuation.resumeWith(arrayList);
    }
}
