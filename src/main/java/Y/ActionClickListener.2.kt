package Y

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.tpsc.model.ContentReuseAccountExtra
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS395S0200000_1
import X.ArrayUtils
import X.CollectionUtils2
import X.ContentReuseStatus
import X.ContextUtils
import X.DislikeHelper
import X.EmptyList2
import X.EventParams3
import X.EventTracker43
import X.FilterKeywordBlockedWords
import X.HashtagFilterView
import X.HashtagItem
import X.IconConfig
import X.NavAction
import X.NavBar
import X.NavIconAction
import X.NavTitle
import X.PairMaps
import X.PrivacySettingsManager2
import X.SheetBuilder
import X.SheetHelper
import X.SheetTracker
import X.SingletonMaps
import X.StringBuilderUtils
import X.SuccessSheetState
import X.ToastBuilder5
import X.ValueBox

/**
 * 两个点击监听，按 caseIndex 分派：
 * - 0：账号内容复用设置确认保存并上报
 * - 1：长按「不感兴趣」中的话题过滤，弹出话题选择面板
 */
open class ActionClickListener(
    var holder: Any?,
    var pageName: String?,
    var payload: Any?,
    var hostRef: Any?,
    var callback: Any?,
    val caseIndex: Int,
) : View.OnClickListener {

    /** caseIndex 0：保存内容复用设置，上报各项状态后关闭面板 */
    private fun onContentReuseSaveClick(view: View) {
        val liveData = holder as MutableLiveData<*>
        val settingValue = liveData.value.toString()
        val params = SingletonMaps.mapOfPair(Pair("account_content_reuse_setting", settingValue))
        val observable = PrivacySettingsManager2.createObservable(2, "account_content_reuse", params)
        val onDone = callback as Function0<*>
        observable.subscribe(
            CapturedConsumer(onDone, liveData, 10),
            DispatchingConsumer5(onDone, 97),
        )
        val extra = payload as ContentReuseAccountExtra
        val duetStatus = ContentReuseStatus.getDuetStitchStatus(extra.noPaDuet)
        val stitchStatus = ContentReuseStatus.getDuetStitchStatus(extra.noPaStitch)
        val stickerStatus = ContentReuseStatus.getStatus(extra.noPaCreateSticker)
        val storyStatus = ContentReuseStatus.getStatus(extra.noPaShareToStory)
        ContentReuseStatus.reportSettingSave(
            "account",
            pageName,
            "ok",
            PairMaps.mapOfPairs(
                Pair("duet_status", duetStatus),
                Pair("stitch_status", stitchStatus),
                Pair("sticker_status", stickerStatus),
                Pair("story_status", storyStatus),
            ),
        )
        SheetHelper.dismissWithState(hostRef as View, SuccessSheetState)
    }

    /** caseIndex 1：上报后展示可过滤话题的面板，最后关闭弹层 */
    private fun onHashtagFilterClick(view: View) {
        val aweme = holder as Aweme
        val clickParams = EventParams3()
        clickParams.append("group_id", aweme.aid)
        clickParams.append("author_id", aweme.authorUid)
        clickParams.appendInt(aweme.author.followStatus, "follow_status")
        EventTracker43.trackEventAll("filter_hashtag_click_details", clickParams.map)
        DislikeHelper.prepareSurvey(aweme)
        DislikeHelper.logDislikeToastClick(
            aweme,
            pageName,
            (payload as ValueBox<*>).element as String?,
        )
        val context: Context = hostRef as Activity
        val activity = ContextUtils.findFragmentActivity(context)
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager != null) {
                val onSelect = AFwS236S0000000_12.`get$arr$`(692)
                val filterView = HashtagFilterView(ContextUtils.getActivity(context), onSelect, false)
                val enterParams = EventParams3()
                enterParams.append("enter_from", "long_press_not_interested")
                EventTracker43.trackEventAll("enter_video_filter_kw", enterParams.map)
                filterView.mAweme = aweme
                // 取类型为话题且不在屏蔽词列表中的话题名
                val textExtra: List<TextExtraStruct>? = aweme.textExtra
                val hashtags: Iterable<String?>
                if (textExtra != null) {
                    val filtered = ArrayList<TextExtraStruct>()
                    for (struct in textExtra) {
                        if (struct.type == 1 && struct.hashTagName != null) {
                            val blockedWords = FilterKeywordBlockedWords.loadBlockedWords()
                            val hashTagName = struct.hashTagName
                            if (ArrayUtils.indexOf(hashTagName?.lowercase(Locale.ROOT), blockedWords) < 0) {
                                filtered.add(struct)
                            }
                        }
                    }
                    val names = ArrayList<String?>(CollectionUtils2.sizeOrDefault(filtered, 10))
                    for (struct in filtered) {
                        names.add(struct.hashTagName)
                    }
                    hashtags = names
                } else {
                    hashtags = EmptyList2
                }
                val adapter = filterView.mAdapter
                for (hashtag in hashtags) {
                    val items = adapter.items
                    val item = HashtagItem(
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append('#').append(hashtag)),
                        2,
                    )
                    (items as ArrayList<HashtagItem>).add(item)
                }
                HandlerHook.viewPost(filterView.hashtagsFromXml, DispatchingRunnable(filterView, 218))
                val sheetBuilder = SheetBuilder(false, 0)
                val navBar = NavBar()
                val navTitle = NavTitle()
                navTitle.text = context.getString(R.string.kah)
                navBar.title = navTitle
                val actions = arrayOfNulls<NavAction>(1)
                val closeAction = NavIconAction()
                val icon = IconConfig()
                icon.iconRes = R.raw.icon_x_mark_small
                closeAction.prepare()
                closeAction.icon = icon
                closeAction.bindClick(AwS395S0200000_1(aweme, filterView, 53))
                actions[0] = closeAction
                navBar.addEndActions(actions)
                val sheet = sheetBuilder.sheet
                sheet.LLJJ = navBar
                sheet.LLJJI = null
                sheet.LLJILJIL = filterView
                sheetBuilder.applyStyle(1)
                val builtSheet = sheetBuilder.sheet
                builtSheet.LLJJJIL = false
                SheetTracker.bindScene(builtSheet, "not_interested_reason_choose_nscreen")
                builtSheet.show(fragmentManager, "hashtag")
            }
        }
        (callback as ToastBuilder5).dismiss()
    }

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> onContentReuseSaveClick(view)
            1 -> onHashtagFilterClick(view)
        }
    }
}
