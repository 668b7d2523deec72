/*
 * Checks and prefetches the locally cached assets for a referral feed banner. bannerCount, guarded
 * by countLock, serves as the index that picks which entry of the banner's per-type list is
 * checked; refreshBannerCount sets it from the model for slotId. prefetch starts downloads through
 * the incentive bridge and unpacks lottie zips off the main thread, writing local paths back onto
 * the banner's model objects. isBannerReady then looks for those paths or for files already in
 * cacheDir to decide whether the selected entry can be shown. Images are stored under the URL's
 * file name plus ".png", and lottie archives under the md5 plus ".zip".
 */
package app.ui

import com.bytedance.touchpoint.api.model.Animation
import com.bytedance.touchpoint.api.model.ReferralFeedBanner
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * slotId selects the model read from TouchPointManager and is passed along in reports.
 */
internal class ReferralBannerLoader(private val slotId: Int) {

    companion object {
        val sharedLock = Any()
        val instances by lazy {
            HashMap<String, ReferralBannerLoader>()
        }
    }

    /**
     * prefetch returns early while this is true. It is set only when a bridge exists to run the
     * request, and the download callback clears it.
     */
    private var downloading = false
    /**
     * JVM monitors are reentrant, so the nested synchronized blocks in increment, readBannerCount
     * and setBannerCountSafe take this lock again without deadlocking.
     */
    private val countLock = Any()
    private val pending = HashSet<String>()
    private val banners = LinkedHashMap<String, ReferralFeedBanner>()
    private val started = AtomicBoolean(false)
    /**
     * Resolved once, on first access; every image, zip and JSON lookup below is relative to it.
     */
    val cacheDir by lazy {
        FeedBannerDirProvider.getFeedBannerDir()
    }
    /**
     * Read as an index into the banner's per-type list, while refreshBannerCount sets it to that
     * list's length.
     */
    private var bannerCount = 0
    fun getBannerCount(): Int = synchronized(countLock) { bannerCount }
    fun setBannerCount(count: Int) = synchronized(countLock) { bannerCount = count }

    /**
     * Returns whether the resources of the banner at the current index are available locally,
     * picking up already cached files on the way.
     */
    fun isBannerReady(banner: ReferralFeedBanner): Boolean {
        // Read once, so every lookup in this call uses the same index even if another thread
        // changes the count.
        val cachedCount = readBannerCount()
        when (banner.bannerType) {
            // Ready only when the preloaded card for jsSource is in CardStateReady and the show
            // counter has reached the card's multiShowCount, which defaults to 1. For example,
            // multiShowCount 3 with showCount 2 gives false.
            100 -> {
                val picture = banner.lynxPictures?.let {
                    ListUtils.getAt(cachedCount, it)
                } ?: return false
                val card = PreloadInstanceCache.instance.getCard(picture.jsSource ?: "") ?: return false
                val showCount = LynxFeedShowCounter.showCount
                return card.cardState == CardStateReady && showCount >= (card.picture.multiShowCount ?: 1)
            }

            // A recorded localWidgetImage counts as ready without checking the file. Otherwise a
            // cached png for widgetImage is adopted and recorded for later calls.
            2 -> {
                val video = banner.videos?.let { ListUtils.getAt(cachedCount, it) }
                if (!video?.popupView?.localWidgetImage.isNullOrEmpty()) {
                    return true
                }
                val path = cacheImage(video?.popupView?.widgetImage)
                if (path != null) {
                    video?.popupView?.localWidgetImage = path
                    return true
                }
                return false
            }

            // With both a lottie URL and an md5, only the unpacked lottie matters. Otherwise both
            // the cover image and the background image must be cached.
            1 -> {
                val picture = banner.pictures?.let { ListUtils.getAt(cachedCount, it) }
                if (ImageValidator.isNonEmpty(picture?.animation?.lottie)
                    && ImageValidator.isNonEmpty(picture?.animation?.lottieMd5)
                ) {
                    // A recorded path short-circuits. Otherwise findCachedLottie looks for the
                    // cached zip's JSON, and on a miss the return inside the inline apply returns
                    // false from isBannerReady itself.
                    picture?.animation?.localLottiePath.takeIf { !it.isNullOrEmpty() }
                        ?: picture?.animation?.apply {
                            val localPath = findCachedLottie(
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                    .append(lottieMd5).append(".zip")),
                                lottieMd5
                            ) ?: return false
                            picture?.animation?.localLottiePath = localPath
                        }
                    return true
                } else {
                    if (!picture?.animation?.localCoverPath.isNullOrEmpty()
                        && !picture?.localBgImage.isNullOrEmpty()
                    ) {
                        return true
                    }
                    // Both images are looked up even when the first is missing, so whichever one
                    // is found is still recorded before the next call.
                    val coverPath = cacheImage(picture?.animation?.coverImage)
                        ?.apply { picture?.animation?.localCoverPath = this }
                    val bgPath = cacheImage(picture?.bgImage)?.apply {
                        picture?.localBgImage = this
                    }
                    return coverPath != null && bgPath != null
                }
            }
            // A lottie path that is already recorded or found in the cache gives true; a cache
            // miss returns false from isBannerReady through the inline lambda.
            8 -> {
                banner.feedCommonPictures?.let {
                    ListUtils.getAt(cachedCount, it)
                }?.let { picture ->
                    picture.animation?.localLottiePath.takeIf { !it.isNullOrEmpty() }
                        ?: picture.animation?.apply {
                            val localPath = findCachedLottie(
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                    .append(lottieMd5).append(".zip")),
                                lottieMd5
                            ) ?: return false
                            picture.animation?.localLottiePath = localPath
                        }
                }
                return true
            }
            // Same rule as the image mode of type 1: cover and background must both be recorded or
            // cached, and each one found is recorded.
            9 -> {
                banner.ecReferralFeedPictures?.let {
                    ListUtils.getAt(cachedCount, it)
                }?.let { picture ->
                    if (!picture.localCoverImage.isNullOrEmpty()
                        && !picture.localBackgroundImage.isNullOrEmpty()
                    ) {
                        return true
                    }
                    val localCoverImage = cacheImage(picture.coverImage)?.apply {
                        picture.localCoverImage = this
                    }
                    val localBackgroundImage = cacheImage(picture.backgroundImage)?.apply {
                        picture.localBackgroundImage = this
                    }
                    if (localCoverImage != null && localBackgroundImage != null) {
                        return true
                    }
                }
                return false
            }
            // Fast path: when the lottie and background files exist on disk, the result is true if
            // the reward image exists, there is no reward config, or the config has no reward
            // image URL.
            10 -> {
                banner.feedBannerSpecialCardPicture?.let {
                    ListUtils.getAt(cachedCount, it)
                }?.let { picture ->
                    if (ImageUtils.exists(picture.animation?.localLottiePath)
                        && ImageUtils.exists(picture.localBgImage)
                    ) {
                        if (ImageUtils.exists(picture.multipleRewardConfig?.localRewardImage)) {
                            return true
                        }
                        val rewardConfig = picture.multipleRewardConfig ?: return true
                        if (rewardConfig.multipleRewardImg.isNullOrEmpty()) {
                            return true
                        }
                    }
                    // Set only when this call resolves the lottie from the cached zip; a recorded
                    // path that still exists leaves it false.
                    var lottieReady = false
                    // Without a reward config there is no reward image to wait for.
                    var rewardReady = picture.multipleRewardConfig == null
                    val animationSpec = picture.animation
                    val reportIndex = banner.reportIndex ?: -1
                    val markLottieReady = { lottieReady = true }
                    if (ImageValidator.isNonEmpty(animationSpec?.localLottiePath)) {
                        if (!ImageUtils.exists(animationSpec?.localLottiePath)) {
                            // Reports a recorded lottie path that is gone from disk, with slotId
                            // and the banner's reportIndex (-1 when null), then tries to restore
                            // the path from the cached zip.
                            BubbleHelper.report(
                                0,
                                slotId,
                                reportIndex,
                                2,
                                "${animationSpec?.localLottiePath} is not exists"
                            )
                            if (animationSpec != null) {
                                val localPath = findCachedLottie(
                                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                        .append(animationSpec.lottieMd5).append(".zip")),
                                    animationSpec.lottieMd5
                                )
                                if (localPath != null) {
                                    animationSpec.localLottiePath = localPath
                                    markLottieReady()
                                }
                            }
                        }
                    } else if (animationSpec != null) {
                        val localPath = findCachedLottie(
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append(animationSpec.lottieMd5)
                                .append(".zip")),
                            animationSpec.lottieMd5
                        )
                        if (localPath != null) {
                            animationSpec.localLottiePath = localPath
                            markLottieReady()
                        }
                    }
                    val bgImage = cacheImage(picture.backgroundImage)?.apply {
                        picture.localBgImage = this
                    }
                    // With no multipleRewardImg, cacheImage receives null and returns null, so
                    // rewardReady keeps the value set above.
                    val rewardImage = cacheImage(picture.multipleRewardConfig?.multipleRewardImg)
                    if (rewardImage != null) {
                        picture.multipleRewardConfig?.localRewardImage = rewardImage
                        rewardReady = true
                    }
                    if (lottieReady && bgImage != null && rewardReady) {
                        return true
                    }
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * The read and the write happen while the lock is held once, so concurrent increments are not
     * lost.
     */
    fun increment() = synchronized(countLock) { setBannerCount(getBannerCount() + 1) }

    /**
     * Downloads url through the bridge into cacheDir under the png name that cacheImage later
     * looks for. onResult gets the file path only when contentLength is positive, and null
     * otherwise. With a null url or no bridge, nothing runs and onResult is never called.
     */
    fun fetchImage(banner: ReferralFeedBanner?, url: String?, onResult: (String?) -> Unit) {
        if (url == null) {
            return
        }
        val fileName = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append(FileNameUtils.toFileName(url)).append(".png"))
        // Otherwise no callback would arrive to clear the flag.
        downloading = IncentiveManagerHolder.getBridge() != null
        IncentiveManagerHolder.getBridge()?.showBanner(
            2,
            object : Function2<Long, String?, Unit> {
                override fun invoke(contentLength: Long, filePath: String?) {
                    downloading = false
                    onResult(filePath?.takeIf { contentLength > 0 })
                }
            },
            url,
            cacheDir,
            fileName,
            "refferal image",
            true
        )
    }

    /**
     * If the md5-named zip is already cached, this uses its extracted JSON, or unzips the zip when
     * the JSON is missing. Otherwise it downloads the zip and unzips it in the callback. Every
     * successful path ends by setting localLottiePath.
     */
    fun fetchLottie(animation: Animation, banner: ReferralFeedBanner) {
        val fileName = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append(animation.lottieMd5).append(".zip"))
        val localFile = LocalFile(cacheDir, fileName)
        // The cached zip is checked together with lottieMd5 before it is reused.
        if (PageCacheUtils.isCached(localFile, animation.lottieMd5)) {
            val targetFile = findJsonFile(animation.lottieMd5)
            if (targetFile == null) {
                fetchZip(localFile, animation.lottieMd5) {
                    animation.localLottiePath = it
                }
                return
            } else {
                animation.localLottiePath = targetFile.absolutePath
                return
            }
        } else {
            downloading = IncentiveManagerHolder.getBridge() != null
            IncentiveManagerHolder.getBridge()?.showBanner(
                3,
                object : Function2<Long, String?, Unit> {
                    override fun invoke(contentLength: Long, filePath: String?) {
                        downloading = false
                        // An empty path or a non-positive length counts as a failure and leaves
                        // localLottiePath unchanged.
                        if (filePath.isNullOrEmpty() || contentLength <= 0) {
                            return
                        }
                        fetchZip(LocalFile(filePath), animation.lottieMd5) {
                            animation.localLottiePath = it
                        }
                    }
                },
                animation.lottie,
                cacheDir,
                fileName,
                "referral lottie",
                true
            )
        }
    }

    /**
     * Unzips on the IO scheduler into a folder named after the zip without its ".zip" suffix. It
     * then finds a JSON file for md5 and hands its absolute path to onResult on the main
     * scheduler. With an empty md5 it returns at once. A failing unzip or a missing JSON reaches
     * the error handler, which does nothing, so onResult is not called in those cases.
     */
    fun fetchZip(localFile: LocalFile, md5: String?, onResult: (String?) -> Unit) {
        if (md5.isNullOrEmpty()) {
            return
        }
        // The empty string only triggers the chain; map ignores it.
        RxObservable.just("").subscribeOn(IoScheduler.get())
            .map {
                ZipUtils.unzip(
                    localFile.absolutePath,
                    localFile.absolutePath.substringBeforeLast(".zip")
                )
                (findJsonFile(md5) ?: throw FileNotFoundException("json is null")).absolutePath
            }.observeOn(MainScheduler.get())
            .subscribe({ onResult(it) }, { })
    }

    /**
     * Lists the directory whose path is cacheDir followed directly by md5, and returns the first
     * regular file with a json extension. Which file is first follows listFiles order, which the
     * JVM does not specify. The result is null for an empty md5, a missing directory, no JSON
     * file, or any exception caught by runCatching.
     */
    fun findJsonFile(md5: String?): File? {
        runCatching {
            if (md5.isNullOrEmpty()) {
                return null
            }
            LocalFile("$cacheDir$md5").listFiles()
                ?.filter { it.isFile && it.extension == "json" }
                ?.takeIf { it.isNotEmpty() }
                ?.let { return it[0] }
            return null
        }
        return null
    }

    /**
     * Starts fetching the assets of the entry at the current index, according to the banner type.
     * Results arrive later through callbacks that write local paths onto the model, where
     * isBannerReady finds them.
     */
    fun prefetch(banner: ReferralFeedBanner?) {
        if (downloading) return
        val cachedCount = readBannerCount()
        if (banner == null) return
        when (banner.bannerType) {
            100 -> {
                val pictureList = banner.lynxPictures ?: return
                // Type 100 needs an entry at the same index in both lists.
                val extraList = banner.lynxFeedBannerPicture ?: return
                val picture = ListUtils.getAt(cachedCount, pictureList) ?: return
                val extra = ListUtils.getAt(cachedCount, extraList) ?: return
                val cache = PreloadInstanceCache.instance
                // Skips an empty jsSource, an existing card or a pending preload, so this method
                // never creates a second card for the same jsSource.
                if (picture.jsSource.isNullOrEmpty()
                    || cache.cards.containsKey(picture.jsSource!!)
                    || ListUtils.containsItem(cache.pendingKeys, picture.jsSource!!)
                ) {
                    return
                }
                // The key is marked pending and the card is stored before the preload is posted,
                // so a prefetch call made in the meantime sees them and returns early.
                cache.pendingKeys.add(picture.jsSource ?: "")
                val card = LynxFeedBannerCard(picture.jsSource ?: "", picture, extra)
                cache.cards[picture.jsSource ?: ""] = card
                SafeGuardRunner.post { card.preload() }
            }

            2 -> {
                banner.videos?.let {
                    ListUtils.getAt(cachedCount, it)
                }?.popupView?.let { popupView ->
                    fetchImage(banner, popupView.widgetImage) {
                        popupView.localWidgetImage = it
                    }
                }
            }

            1 -> {
                banner.pictures?.let {
                    ListUtils.getAt(cachedCount, it)
                }?.let { picture ->
                    if (ImageValidator.isNonEmpty(picture.animation?.lottie)
                        && ImageValidator.isNonEmpty(picture.animation?.lottieMd5)
                    ) {
                        picture.animation?.let { animation ->
                            fetchLottie(animation, banner)
                        }
                    } else {
                        // Only missing images are fetched, and each callback writes its own field.
                        if (picture.animation?.localCoverPath.isNullOrEmpty()) {
                            fetchImage(banner, picture.animation?.coverImage) { coverImage ->
                                picture.animation?.localCoverPath = coverImage
                            }
                        }
                        if (picture.localBgImage.isNullOrEmpty()) {
                            fetchImage(banner, picture.bgImage) { bgImage ->
                                picture.localBgImage = bgImage
                            }
                        }
                    }
                }
            }

            8 -> {
                banner.feedCommonPictures?.let {
                    ListUtils.getAt(cachedCount, it)
                }?.let {
                    it.animation?.let { animation ->
                        fetchLottie(animation, banner)
                    }
                }
            }

            // Both images are fetched without checking for earlier local copies.
            9 -> {
                banner.ecReferralFeedPictures?.let {
                    ListUtils.getAt(cachedCount, it)
                }?.let { picture ->
                    fetchImage(banner, picture.backgroundImage) {
                        picture.localBackgroundImage = it
                    }
                    fetchImage(banner, picture.coverImage) {
                        picture.localCoverImage = it
                    }
                }
            }

            10 -> {
                banner.feedBannerSpecialCardPicture?.let {
                    ListUtils.getAt(cachedCount, it)
                }?.let { picture ->
                    fetchImage(banner, picture.backgroundImage) {
                        picture.localBgImage = it
                    }
                    // A null reward URL makes fetchImage return at once without calling back.
                    fetchImage(banner, picture.multipleRewardConfig?.multipleRewardImg) {
                        picture.multipleRewardConfig?.localRewardImage = it
                    }
                    picture.animation?.let { animation ->
                        fetchLottie(animation, banner)
                    }
                }
            }
        }
    }

    /**
     * For type 100 banners, handles the insert result of the card at index count - 1. A failure is
     * reported and the cache status becomes InsertFailed. A success is reported and, if the card
     * is ready, an insert event is posted and the card moves to CardStateInserted.
     */
    fun onInsertResult(value: String?, inserted: Boolean) {
        val model = TouchPointManager.get().getModel(slotId) as ReferralFeedBanner? ?: return
        if (model.bannerType == 100) {
            val pictureList = model.lynxPictures ?: return
            // For example, a count of 3 gives index 2.
            val lastIndex = readBannerCount() - 1
            val picture = ListUtils.getAt(lastIndex, pictureList) ?: return
            if (!inserted) {
                LynxFeedMonitor.reportInsertError(-1, picture.jsSource, value)
                PreloadInstanceCache.instance.updateStatus(
                    picture.jsSource ?: "",
                    "InsertFailed"
                )
                return
            }
            LynxFeedMonitor.reportInsertError(0, picture.jsSource, null)
            val card = PreloadInstanceCache.instance.getCard(picture.jsSource ?: "")
            // Only a ready card changes state, so a repeated success callback posts no second
            // event.
            if (card != null && card.cardState == CardStateReady) {
                SafeGuardRunner.post(FeedInsertEvent("insert"))
                card.cardState = CardStateInserted
            }
        }
    }

    /**
     * Sets the count to the size of the list that matches the model's type; types other than 1, 9
     * and 10 use videos. A missing model or list gives 0.
     */
    fun refreshBannerCount() {
        val bannerCount = (TouchPointManager.get().getModel(slotId) as ReferralFeedBanner?)?.let {
            when (it.bannerType) {
                1 -> it.pictures?.size ?: 0
                9 -> it.ecReferralFeedPictures?.size ?: 0
                10 -> it.feedBannerSpecialCardPicture?.size ?: 0
                else -> it.videos?.size ?: 0
            }
        }
            ?: 0
        setBannerCountSafe(bannerCount)
    }

    /**
     * Parses JSON into a ReferralFeedBanner. Blank input gives null, and null is passed to
     * callWithDefault as the default.
     */
    fun loadBanner(loadData: String): ReferralFeedBanner? {
        return SafeGuardRunner.callWithDefault({
            if (loadData.isNullOrBlank()) null else JSON.decodeObject(
                loadData,
                ReferralFeedBanner::class.java
            )
        }, null)
    }

    fun readBannerCount(): Int {
        return synchronized(countLock) {
            return@synchronized getBannerCount()
        }
    }

    /**
     * Returns the extracted JSON path only when the named zip is cached for md5. It never unzips,
     * so a zip that is cached but not yet extracted gives null.
     */
    fun findCachedLottie(fileName: String?, md5: String?): String? {
        return SafeGuardRunner.callWithDefault({
            if (fileName == null || md5 == null) {
                null
            } else if (PageCacheUtils.isCached(LocalFile(cacheDir, fileName), md5)) {
                findJsonFile(md5)?.absolutePath
            } else {
                null
            }
        }, null)
    }

    /**
     * Maps the URL to the same png name that fetchImage writes and returns that path if the file
     * exists; it never downloads.
     */
    fun cacheImage(imgUrl: String?): String? {
        return SafeGuardRunner.callWithDefault({
            if (imgUrl == null) {
                null
            } else {
                val imgFileName = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append(FileNameUtils.toFileName(imgUrl)).append(".png"))
                val imgFile = LocalFile(cacheDir, imgFileName)
                if (imgFile.exists()) imgFile.absolutePath else null
            }
        }, null)
    }

    /**
     * Goes through the same lock as setBannerCount, which takes it again reentrantly.
     */
    fun setBannerCountSafe(count: Int) {
        synchronized(countLock) {
            setBannerCount(count)
        }
    }

}
