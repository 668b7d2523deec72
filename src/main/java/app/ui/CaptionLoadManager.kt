/*
 * Decides when the player's caption should switch to a different track and reports each transition
 * through transitionCallback. bindPanel records the subtitle id from the first caption event, and
 * captionData supplies the wanted track. switchCaptionLanguage switches only when captions are
 * visible, no switch is in progress and the two ids differ. A switch either caches a
 * realtime-translation WebVTT entry for the track's subId or removes that subId from the player
 * caption cache. It then latches isTransitioning until bindItem or a visibility change resets it.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import org.json.JSONException
import org.json.JSONObject

class CaptionLoadManager(private val transitionCallback: (CaptionTransitionData) -> Unit) :
    CaptionViewCallbacks {

    private val logger by lazy { createLogger() }

    var pendingCaption: PendingCaption? = null

    private var itemParams: VideoItemParams? = null

    /**
     * Languages already cached as realtime entries for this item, so that each is added at most
     * once until a reset.
     */
    private var loadedLanguages: MutableList<String> = mutableListOf()

    /**
     * Subtitle id from the first caption event after a reset; later events leave it unchanged.
     */
    private var pendingSubId: Int? = null

    private var currentCaption: CaptionData? = null

    val currentAid: String?
        get() = itemParams?.aweme?.aid

    private var captionVisible = false

    private var isTransitioning = false

    /**
     * Last value sent to transitionCallback, used to drop repeats.
     */
    private var transitionState = CaptionTransitionData(TransitionType.NOT_TRANSITIONING, null)

    var captionData: CaptionData? = null

    var displayState: CaptionDisplayState? = null

    override fun release() {}

    override fun attachContext(context: Context) {}

    override fun bindPanel(e: CaptionEvent) {
        if (pendingSubId == null) {
            pendingSubId = e.subId
            switchCaptionLanguage()
        }
    }

    /**
     * Resets per-item switch state but keeps captionVisible, currentCaption and transitionState.
     */
    override fun bindItem(p: VideoItemParams) {
        loadedLanguages.clear()
        pendingSubId = null
        isTransitioning = false
        itemParams = p
    }

    override fun setCaptionVisible(isVisible: Boolean) {
        // Repeated calls with the same visibility do nothing.
        if (captionVisible == isVisible) return
        captionVisible = isVisible
        if (isVisible) {
            if (pendingCaption == null) {
                switchCaptionLanguage()
            } else {
                // With a pending caption, a switch happens only when its type is 1 and its JSON
                // yields a sub_id; otherwise showing starts nothing and reports nothing.
                val subId = pendingCaption?.json?.let { parseSubId(it) }
                if (pendingCaption?.type == 1 && subId != null) {
                    pendingSubId = subId
                    isTransitioning = false
                    currentCaption = null
                    switchCaptionLanguage()
                }
            }
        } else {
            // Hiding clears the switch state without calling transitionCallback.
            loadedLanguages = mutableListOf()
            pendingSubId = null
            isTransitioning = false
            currentCaption = null
        }
    }

    fun switchCaptionLanguage() {
        // A switch needs a recorded subId, no switch in progress and visible captions.
        if (pendingSubId != null && !isTransitioning && captionVisible) {
            val checkCaption = captionData
            // Example: pendingSubId 2 with captionData.subID 3 passes, while equal ids or a null
            // captionData skip straight to the transition report.
            if (checkCaption != null && checkCaption.subID != pendingSubId) {
                val displayS = displayState
                // A null displayState also passes, since only HIDDEN blocks a switch.
                if (displayS != CaptionDisplayState.HIDDEN) {
                    if (checkCaption != null) {
                        val currentCaptionData = checkCaption
                        val isRealtimeTranslation: Boolean =
                            currentCaptionData.realtimeTranslation
                        val aid: String = currentAid ?: ""
                        val subId: Int = currentCaptionData.subID
                        val targetLanguage: String = currentCaptionData.languageCode ?: ""
                        val isRealtimeLanAdded: Boolean = targetLanguage in loadedLanguages
                        logger.log(
                            "CaptionLoadManager, switchCaptionLanguage, " + "aweme: " + aid + " " +
                                    "targetLanguage: " + targetLanguage + " " + "isRealtimeTranslation: " +
                                    isRealtimeTranslation + ", " + "isRealtimeLanAdded: " +
                                    isRealtimeLanAdded + ", " +
                                    "captionData.realtimeFilePath: ${currentCaptionData.realtimeFilePath}"
                        )
                        // A realtime track whose language is not yet loaded and which has a
                        // non-empty file path is cached as an entry; in every other case the
                        // cached caption for that subId is removed.
                        if (isRealtimeTranslation && !isRealtimeLanAdded &&
                            isNotNullOrEmpty(currentCaptionData.realtimeFilePath)
                        ) {
                            val realtimeFilePath: String =
                                requireNotNull(currentCaptionData.realtimeFilePath)

                            val selectData = JSONObject()
                            selectData.put("id", itemParams?.aweme?.aid)
                            selectData.put("language", targetLanguage)
                            selectData.put("url", realtimeFilePath)
                            selectData.put("sub_id", subId)
                            selectData.put("expire", -1)
                            selectData.put("language_id", 1)
                            selectData.put("format", "webvtt")
                            selectData.put("source", "MU")
                            selectData.put("version", "")
                            selectData.put("is_realtime_translated", true)
                            // Recording the language stops a later switch back to it from adding
                            // the entry again.
                            loadedLanguages.add(targetLanguage)
                            PlayerManager2.getInstance().captionCache().putCaption(
                                subId,
                                selectData
                            )
                            PerfServiceProvider.get().reportCaption(
                                currentAid.orEmpty(),
                                targetLanguage,
                                subId.toString()
                            )
                        } else {
                            PlayerManager2.getInstance().captionCache().removeCaption(subId)
                            PerfServiceProvider.get().reportCaption(
                                currentAid.orEmpty(),
                                targetLanguage,
                                subId.toString()
                            )
                        }
                        currentCaption = currentCaptionData
                        // This latch blocks further switches until bindItem or setCaptionVisible
                        // clears it.
                        isTransitioning = true
                    }
                }
            }
        }
        // Example: after a switch to a track whose translated flag is true, the type is
        // TO_TRANSLATED; with false it is TO_ORIGINAL; with no switch in progress it is
        // NOT_TRANSITIONING.
        val type =
            if (!isTransitioning) TransitionType.NOT_TRANSITIONING
            else {
                if (currentCaption?.translated == true) TransitionType.TO_TRANSLATED
                else TransitionType.TO_ORIGINAL
            }
        val data = CaptionTransitionData(
            type,
            currentCaption
        )
        // transitionCallback fires only when the new data is not equal to the last value sent.
        if (transitionState != data) {
            transitionState = data
            transitionCallback.invoke(data)
        }
    }

    companion object {
        @JvmStatic
        fun parseSubId(json: String): Int? {
            // Blank input or a JSONException, including a missing sub_id key, gives null; for
            // {"sub_id": 7} the string 7 is passed to CastIntegerProtector.parseInt.
            val subId: Int? = try {
                if (hasText(json)) {
                    CastIntegerProtector.parseInt(JSONObject(json).get("sub_id").toString())
                } else null
            } catch (e: JSONException) {
                null
            }
            return subId
        }
    }
}
