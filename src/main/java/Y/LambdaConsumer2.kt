package Y

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ui.AliasGenerator
import app.ui.ApiServerException2
import app.ui.AppContextHolder20
import common.BlockType
import app.ui.CameoMentionPresenter
import common.CarouselLogger
import common.CollectionUtils6
import common.Consumer2
import app.ui.ErrorCodeProvider
import common.EventBusHelper
import common.FlagBundle
import app.ui.InputFeaturePresenter
import app.ui.InputFragment
import app.ui.InputLogicComponent
import app.ui.ListUtils17
import app.ui.LoadType
import app.ui.LocalSearchItem
import common.LogConfig
import app.ui.Logger3
import app.ui.MentionConfig
import app.ui.MentionDataItemUtils
import app.ui.MentionHelper
import app.ui.MentionSearchLambda
import app.ui.MentionSource2
import common.MentionType
import app.ui.MixSearchResult
import app.ui.SearchRelationModel
import common.SearchSource3
import common.SearchState
import app.ui.SeriesFeedPageListener
import app.ui.SuccessResult5
import common.TaggedUserStore
import app.ui.TraceLogger
import app.ui.UserConverter2
import app.ui.UserNicknames
import app.ui.ValueWrapper3
import app.ui.VideoCaptionMentionBlock
import app.ui.VideoCaptionSearchMentionItem
import app.ui.ViewUtils5

import com.bytedance.ies.powerlist.page.config.PowerPageSource
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinAutoPlayViewModel
import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionSearchViewModel
import com.ss.android.ugc.aweme.series.feed.tab.toptab.SeriesTopTabVM
import com.ss.android.ugc.aweme.tag.api.MentionCheckResponse
import com.ss.android.ugc.aweme.tag.api.TagUpdateResponse
import com.ss.android.ugc.aweme.tag.viewmodel.VideoTagFriendsListViewModel
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.model.PronounResponse
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.viewmodel.ProfileEditPronounsNavBarViewModel
import com.ss.android.ugc.slideslip.RecordSlideSlipPanel
import com.ss.android.ugc.tiktok.lite.R

import java.util.Arrays

import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AwS12S0211000_14
import kotlin.jvm.internal.AwS576S0100000_14
import kotlin.jvm.internal.AwS59S1000000_14

open class LambdaConsumer2(@JvmField var target: Any?, @JvmField val kind: Int) : Consumer2 {
    final override fun accept(value: Any?) {
        when (kind) {
            0 -> accept0(this, value)
            1 -> accept1(this, value)
            2 -> accept2(this, value)
            3 -> accept3(this, value)
            4 -> accept4(this, value)
            5 -> accept5(this, value)
            6 -> accept6(this, value)
            7 -> accept7(this, value)
            8 -> accept8(this, value)
            9 -> accept9(this, value)
            10 -> accept10(this, value)
            11 -> accept11(this, value)
            12 -> accept12(this, value)
            13 -> accept13(this, value)
            14 -> accept14(this, value)
            15 -> accept15(this, value)
            16 -> accept16(this, value)
            17 -> accept17(this, value)
            18 -> accept18(this, value)
            19 -> accept19(this, value)
        }
    }

    companion object {

        // BulletinAutoPlayViewModel@cbf2.fetchRoomStatus$1
        @JvmStatic
        fun accept0(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("BulletinAutoPlayViewModel@cbf2.fetchRoomStatus\$1")
            val vm = self.target as BulletinAutoPlayViewModel
            vm.withState(AwS12S0211000_14(vm, true, 0, null, 0))
            TraceLogger.end("BulletinAutoPlayViewModel@cbf2.fetchRoomStatus\$1")
        }

        // BulletinAutoPlayViewModel@cbf2.fetchRoomStatus$2
        @JvmStatic
        fun accept1(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("BulletinAutoPlayViewModel@cbf2.fetchRoomStatus\$2")
            val it = value as Throwable
            if (it is ErrorCodeProvider) {
                val vm = self.target as BulletinAutoPlayViewModel
                val code = it.errorCode
                vm.withState(AwS12S0211000_14(vm, true, code, null, 0))
            } else {
                LogConfig.level
                Logger3.log("BBAutoPlayViewModel", "fetchRoomStatus: $it")
                val vm = self.target as BulletinAutoPlayViewModel
                vm.withState(AwS12S0211000_14(vm, false, -1, it, 0))
                (self.target as BulletinAutoPlayViewModel).fetchingRoomStatus = false
            }
            TraceLogger.end("BulletinAutoPlayViewModel@cbf2.fetchRoomStatus\$2")
        }

        // VideoTagFriendsListViewModel@4d0b.refresh$2$1
        @JvmStatic
        fun accept10(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("VideoTagFriendsListViewModel@4d0b.refresh\$2\$1")
            val response = value as MentionCheckResponse
            val blockResults = response.blockResults
            if (blockResults != null) {
                val vm = self.target as VideoTagFriendsListViewModel
                for (blockResult in blockResults) {
                    for (status in blockResult.tagUpdateStatus ?: emptyList()) {
                        if (status.mentionType == MentionType.VIDEO_TAG.type && status.blockType == BlockType.BLOCK_SELF_REMOVAL.type) {
                            (vm.selfRemovalUids as ArrayList<String>).add(blockResult.uid.toString())
                        }
                    }
                }
            }
            TraceLogger.end("VideoTagFriendsListViewModel@4d0b.refresh\$2\$1")
        }

        // VideoTagFriendsListViewModel@4d0b.onTaggedDoneClick$6
        @JvmStatic
        fun accept11(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("VideoTagFriendsListViewModel@4d0b.onTaggedDoneClick\$6")
            val response = value as MentionCheckResponse
            (self.target as VideoTagFriendsListViewModel).selectionFrozen = false
            response.baUidList?.let {
                if (!CollectionUtils6.isEmpty(it)) {
                    (self.target as VideoTagFriendsListViewModel).baUidList = it
                }
            }
            val blockResults = response.blockResults
            if (blockResults != null && !CollectionUtils6.isEmpty(blockResults)) {
                val vm = self.target as VideoTagFriendsListViewModel
                val buckets = HashMap<Int, LinkedHashSet<String>>()
                buckets[BlockType.BLOCK_SELF_REMOVAL.type] = LinkedHashSet()
                buckets[BlockType.BLOCK_RELATION.type] = LinkedHashSet()
                buckets[BlockType.PRIVACY_SETTING.type] = LinkedHashSet()
                buckets[BlockType.PASS.type] = LinkedHashSet()
                for (blockResult in blockResults) {
                    blockResult.tagUpdateStatus?.let { ListProtector.get(it, 0) }?.blockType?.let { blockType ->
                        buckets[blockType]?.add(blockResult.uid.toString())
                        vm.uidsByType[blockType]?.add(blockResult.uid.toString())
                    }
                }
                val messages = LinkedHashSet<String>()
                val toRemoveUsers = LinkedHashSet<IMUser>()
                buckets[BlockType.BLOCK_SELF_REMOVAL.type]?.forEach { uid ->
                    vm.getSelectedUsers().filter { it.uid == uid }.forEach { user ->
                        messages.add(VideoTagFriendsListViewModel.formatUserLabel(user))
                        toRemoveUsers.add(user)
                    }
                }
                buckets[BlockType.BLOCK_RELATION.type]?.forEach { uid ->
                    vm.getSelectedUsers().filter { it.uid == uid }.forEach { user ->
                        messages.add(VideoTagFriendsListViewModel.formatUserLabel(user))
                        vm.getSelectedUsers().remove(user)
                        val cachedUsers = ArrayList(TaggedUserStore.users)
                        cachedUsers.remove(user)
                        TaggedUserStore.users = cachedUsers
                        vm.setState(AwS576S0100000_14(user, 301))
                    }
                }
                buckets[BlockType.PRIVACY_SETTING.type]?.forEach { uid ->
                    vm.getSelectedUsers().filter { it.uid == uid }.forEach { user ->
                        messages.add(VideoTagFriendsListViewModel.formatUserLabel(user))
                        toRemoveUsers.add(user)
                    }
                }
                toRemoveUsers.forEach { vm.updateSelection(it, false, SearchSource3.RECOMMEND) }
                val summary = if (messages.size > 0) messages.toString() else null
                // The set's brackets are cut off before the names go into the message.
                val blockedIds: String = if (summary != null && summary.length >= 2) {
                    ViewUtils5.formatString(
                        AppContextHolder20.context().getString(R.string.tfk),
                        Arrays.copyOf(arrayOf<Any?>(summary.substring(1, summary.length - 1)), 1)
                    )
                } else ""
                if (TextUtils.isEmpty(blockedIds)) {
                    VideoTagFriendsListViewModel.reportBlockCheckResult(0)
                    vm.setState(AFwS240S0000000_14.`get$arr$`(446))
                } else {
                    VideoTagFriendsListViewModel.reportBlockCheckResult(1)
                    vm.setState(AwS59S1000000_14(blockedIds, 9))
                }
            } else {
                (self.target as VideoTagFriendsListViewModel).setState(AFwS240S0000000_14.`get$arr$`(447))
            }
            TraceLogger.end("VideoTagFriendsListViewModel@4d0b.onTaggedDoneClick\$6")
        }

        // VideoCaptionMentionLocalSearchChunk@bdcf.subscribeToSearch$3
        @JvmStatic
        fun accept12(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("VideoCaptionMentionLocalSearchChunk@bdcf.subscribeToSearch\$3")
            val result = value as MixSearchResult
            val vm = self.target as VideoCaptionMentionBlock
            val recommendState = (vm.recommendVmLazy.value.state as SearchState).mentionResults
            val block = mutableListOf<com.ss.android.ugc.aweme.model.MentionCheckResult>()
            recommendState.forEach { relation ->
                var has = false
                relation.userBlockedResults.forEach { userBlockedResult ->
                    if (userBlockedResult.blockType != 0L) {
                        has = true
                        return@forEach
                    }
                }
                if (has) {
                    block.add(relation)
                }
            }
            val relationBlockLocalUidList = ListUtils17.toHashSet(block).map { it.uid }
            val filter = result.items.distinctBy { it.user.uid }
            val mixAuthorList = ArrayList<LocalSearchItem>()
            filter.forEach {
                try {
                    val withinReminders =
                        relationBlockLocalUidList.contains(it.user.uid)
                    val mixDisplayName =
                        UserNicknames.getDisplayName(it.user, true)
                    val mixSearchWordList =
                        MentionHelper.findPositions(mixDisplayName, result.searchText)
                    val mentionWordList = it.user.nickname
                    val positionTexts = mixSearchWordList.map { position -> "(${position.begin}, ${position.end})" }
                    val user = UserConverter2.fromUser(it.user).apply {
                        mentionConfig = MentionConfig(
                            !withinReminders,
                            MentionSource2.FRIEND,
                            false,
                            null,
                            null,
                            null,
                            0,
                            null,
                            mixSearchWordList,
                            AliasGenerator.generate(it.user),
                            null, 1272
                        )
                    }
                    mixAuthorList.add(user)
                } catch (e: Exception) {
                }
            }
            val recommendVm =
                vm.searchVmLazy.value as VideoCaptionMentionSearchViewModel
            recommendVm.setState(MentionSearchLambda(recommendVm, mixAuthorList, true, result.items.size, result.searchText == vm.keywordText, result.scoreA.toFloat(), result.scoreB.toFloat()))
            if (vm.keywordText == result.searchText) {
                val videoPageList = vm.panelLazy.value as PowerPageSource<*, *>
                videoPageList.operator.dispatch(LoadType.Refresh,
                    SuccessResult5(mixAuthorList.map { VideoCaptionSearchMentionItem(it) }), true)
            }
            TraceLogger.end("VideoCaptionMentionLocalSearchChunk@bdcf.subscribeToSearch\$3")
        }

        // InputBoxUIComponent@202d.onCreate$1
        @JvmStatic
        fun accept13(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("InputBoxUIComponent@202d.onCreate\$1")
            ((self.target as InputLogicComponent).inputLiveData as MutableLiveData<Any?>).value = value
            TraceLogger.end("InputBoxUIComponent@202d.onCreate\$1")
        }

        // SeriesTopTabVM@c168.handleInit$2
        @JvmStatic
        fun accept14(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("SeriesTopTabVM@c168.handleInit\$2")
            val it = value as Boolean
            LogConfig.level
            // The message is built but not logged.
            val message = "canShow: $it"
            if (it) {
                (self.target as SeriesTopTabVM).showTabEvent.postValue(ValueWrapper3(true))
                val vm = self.target as SeriesTopTabVM
                val listener = SeriesFeedPageListener(vm)
                vm.feedPageListener = listener
                EventBusHelper.register(listener)
            }
            TraceLogger.end("SeriesTopTabVM@c168.handleInit\$2")
        }

        // ProfileEditPronounsNavBarViewModel@4368.updatePronouns$1
        @JvmStatic
        fun accept15(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("ProfileEditPronounsNavBarViewModel@4368.updatePronouns\$1")
            val response = value as PronounResponse
            (self.target as ProfileEditPronounsNavBarViewModel).setState(AwS576S0100000_14(response, 529))
            TraceLogger.end("ProfileEditPronounsNavBarViewModel@4368.updatePronouns\$1")
        }

        // ProfileEditPronounsNavBarViewModel@4368.updatePronouns$2
        @JvmStatic
        fun accept16(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("ProfileEditPronounsNavBarViewModel@4368.updatePronouns\$2")
            val throwable = value as Throwable
            if (throwable is ApiServerException2) {
                if (throwable.errorCode == 3002131) {
                    (self.target as ProfileEditPronounsNavBarViewModel).setState(AFwS240S0000000_14.`get$arr$`(618))
                } else {
                    (self.target as ProfileEditPronounsNavBarViewModel).setState(AFwS240S0000000_14.`get$arr$`(619))
                }
            } else {
                (self.target as ProfileEditPronounsNavBarViewModel).setState(AFwS240S0000000_14.`get$arr$`(620))
            }
            TraceLogger.end("ProfileEditPronounsNavBarViewModel@4368.updatePronouns\$2")
        }

        // SupportSearchRelationModel@b348.doRealSearch$2
        @JvmStatic
        fun accept17(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("SupportSearchRelationModel@b348.doRealSearch\$2")
            val throwable = value as Throwable
            (self.target as SearchRelationModel).resultListener?.onError(throwable)
            TraceLogger.end("SupportSearchRelationModel@b348.doRealSearch\$2")
        }

        // SupportSearchRelationModel@b348.doRealSearchWithSDKV2$2
        @JvmStatic
        fun accept18(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("SupportSearchRelationModel@b348.doRealSearchWithSDKV2\$2")
            val throwable = value as Throwable
            (self.target as SearchRelationModel).resultListener?.onError(throwable)
            TraceLogger.end("SupportSearchRelationModel@b348.doRealSearchWithSDKV2\$2")
        }

        // SupportSearchRelationModel@b348.doRealSearchWithSDKV2$5
        @JvmStatic
        fun accept19(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("SupportSearchRelationModel@b348.doRealSearchWithSDKV2\$5")
            val throwable = value as Throwable
            (self.target as SearchRelationModel).resultListener?.onError(throwable)
            TraceLogger.end("SupportSearchRelationModel@b348.doRealSearchWithSDKV2\$5")
        }

        // AICreationInputLogicComponent@741f.initObserve$8
        @JvmStatic
        fun accept2(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("AICreationInputLogicComponent@741f.initObserve\$8")
            val blocks = value as List<InputBlock>
            val mentions = ListUtils17.toList(blocks.mapNotNull { it.userItem })
            (self.target as CameoMentionPresenter).updateInputEnabled()
            (self.target as CameoMentionPresenter).mentionPanel()
                .updateMentions(!(self.target as CameoMentionPresenter).inputState().isLocked(), mentions)
            (self.target as CameoMentionPresenter).mentionPanel().onMentionsChanged(mentions)
            TraceLogger.end("AICreationInputLogicComponent@741f.initObserve\$8")
        }

        // AICreationInputLogicComponent@741f.initObserve$9
        @JvmStatic
        fun accept3(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("AICreationInputLogicComponent@741f.initObserve\$9")
            (self.target as CameoMentionPresenter).updateInputEnabled()
            TraceLogger.end("AICreationInputLogicComponent@741f.initObserve\$9")
        }

        // AICreationPreviewComponent@40c6.onCreate$1
        @JvmStatic
        fun accept4(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("AICreationPreviewComponent@40c6.onCreate\$1")
            val blocks = value as List<InputBlock>
            val mentions = ListUtils17.toList(blocks.mapNotNull { it.userItem }).filter { MentionDataItemUtils.isSelfOnly(it) }
            (self.target as InputFeaturePresenter).updateMentionList(mentions)
            TraceLogger.end("AICreationPreviewComponent@40c6.onCreate\$1")
        }

        // MentionEditGroupScene@d123.initObservers$4
        @JvmStatic
        fun accept5(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("MentionEditGroupScene@d123.initObservers\$4")
            val blocks = value as List<InputBlock>
            val inputState = blocks.firstOrNull { it.userItem != null && !MentionDataItemUtils.isSelfOnly(it.userItem!!) }
            var text: String? = null
            if (inputState != null) {
                val item = inputState.userItem
                val noCameoId = item != null && item.cameoId == null
                val textConfig = (self.target as InputFragment).inputBoxHost.uiTextConfig
                text = if (noCameoId) {
                    textConfig?.noAiSelfToolTipText
                } else {
                    textConfig?.fallbackToolTipText
                }
                (self.target as InputFragment).inputBoxHost.tooltipOperator
                    ?.showTooltip(1000, (self.target as InputFragment).lazyView.value as View, text ?: "")
            } else {
                (self.target as InputFragment).inputBoxHost.tooltipOperator?.hideTooltip(1000)
            }
            TraceLogger.end("MentionEditGroupScene@d123.initObservers\$4")
        }

        // VideoTagFriendsListViewModel@4d0b.updateTaggedList$6
        @JvmStatic
        fun accept6(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("VideoTagFriendsListViewModel@4d0b.updateTaggedList\$6")
            val response = value as TagUpdateResponse
            when (response.tagUpdateStatus) {
                4 -> {
                    (self.target as VideoTagFriendsListViewModel).setState(AFwS240S0000000_14.`get$arr$`(321))
                }
                else -> {
                    (self.target as VideoTagFriendsListViewModel).setState(AFwS240S0000000_14.`get$arr$`(322))
                }
            }
            TraceLogger.end("VideoTagFriendsListViewModel@4d0b.updateTaggedList\$6")
        }

        // VideoTagFriendsListViewModel@4d0b.updateTaggedList$7
        @JvmStatic
        fun accept7(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("VideoTagFriendsListViewModel@4d0b.updateTaggedList\$7")
            (self.target as VideoTagFriendsListViewModel).setState(AFwS240S0000000_14.`get$arr$`(323))
            TraceLogger.end("VideoTagFriendsListViewModel@4d0b.updateTaggedList\$7")
        }

        // EffectBarWidgetComponent@c8e.onCreate$7
        @JvmStatic
        fun accept8(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("EffectBarWidgetComponent@c8e.onCreate\$7")
            val it = value as FlagBundle
            val externalVisible = it.first as Boolean
            val internalVisible = it.second as Boolean
            val effectSelected = it.third as Boolean
            val hasSegment = it.fourth as Boolean
            val isPhotoWithEffect = it.fifth as Boolean

            CarouselLogger.log(
                "EffectBarWidgetComponent",
                "Update visibility: externalCarouselVisible=$externalVisible, internalCarouselVisible=$internalVisible" +
                    "isEffectSelected=$effectSelected, hasRecordSegment=$hasSegment"
            )

            if ((externalVisible && internalVisible || hasSegment) && effectSelected || isPhotoWithEffect && (externalVisible || hasSegment)) {
                (self.target as RecordSlideSlipPanel).show()
            } else {
                (self.target as RecordSlideSlipPanel).hide()
            }
            TraceLogger.end("EffectBarWidgetComponent@c8e.onCreate\$7")
        }

        // VideoTagFriendsListViewModel@4d0b.onTaggedDoneClick$7
        @JvmStatic
        fun accept9(self: LambdaConsumer2, value: Any?) {
            TraceLogger.begin("VideoTagFriendsListViewModel@4d0b.onTaggedDoneClick\$7")
            (self.target as VideoTagFriendsListViewModel).setState(AFwS240S0000000_14.`get$arr$`(443))
            TraceLogger.end("VideoTagFriendsListViewModel@4d0b.onTaggedDoneClick\$7")
        }
    }
}
