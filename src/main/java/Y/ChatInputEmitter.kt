/*
 * Routes each value from an observed flow to one of seven behaviours chosen by kind. Each
 * behaviour acts on the object held in target, and key serves as a name filter, item id, source
 * tag or lookup argument. Kind 0 filters events, kinds 1 and 2 toggle a sticker item, kind 3
 * drives the keyboard panel, kind 4 sets input text, and kinds 5 and 6 pass on cache status.
 * target must have the type each branch casts it to, or the cast throws; any other kind ignores
 * the value.
 */
package Y

import app.ui.BackPressEvent
import app.ui.CacheState4
import shared.CollectionUtils
import app.ui.DebugSettings2
import shared.DismissAction
import app.ui.EmojiPanelEvent
import app.ui.EventTracker43
import app.ui.FlowCollector
import app.ui.IMAIServiceHolder
import app.ui.KeyboardShowReporter
import app.ui.LazyConstant3454
import shared.LazyKitCheckUtils
import shared.NoWhenBranchException
import shared.PanelIdleEvent
import app.ui.ParamMap4
import app.ui.PdpEvent
import app.ui.StickerBundle
import app.ui.ViewHelper3

import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.CommonFeedKeyboardAssem
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.AwemeStatusViewModel
import com.ss.android.ugc.aweme.im.sdk.common.controller.analytics.IMAnalyticsUtil
import com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoAssem
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.utils.KeyboardUtils

// One collector class shared by several flows; kind selects which behaviour runs.
class ChatInputEmitter(var target: Any?, var key: String?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            val collector = this.target as FlowCollector<Any?>
            val itemTap = value as PdpEvent
            // Events with any other name are dropped, so the downstream collector only receives
            // events whose name matches key.
            if (itemTap.name == this.key) {
                collector.emit(itemTap)
            }
        } else if (kind == 1) {
            val list = value as List<*>
            // The item is enabled only when the emitted list is non-empty and the avatar service's
            // current status is a StickerBundle; kind 2 applies the same rule, driven from the
            // status side.
            val isBundle = (target as AvatarDuoAssem).socialAvatarService.observeStatus(
                null, false
            ).value is StickerBundle
            (target as AvatarDuoAssem).dataService.setItemEnabled(key, !list.isEmpty() && isBundle)
        } else if (kind == 2) {
            val dataService = (target as AvatarDuoAssem).dataService
            val key = this.key
            val stickerFlow = dataService.getStickerFlow(key)
            // Here the emitted value is the status, and the sticker list is read from the flow
            // stored for key; a missing flow passes null to hasItems.
            dataService.setItemEnabled(key, CollectionUtils.hasItems(stickerFlow?.value) && value is StickerBundle)
        } else if (kind == 3) {
            // PanelIdleEvent does nothing, and any value that is not one of the four listed types
            // throws.
            when (value) {
                is BackPressEvent -> {
                    (target as CommonFeedKeyboardAssem).dismissWithAnimation(DismissAction.ACTION_BACK_PRESSED)
                }
                is DebugSettings2 -> {
                    val assem = target as CommonFeedKeyboardAssem
                    val editText = assem.editText
                    if (editText != null) {
                        // The field takes focus before the keyboard is shown; with no edit text
                        // both steps are skipped, but the report below can still run.
                        editText.requestFocus()
                        KeyboardUtils.showKeyboard(assem.getContext(), editText)
                    }
                    val key = this.key
                    if ((key != null) && (target as CommonFeedKeyboardAssem).panelConfig().reportEnabled) {
                        KeyboardShowReporter.report(key, null, null, null, 30)
                    }
                }
                is EmojiPanelEvent -> {
                    val editText = (target as CommonFeedKeyboardAssem).editText
                    if (editText != null) {
                        editText.requestFocus()
                    }
                    // The field keeps focus while the soft keyboard hides, and hideKeyboard is
                    // called even when editText is null.
                    KeyboardUtils.hideKeyboard((target as CommonFeedKeyboardAssem).getContext(), (target as CommonFeedKeyboardAssem).editText)
                    val key = this.key
                    if ((key != null) && (target as CommonFeedKeyboardAssem).panelConfig().reportEnabled) {
                        LazyKitCheckUtils.ensureLoadedWithId()
                        // The event carries key as enter_from, and adds process_id only when a
                        // process id is available.
                        val linkedHashMap = ParamMap4<String, String>()
                        linkedHashMap.put("enter_from", key)
                        IMAnalyticsUtil.pid?.let {
                            linkedHashMap.put("process_id", it)
                        }
                        EventTracker43.trackEventAll("show_emoji_panel", linkedHashMap)
                    }
                }
                is PanelIdleEvent -> {
                }
                else -> throw NoWhenBranchException()
            }
        } else if (kind == 4) {
            val inputFieldVM = target as InputFieldVM
            var isThinkRewriteEnabled = false
            // This mode applies only when the lazy config value is 1 and the reply service has no
            // sticker for key.
            if ((LazyConstant3454.lazyValue.value as Number).toInt() == 1) {
                isThinkRewriteEnabled =
                    !IMAIServiceHolder.service.replyService.hasStickerFor(key)
            }
            // Example: with the mode on, a null value clears the text; with it off, null sets the
            // glq string; a non-null value sets the jub string in both cases.
            val text =
                if (isThinkRewriteEnabled) {
                    if (value == null) "" else ViewHelper3.resStr(R.string.jub)
                } else {
                    if (value == null) ViewHelper3.resStr(R.string.glq) else ViewHelper3.resStr(R.string.jub)
                }
            inputFieldVM.setInputText(text)
        } else if (kind == 5) {
            // Kinds 5 and 6 run the same update, passing key along with the status.
            val status = value as CacheState4
            (target as AwemeStatusViewModel).updateStatus(status, key)
        } else if (kind == 6) {
            val status = value as CacheState4
            (target as AwemeStatusViewModel).updateStatus(status, key)
        }
    }
}
