/*
 * A single click listener class serves many unrelated buttons and list rows. The integer kind,
 * fixed at construction, picks which private handler onClick calls. The untyped fields primary and
 * secondary hold the pair of objects that handler needs, and each handler casts them to the types
 * it expects, so a wrong pairing for a kind fails with ClassCastException only when the view is
 * clicked. The handlers cover menu selection, greeting-card send, dice and reply buttons, dialog
 * confirm and cancel, list and panel item clicks, beauty options, font-size confirmation and
 * lazily built bottom sheets, and several of them report analytics events around their action.
 */
package Y

import X.ActionDispatcher2
import X.ActionHost
import X.ActionItem
import X.ActivityResolver2
import X.AlertDialogBuilder
import X.AnimationTarget
import X.AnonymousUserNames
import X.AppContextHolder4
import X.BeautyEntryHolder
import X.BeautySelectableItem
import X.CardAnimationType
import X.ClickableListAdapter
import X.ClickableListHolder
import X.CollectionUtils2
import X.ContentPanel
import X.ContentTypeUtils
import X.CurrentUserProvider
import X.DialogActionHost
import X.DialogController
import X.DialogHelper2
import X.DialogUtils
import X.DoubleClickUtil2
import X.DownloadState
import X.EffectHolder6
import X.EffectListAdapter
import X.EffectListHolder
import X.EncodedString
import X.EventLogger13
import X.EventMapBuilder
import X.EventParamsBuilder
import X.EventReporter
import X.FeedPreloader3
import X.GreetingCardInfoHolder
import X.GreetingCardStatus
import X.GreetingCardView
import X.MapBuilder
import X.MapUtils
import X.MenuHost
import X.MenuItemData
import X.MessageEvent
import X.MessageHolder
import X.MessageState
import X.MessageTextFormatter
import X.OptionAdapter
import X.OptionHolder
import X.PanelAdapter
import X.PanelHeaderHolder
import X.PanelItemHolder
import X.Randomizer
import X.SelectableAdapter
import X.SelectableHolder
import X.SheetHeightMode
import X.StickerPanelListeners
import X.StickerSession
import X.StringUtils6
import X.SwitchHolder2
import X.SwitchItem4
import X.TextHostA
import X.TextHostB
import X.TextHostC
import X.TextUtils6
import X.TitleHolder2
import X.ToastHelper5
import X.ToolbarHost
import X.TuxSheetBuilder
import X.UserSession2
import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.im.chatroom.api.IChatRoomEventTrackingStore
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.template.card.InteractionCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.GreetingCardInfoComponent
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.setting.page.accessibility.DynamicFontSizeFragment
import com.ss.android.ugc.aweme.tools.beauty.env.BeautyContext
import com.ss.android.ugc.aweme.viewmodel.GreetingCardViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS140S1100000_32
import kotlin.jvm.internal.AwS426S0200000_32
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS594S0100000_32

/**
 * Construct it with a kind index and the two objects that kind's handler casts. A kind outside 0
 * to 23 makes onClick do nothing.
 */
open class ClickListenerWrapper : android.view.View.OnClickListener {
    /**
     * Because this is a val, one listener always routes to the same handler after it is attached.
     */
    @JvmField
    val kind: Int

    /**
     * The second context object, whose type depends on kind: a MenuHost for kind 0, a
     * GreetingCardViewModel for kinds 1 to 3 (with a GreetingCardView in primary), and the
     * AlertDialog for kinds 9 and 10.
     */
    @JvmField
    var secondary: Any?

    @JvmField
    var primary: Any?

    constructor(host: MenuHost, kind: Int) {
        // This constructor stores the host as secondary and builds a MenuItemData from the
        // toolbar's context and the host's title as primary. Only click0 casts this pair of types.
        this.kind = kind
        this.secondary = host
        this.primary = MenuItemData(host.toolbar.context, host.title)
    }

    /**
     * The caller must pass both objects in the order the chosen handler casts them; nothing is
     * checked here.
     */
    constructor(primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    final override fun onClick(v: android.view.View) {
        // The handler receives the clicked view, which some handlers use for fast-click checks,
        // for dispatch, or as a context anchor.
        when (this.kind) {
            0 -> this.click0(v)
            1 -> this.click1(v)
            2 -> this.click2(v)
            3 -> this.click3(v)
            4 -> this.click4(v)
            5 -> this.click5(v)
            6 -> this.click6(v)
            7 -> this.click7(v)
            8 -> this.click8(v)
            9 -> this.click9(v)
            10 -> this.click10(v)
            11 -> this.click11(v)
            12 -> this.click12(v)
            13 -> this.click13(v)
            14 -> this.click14(v)
            15 -> this.click15(v)
            16 -> this.click16(v)
            17 -> this.click17(v)
            18 -> this.click18(v)
            19 -> this.click19(v)
            20 -> this.click20(v)
            21 -> this.click21(v)
            22 -> this.click22(v)
            23 -> this.click23(v)
        }
    }

    /**
     * The prebuilt menu item goes to the host's callback, with 0 as the first argument, but only
     * when a callback is set and the host is enabled; otherwise the click is dropped.
     */
    private fun click0(v: android.view.View) {
        val host = this.secondary as MenuHost
        val call = host.callback
        if (call != null && host.enabled) {
            call.onMenuItemSelected(0, this.primary as MenuItemData)
        }
    }

    /**
     * Sends the greeting card. All three inputs are disabled during the attempt. Every path that
     * does not send falls through to the reset at the end, which clears sending and re-enables the
     * inputs, so a failed check leaves the form editable.
     */
    private fun click1(v: android.view.View) {
        // Kinds 1, 2 and 3 all preload with the card's context first; here this runs even before
        // the sending guard.
        FeedPreloader3.preload((this.primary as GreetingCardView).context)
        val cardView = this.primary as GreetingCardView
        val viewModel = this.secondary as GreetingCardViewModel
        // The sending flag blocks re-entry: a second click while a send is in progress returns at
        // once.
        if (cardView.sending) return
        cardView.sending = true
        cardView.removeIconSpans()
        cardView.receiverEdit?.isEnabled = false
        cardView.sendButtonContainer?.isEnabled = false
        cardView.contentEdit?.isEnabled = false
        // Object-replacement characters left by inline image spans are dropped from the body.
        val body: CharSequence = cardView.contentEdit?.let {
            TextUtils6.getText(it, EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPyhZojdkhUnVyqPNelQccyqhQzo9Yn2hp0hKQ==", null))
        }?.filter { it != '\ufffc' } ?: ""
        val receiver = cardView.receiverEdit?.let {
            TextUtils6.getText(it, EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPyhZojdkhUnVyqPNelQccyqhQzo9Yn2hp0hKQ==", null))
        }?.toString() ?: ""
        val content = body.toString()
        val extraText = cardView.sendButtonContainer?.let {
            TextUtils6.getText(it, EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPyhZojdkhUnVyqPNelQccyqhQzo9Yn2hp0hKQ==", null))
        }?.toString() ?: ""
        // Sending needs four things: a session, a MessageEvent as the current content, and
        // non-empty receiver, body and extra text. For example, an empty receiver field skips
        // straight to the reset below.
        val sessionInfo = viewModel.sessionInfo.value as SessionInfo?
        if (sessionInfo != null) {
            viewModel.trackAction("send_btn")
            val cardContent = (viewModel.state as MessageState).content
            if (cardContent is MessageEvent && receiver.isNotEmpty() && content.isNotEmpty() && extraText.isNotEmpty()) {
                val groupChat = sessionInfo.isGroupChat
                // In group chats the sender name is resolved per conversation from the current
                // account. It falls back to the view model's default name when the conversation id
                // or the converted user is null. Direct chats always use the default name.
                val defaultUserName: String = if (groupChat) {
                    val cid = sessionInfo.conversationId
                    val currentUser = (UserSession2.accountService.get() as CurrentUserProvider).currentUser
                    val user = IMUser.Companion.fromUser(currentUser)
                    if (cid != null && user != null) {
                        AnonymousUserNames.getDisplayName(user, cid)
                    } else {
                        viewModel.defaultName
                    }
                } else {
                    viewModel.defaultName
                }
                // Group chats format the preview title and subtitle with the sender name; direct
                // chats use fixed strings.
                val (title, subtitle) = if (groupChat) {
                    StringUtils6.format(R.string.gid, defaultUserName) to StringUtils6.format(R.string.gim, defaultUserName)
                } else {
                    AppContextHolder4.getString(R.string.gif) to AppContextHolder4.getString(R.string.gin)
                }
                val contentType = cardContent.contentType
                val status = GreetingCardStatus.GREETING_CARD_STATUS_UNOPENED
                // A newly sent card always starts with the unopened status.
                val greetingCardInfoComponent = GreetingCardInfoComponent(defaultUserName, receiver, content, status, contentType)
                val previewHintComponent = PreviewHintComponent(TextComponent(AppContextHolder4.getString(R.string.gie), null, null), TextComponent(title, null, null), TextComponent(AppContextHolder4.getString(R.string.h3d), null, null), null, null, TextComponent(subtitle, null, null), 24)
                val interactionCardTemplate = InteractionCardTemplate(null, greetingCardInfoComponent, previewHintComponent, 249)
                val ext = LinkedHashMap<String, String>()
                val trackingParams = MapBuilder<String, String>()
                val trackingStore = IChatRoomEventTrackingStore.Companion.getInstance()
                // Tracking params start from the store's entries for this session's uuid, or an
                // empty map when the store is absent or returns null. content_type is then added
                // on top.
                trackingParams.putAll(trackingStore?.getTrackingParams(sessionInfo.uuid) ?: MapUtils.emptyMap())
                trackingParams.put("content_type", cardContent.contentType)
                val trackingMap = trackingParams.build()
                val panelListeners = StickerPanelListeners.listeners
                // The message gets the conversation id, the card template, the greeting_card
                // source, extras, and the tracking map converted to a sparse array, and then
                // send() is called.
                val sender = StickerSession.newBuilder()
                sender.params.conversationId = sessionInfo.conversationId
                sender.setContent(interactionCardTemplate)
                val params = sender.params
                params.messageSource = "greeting_card"
                params.extras = ext
                val textExtra = MessageTextFormatter.toSparseArray(trackingMap)
                sender.params.trackExtras = textExtra
                sender.send()
                // After sending, the keyboard is hidden and the send animation plays from the
                // sender avatar with a 0 delay. The early return skips the reset block, so sending
                // stays true and the inputs stay disabled.
                KeyboardUtils.hideKeyboard(cardView.tagContainer?.focusedChild)
                val avatars = Collections.singletonList(cardView.sendAvatar)
                cardView.playCardAnimation(viewModel, Collections.singletonList(AnimationTarget(avatars, 0L)), true, CardAnimationType.SEND, null, AwS559S0100000_32(viewModel, 10))
                return
            }
        }
        cardView.sending = false
        cardView.receiverEdit?.isEnabled = true
        cardView.sendButtonContainer?.isEnabled = true
        cardView.contentEdit?.isEnabled = true
    }

    /**
     * Cancel button: the host's listener is notified if present, then the dialog is dismissed,
     * then the helper's post-dismiss step runs.
     */
    private fun click10(v: android.view.View) {
        val actionHost = this.primary as DialogActionHost
        actionHost.listener?.onCancel()
        val dialog: Dialog = this.secondary as AlertDialog
        dialog.dismiss()
        DialogHelper2.afterDismiss(dialog)
    }

    /**
     * Rapid repeat clicks are ignored, as are clicks while the adapter is non-interactive or
     * scrolling. Otherwise the holder's absolute adapter position goes to the item callback.
     */
    private fun click11(v: android.view.View) {
        if (DoubleClickUtil2.isFastClick(v)) return
        val adapter = this.primary as ClickableListAdapter
        if (adapter.interactive && !adapter.isScrolling) {
            adapter.onItemClick.invoke((this.secondary as ClickableListHolder).absoluteAdapterPosition)
        }
    }

    /**
     * Same guards as click11, but the position goes to the action callback instead.
     */
    private fun click12(v: android.view.View) {
        if (DoubleClickUtil2.isFastClick(v)) return
        val adapter = this.primary as ClickableListAdapter
        if (adapter.interactive && !adapter.isScrolling) {
            adapter.onActionClick.invoke((this.secondary as ClickableListHolder).absoluteAdapterPosition)
        }
    }

    /**
     * The holder's adapter position is mapped to a data position through the item listener. With
     * no listener, a mapped position of -1, or a holder with no effect, the click ends.
     */
    private fun click13(v: android.view.View) {
        val adapter = this.primary as EffectListAdapter
        val callback = adapter.itemListener ?: return
        val holder = this.secondary as EffectListHolder
        val position = callback.toDataPosition(holder.absoluteAdapterPosition)
        val effect: EffectModel? = holder.effect
        if (-1 == position || effect == null) return
        val data: List<EffectModel>? = adapter.data
        // The enabled flag comes from the data list. It is false when the list is null or the
        // lookup yields null.
        val isActive = data?.let { CollectionUtils2.getOrNull(position, it) }?.isEnabled ?: false
        // The listener gets either the data position or that plus one, depending on
        // useRawPosition; for example, data position 2 is passed as 3 when useRawPosition is
        // false.
        val consumed = adapter.itemListener?.onItemClick(if (adapter.config.useRawPosition) position else position + 1, position, isActive) ?: false
        // Selection moves only when the item is enabled and the listener reports the click as
        // consumed, followed by a full rebind.
        if (isActive && consumed) {
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The item holder's item goes to the panel adapter's optional callback; nothing happens when
     * no callback is set.
     */
    private fun click14(v: android.view.View) {
        (this.primary as PanelAdapter).onItemClick?.invoke((this.secondary as PanelItemHolder).item)
    }

    /**
     * Header rows use the same panel callback as item rows, passing the header holder's item.
     */
    private fun click15(v: android.view.View) {
        (this.primary as PanelAdapter).onItemClick?.invoke((this.secondary as PanelHeaderHolder).item)
    }

    private fun click16(v: android.view.View) {
        val holder = this.primary as OptionHolder
        // The check keeps the position within 0 until items.size. An unbound holder at -1, or a
        // position made stale by a shrunken list, does nothing; for example, position 3 with 3
        // items is ignored.
        if (holder.adapterPosition >= 0 && holder.adapterPosition < (this.secondary as OptionAdapter).items.size) {
            val adapter = this.secondary as OptionAdapter
            adapter.onItemClick.invoke(holder.adapterPosition, adapter.items[holder.adapterPosition])
        }
    }

    /**
     * The activity found from the toolbar's context is finished if one exists. The wrapped
     * listener is then called with the same view in every case, even when no activity is found.
     */
    private fun click17(v: android.view.View) {
        val toolbar = this.primary as ToolbarHost
        val listener = this.secondary as View.OnClickListener
        val activity = ToolbarHost.findActivity(toolbar.context)
        if (activity != null) {
            activity.finish()
        }
        listener.onClick(v)
    }

    /**
     * Clicking the already selected row, or a row with position -1, does nothing.
     */
    private fun click18(v: android.view.View) {
        val holder = this.primary as SelectableHolder
        if (holder.adapterPosition != -1) {
            val adapterPosition = holder.adapterPosition
            val adapter = this.secondary as SelectableAdapter
            val old = adapter.selectedIndex
            if (adapterPosition != old) {
                val newIndex: Int
                // Either way the selection callback gets the row's item. A downloaded item moves
                // the selection to this row; otherwise selectedIndex is re-read after the
                // callback, so it stays put unless the callback changed it.
                if (holder.downloadState != DownloadState.DOWNLOADED) {
                    adapter.onItemSelected?.invoke(ListProtector.get(adapter.items, holder.adapterPosition))
                    newIndex = adapter.selectedIndex
                } else {
                    adapter.onItemSelected?.invoke(ListProtector.get(adapter.items, holder.adapterPosition))
                    newIndex = holder.adapterPosition
                }
                adapter.selectedIndex = newIndex
                // Both the previously selected row and the clicked row are rebound so their
                // selected state redraws.
                adapter.notifyItemChanged(old)
                adapter.notifyItemChanged(holder.adapterPosition)
            }
        }
    }

    /**
     * A disabled beauty option only shows the beauty toast on the entry view's context. An enabled
     * option passes itself and the holder's layout position to the click callback.
     */
    private fun click19(v: android.view.View) {
        val beauty = this.primary as ComposerBeauty
        if (!beauty.enable) {
            val holder = this.secondary as BeautyEntryHolder
            BeautyContext.getBeautyToast()?.show(holder.contentView.context, BeautyContext.getShowBeautyToast(holder.contentView.context))
            return
        }
        val holder = this.secondary as BeautyEntryHolder
        holder.onBeautyClick?.invoke(beauty, holder.layoutPosition)
    }

    /**
     * Dice button: picks a random greeting from the view model's options and stores an empty
     * greeting when nothing is picked. It then logs dice_btn, hides the keyboard and refreshes the
     * card text.
     */
    private fun click2(v: android.view.View) {
        FeedPreloader3.preload((this.primary as GreetingCardView).context)
        val viewModel = this.secondary as GreetingCardViewModel
        val greeting = CollectionUtils2.getRandomElement(viewModel.greetingOptions, Randomizer.Default) as String?
        viewModel.selectedGreeting = greeting ?: ""
        viewModel.trackAction("dice_btn")
        KeyboardUtils.hideKeyboard((this.primary as GreetingCardView).tagContainer?.focusedChild)
        val cardView = this.primary as GreetingCardView
        cardView.refreshGreeting(viewModel, AwS559S0100000_32(cardView, 7))
    }

    /**
     * Reports the switch item with false as the new state; this handler never reads the current
     * switch state.
     */
    private fun click20(v: android.view.View) {
        (this.primary as SwitchHolder2).onSwitchChanged?.invoke((this.secondary as SwitchItem4).item, false)
    }

    /**
     * Like click19, but for a disabled option an enable checker that returns false sends the click
     * to the config's disabled-click callback. With no checker, or a checker returning true, the
     * toast is shown.
     */
    private fun click21(v: android.view.View) {
        val beauty = this.primary as ComposerBeauty
        if (!beauty.enable) {
            val holder = this.secondary as EffectHolder6
            val enableChecker = holder.enableChecker
            if (enableChecker != null && !(enableChecker.invoke() as Boolean)) {
                holder.config.onDisabledClick?.invoke()
            } else {
                BeautyContext.getBeautyToast()?.show(holder.contentView.context, BeautyContext.getShowBeautyToast(holder.contentView.context))
            }
            return
        }
        val holder = this.secondary as EffectHolder6
        holder.onBeautyClick?.invoke(beauty, holder.layoutPosition)
    }

    /**
     * The wrapped item of the selectable entry goes to the title holder's optional callback.
     */
    private fun click22(v: android.view.View) {
        (this.primary as TitleHolder2).onItemClick?.invoke((this.secondary as BeautySelectableItem).item)
    }

    /**
     * Delegates to the dispatcher with the host, the action item, the clicked view and an extra
     * object built from the host.
     */
    private fun click23(v: android.view.View) {
        val host = this.primary as ActionHost
        ActionDispatcher2.dispatch(host, this.secondary as ActionItem, v, AwS559S0100000_32(host, 988))
    }

    /**
     * Reply button: only when the current content carries greeting-card info does it log
     * write_back_btn. It then replaces the state using the card's festive id and that content. Any
     * other content makes the click a no-op after the preload.
     */
    private fun click3(v: android.view.View) {
        FeedPreloader3.preload((this.primary as GreetingCardView).context)
        val viewModel = this.secondary as GreetingCardViewModel
        val cardContent = (viewModel.state as MessageState).content
        if (cardContent is GreetingCardInfoHolder) {
            viewModel.trackAction("write_back_btn")
            val festiveId = cardContent.cardInfo.festiveId
            viewModel.setState(AwS140S1100000_32(festiveId, cardContent, 0))
        }
    }

    private fun click4(v: android.view.View) {
        val holder = this.primary as MessageHolder
        val anchor = this.secondary as View
        val pos = holder.adapterPosition
        // A holder no longer bound to a position (-1) ignores the click.
        if (-1 == pos) return
        val effectAdapter = holder.effectAdapter
        // When effects are selectable, the effect at this position goes to the listener with event
        // code 5. Otherwise a toast is shown on the activity resolved from the anchor view's
        // context, and nothing happens if no activity is found.
        if (effectAdapter.selectable) {
            val model = ListProtector.get(effectAdapter.effects, pos)
            holder.effectAdapter.listener.onEvent(5, pos, model)
        } else {
            val activity = ActivityResolver2.findActivity(anchor.context)
            if (activity != null) {
                CreativeToastBuilder().apply {
                    messageRes(R.string.l7d)
                }.let { b ->
                    ToastHelper5.show(activity, 1010, b)
                }
            }
        }
    }

    private fun click5(v: android.view.View) {
        val fragment = this.primary as DynamicFontSizeFragment
        // With the font level unchanged, the page logs the click (only when page params exist) and
        // closes its activity.
        if (fragment.fontSizeLevel == fragment.initialFontSizeLevel) {
            fragment.pageParams?.run {
                EventLogger13.log("click_adjust_button")
            }
            fragment.activity?.finish()
        } else {
            // With the font level changed, the initial level is reported as font_value (again only
            // with page params). A confirm dialog is then built with cancelable off and a confirm
            // action bound to the fragment, and the page is left open.
            val anchor = this.secondary as View
            if (fragment.pageParams != null) {
                val originalValue = fragment.initialFontSizeLevel
                val params = EventParamsBuilder()
                params.putInt(originalValue, "font_value")
                EventReporter.report("trigger_confirm_font_size", params.params)
            }
            val builder = AlertDialogBuilder(anchor.context)
            builder.titleItem(fragment.context?.getString(R.string.hhm))
            builder.cancelable = false
            builder.setMessage(fragment.context?.getString(R.string.hhl))
            DialogUtils.addConfirmAction(builder, AwS594S0100000_32(fragment, 625))
            DialogController(builder).show()
        }
    }

    /**
     * The bottom sheet is built on the first click and cached on the host, so later clicks reuse
     * the same sheet and content. It has a fixed height, cannot be dragged, dims the background
     * and uses an animation duration of 100.
     */
    private fun click6(v: android.view.View) {
        val host = this.primary as TextHostA
        if (host.sheet == null) {
            val panel = this.secondary as ContentPanel
            val action = AwS426S0200000_32(host, panel, 38)
            val onHide = AwS559S0100000_32(this.primary as TextHostA, 317)
            val sheetBuilder = TuxSheetBuilder()
            sheetBuilder.setContent(action)
            sheetBuilder.setHeightMode(SheetHeightMode.FIXED)
            val sheet = sheetBuilder.sheet
            sheet.bottomSheetAnimDuration = 100
            sheet.dimBackground = true
            sheet.draggable = false
            sheet.fillContentHeight = false
            sheet.onHideCallback = onHide
            host.sheet = sheet
        }
        val current = this.primary as TextHostA
        // Showing needs the host's parent scene. A null scene throws IllegalArgumentException, but
        // only after the sheet has been created and cached.
        current.sheet?.show(current.mParentScene ?: throw IllegalArgumentException("Required value was null."))
        // The fill-mode entrance event is reported after the sheet is shown, and only when that
        // entrance exists.
        val entrance = (this.primary as TextHostA).fillModeEntrance
        if (entrance != null) {
            val params = EventMapBuilder()
            params.append("creation_id", entrance.owner.editModel.creationId)
            params.append("content_type", ContentTypeUtils.getContentType(entrance.owner.editModel))
            params.append("enter_from", "video_post_page")
            params.append("shoot_way", entrance.owner.editModel.mShootWay)
            EventReporter.report("click_fill_mode_entrance", params.params)
        }
    }

    /**
     * Same lazily cached sheet as click6, for TextHostB, with no event reported afterwards.
     */
    private fun click7(v: android.view.View) {
        val host = this.primary as TextHostB
        if (host.sheet == null) {
            val panel = this.secondary as ContentPanel
            val action = AwS426S0200000_32(host, panel, 39)
            val onHide = AwS559S0100000_32(this.primary as TextHostB, 318)
            val sheetBuilder = TuxSheetBuilder()
            sheetBuilder.setContent(action)
            sheetBuilder.setHeightMode(SheetHeightMode.FIXED)
            val sheet = sheetBuilder.sheet
            sheet.bottomSheetAnimDuration = 100
            sheet.dimBackground = true
            sheet.draggable = false
            sheet.fillContentHeight = false
            sheet.onHideCallback = onHide
            host.sheet = sheet
        }
        val current = this.primary as TextHostB
        current.sheet?.show(current.mParentScene ?: throw IllegalArgumentException("Required value was null."))
    }

    /**
     * Same lazily cached sheet for TextHostC. If a repeat entrance exists, click_content_repeat is
     * then reported without a content_type field.
     */
    private fun click8(v: android.view.View) {
        val host = this.primary as TextHostC
        if (host.sheet == null) {
            val panel = this.secondary as ContentPanel
            val action = AwS426S0200000_32(host, panel, 40)
            val onHide = AwS559S0100000_32(this.primary as TextHostC, 319)
            val sheetBuilder = TuxSheetBuilder()
            sheetBuilder.setContent(action)
            sheetBuilder.setHeightMode(SheetHeightMode.FIXED)
            val sheet = sheetBuilder.sheet
            sheet.bottomSheetAnimDuration = 100
            sheet.dimBackground = true
            sheet.draggable = false
            sheet.fillContentHeight = false
            sheet.onHideCallback = onHide
            host.sheet = sheet
        }
        val current = this.primary as TextHostC
        current.sheet?.show(current.mParentScene ?: throw IllegalArgumentException("Required value was null."))
        val entrance = (this.primary as TextHostC).repeatEntrance
        if (entrance != null) {
            val owner = entrance.owner
            val params = EventMapBuilder()
            params.append("creation_id", owner.editModel.creationId)
            params.append("enter_from", "video_post_page")
            params.append("shoot_way", owner.editModel.mShootWay)
            EventReporter.report("click_content_repeat", params.params)
        }
    }

    /**
     * Confirm button: the host listener's onConfirm runs before the dialog is dismissed and the
     * post-dismiss helper is called.
     */
    private fun click9(v: android.view.View) {
        val actionHost = this.primary as DialogActionHost
        actionHost.listener?.onConfirm()
        val dialog: Dialog = this.secondary as AlertDialog
        dialog.dismiss()
        DialogHelper2.afterDismiss(dialog)
    }
}
