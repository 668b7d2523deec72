/*
 * Holds shared state and helpers for the editor's cutout feature on a singleton object. That state
 * is a cached check-mark icon, the current fetch job and its listener, a throttler, a key-value
 * repo and a timer. start cancels any earlier job, stores the listener, resets and reschedules the
 * throttler, and launches a new fetch coroutine in the given scope. updateBottomItem reads
 * AIMattingManager's cache state and cutout id set to choose the bottom item's selection and small
 * icon. The two suspend fetch functions wrap callback-based effect loading in cancellable
 * coroutines, and showCutoutConfirm decides whether a dialog comes before its callback.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.keva.Keva
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object CutoutHelper {

    /**
     * Built on the first updateBottomItem call for a slot whose LJIILIIL() is non-null, and reused
     * by every later call.
     */
    var cutoutIcon: TuxIconDrawable? = null

    var downloadListener: DownloadListener? = null
    /**
     * Each start call cancels this job before replacing it.
     */
    var job: Job? = null
    /**
     * Each start call resets and reschedules this throttler.
     */
    val throttler = EffectDownloadTask(25L, 100)

    val cutoutRepo: Keva = Keva.getRepo("ep_video_cutout_repo")

    var timer: PthreadTimer? = null

    /**
     * Suspends until fetchEffects reports back. A results callback resumes with the list, which
     * may be null. A load error resumes by throwing that exception, or a RuntimeException when the
     * error is null.
     */
    suspend fun fetchCutoutRepoResult(lan: EffectResourceService): List<Effect>? =
        suspendCancellableCoroutine { con ->
            lan.fetchEffects("editor_pro_cutout", false, true, false, object : ListResultCallback() {
                override fun setResults(list: List<Effect>?) {
                    con.resume(list)
                }

                override fun setLoadError(exception: Exception?) {
                    con.resumeWithException(exception ?: RuntimeException("fetch all error"))
                }
            })
            con.invokeOnCancellation { }
        }

    /**
     * Clears the field after cancelling, so a second call finds null and does nothing.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Always ends by invoking function with (false, true), either at once or from the dialog's
     * positive button.
     */
    fun showCutoutConfirm(
        model: VideoPublishEditModel,
        c: HostActivity,
        slot: NLETrackSlot,
        function: Function2<Boolean, Boolean,
                Unit>,
    ) {
        // Render-proxy magic slots skip the confirmation, unless they are magic slots without an AV resource
        var isRenderProxyMagic = false
        // When template magic is off, the setting is false, or the slot is a combined gameplay
        // slot, isRenderProxyMagic stays false and only hasVisualEffect decides whether the dialog
        // is shown.
        if (PublishGuard.isTemplateMagicEnabled(model) && SettingsManager.getInstance().getBooleanValue(
                31744, "studio_magic_i2i_combine_gameplay_straightout_use_render_proxy", true, false,
            ) && !PublishGuard.isCombinedGameplaySlot(slot)
        ) {
            // Example: with all three conditions met, a magic-category slot with no AV resource
            // gives false, so the dialog can still appear; any other slot gives true and skips it.
            isRenderProxyMagic = !(ModelRefresher.getResourceAV(slot) == null && MagicEffectUtils.isMagicCategory(slot))
        }
        if (EditorProNleUtils.hasVisualEffect(slot) && !isRenderProxyMagic) {
            val builder = VideoAlertDialogBuilder(c).apply {
                setTitleRes(
                    com.ss.android.ugc.tiktok.lite.R.string.g3t,
                )
                // With cancelable false, back presses and outside taps do not dismiss the dialog,
                // and function runs only from the positive listener.
                cancelable = false
                setMessageRes(
                    com.ss.android.ugc.tiktok.lite.R.string.g3s,
                )
                setPositiveListener {
                    function.invoke(
                        false, true

                    )
                }
            }
            AlertDialogController(builder).show()
        } else function.invoke(false, true)

    }

    /**
     * The old job is cancelled before the listener is replaced and the new coroutine is launched,
     * so job only ever holds the most recent launch.
     */
    fun start(scope: LifecycleCoroutineScope, l4w: EditorSession, iq: DownloadListener) {
        job?.cancel()
        downloadListener =
            iq
        throttler.reset()
        throttler.schedule(FunctionFactory2.getArray(323), scope)
        job = scope.launch { AiMattingFetchCoroutine(l4w, null).run() }
    }

    /**
     * z picks the target: true updates "bottom_item_edit_cutout" and false updates
     * "bottom_item_overlay_edit_cutout". The method makes no change when v is null or
     * ProTaskChecker's flag is on, and it only unselects the item when the matting cache path is
     * invalid.
     */
    fun updateBottomItem(context: HostActivity, v: FallbackDispatcher?, slot: NLETrackSlot, z: Boolean) {

        if (v == null) return

        if (ProTaskChecker.isFlagEnabled()) {
            return
        }

        if (!AIMattingManager.isCachePathValid()) {
            if (z) v.unselectItem("bottom_item_edit_cutout") else v.unselectItem("bottom_item_overlay_edit_cutout")
            return
        }

        var cutoutIconTemp: TuxIconDrawable? = null

        // Only slots with a non-null LJIILIIL() get the shared icon; for other slots
        // cutoutIconTemp stays null, and that null is compared and put below.
        if (slot.LJIILIIL() != null) {
            if (cutoutIcon == null) {
                cutoutIcon = NoOpActivityLifecycleCallbacks().let {
                    // Width and height use the bottom bar hint icon size when one is given,
                    // otherwise 28 dp, converted to pixels.
                    it.width = BottomBarSizes.getHintIconSize()
                        ?.let { it1 -> DensityUtils4.dpToPxInt(it1) }
                        ?: DensityUtils4.dpToPxInt(28)
                    it.height = BottomBarSizes.getHintIconSize()
                        ?.let { it1 -> DensityUtils4.dpToPxInt(it1) }
                        ?: DensityUtils4.dpToPxInt(28)
                    it.iconRes = com.ss.android.ugc.tiktok.lite.R.raw.icon_color_right_bottom_checkbox
                    it
                }.build(context)
            }
            cutoutIconTemp = cutoutIcon
        }

        var bottomCutoutItem = v.findItem("bottom_item_edit_cutout")
        var bottomOverlayCutoutItem = v.findItem("bottom_item_overlay_edit_cutout")

        if (z) {
            // The icon is put only when it differs from the item's current small_icon_res_id. A
            // missing item reads as null, so a null icon is not written for it.
            if (bottomCutoutItem?.getValue("small_icon_res_id") != cutoutIconTemp) {
                v.putValue(cutoutIconTemp, "bottom_item_edit_cutout")
            }
        } else if (bottomOverlayCutoutItem?.getValue("small_icon_res_id") != cutoutIconTemp) {
            v.putValue(cutoutIconTemp, "bottom_item_overlay_edit_cutout")
        }

        val cutoutIdSet = AIMattingManager.cutoutIdSet
        // Null and blank ids are dropped before the emptiness check.
        val cutoutIds = cutoutIdSet.filterNotNull().filterNot { it.isBlank() }
        // With no cutout ids, the main item is selected unless NleSegmentQuery reports a started
        // task for the slot, and the overlay item is selected.
        if (cutoutIds.isEmpty()) {
            if (z) {
                if (NleSegmentQuery.isTaskStarted(slot)) {
                    v.unselectItem("bottom_item_edit_cutout")
                } else {
                    v.selectItem("bottom_item_edit_cutout")
                }
            } else {
                v.selectItem("bottom_item_overlay_edit_cutout")
            }
        } else {
            // With ids present, the item is selected only when the slot's UUID is in the list. A
            // null UUID becomes the empty string, which never matches because blank ids were
            // removed.
            if (cutoutIds.contains(slot.getUUID() ?: "")) {
                if (z) {
                    v.selectItem("bottom_item_edit_cutout")
                } else {
                    v.selectItem("bottom_item_overlay_edit_cutout")
                }
            } else {
                if (z) {
                    v.unselectItem("bottom_item_edit_cutout")
                } else {
                    v.unselectItem("bottom_item_overlay_edit_cutout")
                }
            }
        }

    }

    /**
     * Unlike fetchCutoutRepoResult, a failure resumes with null instead of throwing, so callers
     * see null both for an error and for a null list. The ids are copied into a new ArrayList
     * before they are passed on.
     */
    suspend fun fetchCutoutResult(s: String, list: List<String>): List<Effect>? =
        suspendCancellableCoroutine { cont ->
            EditorContextProvider.getInstance().fetchEffectList(
                ArrayList(list), s, true, object : EffectListFetchCallback() {
                    override fun onFail(exception: Exception) {
                        cont.resume(null)
                    }

                    override fun onEffectsLoaded(list: List<Effect>?) {
                        cont.resume(list)
                    }
                },
            )
        }

}
