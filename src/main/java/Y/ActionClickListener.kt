package Y

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.assem.StickerSetDetailStatusAssem
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinProfileEditFragment
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinSelectEmojiSheetFragment
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageBarAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageInteractionAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinUnreadIndicatorAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom.BulletinCreatorReopenBottomAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.profile.BulletinBoardProfileEntranceAssem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinEmojiActionCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinEmojiCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinEmojiNumCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinPopSelectEmojiCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinSettingEditCell
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAnimationAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.assem.ProductListAssem
import com.ss.android.ugc.aweme.alvevex.api.refactor.base.BaseAlveVexAreaSlotAssem
import com.ss.android.ugc.aweme.alvevex.api.refactor.base.BaseAlveVexContentAssem
import com.ss.android.ugc.aweme.alvevex.api.refactor.base.BaseAlveVexSlotAssem
import com.ss.android.ugc.aweme.minis.api.IMinisApiService
import com.ss.android.ugc.aweme.setting.page.authmanager.AuthAppInfoFragment
import com.ss.android.ugc.aweme.setting.page.authmanager.AuthManagementPage
import com.ss.android.ugc.aweme.story.friendanniversary.StoryFriendAnniversaryCardUISlot
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.android.ugc.tools.chat.extract.cell.AiChatMultiImagesCell
import com.ss.android.ugc.tools.entry.anchor.AiChatSheetFragment
import X.Abilities
import X.AbilityScopeFinder
import X.ActionButtonActions
import X.ActionButtonScene
import X.ActivityFinder
import X.AiChatLog
import X.AiChatMultiImagesActions
import X.AiChatMultiImagesScene
import X.AiChatPreviewActions
import X.AiChatPreviewOption
import X.AiChatPreviewScene
import X.AppDialog
import X.AppStateUtils
import X.BackableAssem
import X.BackableScene
import X.BulletinAvatarViewHolder
import X.BulletinBoardStatus
import X.BulletinEmojiNumViewHolder
import X.BulletinEmojiViewHolder
import X.BulletinEntranceInfo
import X.BulletinEventTracker
import X.BulletinPopEmoji
import X.BulletinProfileState
import X.BulletinSelectEmojiSheetLauncher
import X.BulletinUtils
import X.BundleUtils
import X.ClickActionScene
import X.ClickActionSceneActions
import X.ClickGuard
import X.CommerceTipsConfig
import X.CommerceTipsView
import X.ConfirmActions
import X.ConfirmBottomScene
import X.ConfirmHintScene
import X.ConfirmState
import X.ContextUtils
import X.CoroutineHelper
import X.DeleteBulletinBlock
import X.DialogActions
import X.DialogBuilder
import X.DismissibleView
import X.DispatcherProvider
import X.EmojiSheetCallback
import X.EventMapBuilder
import X.EventParamsBuilder
import X.EventReporter
import X.ExtractCloseAbility
import X.ExtractFramesScene
import X.ExtractPlayAbility
import X.AlveVexClickHandler
import X.AlveVexDismissible
import X.AlveVexView
import X.LifecycleOwnerUtils
import X.LoadingButton
import X.MathUtils
import X.MediaToolbarActions
import X.MediaToolbarScene
import X.MusicCollectionViewHolder
import X.NumberParser
import X.Prefs
import X.ProtectedFile
import X.ResUtils
import X.RtlUtils
import X.ScreenUtils
import X.ScrollToItemAction
import X.ScrollToTargetState
import X.StringBuilderPool
import X.ThumbnailStripView
import X.TipsMarginUpdateListener
import X.ToastBuilder
import X.TuxSheetBuilder
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS387S0200000_28
import kotlin.jvm.internal.AwS555S0100000_28
import kotlin.jvm.internal.AwS590S0100000_28

/**
 * Click listener that routes each click to one of several handlers chosen by [handlerIndex].
 */
class ActionClickListener(@JvmField var target: Any?, @JvmField val handlerIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (handlerIndex) {
            0 -> onClick0(view)
            1 -> onClick1(view)
            2 -> onClick2(view)
            3 -> onClick3(view)
            4 -> onClick4(view)
            5 -> onClick5(view)
            6 -> onClick6(view)
            7 -> onClick7(view)
            8 -> onClick8(view)
            9 -> onClick9(view)
            10 -> onClick10(view)
            11 -> onClick11(view)
            12 -> onClick12(view)
            13 -> onClick13(view)
            14 -> onClick14(view)
            15 -> onClick15(view)
            16 -> onClick16(view)
            17 -> onClick17(view)
            18 -> onClick18(view)
            19 -> onClick19(view)
            20 -> onClick20(view)
            21 -> onClick21(view)
            22 -> onClick22(view)
            23 -> onClick23(view)
            24 -> onClick24(view)
            25 -> onClick25(view)
            26 -> onClick26(view)
            27 -> onClick27(view)
            28 -> onClick28(view)
            29 -> onClick29(view)
            30 -> onClick30(view)
            31 -> onClick31(view)
            32 -> onClick32(view)
            33 -> onClick33(view)
            34 -> onClick34(view)
            35 -> onClick35(view)
            36 -> onClick36(view)
            37 -> onClick37(view)
            38 -> onClick38(view)
            39 -> onClick39(view)
            40 -> onClick40(view)
            41 -> onClick41(view)
            42 -> onClick42(view)
            43 -> onClick43(view)
            44 -> onClick44(view)
            45 -> onClick45(view)
            46 -> onClick46(view)
            47 -> onClick47(view)
            48 -> onClick48(view)
            49 -> onClick49(view)
            50 -> onClick50(view)
            51 -> onClick51(view)
            52 -> onClick52(view)
            53 -> onClick53(view)
            54 -> onClick54(view)
            55 -> onClick55(view)
            56 -> onClick56(view)
            57 -> onClick57(view)
            58 -> onClick58(view)
            59 -> onClick59(view)
            60 -> onClick60(view)
            61 -> onClick61(view)
            62 -> onClick62(view)
            63 -> onClick63(view)
            64 -> onClick64(view)
            65 -> onClick65(view)
            66 -> onClick66(view)
            else -> Unit
        }
    }

    private fun onClick0(view: View?) {
        if (ClickGuard.isFastClick(500L, view)) {
            return
        }
        val holder = target as BulletinEmojiViewHolder
        val item = holder.item ?: return
        val ability = holder.commonAbility
        val isOwner: Boolean
        if (ability != null) {
            if (!ability.canInteract()) {
                return
            }
            isOwner = ability.isOwner()
        } else {
            isOwner = false
        }
        if (!isOwner && ability != null && ability.isInteractionDetailEnabled()) {
            holder.interactionAbility?.openInteractionDetail(item.itemId, "click_bulletin_message_emoji", null)
        } else {
            holder.emojiAbility?.clickEmoji(item.emoji, "click_bulletin_message_emoji", null)
        }
    }

    private fun onClick1(view: View?) {
        val holder = target as BulletinAvatarViewHolder
        if (!holder.avatarClickable) {
            return
        }
        val ability = holder.commonAbility
        if (ability != null && !ability.canOpenProfile()) {
            return
        }
        val user = holder.item?.getUser() ?: return
        val boardId = (holder.commonAbility?.getBoardId()).toString()
        val isOwner = holder.commonAbility?.isOwner()
        val detailEnabled = holder.commonAbility?.isInteractionDetailEnabled()
        BulletinUtils.openProfile(user, null, "click_bulletin_board_page_left_head", null, boardId, isOwner, detailEnabled, 26)
    }

    private fun onClick2(view: View?) {
        if (ClickGuard.isFastClick(500L, view)) {
            return
        }
        (target as BulletinEmojiNumViewHolder).showReactionDetail(false)
    }

    private fun onClick3(view: View?) {
        view!!.isEnabled = false
        (target as Function0<*>).invoke()
    }

    private fun onClick4(view: View?) {
        ((target as ActionButtonScene).getActions() as ActionButtonActions).onButtonClick.invoke()
    }

    private fun onClick5(view: View?) {
        ActivityFinder.requireActivity(target as BackableAssem).onBackPressed()
    }

    private fun onClick6(view: View?) {
        (target as StickerSetDetailStatusAssem).listViewModelLazy.value.manualListRefresh()
    }

    private fun onClick7(view: View?) {
        val value = (target as BulletinCreatorReopenBottomAssem).profileViewModelLazy.value as BulletinProfileViewModel
        BulletinUtils.log(StringBuilderPool.release(StringBuilderPool.obtain().append("deleteBulletin() - bulletinId = ").append(value.boardId)))
        val boardId = value.boardId
        if (boardId != null) {
            CoroutineHelper.launchDefault(value.viewModelScope, DispatcherProvider.background, null, DeleteBulletinBlock(value, boardId, null), 2)
        }
    }

    private fun onClick8(view: View?) {
        if (ClickGuard.isDoubleClick(view)) {
            return
        }
        val builder = DialogBuilder(view!!.context)
        builder.setTitleRes(R.string.efw)
        val assem = target as BulletinBoardProfileEntranceAssem
        val info = (assem.getProfileViewModel().getState() as BulletinProfileState).boardResult.getData()
        val name = info?.name ?: ""
        builder.setMessage(ResUtils.getString(R.string.efv, name))
        if (assem.isCreator && !assem.isBoardClosed) {
            DialogActions.addButtons(builder, AwS590S0100000_28(assem, 103))
        } else {
            DialogActions.addButtons(builder, AwS590S0100000_28(assem, 102))
        }
        AppDialog(builder).show()
        BulletinEventTracker.logDeleteDialog("show", null, assem.getProfileViewModel().boardId.toString())
        assem.updateGuide(false)
    }

    private fun onClick9(view: View?) {
        if (ClickGuard.isDoubleClick(view)) {
            return
        }
        val assem = target as BulletinBoardProfileEntranceAssem
        assem.getProfileViewModel().markEntranceClicked(false)
        val model = assem.getProfileViewModel()
        val context_2 = assem.getContext_2()
        val value = assem.entranceInfoLazy.value as BulletinEntranceInfo?
        val schema = value?.schema ?: ""
        model.openBulletinBoard(context_2, "bulletin_board_detail_page", schema, null)
        assem.updateGuide(true)
    }

    private fun onClick10(view: View?) {
        val cell = target as BulletinPopSelectEmojiCell
        val emoji = (cell.item as BulletinPopEmoji?)?.emoji ?: return
        val scope = AbilityScopeFinder.findScope(cell) ?: return
        val ability = Abilities.find(scope, BulletinInteractionAbility::class.java, null) ?: return
        val common = cell.getCommonAbility()
        if (common != null && !common.isOwner()) {
            val detailCommon = cell.getCommonAbility()
            if (detailCommon != null && detailCommon.isInteractionDetailEnabled()) {
                val itemId = (cell.item as BulletinPopEmoji?)?.itemId ?: ""
                ability.openInteractionDetail(itemId, "click_horizontal_bar_emoji", null)
                return
            }
        }
        ability.sendReaction(emoji, "click_horizontal_bar_emoji")
        ability.hideEmojiPanel()
    }

    private fun onClick11(view: View?) {
        val cell = target as BulletinPopSelectEmojiCell
        val common = cell.getCommonAbility()
        val notOwner = common != null && !common.isOwner()
        val detailCommon = if (notOwner) cell.getCommonAbility() else null
        if (detailCommon != null && detailCommon.isInteractionDetailEnabled()) {
            val scope = AbilityScopeFinder.findScope(cell)
            if (scope != null) {
                val interaction = Abilities.find(scope, BulletinInteractionAbility::class.java, null)
                if (interaction != null) {
                    val itemId = (cell.item as BulletinPopEmoji?)?.itemId ?: ""
                    interaction.openInteractionDetail(itemId, "click_emoji_reaction_button", null)
                }
            }
        } else {
            val context = cell.itemView.context
            val parentFragmentManager: FragmentManager? =
                FragmentManager.findFragment<Fragment>(cell.itemView).parentFragmentManager
            val bundle = Bundle()
            val boardAbility = cell.getCommonAbility()
            var bbItemId = 0L
            bundle.putLong("bulletin_board_id", boardAbility?.getBoardId() ?: 0L)
            val itemIdText = (cell.item as BulletinPopEmoji?)?.itemId
            if (itemIdText != null) {
                val parsed = NumberParser.toLongOrNull(itemIdText)
                if (parsed != null) {
                    bbItemId = parsed
                }
            }
            bundle.putLong("bbItemId", bbItemId)
            val scope = AbilityScopeFinder.findScope(cell)
            val interaction = if (scope != null) Abilities.find(scope, BulletinInteractionAbility::class.java, null) else null
            if (parentFragmentManager != null) {
                val fragment = BulletinSelectEmojiSheetFragment()
                fragment.arguments = bundle
                val builder = TuxSheetBuilder(false, 0)
                val sheet = builder.sheet
                sheet.contentFragment = fragment
                sheet.cancelable = true
                sheet.showDragBar = false
                builder.setSheetStyle(1)
                val height = (ScreenUtils.getScreenHeight(context) * 0.7).toInt()
                val sheet1 = builder.sheet
                sheet1.sheetHeight = height
                fragment.sheetCallback = EmojiSheetCallback(interaction, sheet1)
                sheet1.show(parentFragmentManager, "BulletinSelectEmojiSheetFragment")
            }
        }
        val boardIdText = (cell.getCommonAbility()?.getBoardId()).toString()
        val trackItemId = (cell.item as BulletinPopEmoji?)?.itemId ?: ""
        val roleType = cell.getCommonAbility()?.getRoleType() ?: -1
        val status = cell.getCommonAbility()?.getBoardStatus() ?: BulletinBoardStatus.INVALID.status
        BulletinEventTracker.logReactionButtonClick(roleType, status, boardIdText, trackItemId, "click_emoji_horizontal_bar_reaction_button")
    }

    private fun onClick12(view: View?) {
        (target as BaseAlveVexAreaSlotAssem).onAreaClick(view)
    }

    private fun onClick13(view: View?) {
        val assem = target as BaseAlveVexContentAssem
        if (view == null) {
            return
        }
        (assem.clickHandlerLazy.value as AlveVexClickHandler).handleClick(view, assem.getPushModel(), assem.getSlotContext())
    }

    private fun onClick14(view: View?) {
        (target as BaseAlveVexSlotAssem).onClick(view)
    }

    private fun onClick15(view: View?) {
        (target as AlveVexView).alveVexLeftView.onClick(view)
    }

    private fun onClick16(view: View?) {
        (target as View).findViewById<View>(R.id.kaf).callOnClick()
    }

    private fun onClick17(view: View?) {
        val fragment = target as AuthAppInfoFragment
        if (fragment.parentFragment == null) {
            return
        }
        if (fragment.parentFragment !is AuthManagementPage) {
            return
        }
        if (fragment.fromMinis) {
            if (fragment.reportMinisClick) {
                val params = EventParamsBuilder()
                val activity = fragment.activity
                params.put("background", if (activity != null && !AppStateUtils.isForeground(activity)) "1" else "0")
                params.put("click_type", "2")
                params.put("action", "1")
                params.put("result", "")
                params.put("minis_id", AuthAppInfoFragment.appId)
                val hostActivity: Activity? = fragment.activity
                var enterFrom: String? = null
                if (hostActivity != null) {
                    val intent = hostActivity.intent
                    if (intent != null) {
                        val extras: Bundle? = try {
                            intent.extras
                        } catch (e: Exception) {
                            null
                        }
                        if (extras != null) {
                            enterFrom = extras.getString("enter_from")
                        }
                    }
                }
                params.appendParam("enter_from", enterFrom)
                ServiceManager.get().getService(IMinisApiService::class.java)
                    .reportEvent(params, "tm_data_privacy_page_click")
            }
            fragment.activity?.finish()
        } else {
            val parentFragment = fragment.parentFragment as AuthManagementPage
            parentFragment.popPage(null)
        }
    }

    private fun onClick18(view: View?) {
        val params = EventParamsBuilder()
        params.put("auth_app", AuthAppInfoFragment.appName)
        params.put("channel", AuthAppInfoFragment.appId)
        EventReporter.report("settings_auth_click", params.params)
        val fragment = target as AuthAppInfoFragment
        val context = fragment.context ?: return
        // This app cannot be unlinked while the promote service reports it as in use.
        if (TextUtils.equals("YOUR_PROMOTE_CLIENT_KEY", AuthAppInfoFragment.appId)
            && ServiceManager.get().getService(ICommercePromoteService::class.java).hasActivePromotion()
        ) {
            val popupParams = EventParamsBuilder()
            popupParams.put("entrance_type", "1")
            EventReporter.report("PromotePro_cannot_unlink_popup_show", popupParams.params)
            val builder = DialogBuilder(context)
            builder.setTitle(context.getString(R.string.amc))
            builder.setMessage(context.getString(R.string.amb))
            DialogActions.addButtons(builder, AFwS236S0000000_12.`get$arr$`(237))
            AppDialog(builder).show()
            return
        }
        val scene = fragment.getAuthParams().scene
        val permissionAppName = AuthAppInfoFragment.appName
        // The message is built but not emitted.
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("logFpParentClickRemoveAppService, scene:").append(scene)
                .append(", permissionAppName:").append(permissionAppName)
        )
        if (scene != null) {
            val fpParams = EventParamsBuilder()
            fpParams.put("item", permissionAppName ?: "")
            EventReporter.report("fp_parent_click_remove_app_service", fpParams.params)
        }
        val builder = DialogBuilder(context)
        builder.setTitle(AuthAppInfoFragment.unlinkTitle)
        builder.setMessage(AuthAppInfoFragment.unlinkMessage)
        DialogActions.addButtons(builder, AwS387S0200000_28(context, fragment, 20))
        AppDialog(builder).show()
    }

    private fun onClick19(view: View?) {
        ((target as ClickActionScene).getActions() as ClickActionSceneActions).onClick.invoke()
    }

    private fun onClick20(view: View?) {
        (target as AiChatMultiImagesCell).openPreview()
    }

    private fun onClick21(view: View?) {
        val strip = target as ThumbnailStripView
        val recyclerView = strip.recyclerView
        val itemView = recyclerView.findContainingItemView(view!!) ?: return
        val childAdapterPosition = recyclerView.getChildAdapterPosition(itemView)
        if (childAdapterPosition == -1) {
            return
        }
        val oneThumbWidth = strip.oneThumbWidth
        val totalWidth: Number = if (strip.normalItemWidth > 0 && strip.lastItemWidth > 0 && strip.itemCount > 0) {
            (strip.itemCount - 1) * strip.normalItemWidth + strip.lastItemWidth
        } else {
            strip.itemCount * oneThumbWidth
        }
        val totalWidthValue = totalWidth.toFloat()
        var progress = 0.0f
        if (!(totalWidthValue <= 0.0f)) {
            val normalItemWidth = strip.normalItemWidth
            val ratio = childAdapterPosition * (if (normalItemWidth > 0) normalItemWidth.toFloat() else oneThumbWidth) / totalWidthValue
            progress = MathUtils.clamp(if (RtlUtils.isRtl(strip.context)) 1.0f - ratio else ratio, 0.0f, 1.0f)
        }
        val listener = strip.scrollListener
        if (listener != null) {
            listener.onProgressChanged(progress)
            strip.scrollListener?.onProgressSettled(progress)
        }
        val contentWidth = if (strip.normalItemWidth > 0 && strip.lastItemWidth > 0 && strip.itemCount > 0) {
            (strip.itemCount - 1) * strip.normalItemWidth + strip.lastItemWidth
        } else {
            strip.itemCount * strip.oneThumbWidth.toInt()
        }
        recyclerView.scrollBy((contentWidth * progress).toInt() - strip.scrollOffsetX.toInt(), 0)
    }

    private fun onClick22(view: View?) {
        (target as ExtractFramesScene).getAbility(ExtractCloseAbility::class.java).close()
    }

    private fun onClick23(view: View?) {
        (target as ExtractFramesScene).getAbility(ExtractCloseAbility::class.java).close()
    }

    private fun onClick24(view: View?) {
        val ability = (target as ExtractFramesScene).getAbility(ExtractPlayAbility::class.java)
        if (ability.isPlaying()) {
            ability.pause(ARunnableS113S0100000_28(target as ExtractFramesScene, 36))
            return
        }
        ability.play(ARunnableS113S0100000_28(target as ExtractFramesScene, 37))
    }

    private fun onClick25(view: View?) {
        val fragment = target as AiChatSheetFragment
        val activity = fragment.activity ?: return
        fragment.beforeSubmit()
        val model = fragment.consumptionModel
        val enterFrom = model.enterFrom
        val processCount = fragment.processCount
        val promptType = model.prompt?.promptType ?: ""
        val params = EventMapBuilder()
        params.put("enter_from", enterFrom)
        params.putInt(processCount, "vp_process_cnt")
        params.put("vp_prompt_type", promptType)
        EventReporter.report("visual_poet_anchor_guide_submit", params.params)
        if (fragment.consumptionModel.originImageCount > 0) {
            val service = pluggableSpi(IAiChatFeatureService::class.java) as IAiChatFeatureService?
            val anchor = service?.anchor
            if (anchor != null) {
                activity.supportFragmentManager
                anchor.launch(activity, fragment.consumptionModel)
            }
        } else {
            val service = pluggableSpi(IAiChatFeatureService::class.java) as IAiChatFeatureService?
            service?.getGenerator()?.startGeneration(activity, fragment.consumptionModel)
        }
        try {
            fragment.dismissAllowingStateLoss()
        } catch (e: Throwable) {
            AiChatLog.e("VisualPoetSheetFragment", "onSubmitButtonClicked dismiss failed", e)
        }
    }

    private fun onClick26(view: View?) {
        ActivityFinder.findActivity(target as BackableScene).onBackPressed()
    }

    private fun onClick27(view: View?) {
        ((target as AiChatPreviewScene).getActions() as AiChatPreviewActions).onBack.invoke()
    }

    private fun onClick28(view: View?) {
        ((target as AiChatPreviewScene).getActions() as AiChatPreviewActions).onConfirm.invoke()
    }

    private fun onClick29(view: View?) {
        ((target as AiChatPreviewScene).getActions() as AiChatPreviewActions).onConfirm.invoke()
    }

    private fun onClick30(view: View?) {
        ((target as AiChatPreviewScene).getActions() as AiChatPreviewActions).onConfirm.invoke()
    }

    private fun onClick31(view: View?) {
        val tag = view!!.tag
        if (tag is AiChatPreviewOption) {
            ((target as AiChatPreviewScene).getActions() as AiChatPreviewActions).onOptionClick.invoke(tag)
        }
    }

    private fun onClick32(view: View?) {
        val button = target as LoadingButton
        if (!button.isLoading && button.isEnabled) {
            button.clickListener?.onClick(view)
        }
    }

    private fun onClick33(view: View?) {
        val key = StringBuilderPool.release(
            StringBuilderPool.obtain().append("show_commerce_tips").append(CommerceTipsConfig.getInstance().suffix)
        )
        Prefs.put(false, key)
        val tipsView = target as CommerceTipsView
        val layoutParams = tipsView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val underParams = tipsView.underView?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val topMargin = underParams.topMargin
        val animator = ValueAnimator.ofFloat(0.0f, 300.0f)
        animator.addUpdateListener(TipsMarginUpdateListener(tipsView, layoutParams, topMargin))
        animator.addListener(ALAdapterS23S0200000_28(layoutParams, tipsView, 9))
        animator.duration = 300L
        animator.interpolator = LinearInterpolator()
        tipsView.currentAnimator = animator
        tipsView.currentAnimator?.start()
    }

    private fun onClick34(view: View?) {
        if (ClickGuard.isDoubleClick(view)) {
            return
        }
        val holder = target as MusicCollectionViewHolder
        val item = holder.item
        if (item != null && view != null) {
            holder.clickListener?.onItemClick(item)
        }
    }

    private fun onClick35(view: View?) {
        (target as StoryFriendAnniversaryCardUISlot).dismiss()
    }

    private fun onClick36(view: View?) {
        val slot = target as StoryFriendAnniversaryCardUISlot
        if (slot.cardReady) {
            slot.showCard()
            return
        }
        slot.onReadyAction = AwS555S0100000_28(slot, 1174)
    }

    private fun onClick37(view: View?) {
        (target as DismissibleView).dismissCallback?.invoke()
    }

    private fun onClick38(view: View?) {
        val assem = target as ProductListAssem
        assem.getSearchBar().editTextView.setText("")
        assem.getSearchBar().editTextView.clearFocus()
        KeyboardUtils.dismissKeyboard(assem.getSearchBar().editTextView)
        val model = assem.getProductListViewModel()
        model.setState(AwS590S0100000_28(model, 449))
    }

    private fun onClick39(view: View?) {
        val scene = target as ConfirmBottomScene
        if (!(scene.getUiState().current as ConfirmState).enabled) {
            return
        }
        (scene.getActions() as ConfirmActions).onCancel.invoke()
    }

    private fun onClick40(view: View?) {
        val scene = target as ConfirmBottomScene
        if (!(scene.getUiState().current as ConfirmState).enabled) {
            return
        }
        (scene.getActions() as ConfirmActions).onConfirm.invoke()
    }

    private fun onClick41(view: View?) {
        val scene = target as ConfirmHintScene
        if (!(scene.getUiState().current as ConfirmState).enabled) {
            return
        }
        (scene.getActions() as ConfirmActions).onCancel.invoke()
    }

    private fun onClick42(view: View?) {
        val scene = target as ConfirmHintScene
        if (!(scene.getUiState().current as ConfirmState).enabled) {
            return
        }
        (scene.getActions() as ConfirmActions).onConfirm.invoke()
    }

    private fun onClick43(view: View?) {
        if (ClickGuard.isFastClick(500L, view)) {
            return
        }
        val cell = target as BulletinEmojiActionCell
        val common = cell.getCommonAbility()
        if (common != null && !common.canInteract()) {
            return
        }
        val ownerCommon = cell.getCommonAbility()
        val isOwner = ownerCommon != null && ownerCommon.isOwner()
        val detailCommon = if (!isOwner) cell.getCommonAbility() else null
        if (detailCommon != null && detailCommon.isInteractionDetailEnabled()) {
            val scope = AbilityScopeFinder.findScope(cell)
            if (scope != null) {
                val interaction = Abilities.find(scope, BulletinInteractionAbility::class.java, null)
                if (interaction != null) {
                    val itemId = cell.item?.itemId ?: ""
                    interaction.openInteractionDetail(itemId, "click_emoji_reaction_button", null)
                }
            }
        } else {
            val item = cell.item
            val boardAbility = cell.getCommonAbility()
            if (boardAbility != null) {
                val boardId = boardAbility.getBoardId()
                val itemIdText = item?.itemId
                if (itemIdText != null) {
                    val bbItemId = NumberParser.toLongOrNull(itemIdText)
                    if (bbItemId != null) {
                        val context = cell.itemView.context
                        val parentFragmentManager =
                            FragmentManager.findFragment<Fragment>(cell.itemView).parentFragmentManager
                        val bundle = Bundle()
                        bundle.putLong("bulletin_board_id", boardId)
                        bundle.putLong("bbItemId", bbItemId)
                        val scope = AbilityScopeFinder.findScope(cell)
                        BulletinSelectEmojiSheetLauncher.show(
                            context, parentFragmentManager, bundle,
                            if (scope != null) Abilities.find(scope, BulletinEmojiAbility::class.java, null) else null
                        )
                    }
                }
            }
        }
        val boardIdText = (cell.getCommonAbility()?.getBoardId()).toString()
        val trackItemId = cell.item?.itemId ?: ""
        val roleType = cell.getCommonAbility()?.getRoleType() ?: -1
        val scope = AbilityScopeFinder.findScope(cell)
        val interaction = if (scope != null) Abilities.find(scope, BulletinInteractionAbility::class.java, null) else null
        val enterMethod = if (interaction != null && interaction.isInDetailPage()) {
            "click_bulletin_interaction_details_reaction_button"
        } else {
            "click_bulletin_message_reaction_button"
        }
        val status = cell.getCommonAbility()?.getBoardStatus() ?: BulletinBoardStatus.INVALID.status
        BulletinEventTracker.logReactionButtonClick(roleType, status, boardIdText, trackItemId, enterMethod)
    }

    private fun onClick44(view: View?) {
        if (ClickGuard.isFastClick(500L, view)) {
            return
        }
        val cell = target as BulletinEmojiCell
        val item = cell.item as BulletinEmojiItem? ?: return
        val common = cell.getCommonAbility()
        if (common != null && !common.canInteract()) {
            return
        }
        if (!(cell.isOwnerLazy.value as Boolean)) {
            val detailCommon = cell.getCommonAbility()
            if (detailCommon != null && detailCommon.isInteractionDetailEnabled()) {
                val scope = AbilityScopeFinder.findScope(cell) ?: return
                Abilities.find(scope, BulletinInteractionAbility::class.java, null)
                    ?.openInteractionDetail(item.itemId, "click_bulletin_message_emoji", null)
                return
            }
        }
        val scope = AbilityScopeFinder.findScope(cell) ?: return
        Abilities.find(scope, BulletinEmojiAbility::class.java, null)
            ?.clickEmoji(item.emoji, "click_bulletin_message_emoji", null)
    }

    private fun onClick45(view: View?) {
        if (ClickGuard.isFastClick(500L, view)) {
            return
        }
        (target as BulletinEmojiNumCell).showReactionDetail(false)
    }

    private fun onClick46(view: View?) {
        val cell = target as BulletinSettingEditCell
        if (cell.editable) {
            val builder = TuxSheetBuilder(false, 0)
            val profileViewModel = cell.profileViewModelLazy.value as BulletinProfileViewModel
            val fragment: Fragment = BulletinProfileEditFragment(
                profileViewModel.boardId ?: 0L,
                profileViewModel.profileName,
                profileViewModel.profileAvatar,
                false
            )
            val bundle = Bundle()
            BundleUtils.putString("enter_from", "bulletin_board_detail_page", bundle)
            BundleUtils.putString("enter_method", "detail_page", bundle)
            fragment.arguments = bundle
            builder.sheet.contentFragment = fragment
            builder.setSheetStyle(1)
            val sheet = builder.sheet
            sheet.showDragBar = false
            sheet.cancelable = true
            val height = (ScreenUtils.getScreenHeight(cell.context) * 0.86).toInt()
            val sheet1 = builder.sheet
            sheet1.sheetHeight = height
            val context = cell.context
            if (context != null) {
                val activity = ContextUtils.getActivity(context)
                if (activity != null) {
                    val supportFragmentManager: FragmentManager? = activity.supportFragmentManager
                    if (supportFragmentManager != null) {
                        sheet1.show(supportFragmentManager, "bulletin_profile_edit")
                    }
                }
            }
            val boardId = profileViewModel.boardId
            if (boardId != null) {
                BulletinEventTracker.logProfileEditClick(boardId.toString(), "edit", profileViewModel.getRoleType())
            }
        } else {
            val context = cell.context ?: return
            val string = context.getString(R.string.eem)
            BulletinUtils.showToast(LifecycleOwnerUtils.getContext(cell.currentLifeCycleOwner), string)
        }
    }

    private fun onClick47(view: View?) {
        val assem = target as BulletinUnreadIndicatorAssem
        val model = assem.getScrollToViewModel()
        ScrollToItemAction(assem).invoke(model.targetItemId)
        model.hasScrolled = true
        BulletinUtils.log("setFlow: Hide scrollToTargetItem ")
        model.scrollTargetFlow.value = ScrollToTargetState(false, model.targetItemId)
    }

    private fun onClick48(view: View?) {
        val assem = target as BulletinPageInteractionAssem
        val ability = Abilities.find(Abilities.scopeOf(assem), BulletinEmojiAnimationAbility::class.java, null)
        if (ability != null && !ability.isAnimationFinished()) {
            return
        }
        assem.hideEmojiPanel()
    }

    private fun onClick49(view: View?) {
        (target as BulletinPageBarAssem).openShare("click_name", "")
    }

    private fun onClick50(view: View?) {
        (target as BulletinPageBarAssem).openShare("click_name", "")
    }

    private fun onClick51(view: View?) {
        (target as BulletinPageBarAssem).openShare("click_name", "")
    }

    private fun onClick52(view: View?) {
        (target as BulletinPageBarAssem).openShare("click_name", "")
    }

    private fun onClick53(view: View?) {
        (target as BulletinPageBarAssem).openShare("click_name", "")
    }

    private fun onClick54(view: View?) {
        (target as BulletinPageBarAssem).openShare("", "")
    }

    private fun onClick55(view: View?) {
        val assem = target as BulletinPageBarAssem
        val isOwner = if (assem.getCommonAbility().isOwner()) 1 else 0
        val status = assem.getCommonAbility().getBoardStatus()
        BulletinEventTracker.logShareTooltip(isOwner, status, "click")
        assem.openShare("click_tooltip_share", "Share")
    }

    private fun onClick56(view: View?) {
        (target as BulletinPageInteractionAssem).hideEmojiPanel()
    }

    private fun onClick57(view: View?) {
        (target as AlveVexDismissible).dismissPush()
    }

    private fun onClick58(view: View?) {
        (target as AlveVexView).alveVexLeftView.onClick((target as AlveVexView).alveVexLeftView)
    }

    private fun onClick59(view: View?) {
        val area = (target as AlveVexView).contentArea
        area.onClick(area)
    }

    private fun onClick60(view: View?) {
        (target as FrameLayout).getChildAt(0)?.callOnClick()
    }

    private fun onClick61(view: View?) {
        val area = (target as AlveVexView).titleArea
        area.onClick(area)
    }

    private fun onClick62(view: View?) {
        val area = (target as AlveVexView).subtitleArea
        area.onClick(area)
    }

    private fun onClick63(view: View?) {
        val area = (target as AlveVexView).buttonArea
        area.onClick(area)
    }

    private fun onClick64(view: View?) {
        ((target as MediaToolbarScene).getActions() as MediaToolbarActions).onRightClick.invoke()
    }

    private fun onClick65(view: View?) {
        ((target as MediaToolbarScene).getActions() as MediaToolbarActions).onLeftClick.invoke()
    }

    private fun onClick66(view: View?) {
        val scene = target as AiChatMultiImagesScene
        AiChatLog.i(
            "AiChatMultiImagesScene",
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("showSelectedImage: currentSelectedPosition=")
                    .append(scene.currentSelectedPosition).append(", size=").append(scene.images.size)
            )
        )
        if (scene.currentSelectedPosition >= scene.images.size) {
            return
        }
        val position = scene.currentSelectedPosition
        if (position < 0) {
            return
        }
        val image = ListProtector.get(scene.images, position)
        val url = image.url
        val localPath = image.localPath
        if (localPath != null && localPath.length != 0 && ProtectedFile(localPath).exists()) {
            scene.closeScene()
            (scene.getActions() as AiChatMultiImagesActions).onImageSelected.invoke(localPath)
        } else {
            if (scene.currentSelectedPosition == 0 || !url.startsWith("http", false)) {
                scene.closeScene()
                (scene.getActions() as AiChatMultiImagesActions).onImageSelected.invoke(url)
                return
            }
            // Falls back to the first image when a remote image is selected.
            if (scene.images.isNotEmpty()) {
                val firstUrl = ListProtector.get(scene.images, 0).url
                val toast = ToastBuilder(scene.rootViewLazy.value as View)
                toast.setText(scene.getString(R.string.kv_))
                toast.show()
                scene.closeScene()
                (scene.getActions() as AiChatMultiImagesActions).onImageSelected.invoke(firstUrl)
            }
        }
    }
}
