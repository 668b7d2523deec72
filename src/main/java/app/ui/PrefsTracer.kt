package app.ui

/**
 * Traces key-value store reads and writes.
 *
 * Flow:
 *   Read:  EffectBridge.resolveString(store, key, type) -> operateId, then EffectBridge.setFlag(operateId, size)
 *   Write: EffectBridge.resolveOrDefault(store, key, type) -> operateId, then EffectBridge.recordSize(operateId, size)
 */
object PrefsTracer {
    fun <T> readWithTrace(
        cy: EffectBridge?,
        store: KeyValueStore13,
        key: String,
        type: String,
        function: () -> T?
    ): T? {
        // cy is required despite the nullable type; a null throws before the store is touched.
        val resolved = cy!!.resolveString(store, key, type)
        // If function throws, setFlag is skipped for this operation.
        val result = function()
        // The size is taken by the declared type name, -1 when it has none.
        cy.setFlag(resolved, if (result != null) {
            when (type) {
                "String" -> (result as String).length
                "StringSet" -> (result as MutableSet<*>).size
                "Array" -> (result as Array<*>).size
                "ByteArray" -> (result as ByteArray).size
                else -> -1
            }
        } else {
            -1
        })
        return result
    }

    fun writeWithTrace(
        cy: EffectBridge?,
        store: KeyValueStore13,
        key: String,
        type: String,
        value: Any?,
        size: Int,
        function: () -> Unit
    ) {
        // If the write throws, recordSize is never called.
        val resolved = cy!!.resolveOrDefault(store, key, type)
        function()
        // The size comes from the caller, not from value.
        cy.recordSize(resolved, size)
    }
}
