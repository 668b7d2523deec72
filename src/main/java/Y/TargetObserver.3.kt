package Y

import X.AIGCResultSelectEvent
import X.ActionItem
import X.ActionSheetBuilder
import X.AigcResultFragment
import X.AigcResultScene
import X.BaseCoinView
import X.BooleanFlagGR
import X.BubbleAvatarController
import X.BubbleUiState
import X.ChunkItem
import X.CoinFloatingView
import X.ColorUtils10
import X.DimenUtils
import X.DisplayAlias
import X.EntranceNormalViewHolder
import X.HostActivity
import X.IconViewUtils
import X.LanguageAdapter
import X.LanguageItem
import X.LanguageSettings
import X.LogTag2
import X.MathUtils
import X.MediaGridLayoutManager
import X.MultiBaseViewHolder
import X.NotificationChunkComponent
import X.NotificationSettingsLoader
import X.PlayerComponent2
import X.PlayerSettingsHolderW
import X.PlayerStateComponent
import X.PlayerUiState
import X.ResultCallbacks
import X.ResultGroup
import X.SearchCoinGoldView
import X.SearchCoinHelperProvider
import X.StringBuilderUtils
import X.ThemeAttrResolver2
import X.ToastBuilder6
import X.ToolsLog
import X.UnreadBubbleHelper
import X.VibratorHelper2
import X.ViewUtils5
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice
import com.ss.android.ugc.aweme.notification.bean.NotificationSubscribeSettingsList
import com.ss.android.ugc.aweme.notification.module.cell.BaseChunkCell
import com.ss.android.ugc.aweme.notification.vh.MTTemplateNotificationHolder
import com.ss.android.ugc.aweme.search.cointask.core.utils.SearchCoinHelper
import com.ss.android.ugc.aweme.story.note.StoryThoughtMentionManagerImpl
import com.ss.android.ugc.gamora.editorpro.bottom.panel.aigcresult.`AIGCSheetHelper$createReportSheet$3`
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.trill.setting.PreferredLanguageSettingFragment
import kotlin.Pair
import kotlin.jvm.internal.AFwS221S0000000_3
import kotlin.jvm.internal.AwS424S0200000_30
import kotlin.jvm.internal.AwS42S0010000_30
import kotlin.jvm.internal.AwS592S0100000_30

open class TargetObserver : Observer<Any?> {
    @JvmField
    var target: Any? = null

    override fun onChanged(value: Any?) {
    }

    companion object {
        @JvmStatic
        fun `onChanged$33`(This: TargetObserver, t: Any?) {
            val notices = t as Collection<BaseNotice>?
            val ns = This.target as NotificationChunkComponent
            ns.listAdapter.submitList(notices, null)
        }

        @JvmStatic
        fun `onChanged$34`(This: TargetObserver, t: Any?) {
            val baseCell = This.target as BaseChunkCell<*>
            val notice = baseCell.item as ChunkItem?
            if (notice == null || notice.viewType != baseCell.boundViewType) {
                baseCell.refresh()
            }
        }

        @JvmStatic
        fun `onChanged$35`(This: TargetObserver, t: Any?) {
            val d = t as BubbleUiState
            val bubbleHelper = UnreadBubbleHelper
            bubbleHelper.logMessage(
                    "bubbleUIStateChange, unreadCount: ${d.unreadCount}" + ", shouldHideBubble: ${d.shouldHideBubble}" + ", shouldHideAvatar: " + "${d.shouldHideAvatar}"
            )
            val bubbleAvatar = This.target as BubbleAvatarController
            if (d.unreadCount > 0) {
                val textView = bubbleAvatar.countTextView.value as TextView
                textView.text = bubbleAvatar.bubble.context.resources.getQuantityString(R.plurals.zd, Math.max(d.unreadCount, 1), ColorUtils10.formatCount(d.unreadCount))
            }
            if (d.unreadCount == 0 || d.shouldHideBubble) {
                bubbleAvatar.hideBubble("no_more_unreads")
            } else if ((PlayerSettingsHolderW.hideAvatarEnabled.value as Boolean) && d.shouldHideAvatar) {
                bubbleAvatar.hideAvatar()
            }
        }

        @JvmStatic
        fun `onChanged$36`(This: TargetObserver, t: Any?) {
            val result = t as NotificationSubscribeSettingsList?
            if (result != null) {
                val com = This.target as NotificationSettingsLoader
                if (result.status_code == 0) {
                    com.settingsList = result
                    if (com.pendingShow) {
                        com.showSettings()
                        com.pendingShow = false
                    }
                } else {
                    val builder = ToastBuilder6(com.context)
                    builder.setMessage(R.string.ipi)
                    builder.show()
                }
            }
        }

        @JvmStatic
        fun `onChanged$37`(This: TargetObserver, t: Any?) {
            val holder = This.target as MTTemplateNotificationHolder
            val message = t as DisplayAlias?

            val user = holder.notice?.templateNotice?.uiTemplate?.titleTemplate?.fromUsers?.firstOrNull { (it).uid == message!!.uid }
            if (user != null) {
                val holder2 = This.target as MTTemplateNotificationHolder
                val notice = holder2.notice
                if (notice != null) {
                    val text = holder2.enterFrom
                    if (text != null) {
                        MTTemplateNotificationHolder.bindNotice(holder2, notice, holder2.position, holder2.pageFrom, holder2.tabName, text, holder2.noticeTab, holder2.logPbJson, false, holder2.isFirstBind, holder2.isFolded, holder2.extraInfo, null, 4352)
                    }
                }
            }
        }

        @JvmStatic
        fun `onChanged$38`(This: TargetObserver, t: Any?) {
            val pair = t as Pair<EditorProAIGCMediaItemModel, Boolean>?
            if (pair != null) {
                val aigcResultScene = This.target as AigcResultScene
                val model = pair.first
                aigcResultScene.updateActionButtons(model, pair.second)
            }
        }

        @JvmStatic
        fun `onChanged$39`(This: TargetObserver, t: Any?) {
            val event = t as AIGCResultSelectEvent?
            if (event != null) {
                val aigcResultFragment = This.target as AigcResultFragment
                val recyclerView = aigcResultFragment.recyclerView

                if (recyclerView != null) {
                    val adapter = aigcResultFragment.resultAdapter
                    val item = event.model
                    val selectOffset = event.scrollOffset
                    val smooth = event.smoothScroll
                    val legacySnapToEnd = event.legacySnapToEnd
                    var index = 0
                    for (itemModel in adapter.items as ArrayList<ResultGroup>) {
                        val mediaItem = itemModel.aigcMediaList
                        if (mediaItem.any { it == item }) {
                            if (index >= 0) {
                                val selectIndex = adapter.selectedIndex
                                if (selectIndex == null || index != selectIndex) {
                                    adapter.refreshSelectedItem(recyclerView)
                                    adapter.selectedIndex = index
                                }
                                if (smooth) {
                                    val layoutManager = MediaGridLayoutManager(recyclerView.context, legacySnapToEnd)
                                    layoutManager.pendingPosition = index

                                    val recyclerView_layoutManager = recyclerView.layoutManager
                                    recyclerView_layoutManager?.startSmoothScroll(layoutManager)
                                } else {
                                    if (selectOffset != 0) {
                                        recyclerView.smoothScrollBy(0, selectOffset)
                                    }
                                }
                            }
                            break
                        }
                        index++
                    }
                }

                val aigcResultFragment2 = This.target as AigcResultFragment
                val selectedModel = event.model
                val fromClick = event.fromClick
                if (selectedModel != null) {
                    (aigcResultFragment2.getCallbacks() as ResultCallbacks).onItemSelected.invoke(selectedModel, fromClick)
                }
            }
        }

        @JvmStatic
        fun `onChanged$4`(This: TargetObserver, t: Any?) {
            PlayerStateComponent.render(t as PlayerUiState?, (This.target as PlayerStateComponent).stateView)
        }

        @JvmStatic
        fun `onChanged$40`(This: TargetObserver, t: Any?) {
            val eventData = t as Pair<EditorProAIGCMediaItemModel?, Boolean>?
            if (eventData != null) {
                ToolsLog.info(
                        LogTag2.AIGC_RESULT,
                        StringBuilderUtils.release(
                                StringBuilderUtils.newBuilder().append("longClickEvent $eventData")
                        )
                )
                val aigcMediaItem = eventData.first
                if (aigcMediaItem != null && aigcMediaItem.isSelected) {
                    val message = if (eventData.second) "result_card_long_press" else "click_more"
                    val aigcResultFragment = This.target as AigcResultFragment
                    val context = aigcResultFragment.sceneContext
                    if (context != null) {
                        VibratorHelper2(context).playPattern(0)
                    }

                    (aigcResultFragment.getCallbacks() as ResultCallbacks).onMessage.invoke(message)

                    if (aigcMediaItem.status == EditorProAIGCMediaItemModelStatus.COMPLETE) {
                        val canReportImage = aigcMediaItem.param.mediaType == AIGCGenerationParamType.T2I_TYPE && BooleanFlagGR.isFlagEnabled()
                        val activity = aigcResultFragment.mActivity as HostActivity?
                        val reportVideoHandler = AwS424S0200000_30(aigcResultFragment, aigcMediaItem, 88)
                        val reportImageHandler = if (canReportImage) {
                            AwS424S0200000_30(aigcResultFragment, aigcMediaItem, 89)
                        } else {
                            null
                        }

                        // The report sheet needs both a scene context and a hosting activity
                        if (aigcResultFragment.sceneContext != null && activity != null) {
                            val fragmentManager = activity.supportFragmentManager
                            val items = ArrayList<ActionItem>()
                            if (reportImageHandler != null) {
                                val reportImageItem = ActionItem()
                                reportImageItem.setTitle(R.string.ckt)
                                reportImageItem.setOnClick(AwS592S0100000_30(reportImageHandler, 187))
                                items.add(reportImageItem)
                            }
                            val reportItem = ActionItem()
                            reportItem.setTitle(R.string.ckk)
                            reportItem.setOnClick(AwS592S0100000_30(reportVideoHandler, 188))
                            items.add(reportItem)
                            val sheetBuilder = ActionSheetBuilder()
                            sheetBuilder.setStyle(R.style.x2)
                            sheetBuilder.setItems(items)
                            sheetBuilder.setTitle(R.string.cl3)
                            val sheet = sheetBuilder.build()
                            sheet.lifecycle.addObserver(`AIGCSheetHelper$createReportSheet$3`(sheet))
                            sheet.show(fragmentManager, "aigc_report_sheet")
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun `onChanged$41`(This: TargetObserver, t: Any?) {
            val halfSheet = t === LanguageSettings.HALF_SHEET
            val fragment = This.target as PreferredLanguageSettingFragment
            val languageAdapter = fragment.recyclerView?.adapter

            if (languageAdapter is LanguageAdapter) {
                languageAdapter.isHalfSheet = halfSheet
                languageAdapter.notifyDataSetChanged()
            }

            val titleView = fragment.titleTextView.value as TextView?
            titleView?.setText(R.string.kdd)
            val titleTuxView = fragment.titleTextView.value as TuxTextView?
            if (titleTuxView != null) {
                ViewUtils5.setTextVisibility(titleTuxView, if (halfSheet) 8 else 0)
            }
        }

        @JvmStatic
        fun `onChanged$42`(This: TargetObserver, t: Any?) {
            val items = t as List<LanguageItem>?
            val fragment = This.target as PreferredLanguageSettingFragment
            val languageAdapter = fragment.recyclerView?.adapter

            if (languageAdapter is LanguageAdapter) {
                languageAdapter.languages = items
                languageAdapter.notifyDataSetChanged()
            }

            val activity = This.target as PreferredLanguageSettingFragment
            if (!activity.isHalfSheet()) {
                return
            }

            val hasSelection = items!!.any { it.isSelected }
            val bar = activity.getNavBar()
            bar?.forEachTagged(AwS42S0010000_30(hasSelection, 12), "nav_end")
            val doneView = activity.doneButton.value as View?
            doneView?.isEnabled = hasSelection
        }

        @JvmStatic
        fun `onChanged$43`(This: TargetObserver, t: Any?) {
            val loading = t as Boolean?
            val activity = This.target as PreferredLanguageSettingFragment
            val languageAdapter = activity.recyclerView?.adapter
            if (languageAdapter is LanguageAdapter) {
                languageAdapter.isLoading = loading
                languageAdapter.notifyDataSetChanged()
            }
        }

        @JvmStatic
        fun `onChanged$44`(This: TargetObserver, t: Any?) {
            val canSearch = t as Boolean?
            val activity = This.target as PreferredLanguageSettingFragment
            if (!activity.isHalfSheet()) {
                val canSearch2: Boolean = canSearch!!
                val bar = activity.getNavBar()
                bar?.forEachTagged(AwS42S0010000_30(canSearch2, 12), "nav_end")
                val doneView = activity.doneButton.value as View?
                doneView?.isEnabled = canSearch2
            }
        }

        @JvmStatic
        fun `onChanged$45`(This: TargetObserver, t: Any?) {
            val activity = This.target as MultiBaseViewHolder
            if (activity is EntranceNormalViewHolder) {
                activity.refresh(2)
            }
        }

        @JvmStatic
        fun `onChanged$46`(This: TargetObserver, t: Any?) {
            val viewHolder: MultiBaseViewHolder = This.target as MultiBaseViewHolder
            viewHolder.refresh(1)
        }

        @JvmStatic
        fun `onChanged$47`(This: TargetObserver, t: Any?) {
            if (t as Boolean) {
                val floatingView = This.target as CoinFloatingView
                val textView = floatingView.taskStatuTextView
                SearchCoinHelper.instanceHolder
                textView.text =
                    SearchCoinHelperProvider.get().getTaskStatusText(floatingView.context)
                floatingView.coinIconDrawable?.let {
                    it.setBounds(
                        0, 0,
                        MathUtils.roundToInt(DimenUtils.dp(32)),
                        MathUtils.roundToInt(DimenUtils.dp(32))
                    )
                    val iconView = floatingView.coinIconView
                    IconViewUtils.configure(iconView, AFwS221S0000000_3.`get$arr$`(76))
                    ViewUtils5.setIconRotation(iconView, 0f)
                    iconView.setImageDrawable(it)
                }

                ViewUtils5.updateVisibility(8, floatingView.coinHintContainer)
                floatingView.applyVisibility()
                val color = ThemeAttrResolver2.resolveColor(
                    R.attr.yl,
                    floatingView.context
                ) ?: 0
                floatingView.progressLayout.background = CoinFloatingView.createGradientDrawable(
                    color,
                    color
                )
                val textView2 = floatingView.tipTextView
                if (textView2 != null) {
                    ViewUtils5.setViewAlpha(textView2, 0f)
                }

                floatingView.isClickable = true
                if (!SearchCoinHelperProvider.get().shouldHideProgress()) {
                    ViewUtils5.setVisibility(
                        floatingView.progressBarTimerView,
                        0
                    )
                    ViewUtils5.setTextVisibility(
                        floatingView.taskStatuTextView,
                        0
                    )
                } else {
                    ViewUtils5.setVisibility(
                        floatingView.progressBarTimerView,
                        8
                    )
                    ViewUtils5.setTextVisibility(
                        floatingView.taskStatuTextView,
                        8
                    )
                }

                BaseCoinView.moveTo(
                    floatingView,
                    0,
                    floatingView.anchorOffset,
                    MathUtils.roundToInt(DimenUtils.dp(60)),
                    MathUtils.roundToInt(DimenUtils.dp(0)),
                    false,
                    17
                )
                floatingView.startTimer()
                HandlerHook.viewPost(
                    floatingView,
                    ARunnableS115S0100000_30(floatingView, 66)
                )
            } else {
                (This.target as CoinFloatingView).cancelAnimations()
            }
        }

        @JvmStatic
        fun `onChanged$48`(This: TargetObserver, t: Any?) {
            if (t as Boolean) {
                (This.target as SearchCoinGoldView).showCoinEntry()
                return
            }

            (This.target as SearchCoinGoldView).cancelAnimations()
        }

        @JvmStatic
        fun `onChanged$49`(This: TargetObserver, t: Any?) {
            val coin = t as Int
            val com = This.target as SearchCoinGoldView
            com.setTipCoinNumber(coin)
        }

        @JvmStatic
        fun `onChanged$5`(This: TargetObserver, t: Any?) {
            if (t as Boolean) {
                val com = This.target as PlayerComponent2
                com.needRefresh = true
                com.refreshPlayer()
            }
        }

        @JvmStatic
        fun `onChanged$50`(This: TargetObserver, t: Any?) {
            val searchView = This.target as SearchCoinGoldView
            searchView.showRewardTip()
        }

        @JvmStatic
        fun `onChanged$51`(This: TargetObserver, t: Any?) {
            val prompted = t as Boolean
            val searchKeyWordManager = This.target as StoryThoughtMentionManagerImpl
            if (!prompted) {
                searchKeyWordManager.hideMentionPanel()
            }
        }

        @JvmStatic
        fun `onChanged$52`(This: TargetObserver, t: Any?) {
            val prompted = t as Boolean
            val searchKeyWordManager = This.target as StoryThoughtMentionManagerImpl
            if (!prompted) {
                searchKeyWordManager.hideMentionPanel()
            }
        }

        @JvmStatic
        fun `onChanged$53`(This: TargetObserver, t: Any?) {
            val mentions = t as List<Any?>?
            (This.target as StoryThoughtMentionManagerImpl).updateMentions(mentions)
        }

        @JvmStatic
        fun `onChanged$54`(This: TargetObserver, t: Any?) {
            val mentions = t as List<Any?>?
            (This.target as StoryThoughtMentionManagerImpl).updateMentions(mentions)
        }
    }
}
