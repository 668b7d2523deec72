/*
 * Handles taps on media items for the ChooseAiContentFragment chooser. In lazy scenes, unselected
 * items are first checked against the selection limit and the content rules. The host's listener
 * is then notified, and the click goes either to the replace flow or to normal selection. The
 * replace flow matches the tapped item's duration against the duration of the item being replaced.
 * In normal single selection, videos go through processMediaSelection, while other playable media
 * are prepared and handed straight to the listener's onMediaChosen.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.prepareMediaModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS253S0300000_7
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.math.abs

class ReplaceMediaClickHandler(val host: ChooseAiContentFragment) : MediaClickCallback {
    override fun onMediaClick(
        view: View,
        model: TikTokMediaModel
    ) {
        val fragment = host
        val isLazyMode = MvTemplateUtils.isLazyScene(host.chooseParams.sceneConfig.chooseSceneMode)
        if (isLazyMode) {
            // 未选中的素材先检查选择限制
            if(model.selectIndex <= -1) {
                // Only unselected items (index -1 or lower) reach the limit check, so deselecting
                // is never blocked.
                if(host.selectionState.reachesSelectLimit(model)) {
                    val ttToast = CreativeToastBuilder()
                    ttToast.message(host.limitToastMessage())
                    ttToast.isTuxToastLegacy(true)
                    ToastHelper5.showToastForView(view, 3014, ttToast)
                    return
                }
                // An item that passes has its path reported and continues. An item that fails logs
                // album_toast_show with the tracking fields and ends the click.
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
        // beforeClick runs for every click that got past the lazy-scene checks, in both replace
        // mode and normal mode.
        val photoHandler = host.mediaSelectListener
        photoHandler?.beforeClick()
        val isEditorProReplace = host.isEditorProReplace()
        if (isEditorProReplace) {
            val activity = host.mActivity
            if (activity != null) {
                val args = host.replaceItemArgsLazy.getValue()
                if (args != null) {
                    // An absent duration defaults to -1, which the next check treats as
                    // unconstrained, so the item is replaced immediately.
                    val replaceItemDuration =
                        args.getLong("Key_replace_item_duration", -1)
                    val action = AwS253S0300000_7(model, activity, host, 5)
                    // A difference of less than 10 counts as a match. With 4000 to replace, a 4009
                    // item runs the action and a 4010 item falls through.
                    if (replaceItemDuration < 0 || abs(replaceItemDuration - model.duration) < 10) {
                        action()
                        return
                    }
                    // A non-trimmable item shorter than startTimeMillis is also replaced directly.
                    if (!model.isTrimmable()) {
                        if (model.duration < host.startTimeMillis) {
                            action()
                            return
                        }
                    }

                    // Otherwise a longer item (4000 against 6000) is toggled into selection, and a
                    // shorter one (6000 against 4000) gets the replace popup with the same action.
                    // The earlier match check means the two durations are never equal here.
                    if (replaceItemDuration < model.duration) {
                        host.toggleMediaSelection(view, model)
                    } else if (replaceItemDuration > model.duration) {
                        ViewModelProviderHelper.forFragment(fragment).get(ChooseMediaViewModel::class.java)
                        ServiceLocator30.get().albumService.showEditorProReplacePopup(
                            activity,
                            replaceItemDuration,
                            action
                        )
                    }
                }
            }
        } else {
            if (fragment.selectionState.multiSelectEnabled) {
                fragment.toggleMediaSelection(view, model)
            } else {
                // Videos and other media take separate single-select paths with different toasts.
                // An unplayable video shows the unsupported-video message through the activity.
                // Other unplayable media show the unsupported-media message through the host's
                // context.
                if (model.isVideo()) {
                    if (MediaPlayabilityCache.isPlayable(model, true)) {
                        fragment.processMediaSelection(
                            false,
                            host.sceneType != 15,
                            model,
                            host.remainingCount,
                            AwS401S0200000_7(fragment, model, 39)
                        )
                    } else {
                        host.mActivity?.let {
                            val ttToast = CreativeToastBuilder()
                            ttToast.messageRes(R.string.video_unsupported_toast)
                            ttToast.isTuxToastLegacy(true)
                            ToastHelper5.showToastForActivity(it, 3047, ttToast)
                        }
                        return
                    }
                } else {
                    if (MediaPlayabilityCache.isPlayable(model, true)) {
                        // Non-video media skip the selection step. The model is prepared first,
                        // then passed to the listener if one is set.
                        prepareMediaModel(null, model)
                        host.mediaSelectListener?.onMediaChosen(model)
                    } else {
                        ContextHelper.contextOf(host)?.let {
                            val ttToast = CreativeToastBuilder()
                            ttToast.messageRes(R.string.media_unsupported_toast)
                            ttToast.isTuxToastLegacy(true)
                            ToastHelper5.showToastForContext(it, 3047, ttToast)
                        }
                    }
                }
            }
        }
    }
}
