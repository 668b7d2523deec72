package Y

import X._01Dh
import X._01ih
import X._01x5
import X._025v
import X._02e8
import X._02mF
import X._03Ki
import X._0nDU
import X._0nF1
import X._0o4L
import X._0P2I
import X._0zQT
import X.ActionBarDataService
import X.AvatarDuoStatusHolder
import X.AvatarStatusWithStickers
import X.ChatMessage4
import X.ChatPageContext
import X.ConversationIdUtils
import X.ConversationKey
import X.DefaultStickerStrategyG
import X.DimensionUtils2
import X.DpConverter2
import X.DynamicCardItem
import X.EmptyAvatarStatus
import X.GeneralStickerItem
import X.ImBizType
import X.MessageExtractor
import X.MessageMask
import X.PhotoSwapHolder
import X.RecentActivityUpdater
import X.SectionTitleItem2
import X.SectionType3
import X.StickerPanelAssemComponent
import X.StickerType5
import X.StickersCreated
import X.SwapAnimationHelper
import X.TabItem2
import X.ViewUtils5

import android.view.View
import android.widget.FrameLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.assem.DummyPanel
import com.ss.android.ugc.aweme.im.common.model.StickerBase
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoTaskStatusComponent
import com.ss.android.ugc.aweme.im.messagelist.protocols.DynamicCardReusedUISlot
import com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.sharevideopanel.fragment.ShareVideoPanelFragment
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoInvitationCardAssem
import com.ss.android.ugc.aweme.im.sticker.impl.panel.assem.StickerPanelAssem
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.FavStickerPageCell
import com.ss.android.ugc.aweme.model.IMSocialAvatarStatus
import com.ss.android.ugc.aweme.viewmodel.StickerPanelAssemViewModel
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList
import java.util.Collections

import kotlin.Pair
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AwS404S0200000_10
import kotlin.jvm.internal.AwS537S0100000_10

public open class StatefulFlowCollector : _02e8<Any?> {
    @JvmField
    public val tag: Int
    @JvmField
    public var captured0: Any? = null
    @JvmField
    public var captured1: Any? = null

    constructor(captured0: Any?, captured1: Any?, tag: Int) {
        this.tag = tag
        this.captured0 = captured0
        this.captured1 = captured1
    }

    private suspend fun emit0(value: Any?) {
        if (value as Boolean) {
            ViewUtils5.setVisibility(0, captured0 as FrameLayout)
            return
        }
        (captured1 as TypingRecommendationPanelAssem).stickerPanel?.hide(AwS404S0200000_10(captured0 as FrameLayout, captured1 as TypingRecommendationPanelAssem, 3))
    }

    private suspend fun emit1(value: Any?) {
        val nextHeight = (value as Number).toInt()
        (captured0 as View).layoutParams.height = run {
            if ((captured1 as DummyPanel).loading.value) {
                nextHeight - DimensionUtils2.dpToPx(DpConverter2.toDp(50))
            } else {
                nextHeight
            }
        }
        (captured0 as View).requestLayout()
    }

    private suspend fun emit10(value: Any?) {
        val sticker = value as List<*>
        if ((captured0 as _025v).element && !sticker.isEmpty()) {
            HandlerHook.viewPost((captured1 as FavStickerPageCell).getRecyclerView(), FavoriteHeaderRunnable(captured1 as FavStickerPageCell, 166))
        }
        (captured0 as _025v).element = sticker.isEmpty()
    }

    private suspend fun emit11(value: Any?) {
        val result: List<Any?>
        val sticker = value as List<*>
        val captured = captured0 as StickerPanelAssemComponent
        val stickerItemList = captured.listState
        if (sticker.isEmpty()) {
            result = _0o4L.INSTANCE
        } else {
            captured.cellStyle.value?.setLoading(false)
            val cellStyle = captured.cellStyle.value
            val tmpList = _0zQT.LJLLLL(sticker, cellStyle?.getMaxRecentCount() ?: 4) as List<StickerItem>
            val sectionType = SectionType3.RECENT
            val allowedTypes = captured1 as List<Int>?
            val newList = ArrayList<GeneralStickerItem>()
            val iterator = tmpList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                val stickerBase: StickerBase = item.getStickerBase() ?: continue
                val stickerType = stickerBase.getStickerType() ?: continue
                if (ConversationIdUtils.isValidId(allowedTypes) && (allowedTypes == null || !allowedTypes.contains(stickerType))) {
                    continue
                }
                newList.add(GeneralStickerItem(sectionType, item))
            }
            val finalList = ArrayList<GeneralStickerItem>()
            val iterator2 = newList.iterator()
            while (iterator2.hasNext()) {
                val generalItem = iterator2.next()
                val stickerType = generalItem.stickerItem.stickerBase?.stickerType
                if (stickerType != null && stickerType == StickerType5.STREAK_STICKER.getType() && !IMStickerApi.getInstance().getImStreakStickerService().isEnabled()) {
                    continue
                }
                finalList.add(generalItem)
            }
            result = if (finalList.isEmpty()) _0o4L.INSTANCE else _0zQT.LJL(finalList, Collections.singletonList(SectionTitleItem2(SectionType3.RECENT)))
        }
        stickerItemList.setItems(result, null)
    }

    private suspend fun emit12(value: Any?) {
        val status = value as IMSocialAvatarStatus
        if (status is AvatarStatusWithStickers && status.taskDetails.missingSelfie && (captured0 as AvatarDuoStatusHolder).status == AvatarDuoTaskStatusComponent.INVITE) {
            (captured1 as AvatarDuoInvitationCardAssem).statusTextView.value.setText((captured1 as AvatarDuoInvitationCardAssem).rootView().getContext().getString(R.string.gfw))
            (captured1 as AvatarDuoInvitationCardAssem).getButtonView().setText((captured1 as AvatarDuoInvitationCardAssem).rootView().getContext().getString(R.string.gg1))
        }
    }

    private suspend fun emit13(value: Any?) {
        if (value !is EmptyAvatarStatus) {
            val result = _01ih.constructor_impl(value)
            (captured0 as _0nF1<Any?>).resumeWith(result)
            _03Ki.LIZJ(captured1 as _02mF, null)
        }
    }

    private suspend fun emit2(value: Any?) {
        val label = captured0 as _01Dh<Any?>
        val first = label.element
        if (first != null && ((first !is StickersCreated && value is StickersCreated) || value is DefaultStickerStrategyG)) {
            StickerPanelAssemViewModel.refreshPanel((captured1 as StickerPanelAssem).getStickerPanelAssemVM2())
        }
        label.element = value
    }

    private suspend fun emit3(value: Any?) {
        val label = captured0 as _01Dh<Any?>
        val first = label.element
        if (first != null && ((first is StickersCreated && value !is StickersCreated) || (first !is StickersCreated && value is StickersCreated))) {
            StickerPanelAssemViewModel.refreshPanel((captured1 as StickerPanelAssem).getStickerPanelAssemVM2())
        }
        label.element = value
    }

    private suspend fun emit4(value: Any?) {
        if (value as Boolean && (captured0 as ActionBarDataService).hasStickers()) {
            (captured1 as StickerPanelAssemViewModel).setState(AFwS232S0000000_10.`get$arr$`(498))
            (captured0 as ActionBarDataService).clearState()
        }
    }

    private suspend fun emit5(value: Any?) {
        val tabList = value as List<TabItem2>
        if (tabList.isEmpty()) {
            return
        }
        // The first tab with items is selected only when every tab before it is enabled and empty
        val targetIndex = tabList.indexOfFirst { it.isEnabled && it.data > 0 }
        if (targetIndex < 0) {
            return
        }
        val firstList = tabList.subList(0, targetIndex)
        if (firstList.all { it.isEnabled && it.data <= 0 }) {
            val fragment = captured0 as ShareVideoPanelFragment
            if (fragment.shouldAutoSelectTab) {
                val tab = fragment.tabLayout?.findTab(targetIndex)
                if (tab != null) {
                    fragment.tabLayout?.selectTabItem(tab, true)
                }
                (captured1 as _01Dh<_0nDU?>).element?.LIZ(null)
            }
        }
    }

    private suspend fun emit6(value: Any?) {
        val idSet = value as Set<String>
        val keys = ArrayList<ConversationKey>(_01x5.LJIJJ(idSet, 10))
        for (id in idSet) {
            keys.add(ConversationKey(ImBizType.TIKTOK_SOCIAL_IM, id))
        }
        val iterator = (captured0 as RecentActivityUpdater).getPendingList().iterator()
        val context = captured1 as ChatPageContext
        val updater = captured0 as RecentActivityUpdater
        while (iterator.hasNext()) {
            iterator.next().dispatch(context, keys, updater.getConversationId(), updater.runPolicy)
        }
    }

    private suspend fun emit7(value: Any?) {
        emitStartOnce((value as Number).toInt())
    }

    private suspend fun emit8(value: Any?) {
        val dataMap = value as Map<*, *>
        val cell = captured0 as DynamicCardItem
        if (dataMap.containsKey(MessageExtractor.extract(cell).getUuid())) {
            (captured1 as DynamicCardReusedUISlot).getPresenter()?.onRetry()
        }
    }

    private suspend fun emit9(value: Any?) {
        val payload = value as Pair<*, *>
        val enabled = payload.first as Boolean
        if (enabled && payload.second == MessageMask.NO_MASK) {
            val lottieView = (captured0 as PhotoSwapHolder).lottieView.value
            if (lottieView != null) {
                ViewUtils5.setViewVisibility(0, lottieView)
                if (!lottieView.isAnimating) {
                    val channel = ServiceManager.get().getService(IDMGeckoCommonChannelManager::class.java).getChannel()
                    if (channel != null) {
                        SwapAnimationHelper.play(lottieView, channel, AwS537S0100000_10(lottieView, 1884))
                        lottieView.addAnimatorListener(AnimatorAdapter(lottieView, AwS537S0100000_10(lottieView, 1885), 2))
                    }
                }
            }
            (captured0 as PhotoSwapHolder).ability.value?.playSwapAnimation((captured1 as ChatMessage4).uuid)
        }
    }

    // Sends START downstream the first time a positive count arrives
    suspend fun emitStartOnce(seq: Int) {
        if (seq <= 0 || (captured0 as _025v).element) {
            return
        }
        (captured0 as _025v).element = true
        (captured1 as _02e8<Any?>).emit(_0P2I.START)
    }

    final override suspend fun emit(value: Any?) {
        when(tag) {
            0 -> emit0(value)
            1 -> emit1(value)
            2 -> emit2(value)
            3 -> emit3(value)
            4 -> emit4(value)
            5 -> emit5(value)
            6 -> emit6(value)
            7 -> emit7(value)
            8 -> emit8(value)
            9 -> emit9(value)
            10 -> emit10(value)
            11 -> emit11(value)
            12 -> emit12(value)
            13 -> emit13(value)
        }
    }
}
