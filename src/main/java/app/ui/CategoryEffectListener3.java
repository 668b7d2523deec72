/*
 * Callback for one category effect fetch: on success it stores the returned category effects under
 * the "editingeffect" key in the SmartMovieInitializer service, and on failure or an empty
 * response it only logs a warning.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

import kotlin.Unit;

public final class CategoryEffectListener3 implements IFetchCategoryEffectListener {

    @Override
    public void onFail(ExceptionResult e) {

        // Each part of the message falls back to null when the result object is null, so a null
        // failure is still logged without throwing.
        ToolsLog.warn(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetch effect list failed,code: ")
                .append(e != null ? Integer.valueOf(e.getErrorCode()) : null).append(" msg: ").append(e != null ? e.getMsg() : null)));
    }


    @Override
    public void onSuccess(Object result) {
        CategoryPageModel categoryPageModel = (CategoryPageModel) result;

        boolean found = false;
        if (categoryPageModel != null) {
            CategoryEffectModel categoryEffectModel = categoryPageModel.getCategoryEffects();
            if (categoryEffectModel != null) {
                // The put is serialized by locking the shared Unit singleton, so it cannot
                // interleave with other code locking that same object.
                synchronized (Unit.INSTANCE) {
                    SmartMovieInitializer.getService().put("editingeffect", categoryEffectModel);
                }
                found = true;
            }
        }

        // A null page or a page without category effects reaches this warning and stores nothing.
        if (!found) {
            ToolsLog.warn("fetch effect list success but rsp is null");
        }
    }
}
