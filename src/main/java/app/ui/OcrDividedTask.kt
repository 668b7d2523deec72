/*
 * Splits an OCR detection result into one dispatched item per box key. det_boxes_result must be a
 * Map, otherwise run throws a runtime PitayaException. An empty map writes an empty "final_output"
 * list into the inputs and completes the node without dispatching. A non-empty map dispatches
 * (key, value) pairs in the map's key order. setListener signals success right away, with nothing
 * loaded first.
 */
package app.ui

import com.ss.android.ugc.aweme.tars.settings.TarsConfig

class OcrDividedTask(
    val config: TarsConfig.TaskConfig
) : TarsDownloadNode {
    override val name: String = "ocr_divided_task"
    override val isEnabled: Boolean = true
    override val taskConfig: TarsConfig.TaskConfig = config
    override val isReusable: Boolean = true

    override fun prepare() {}

    override suspend fun run(vrx: TaskContextProvider) {
        val context = vrx.getContext()
        val detBoxesResult = context.inputs["det_boxes_result"] as? Map<*, *>
            ?: throw PitayaException("can not get data in $name task", "runtime")
        // The keys are snapshotted into a list, so each dispatch index maps to a fixed key.
        val keysData = detBoxesResult.keys.toList()
        // 特殊处理，如果 keysData.size 的值为0，则直接进入下一个节点处理
        if (keysData.isEmpty()) {
            context.putInputs(
                mapOf(
                    "final_output" to mutableListOf<String>()
                )
            )
            // Completion comes after putInputs, so the next node sees the empty final_output.
            vrx.complete(null)
            return
        }
        // Example: three keys give dispatch(3), and index 1 yields the second key paired with its
        // value.
        context.dispatch(keysData.size) { index ->
            keysData[index] to detBoxesResult[keysData[index]]
        }
    }

    override fun delegateDefault(q: TarsEnvObservableCoroutine): Any = EnvReadyUtils.delegateDefault(this, q)

    override suspend fun delegateCheck(w0d: ContinuationResultAdapter2): Any = EnvReadyUtils.delegateCheck(w0d)

    override suspend fun setListener(vrr: TaskCallback2): Any = EnvReadyUtils.signalSuccess(vrr)
}
