/*
 * A record store that ignores every record and never reports one; its storage comes lazily from
 * none() with Unit data.
 */
package app.ui

object NoOpRecordStore : RecordStore<Unit>() {
    private val storageLazy = lazy { asyncStorage { } }

    override val storage: FrequencyStorage<Unit, String>
        get() = nullStorageLazy.value

    private val nullStorageLazy = lazy { none<Unit, String>() }

    override fun hasRecord(now: Long, key: String): Boolean = false
    override fun record(now: Long, extra: Long, key: String) {}
}
