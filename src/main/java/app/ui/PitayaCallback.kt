/*
 * Turns a pipeline result into a TarResult in the shared holder, then opens the latch so that a
 * thread waiting on it reads the outcome.
 */
package app.ui

import java.util.concurrent.CountDownLatch

class PitayaCallback(
    val resultHolder: ValueBox<TarResult>,
    val params: MutableMap<String, Any>,
    val latch: CountDownLatch
) : PipelineCallback {
    override fun onResult(result: TaskContext2) {
        // Starts as RUN_MODEL_ERROR, so a failed task or a missing, non-CloudResult or
        // unsuccessful output ends as an error with params unchanged.
        resultHolder.element = TarResult(StatusCode2.RUN_MODEL_ERROR.value, params)

        if (result.success) {
            val taskContext = result.variables.get("pitaya_output") as? CloudResult
            if (taskContext != null && taskContext.isSuccess()) {
                params["success"] = 1
                var payload: Map<String, Any?>? = taskContext.payload

                // For the "bytedt" engine, {engine_type: bytedt, ...} becomes {outputs:
                // {engine_type: bytedt, ...}} before it is wrapped under "params".
                if (payload?.get("engine_type") == "bytedt") {
                    payload = linkedMapOf<String, Any?>(
                        "outputs" to taskContext.payload
                    )
                }

                // wrap in "params"
                params["output"] = linkedMapOf(
                    "params" to payload
                )

                resultHolder.element = TarResult(StatusCode2.SUCCESS.value, params)
            }
        }
        // Reached on both success and error paths.
        latch.countDown()
    }
}
