/*
 * A pipeline stage that renames keys in the outputs map during process, after values are produced;
 * prepare does nothing, and execute reports success with no pack.
 */
package app.ui

import com.ss.android.ugc.aweme.tars.settings.TarsConfig

class OutputKeyMapper(name: String, val mappings: List<TarsConfig.TarsMapping>) :
    PipelineStage {

    override fun execute(callback: ITarsDownCallback<TarsStreamPack?>) {
        callback.onSuccess(null)
    }

    override fun prepare(metadata: Metadata, inputs: MutableMap<String, Any?>) {
        // do nothing
    }

    override fun process(
        metadata: Metadata,
        inputs: Map<String, Any?>,
        outputs: MutableMap<String, Any?>,
        temporaryOutputs: MutableMap<String, Any?>
    ) {
        mappings.forEach {
            if (it.sourceKey != it.targetKey) {
                val value = outputs[it.sourceKey]
                // Mappings run in list order, so a later mapping can rename a key created by an
                // earlier one; absent or null values are skipped.
                if (value != null) {
                    outputs.remove(it.sourceKey)
                    outputs[it.targetKey] = value
                }
            }
        }
    }
}
