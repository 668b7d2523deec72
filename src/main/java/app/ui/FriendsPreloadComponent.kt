/*
 * Decides on and records preloading of friends-feed data for the post page. Two injected values
 * drive it. The resource-loaded event's onChange stream is observed from onCreate through
 * changeHandler, and the preload type is written into the edit model's publish mob params. Each
 * query method branches on the isTuxAb flag: it consults AbTestManager when the flag is true, and
 * FriendsFeedManager or the activity stack when it is false. buildPredictionFeatures separately
 * builds a fixed-length numeric feature vector from two feature requests, padded with 0.5, or
 * returns null when that vector comes out too short.
 */
package app.ui

import Y.AObjectS229S0100000_15
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.experiment.PostPageClickPostPredictionFriendsTabDataConfig
import com.ss.android.ugc.aweme.shortvideo.model.PublishPageResourceLoadedEvent
import kotlin.jvm.internal.AwS577S0100000_15

class FriendsPreloadComponent(private val container: DiContainer) : BaseComponent2<ComponentMarker>(), ComponentMarker, DiContainerOwner {

    companion object

    private val publishPageResourceLoadedEventProperty = DiProvider.inject(getDiContainer(), PublishPageResourceLoadedEvent::class.java, null)
    private val publishPageResourceLoadedEvent: PublishPageResourceLoadedEvent by publishPageResourceLoadedEventProperty

    private val videoPublishEditModelProperty = DiProvider.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    val videoPublishEditModel: VideoPublishEditModel by videoPublishEditModelProperty

    val changeHandler: (Int) -> Unit = AwS577S0100000_15(this, 144)

    override fun getApiComponent(): ComponentMarker {
        return this
    }

    override fun getDiContainer(): DiContainer {
        return container
    }

    override fun onCreate() {
        super.onCreate()
        // The handler is registered here, with this component as owner, so events are observed
        // only once onCreate has run, after the base class setup.
        publishPageResourceLoadedEvent.onChange.observe(this, AObjectS229S0100000_15(changeHandler, 36))
    }

    fun onPreloadSuccess(isTuxAb: Boolean) {
        ToolsLog.info(PublishLogTag.TAG, "FriendsPreload", "try preload friends data success.")
        // SUCCESS is recorded before either preload call starts, so it is set no matter how that
        // call turns out.
        setPostPagePreloadFriendsType(PublishType3.SUCCESS)
        // With the flag set, preloading goes only through AbTestManager and the feed manager is
        // never called; otherwise the feed manager preloads for the post-page scene.
        if (isTuxAb) {
            AbTestManager.instance.preloadFriends(null, PreloadScene.POST_PAGE, null)
            return
        }
        FriendsFeedManager.instance.preloadFeed(PreloadScene.POST_PAGE.scene, "", "unknown")
    }

    fun setPostPagePreloadFriendsType(postPagePreloadFriendsType: PublishType3) {
        videoPublishEditModel.creativeModel.publishMobParams.postPagePreloadFriendsType = postPagePreloadFriendsType.value
    }

    fun hasCachedFriends(isTuxAb: Boolean): Boolean {
        if (isTuxAb) {
            val friendsCache = AbTestManager.instance
            val currentUser = ServiceLocator30.getInstance().accountService.currentUser
            // A missing current user falls back to an empty uid, so the cache check still runs
            // instead of failing.
            val uid = currentUser?.uid ?: ""
            return friendsCache.hasCache(uid)
        }
        return FriendsFeedManager.instance.hasPreloadedFeed()
    }

    fun isFriendsTabOnScreen(isTuxAb: Boolean): Boolean {
        if (!isTuxAb) {
            // Only the first MainPage entry in the snapshot is examined. It yields true only when
            // its activity exists, converts, and has a FRIENDS_FEED tab, and false otherwise,
            // without checking later entries.
            for (entry in ActivityStack.snapshot()) {
                if (entry.page is MainPage) {
                    val activity = entry.getActivity()
                    if (activity != null) {
                        val hoxActivity = ActivityConverter.toHoxActivity(activity)
                        if (hoxActivity != null && Hox.Companion.of(hoxActivity).findTab("FRIENDS_FEED") != null) {
                            return true
                        }
                    }
                    return false
                }
            }
            return false
        } else if (AbTestManager.instance.getCachedData() == null) {
            return false
        }
        return true
    }

    fun buildPredictionFeatures(): DoubleArray? {
        // Without a producer there are no features at all, so the method returns null before
        // reading any config.
        val featureProducer = FeatureServiceProvider3.getFeatureServiceManager().getProducer("f_creation", 0) ?: return null

        val postPageParamRange = (PostPredictionConfigHolder.configLazy.value as PostPageClickPostPredictionFriendsTabDataConfig).postPageParamRange
        val features = featureProducer
                .getFeature("post_page_params",
                        FeatureParamsBuilder.build(postPageParamRange, null, false, false, false),
                        "publish_container_prediction",
                        null)

        val postPageClickPostRange = (PostPredictionConfigHolder.configLazy.value as PostPageClickPostPredictionFriendsTabDataConfig).postPageClickPostRange
        val clickPostPredictionParams = featureProducer
                .getFeature("post_page_click_post",
                        FeatureParamsBuilder.build(postPageClickPostRange, null, false, false, false),
                        "publish_container_prediction",
                        null)

        val result = mutableListOf<Double>()
        // The expected count is keys times range; for example, 3 keys with a range of 2 need 6
        // values.
        val requireSize = CreationFlagKeys.POST_PAGE_REQUIRE_KEYS.size * postPageParamRange
        // If the feature result is not a MutableMap, this block adds nothing to the result.
        if (features is MutableMap<*, *>) {
            // A map with 4 entries against 6 required gets two 0.5 pads placed before its values.
            // A map larger than required gives a negative count, so no padding is added.
            val paddingCount = requireSize - features.size
            for (i in 0 until paddingCount) {
                result.add(0.5)
            }
            // Values that are not Double are dropped, so this block can add fewer values than
            // required.
            result.addAll(features.values.mapNotNull { it as? Double })
        }

        val clickPostRequireSize = CreationFlagKeys.CLICK_POST_REQUIRE_KEYS.size * postPageClickPostRange
        if (clickPostPredictionParams is MutableMap<*, *>) {
            val paddingCount = clickPostRequireSize - clickPostPredictionParams.size
            for (i in 0 until paddingCount) {
                result.add(0.5)
            }
            result.addAll(clickPostPredictionParams.values.mapNotNull { it as? Double })
        }

        val postPageRequireKeys = CreationFlagKeys.POST_PAGE_REQUIRE_KEYS.size
        val clickPostRequireKeys = CreationFlagKeys.CLICK_POST_REQUIRE_KEYS.size
        val totalRequireSize = postPageRequireKeys * postPageParamRange + clickPostRequireKeys * postPageClickPostRange
        ToolsLog.info(PublishLogTag.TAG, "FriendsPreload", "requireSize($totalRequireSize) = postPageRequireKeys($postPageRequireKeys) + postPageRange:$postPageParamRange clickPostRequireKeys($clickPostRequireKeys) + postPageClickPostRange($postPageClickPostRange)")

        // Any shortfall, from a missing map or dropped values, returns null rather than a partial
        // vector. The result can still be longer than the total when a map exceeds its required
        // size.
        if (result.size < totalRequireSize) {
            return null
        }

        return result.toDoubleArray()
    }
}
