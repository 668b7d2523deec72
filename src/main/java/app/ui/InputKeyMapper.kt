/*
 * A pipeline stage that renames input keys in prepare using the configured mappings; execute
 * reports success with no pack, and process does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.tars.settings.TarsConfig

class InputKeyMapper(name: String, val mappings: List<TarsConfig.TarsMapping>) :
    PipelineStage {

    override fun execute(callback: ITarsDownCallback<TarsStreamPack?>) {
        callback.onSuccess(null)
    }

    override fun prepare(metadata: Metadata, inputs: MutableMap<String, Any?>) {
        mappings.forEach {
            if (it.sourceKey != it.targetKey) {
                val value = inputs[it.sourceKey]
                // Null or absent values stay in place, identical keys are skipped, and an existing
                // target key is overwritten.
                if (value != null) {
                    inputs.remove(it.sourceKey)
                    inputs[it.targetKey] = value
                }
            }
        }
    }

    override fun process(
        metadata: Metadata,
        inputs: Map<String, Any?>,
        outputs: MutableMap<String, Any?>,
        temporaryOutputs: MutableMap<String, Any?>
    ) {
        // do nothing
    }
}
