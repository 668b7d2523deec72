package app.ui

/**
 * Both keys are held as deferred values built by the private functions below.
 */
object SharedKeys {
    val primaryKey: DeferredValue2<ByteArray> = lazy { createPrimaryKey() }
    val secondaryKey: DeferredValue2<ByteArray> = lazy { createSecondaryKey() }

    private fun createSecondaryKey(): ByteArray {
        return ByteArray(0)
    }

    private fun createPrimaryKey(): ByteArray {
        return ByteArray(0)
    }
}
