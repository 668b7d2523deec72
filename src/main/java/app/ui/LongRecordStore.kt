/*
 * A record store over the rule key's storage: recording overwrites the key's value with now, and a
 * key counts as recorded whenever storage has data for it.
 */
package app.ui

class LongRecordStore(
        ruleKey: RuleKey
) : RecordStore<Long>() {

    val storageLazy = lazy { memoryStorage<Long, String>() }
    private val keyedStorage = lazy { ruleKey.getStorage() }


    override val storage: FrequencyStorage<Long, String>
        get() = keyedStorage.value

    override fun hasRecord(now: Long, key: String): Boolean {
        return storage.getData(key).first
    }

    override fun record(now: Long, extra: Long, key: String) {
        storage.put(now, key)
    }

}
