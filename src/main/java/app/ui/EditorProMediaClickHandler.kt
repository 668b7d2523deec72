/*
 * Handles a tap on a media item in a chooser screen. In lazy scenes it first checks unselected
 * items against the selection limit and the content rules, and then an optional interceptor can
 * veto the click. If the click gets past those checks, it runs the replace flow or normal
 * selection. The replace flow compares the tapped item's duration with the duration of the item
 * being replaced. Normal selection toggles the item in multi-select mode, or selects or previews a
 * single playable item. Each rejection shows a toast or tracks an event, then returns without
 * changing the selection.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS253S0300000_7
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.math.abs

class EditorProMediaClickHandler(val host: MediaChooseFragment2) : MediaClickCallback {
    override fun onMediaClick(
        view: View,
        model: TikTokMediaModel
    ) {
        val fragment = host
        val isLazyMode = MvTemplateUtils.isLazyScene(host.chooseParams.sceneConfig.chooseSceneMode)
        if (isLazyMode) {
            // 未选中的素材先检查选择限制
            if(model.selectIndex <= -1) {
                // Only items not yet selected (index -1 or lower) are checked. Tapping an already
                // selected item to deselect it is never blocked by the limit.
                if(host.selectionState.reachesSelectLimit(model)) {
                    val ttToast = CreativeToastBuilder()
                    ttToast.message(host.limitToastMessage())
                    ttToast.isTuxToastLegacy(true)
                    ToastHelper5.showToastForView(view, 3014, ttToast)
                    return
                }
                // An item that passes has its path reported and the click continues. An item that
                // fails logs an album_toast_show event with the tracking fields and ends the
                // click.
                if(MediaSelectLimitHelper.checkSelectable(model, host.selectRules, view)) {
                    ContentReporter.report(model.mediaPath())
                } else {
                    val params = EventParams7().let {
                        it.putString("toast_type", "inappropriate_content")
                        it.putString("enter_from", "album_panel")
                        it.putString("shoot_way", host.shootWay)
                        it.putString("creation_id", host.creationId)
                        return@let it.params
                    }
                    trackEventAll("album_toast_show", params)
                    return
                }
            }
        }
        // The interceptor is optional. When it is present and refuses the model, it receives the
        // activity and the click stops before beforeClick runs.
        val intent = host.mediaInterceptor
        if (intent != null && !intent.accepts(model)) {
            intent.onRejected(host.requireActivity(), model)
            return
        }
        val photoHandler = host.selectListener
        photoHandler?.beforeClick()
        val isEditorProReplace = host.isEditorProReplace()
        if (isEditorProReplace) {
            val activity = host.mActivity
            if (activity != null) {
                val args = host.replaceItemArgs.getValue()
                if (args != null) {
                    // A missing duration reads as -1, which the next check treats as no
                    // constraint, so the item is replaced at once.
                    val replaceItemDuration = args.getLong("Key_replace_item_duration", -1)
                    val action = AwS253S0300000_7(model, activity, host, 4)
                    // Durations within 10 of each other count as a match. Replacing 3000 with a
                    // 3008 item runs the action directly, while a 3010 item falls through.
                    if (replaceItemDuration < 0 || abs(replaceItemDuration - model.duration) < 10) {
                        action()
                        return
                    }
                    // An item that cannot be trimmed and is shorter than host.startTime is also
                    // replaced directly, skipping the selection and popup paths.
                    if (!model.isTrimmable()) {
                        if(model.duration < host.startTime) {
                            action()
                            return
                        }
                    }

                    // At this point the gap is at least 10. A longer item (3000 to replace, 5000
                    // tapped) is toggled into selection. A shorter one (5000 against 3000) opens
                    // the replace popup, which receives the same action.
                    if (replaceItemDuration < model.duration) {
                        host.toggleItemSelection(view, model)
                    } else if (replaceItemDuration > model.duration) {
                        ViewModelProviderHelper.forFragment(fragment).get(ChooseMediaViewModel::class.java)
                        ServiceLocator30.get().albumService.showEditorProReplacePopup(activity, replaceItemDuration, action)
                    }
                }
            }
        } else {
            // Outside replace mode, multi-select only toggles the item. Single select first
            // requires the item to be playable.
            if (host.selectionState.multiSelectEnabled) {
                host.toggleItemSelection(view, model)
            } else {
                if(!MediaPlayabilityCache.isPlayable(model, true)) {
                    host.mActivity?.let {
                        val ttToast = CreativeToastBuilder()
                        ttToast.messageRes(R.string.video_unsupported_toast)
                        ttToast.isTuxToastLegacy(true)
                        ToastHelper5.showToastForActivity(it, 3047, ttToast)
                    }
                    return
                } else {
                    // The second argument is false only when sceneType is 15. The call also
                    // receives remainingCount and a callback built from the fragment and the
                    // model.
                    host.selectOrPreview(false, host.sceneType != 15, model, host.remainingCount, AwS401S0200000_7(fragment, model, 46))
                }
            }
        }
    }
}
