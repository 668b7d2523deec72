package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.relation.auth.model.ContactBookUploadItem
import com.ss.android.ugc.aweme.relation.auth.model.ContactUploadResponse

/**
 * 读取通讯录
 * 加工通讯录数据
 * 上传通讯录
 */
class ContactUploadHandler(
    model: ContactModel,
    override val repository: ContactRepository = ContactRepository(model, ContactUploadScene.OPT_AUTHORIZATION),
    val loader: ContactLoader = ContactLoader(repository, ContactBookSource(model)),
    val hasher: ContactHasher = ContactHasher(repository),
    val filter: ContactUploader = ContactUploader(model),
    dispatcher: TaskDispatcher = ContactSchedulers.background
) : BaseContactHandler(repository, dispatcher) {

    /**
     * Besides the base checks, the handler is off whenever FollowStateChecker reports blocked.
     */
    override val enabled: Boolean
        get() = super.enabled && !FollowStateChecker.isBlocked()

    override suspend fun handleInternal(): ContactResult {
        // The cache is read only when the configured duration is positive; zero or below always
        // reads fresh.
        if ((ContactCacheSetting.cacheDuration.value as Number).toInt() > 0) {
            // The stored expiry is compared with wall-clock time; a missing key reads as 0, so it
            // counts as expired.
            if (ContactCacheStore.prefs.getLong("${(ContactCacheStore.keyPrefix.value as String)}/_cache_expire_timestamp", 0L) >= System.currentTimeMillis()
                && ContactResultCache.cachedResult != null) {
                // 命中缓存
                repository.cacheHit = true
                // The shared field is read again; if it is null by now, execution falls through to
                // a fresh read with cacheHit already set.
                ContactResultCache.cachedResult?.let {
                    return it
                }
            }
        }
        val list = repository.runRead { loader.loadContacts() }
        // With no contacts read, code 200 is reported and an empty result is returned without
        // uploading.
        if (list.isEmpty()) {
            ContactUploadMonitor.report(200, null, null, "", "", "")
            return ContactResult()
        }
        val uploadItems = repository.runProcess { loader.toUploadItems(list) }
        // This is the count before any filtering.
        repository.uploadCount = uploadItems.size
        // Processing can yield no items from a non-empty read; this case is reported as code 300.
        if (uploadItems.isEmpty()) {
            ContactUploadMonitor.report(300, null, null, "", "", "")
            return ContactResult()
        }
        val response: ContactUploadResponse =
            if (!ContactFilterConfig.isFilterEnabled()) {
                val map = serializeContacts(uploadItems)
                repository.runUpload {
                    filter.uploadContacts(map)
                }
            } else {
                // The lambda serializes and uploads whichever list the filter passes it.
                ContactFilterHolder.instance.filterBeforeUpload(filter, repository, uploadItems) {
                    items: List<ContactBookUploadItem> ->
                    MethodTracer.begin("ContactHandler@cfe8.handleInternal\$uploadResponse\$1")
                    val map = serializeContacts(items)
                    val uploadResponse = repository.runUpload {
                        filter.uploadContacts(map)
                    }
                    MethodTracer.end("ContactHandler@cfe8.handleInternal\$uploadResponse\$1")
                    uploadResponse
                }
            }
        return repository.runResult { loader.toResult(response) }
    }

    /**
     * On failure, the message is stored and reported as code 401, and the error is rethrown; the
     * cost is recorded either way.
     */
    fun serializeContacts(list: List<ContactBookUploadItem>): Map<String, String> {
        val startTime = SystemClock.uptimeMillis()
        return try {
            ContactUploadSerializer.serialize(list)
        } catch (e: Throwable) {
            // A null message is stored and reported as null.
            e.message.let {
                repository.errorMessage = it
                ContactUploadMonitor.report(401, it, null, "", "", "")
            }
            throw e
        } finally {
            val cost = SystemClock.uptimeMillis() - startTime
            repository.serializeCost = cost
        }
    }
}
