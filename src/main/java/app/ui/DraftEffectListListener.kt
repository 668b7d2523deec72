/*
 * Takes the effect list fetched for a draft and merges it into the presenter's defaultEffectList,
 * either replacing the whole list or adding to it. A failed fetch is only logged.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

class DraftEffectListListener(val replaceAll: Boolean,
                              val presenter: EditorPresenter
) : IFetchEffectListListener {

    override fun onSuccess(result: Any?) {
        // A null result returns without touching the model.
        val effectList = result as List<Effect>? ?: return
        if (replaceAll) {
            presenter.editModel.creativeModel.editEffectModel.defaultEffectList = effectList
        } else {
            // A single default effect replaces the first default entry already in the list, or is
            // appended if there is none. Any other result, such as two effects, is appended as a
            // whole.
            if (effectList.size == 1 && presenter.isDefault(effectList[0]) == true) {
                val idx = presenter.editModel.creativeModel.editEffectModel.defaultEffectList.indexOfFirst { effect ->
                    presenter.isDefault(effect) == true
                }
                if (idx >= 0) {
                    presenter.editModel.creativeModel.editEffectModel.defaultEffectList[idx] = effectList[0]
                } else {
                    presenter.editModel.creativeModel.editEffectModel.defaultEffectList.add(effectList[0])
                }
            } else {
                presenter.editModel.creativeModel.editEffectModel.defaultEffectList.addAll(effectList)
            }
        }
    }

    override fun onFail(result: ExceptionResult?) {
        ToolsLog.info(
            "EditEffectComponentV2",
            "unable to download effect from draft: ${result?.getMsg()}"
        )
    }
}
