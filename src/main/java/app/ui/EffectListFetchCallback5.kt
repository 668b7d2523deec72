/*
 * Handles the result of an effect list fetch. On success it reports the elapsed time and the
 * fetched resource ids, merges the local and online effects, hands them to the component's slots
 * and runs onComplete. On failure it reports the algorithm names and marks auto retouch complete
 * without calling onComplete.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectListFetchCallback5(
    private val startTime: Long,
    private val allAlgorithmNames: ArrayList<String>,
    private val editorHost: RetouchPanelComponent,
    private val itemTypeMap: HashMap<String, Int>,
    private val onComplete: () -> Unit,
    private val allLocalEffects: ArrayList<Effect>,
) : IFetchEffectListListener {
    override fun onSuccess(result: Any?) {
        // This is an unchecked cast, and a null result leaves only the local effects to apply.
        val onlineEffects = result as List<Effect>?
        val costTime = (System.currentTimeMillis() - startTime).toInt()
        RetouchMobHelper.mobDownloadRetouchItemsForAutoRetouch(
            errorCode = 0,
            costTime = costTime,
            resname = onlineEffects?.map { it?.resourceId ?: "" }?.let { ArrayList(it) },
        )
        // Local effects come first, so they come before the online ones in the list passed on.
        val alluriEffect = ArrayList<Effect>().apply {
            addAll(allLocalEffects)
            onlineEffects?.let { addAll(it) }
        }
        editorHost.applyEffectsToSlots(itemTypeMap, alluriEffect)
        onComplete()
    }

    override fun onFail(exceptionResult: ExceptionResult?) {
        val costTime = (System.currentTimeMillis() - startTime).toInt()
        RetouchMobHelper.mobDownloadRetouchItemsForAutoRetouch(1, costTime, allAlgorithmNames)
        editorHost.setState(AutoRetouchCompleteEvent)
    }
}
