/*
 * For each registered config, resolves the hooked call to a signature string and, if the config
 * lists that string, publishes the call's result as a STRING feature unless the store already
 * holds the same text. Reflective calls take their id from args and hash stackTrace minus its
 * first element. Direct calls take their id from targetId and hash the whole stackTrace.
 */
package app.ui

import com.bytedance.helios.cache.config.FeatureRegisterConfig

import java.lang.reflect.Method
import java.util.Arrays

object FeatureDispatcher : FeatureHook {

    @JvmField
    var registeredConfigs: List<FeatureRegisterConfig> = mutableListOf()

    override fun onInvoke(
        targetId: Int,
        args: Any,
        stackTrace: Array<Any>,
        extraInfo: ExtraInfo9,
        r: Any?
    ) {
        registeredConfigs.forEach {
            val signatureId =
                if (extraInfo.isReflection) {
                    SignatureResolver.resolveTargetId(args)
                } else {
                    SignatureResolver.resolveSignatureId(targetId)
                }
            // A null id means this config gets no feature.
            if (signatureId != null) {
                val signatureHash: Int = if (extraInfo.isReflection) {
                    // If args is not a Method or stackTrace is empty, the hash is 0 and the bare
                    // id is used.
                    if (args is Method && stackTrace.isNotEmpty()) {
                        // the first argument of a reflective call is its receiver
                        val nArgs = Arrays.copyOfRange(stackTrace, 1, stackTrace.size)
                        SignatureResolver.resolveSignatureHash(signatureId, nArgs)
                    } else 0
                } else {
                    SignatureResolver.resolveSignatureHash(signatureId, stackTrace)
                }
                // Example: id 12 with hash 345 gives "12(345)", while hash 0 gives just "12", so
                // funSigNames must hold the exact form.
                val sig =
                    if (signatureHash != 0) "$signatureId($signatureHash)" else signatureId.toString()
                if (it.funSigNames.contains(sig).not()) return@forEach
                // A null result r publishes nothing.
                r?.let { rValue ->
                    rValue.toString().let { rStr ->
                        val type = ValueType5.STRING
                        val feature = Feature(it.featureKey, TypedValue3(type, rStr))
                        // Invoking is skipped only when the stored value is already STRING with
                        // identical text; a missing key or any difference invokes the feature.
                        FeatureValueStore.values[it.featureKey]?.let { value ->
                            if (value.type != type || value.value != rStr) {
                                feature.invoke()
                            }
                        } ?: feature.invoke()
                    }
                }
            }
        }
    }
}
