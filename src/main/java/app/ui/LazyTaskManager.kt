/*
 * Holds cache settings and hands every operation to one CacheApiImpl built from this object on
 * first use. Kotlin's default lazy is synchronized, so concurrent first calls still build a single
 * delegate. Only clear() and updateStatus() stay overridable; the other members are final.
 */
package app.ui

/** Forwards every [CacheApi] call to a lazily created delegate. */
open class LazyTaskManager(
val id: String,
val priority: Int = 0,
val retries: Int = 1,
val timeoutMs: Long,
val keyPredicate: CacheKeyPredicate? = null,
val silent: Boolean = false,
val resultPair: Pair<Boolean, CacheFilter>? = null,
val path: String,
) : CacheApi {
    @JvmField
    val delegate = lazy<CacheApi> { CacheApiImpl(this) }

    /**
     * Building is deferred, so CacheApiImpl receives a fully constructed this as long as no call
     * happens during construction.
     */
    fun getDelegate(): CacheApi = delegate.value

    override fun clear() = getDelegate().clear()
    final override fun remove(key: String): Boolean = getDelegate().remove(key)

    final override fun reportBytes(bytes: Long) = getDelegate().reportBytes(bytes)

    final override fun getCounts(bytes: Long): Pair<Int, Long> = getDelegate().getCounts(bytes)

    final override fun getKeys(): Set<String> = getDelegate().getKeys()

    final override fun getTotalCounts(): Pair<Long, Long> = getDelegate().getTotalCounts()

    final override fun addListener(listener: CacheListener2?) = getDelegate().addListener(listener)

    /**
     * startDownload reads from a StreamSource3 and startTask from a CachedResource. Both return
     * the delegate's pair unchanged.
     */
    final override fun startDownload(downloadKey: String, stream: StreamSource3, destPath: String, expectSize: Long, md5: String?, onProgress: (Int, Long) -> Unit): Pair<String, Boolean> = getDelegate().startDownload(downloadKey, stream, destPath, expectSize, md5, onProgress)

    final override fun startTask(downloadKey: String, dest: CachedResource, destPath: String, expectSize: Long, md5: String?, onProgress: (Int, Long) -> Unit): Pair<String, Boolean> = getDelegate().startTask(downloadKey, dest, destPath, expectSize, md5, onProgress)

    final override fun isDownloaded(key: String): Boolean = getDelegate().isDownloaded(key)
    final override fun deleteTask(key: String) = getDelegate().deleteTask(key)
    final override fun getDownloadSize(key: String, destPath: String, md5: String): Long = getDelegate().getDownloadSize(key, destPath, md5)
    final override fun getFilePath(key: String): String? = getDelegate().getFilePath(key)
    final override fun getStatus(key: String): String? = getDelegate().getStatus(key)
    /**
     * Not final, so a subclass can intercept status writes.
     */
    override fun updateStatus(key: String, value: String?) = getDelegate().updateStatus(key, value)
    final override fun setExtra(key: String, extra: String?) = getDelegate().setExtra(key, extra)
    final override fun getVersion(key: String, stream: StreamSource3, destPath: String): Long = getDelegate().getVersion(key, stream, destPath)
    final override fun getTaskInfo(key: String): CachedResource? = getDelegate().getTaskInfo(key)
}
