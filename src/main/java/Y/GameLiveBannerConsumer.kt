/*
 * Updates the game live bottom banner of the trigger's current video. Mode 0 receives a JSON tag
 * string, and mode 1 receives an error. Mode 0 parses the string into a RelatedLiveTagStruct,
 * stores it on the aweme and sets the banner title. It then posts a BannerUpdateTask that gets the
 * previous tag, the visibility from before the change, and roomId and anchorId. Any exception on
 * that path, and every mode 1 call, is logged and falls back to bindBannerContent with whatever
 * tag the aweme holds at that moment.
 */
package Y

import X.BannerUpdateTask
import X.Consumer2
import X.ErrorEvent2
import X.GameLiveBannerUtil
import X.GameLiveHeroCache
import X.GameLiveLog
import X.GsonHelper2
import X.MeasurementLogger
import X.TraceLogger
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.base.ui.bottom.banner.FeedBottomBannerView
import com.ss.android.ugc.aweme.feed.model.live.RelatedLiveTagStruct
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.GameLiveBottomBarAssemTriggerV2
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS167S1100000_25

// Consumer that updates the game live bottom banner, chosen by dispatchMode.
open class GameLiveBannerConsumer(
    @JvmField var trigger: GameLiveBottomBarAssemTriggerV2,
    @JvmField var roomId: Long,
    @JvmField var anchorId: Long,
    @JvmField val dispatchMode: Int
) : Consumer2 {
    /**
     * value is a possibly null String in mode 0 and a possibly null Throwable in mode 1; other
     * modes ignore it.
     */
    final override fun accept(value: Any?) {
        when (dispatchMode) {
            0 -> {
                TraceLogger.begin("GameLiveBottomBarAssemTriggerV2@2d62.checkUpdateContent\$3")
                val json = value as String?
                try {
                    MeasurementLogger.logInfo(GameLiveLog, "GameLiveBottomBarAssemTest",
                        AwS167S1100000_25(json, trigger, 6))
                    // Keep the previous tag before it is replaced by the parsed one.
                    val oldStruct = trigger.videoParams?.aweme?.relatedLiveTag
                    // Parse failures throw into the catch below, which logs them and runs the
                    // fallback binding instead of the update.
                    val struct = GsonHelper2.fromJson(json, RelatedLiveTagStruct::class.java)
                    val content = struct.content
                    // Null and "" both count as empty. Throwing here sends an empty tag to the
                    // same fallback as a parse error, before the aweme's tag is replaced, so the
                    // old tag stays in place.
                    if (content == null || content.length == 0) {
                        throw Exception("content is empty")
                    }
                    // Visibility is read before the new tag is stored, so BannerUpdateTask
                    // receives the state from before this update.
                    val wasVisible = GameLiveBannerUtil.isBannerVisible(trigger.rootView())
                    // If videoParams or aweme is null, the parsed tag is not stored anywhere, yet
                    // the banner title below is still set from it.
                    trigger.videoParams?.aweme?.relatedLiveTag = struct
                    val banner = trigger.rootView().findViewById<FeedBottomBannerView>(R.id.t2p)
                    if (banner != null) {
                        banner.setTitle(struct.content ?: "")
                    }
                    trigger.rootView().findViewById<FeedBottomBannerView>(R.id.t2p).invalidate()
                    val bannerView = trigger.rootView().findViewById<FeedBottomBannerView>(R.id.t2p)
                    val thisRef = trigger
                    val oldInfo = oldStruct
                    if (bannerView != null) {
                        // The task is posted through HandlerHook.viewPost rather than run inline,
                        // and only when the banner view exists. It receives the tag captured
                        // before the assignment above.
                        HandlerHook.viewPost(bannerView, BannerUpdateTask(thisRef, oldInfo, wasVisible, roomId, anchorId))
                    }
                } catch (e: Exception) {
                    MeasurementLogger.logException(GameLiveLog, "GameLiveBottomBarAssemTest",
                        ErrorEvent2(e, 64))
                    // Fallback: bind banner from existing data without re-parsing JSON
                    val previousStruct = trigger.videoParams?.aweme?.relatedLiveTag
                    val isVisible = GameLiveBannerUtil.isBannerVisible(trigger.rootView())
                    val aid = trigger.videoParams?.aweme?.aid
                    // The tag bound here is whatever the aweme holds now. That is the previous one
                    // if the failure came before the assignment above, or the newly parsed one if
                    // it came after. The hero key is derived from the aweme id, which may be null.
                    GameLiveBannerUtil.bindBannerContent(
                        trigger.videoParams, previousStruct, false, isVisible, true,
                        roomId, anchorId, false, GameLiveHeroCache.heroKey(aid), 264)
                }
                TraceLogger.end("GameLiveBottomBarAssemTriggerV2@2d62.checkUpdateContent\$3")
            }
            1 -> {
                TraceLogger.begin("GameLiveBottomBarAssemTriggerV2@2d62.checkUpdateContent\$4")
                // A null throwable passes this cast and is still logged, followed by the same
                // fallback.
                val e = value as Throwable?
                MeasurementLogger.logException(GameLiveLog, "GameLiveBottomBarAssemTest",
                    ErrorEvent2(e, 65))
                // Fallback: bind banner from existing data without re-parsing JSON
                val oldStruct = trigger.videoParams?.aweme?.relatedLiveTag
                val wasVisible = GameLiveBannerUtil.isBannerVisible(trigger.rootView())
                val aid = trigger.videoParams?.aweme?.aid
                // This is the same fallback binding as the catch in mode 0, with the tag left as
                // it was since nothing was parsed.
                GameLiveBannerUtil.bindBannerContent(
                    trigger.videoParams, oldStruct, false, wasVisible, true,
                    roomId, anchorId, false, GameLiveHeroCache.heroKey(aid), 264)
                TraceLogger.end("GameLiveBottomBarAssemTriggerV2@2d62.checkUpdateContent\$4")
            }
            else -> {}
        }
    }
}
