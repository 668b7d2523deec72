/*
 * Sends clicks from many unrelated screens through one View.OnClickListener. Each instance stores
 * an integer kind and two untyped captured values, and onClick uses kind to pick one handler,
 * which casts the captures back to the types it expects. The constructors decide which argument
 * goes into which slot, so the slot order must match the casts in that kind's handler; a mismatch
 * only fails, with ClassCastException, when the view is clicked. The handlers cover sheet
 * navigation, music list callbacks, replay playlist actions, playback speed and pause, a camera
 * torch toggle, picker dialogs built from a LynxPickerView, and a go-live confirmation dialog. A
 * kind outside 0 to 33 makes onClick do nothing.
 */
package app.listener

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import app.ui.AdEventReporter
import app.ui.AlertDialogBuilder
import app.ui.AnchorBaseComponent
import app.ui.ApiCallHooks
import app.ui.BottomPanelHolder
import app.ui.DateCallback
import app.ui.DateCancelListener
import app.ui.DateListener
import app.ui.DatePickerBuilder
import app.ui.DatePickerDialogShower
import app.ui.DialogHelper
import app.ui.DialogStyler
import app.ui.DialogUtils4
import app.ui.DrawableUtils3
import app.ui.ElementHolder2
import app.ui.EncodedText
import app.ui.EventTracker43
import app.ui.ExperimentFlag8
import app.ui.FeatureFlagB5
import app.ui.FeelgoodSurveyPanel
import app.ui.FloatParser2
import app.ui.FragmentNavigator3
import app.ui.ImportListener
import app.ui.InnerSurveyPanel
import app.ui.ItemViewHolder29
import app.ui.JsonUtils
import app.ui.LinkMicMatchPanel
import app.ui.LiveEventFactory
import app.ui.LiveReplySettingPageHolder
import app.ui.LoadingIconButton
import app.ui.LoadingState9
import app.ui.LoadingView6
import app.ui.MapUtils7
import app.ui.MultiGuestRecommendReport
import app.ui.MusicCallback3
import app.ui.MusicItemHolder
import app.ui.MusicItemStatus
import app.ui.MusicItemViewHolder5
import app.ui.MusicItemViewHolder6
import app.ui.MusicSelectViewHolder
import app.ui.MusicViewHolder
import app.ui.NoNetAdapter
import app.ui.ParamsBuilder
import app.ui.ParamsFiller2
import app.ui.PickerBuilder
import app.ui.PickerCallback
import app.ui.PickerCancelListener
import app.ui.PickerDialogShower
import app.ui.PickerDismissListener
import app.ui.PickerListener
import app.ui.PlaybackSpeedController
import app.ui.PlaybackSpeedManager
import app.ui.PlaylistNavigator
import app.ui.ReplayReporter
import app.ui.ResUtils
import app.ui.SelectorCallback
import app.ui.SelectorCancelListener
import app.ui.SelectorListener2
import app.ui.ServiceLocator30
import app.ui.SimpleDialog
import app.ui.SimpleDialogBuilder
import app.ui.SingleSelectorListener
import app.ui.SlideBannerController
import app.ui.StringBuilderUtils
import app.ui.StringUtils
import app.ui.TabItem10
import app.ui.TimeCallback2
import app.ui.TimeCancelListener
import app.ui.TimeListener4
import app.ui.TimePickerBuilder
import app.ui.TimePickerDialogShower
import app.ui.TuxDialogHelper
import app.ui.ValueBox
import app.ui.VibratorHelper2
import app.ui.ViewUtils5

import com.bytedance.android.live.publicscreen.impl.widget.ExtendedScreenFilterWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewECLiveStudioPageWidget
import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsTab
import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment
import com.bytedance.android.livesdk.programmedlive.ui.InteractiveTopBarWidget
import com.bytedance.android.livesdk.sheet.SheetDemoFragment
import com.bytedance.android.livesdk.sheet.SheetLoremFragment
import com.bytedance.ies.xelement.picker.LynxPickerView
import com.bytedance.ies.xelement.viewpager.LynxTabBarView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.pipo.ocr.view.CardOcrActivity
import com.bytedance.router.SmartRouter
import com.zenlafen.react.bridge.ReadableType
import com.zenlafen.tasm.utils.ColorUtils
import com.ss.android.ugc.aweme.choosemusic.fragment.ImportDeviceSoundsFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.data.LiveReplayCreatePlaylistData
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.data.LiveReplayManagePlaylistData
import com.ss.android.ugc.tiktok.lite.R

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS596S0100000_34
import kotlin.text.a0

import reporting.OcrSdk

import webcast.api.room.LiveManagerEntranceInfo

// One listener class for many click handlers; `kind` picks the handler and how the two captured values are used.
open class ClickListenerDispatcher : View.OnClickListener {

    /**
     * First value read by the chosen handler; its type depends on kind, for example a nullable Int
     * index for kind 0, a SheetDemoFragment for kinds 6 and 7, or a View for kinds 4 and 5. It is
     * public and mutable, so a change made after construction changes what the next click casts.
     */
    @JvmField
    var firstCapture: Any?
    @JvmField
    var secondCapture: Any?
    @JvmField
    val kind: Int

    /**
     * Kinds 4 and 5 store the view first and the fragment second, because onClick4 and onClick5
     * pass firstCapture to FragmentNavigator3.from. Every other kind stores the fragment first, as
     * onClick6 and onClick7 cast it. Example: kind 6 gives firstCapture = fragment and
     * secondCapture = view, while kind 4 gives firstCapture = view and secondCapture = fragment.
     */
    constructor(view: View, fragment: SheetDemoFragment, kind: Int) {
        this.kind = kind
        when (kind) {
            4, 5 -> {
                firstCapture = view
                secondCapture = fragment
            }
            else -> {
                firstCapture = fragment
                secondCapture = view
            }
        }
    }

    constructor(tab: AnchorReplaySettingsTab, page: LiveReplySettingPageHolder, kind: Int) {
        this.kind = kind
        // 22 - kind is zero only when kind is 22, so only kind 22 stores the page first and the
        // tab second, matching onClick22. Kind 23, and any other kind passed here, stores the tab
        // first, as onClick23 casts it.
        when (22 - kind) {
            0 -> {
                firstCapture = page
                secondCapture = tab
            }
            else -> {
                firstCapture = tab
                secondCapture = page
            }
        }
    }

    /**
     * Used by all remaining kinds. The caller must pass the pair in the exact order the chosen
     * handler casts, since nothing here checks types or kind.
     */
    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        firstCapture = first
        secondCapture = second
    }

    /**
     * Final, so a subclass cannot bypass the dispatch. The clicked view is passed through
     * unchanged, and only the handlers for kinds 1, 9 and 20 read it; the others work from the
     * captured values alone.
     */
    final override fun onClick(v: View?) {
        when (kind) {
            0 -> onClick0(v)
            1 -> onClick1(v)
            2 -> onClick2(v)
            3 -> onClick3(v)
            4 -> onClick4(v)
            5 -> onClick5(v)
            6 -> onClick6(v)
            7 -> onClick7(v)
            8 -> onClick8(v)
            9 -> onClick9(v)
            10 -> onClick10(v)
            11 -> onClick11(v)
            12 -> onClick12(v)
            13 -> onClick13(v)
            14 -> onClick14(v)
            15 -> onClick15(v)
            16 -> onClick16(v)
            17 -> onClick17(v)
            18 -> onClick18(v)
            19 -> onClick19(v)
            20 -> onClick20(v)
            21 -> onClick21(v)
            22 -> onClick22(v)
            23 -> onClick23(v)
            24 -> onClick24(v)
            25 -> onClick25(v)
            26 -> onClick26(v)
            27 -> onClick27(v)
            28 -> onClick28(v)
            29 -> onClick29(v)
            30 -> onClick30(v)
            31 -> onClick31(v)
            32 -> onClick32(v)
            33 -> onClick33(v)
        }
    }

    // kind=0
    fun onClick0(v: View?) {
        // Casting to Int? lets a null capture through, and then the selection is skipped. Any
        // non-null value that is not an Int throws ClassCastException at this point.
        val index = firstCapture as Int?
        if (index != null) {
            (secondCapture as InteractiveTopBarWidget).selectIndex(index)
        }
    }

    // kind=2
    fun onClick2(v: View?) {
        val widget = firstCapture as PreviewECLiveStudioPageWidget
        // The link-click event gets its three params and is sent before any routing, so it goes
        // out before the schema is chosen or the route is opened.
        val event = LiveEventFactory.create("tiktokec_link_click")
        event.appendParam("TEMAI", "EVENT_ORIGIN_FEATURE")
        event.appendParam("go_live_page", "page_name")
        event.appendParam("live_manager_link", "button_name")
        event.send()
        val info = secondCapture as LiveManagerEntranceInfo
        // When StringUtils.isNonEmpty rejects info.pageSchema, the fixed help-article schema is
        // used instead, so the router is given the fallback rather than the page's own schema.
        val schema = if (StringUtils.isNonEmpty(info.pageSchema)) info.pageSchema else "example://redirect.example/?page=live_manager_help_article"
        // The route is built from the widget's context and opened straight away.
        SmartRouter.buildRoute(widget.context, schema).open()
    }

    // kind=1
    fun onClick1(v: View?) {
        val widget = firstCapture as ExtendedScreenFilterWidget
        val tvSecondary = secondCapture as RadioButton
        // Both the clicked view and the captured secondary RadioButton go to the widget; the true
        // argument is passed through unchanged to selectRadioButton.
        widget.selectRadioButton(v, tvSecondary, true)
    }

    // kind=3
    fun onClick3(v: View?) {
        val dialog = firstCapture as LiveEmojiInputDialogFragment
        val con = secondCapture as Context
        // Moves the highlight from the emoji tab to the gift tab. The emoji tab's background is
        // cleared and the gift tab gets R.drawable.drp, loaded through the captured context. Only
        // then is the panel shown with the "select_tab" text.
        dialog.emojiTab.background = null
        dialog.giftTab.background = DrawableUtils3.getDrawable(con, R.drawable.drp)
        dialog.showPanelWithText("select_tab")
    }

    // kind=4
    fun onClick4(v: View?) {
        // If from() yields no navigator, the click does nothing. Kinds 4 and 5 differ only in
        // addFragment versus replaceFragment. Both open another SheetDemoFragment, using the
        // current fragment's sheet options and collected arguments.
        val helper = FragmentNavigator3.from(firstCapture as View)
        if (helper != null) {
            val fragment = secondCapture as SheetDemoFragment
            helper.addFragment(
                SheetDemoFragment::class.java,
                SheetDemoFragment::class.java.name,
                fragment.buildSheetOptions(),
                fragment.collectArguments()
            )
        }
    }

    // kind=5
    fun onClick5(v: View?) {
        // Same as kind 4, but the new SheetDemoFragment replaces the current one instead of being
        // added on top.
        val helper = FragmentNavigator3.from(firstCapture as View)
        if (helper != null) {
            val fragment = secondCapture as SheetDemoFragment
            helper.replaceFragment(
                SheetDemoFragment::class.java,
                SheetDemoFragment::class.java.name,
                fragment.buildSheetOptions(),
                fragment.collectArguments()
            )
        }
    }

    // kind=6
    fun onClick6(v: View?) {
        // collectArguments supplies the bundle that gets the two extra keys below. That same
        // bundle goes to whichever fragment is opened, so both targets see character_count and
        // is_lorem.
        val bundle = (firstCapture as SheetDemoFragment).collectArguments()
        // The link edit text is read through ApiCallHooks with the fixed EncodedText argument;
        // this first read is only used to check that a value is there.
        val tvCharacterCount = ApiCallHooks.hookLiveEditTextText((firstCapture as SheetDemoFragment).getLinkEdit(), EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04Yk=", null))
        // For parsing, the text is read a second time instead of reusing tvCharacterCount. When
        // the first read is null or fails the check, the count is 500. Example: text "120" gives
        // 120, while no text gives 500. CastIntegerProtector.parseInt handles the string
        // conversion.
        val characterCount = if (tvCharacterCount != null && !a0.LJJJ(tvCharacterCount)) CastIntegerProtector.parseInt(ApiCallHooks.hookLiveEditTextText((firstCapture as SheetDemoFragment).getLinkEdit(), EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04Yk=", null)).toString()) else 500
        bundle.putInt("character_count", characterCount)
        bundle.putBoolean("is_lorem", true)
        // An empty tabList opens a SheetLoremFragment; otherwise another SheetDemoFragment is
        // pushed. Both use the same bundle and the current sheet options, so is_lorem is true in
        // both cases.
        if ((firstCapture as SheetDemoFragment).tabList.isEmpty()) {
            // If no navigator is found, nothing is opened, through the null-safe call.
            val helper = FragmentNavigator3.from(secondCapture as View)
            helper?.addFragment(
                SheetLoremFragment::class.java,
                SheetLoremFragment::class.java.name,
                (firstCapture as SheetDemoFragment).buildSheetOptions(),
                bundle
            )
        } else {
            // The non-empty branch uses the same navigator lookup, from the view held in
            // secondCapture.
            val helper = FragmentNavigator3.from(secondCapture as View)
            if (helper != null) {
                helper.addFragment(
                    SheetDemoFragment::class.java,
                    SheetDemoFragment::class.java.name,
                    (firstCapture as SheetDemoFragment).buildSheetOptions(),
                    bundle
                )
            }
        }
    }

    // kind=7
    fun onClick7(v: View?) {
        // Mirrors kind 6: same bundle keys, the same default of 500 and the same choice by
        // tabList. The only difference is that replaceFragment is used instead of addFragment.
        val bundle = (firstCapture as SheetDemoFragment).collectArguments()
        val text = ApiCallHooks.hookLiveEditTextText((firstCapture as SheetDemoFragment).getLinkEdit(), EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04Yk=", null))
        // As in kind 6, the text is read twice. The default of 500 applies when the first read is
        // null or fails the check.
        val characterCount = if (text != null && !a0.LJJJ(text)) CastIntegerProtector.parseInt(ApiCallHooks.hookLiveEditTextText((firstCapture as SheetDemoFragment).getLinkEdit(), EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+CJ3BkpTmROkVZc0Yf6clHtkSTh04Yk=", null)).toString()) else 500
        bundle.putInt("character_count", characterCount)
        bundle.putBoolean("is_lorem", true)
        // An empty tabList replaces the current sheet with a SheetLoremFragment; otherwise it is
        // replaced with a new SheetDemoFragment.
        if ((firstCapture as SheetDemoFragment).tabList.isEmpty()) {
            val helper = FragmentNavigator3.from(secondCapture as View)
            if (helper != null) {
                helper.replaceFragment(
                    SheetLoremFragment::class.java,
                    SheetLoremFragment::class.java.name,
                    (firstCapture as SheetDemoFragment).buildSheetOptions(),
                    bundle
                )
            }
        } else {
            val helper = FragmentNavigator3.from(secondCapture as View)
            if (helper != null) {
                helper.replaceFragment(
                    SheetDemoFragment::class.java,
                    SheetDemoFragment::class.java.name,
                    (firstCapture as SheetDemoFragment).buildSheetOptions(),
                    bundle
                )
            }
        }
    }

    // kind=8
    fun onClick8(v: View?) {
        (firstCapture as ImportDeviceSoundsFragment).prefs.storeBoolean("user_allowed_scan_device_sounds", true)
        // Right after the consent flag is stored, the captured ImportListener's scan view is
        // hidden with View.GONE. The storing happens before the sound list refresh at the end of
        // this handler.
        ViewUtils5.setVisibility((secondCapture as ImportListener).scanView, View.GONE)
        // A fresh ParamsBuilder is filled by ParamsFiller2. Its params map is sent with the
        // scan-allow event before the list is refreshed.
        val params = ParamsBuilder()
        ParamsFiller2.fill(params)
        EventTracker43.trackEventAll("click_upload_local_music_scan_allow", params.params)
        (firstCapture as ImportDeviceSoundsFragment).refreshSoundList()
    }

    // kind=9
    fun onClick9(v: View?) {
        (firstCapture as AnchorBaseComponent).onClickAnchor(v, secondCapture as ParamsBuilder)
    }

    // kind=10
    fun onClick10(v: View?) {
        // Resolves an activity from the captured context. If none resolves, or it has no fragment
        // manager, the click does nothing and the survey sheet stays hidden.
        val activity = TuxDialogHelper.resolveActivity(firstCapture as Context)
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager != null) {
                val surveyPanel = secondCapture as FeelgoodSurveyPanel
                // The sheet is shown under the tag "SearchInnerSurveySheet". If the sheet or
                // content helper is null, that step is skipped without error. The layout listener
                // is attached and then detached right away, in that order.
                surveyPanel.sheet?.show(fragmentManager, "SearchInnerSurveySheet")
                surveyPanel.contentHelper?.attachLayoutListener()
                surveyPanel.contentHelper?.detachLayoutListener()
            }
        }
    }

    // kind=19
    fun onClick19(v: View?) {
        // Same steps as kind 10, with an InnerSurveyPanel in place of a FeelgoodSurveyPanel, and
        // even the same sheet tag.
        val activity = TuxDialogHelper.resolveActivity(firstCapture as Context)
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager != null) {
                val surveyPanel = secondCapture as InnerSurveyPanel
                surveyPanel.sheet?.show(fragmentManager, "SearchInnerSurveySheet")
                surveyPanel.contentHelper?.attachLayoutListener()
                surveyPanel.contentHelper?.detachLayoutListener()
            }
        }
    }

    // kind=11
    fun onClick11(v: View?) {
        // The position is 0 when the holder has no binding adapter, and adapterPosition otherwise.
        // Kinds 11, 13 and 18 share this rule and differ only in the callback that gets the
        // position and the captured view: itemShow, longClick or itemHide.
        val viewHolder = (firstCapture as MusicViewHolder)
        viewHolder.callbacks.itemShow(
            if (viewHolder.bindingAdapter == null) 0 else viewHolder.adapterPosition,
            secondCapture as View
        )
    }

    // kind=13
    fun onClick13(v: View?) {
        // Same position rule as kind 11; the captured view goes to longClick.
        val viewHolder = (firstCapture as MusicViewHolder)
        viewHolder.callbacks.longClick(
            if (viewHolder.bindingAdapter == null) 0 else viewHolder.adapterPosition,
            secondCapture as View
        )
    }

    // kind=18
    fun onClick18(v: View?) {
        // Same position rule as kind 11; the captured view goes to itemHide.
        val viewHolder = (firstCapture as MusicViewHolder)
        viewHolder.callbacks.itemHide(
            if (viewHolder.bindingAdapter == null) 0 else viewHolder.adapterPosition,
            secondCapture as View
        )
    }

    // kind=12
    fun onClick12(v: View?) {
        // Unlike the MusicViewHolder handlers, kinds 12, 14, 15, 16 and 17 pass adapterPosition
        // directly, with no check for a binding adapter.
        val viewHolder = (firstCapture as MusicItemViewHolder5)
        viewHolder.callbacks.itemShow(viewHolder.adapterPosition, secondCapture as View)
    }

    // kind=17
    fun onClick17(v: View?) {
        // Same as kind 12, but the callback is itemHide.
        val viewHolder = (firstCapture as MusicItemViewHolder5)
        viewHolder.callbacks.itemHide(viewHolder.adapterPosition, secondCapture as View)
    }

    // kind=14
    fun onClick14(v: View?) {
        // Same as kind 12, but the callback is longClick.
        val viewHolder = (firstCapture as MusicItemViewHolder5)
        viewHolder.callbacks.longClick(viewHolder.adapterPosition, secondCapture as View)
    }

    // kind=15
    fun onClick15(v: View?) {
        // The "click_music_edit" scene report is sent through ServiceLocator30 before the item
        // click callback runs.
        ServiceLocator30.get().stats.sceneReport("click_music_edit")
        val viewHolder = (firstCapture as MusicItemViewHolder5)
        viewHolder.callbacks.onItemClick(viewHolder.adapterPosition, secondCapture as View)
    }

    // kind=16
    fun onClick16(v: View?) {
        val viewHolder = (firstCapture as MusicItemViewHolder5)
        // collectClick gets only the position; kind 16 never reads secondCapture.
        viewHolder.callbacks.collectClick(viewHolder.adapterPosition)
    }

    // kind=20
    fun onClick20(v: View?) {
        val holder = firstCapture as MusicSelectViewHolder
        val status = secondCapture as MusicItemStatus
        // The checkbox and the stored status are both flipped from the same old value, so they
        // stay in step. Example: selected false makes the box checked and sets selected to true.
        holder.checkBox.isChecked = !status.selected
        status.selected = !status.selected
        // The R.id.fg5 child of the clicked view goes to the holder's own click handling. v must
        // be non-null here, since it is dereferenced with !!.
        holder.onClick(v!!.findViewById<View>(R.id.fg5))
    }

    // kind=28
    fun onClick28(v: View?) {
        val holder = (firstCapture as ElementHolder2)
        val elementData = secondCapture as TabItem10
        val callback = holder.callback
        // With no callback set on the holder, the selected tab item is dropped; otherwise
        // onElementSelected receives the captured TabItem10.
        if (callback != null) {
            callback.onElementSelected(elementData)
        }
    }

    // kind=30
    fun onClick30(v: View?) {
        // Same position rule as kind 11 (0 with no binding adapter), applied to
        // MusicItemViewHolder6 and its itemShow callback.
        val viewHolder = (firstCapture as MusicItemViewHolder6)
        viewHolder.callbacks.itemShow(
            if (viewHolder.bindingAdapter == null) 0 else viewHolder.adapterPosition,
            secondCapture as View
        )
    }

    // kind=32
    fun onClick32(v: View?) {
        val holder = firstCapture as ItemViewHolder29
        // Only a holder in the SHRINK state reacts. It moves to LOARDING, shows the lazily created
        // guide view and hides the container, then registers a listener on the adapter's loader.
        // Because the state has changed, a second tap while loading does nothing.
        if (holder.state == LoadingState9.SHRINK) {
            holder.state = LoadingState9.LOARDING
            ViewUtils5.setGuideVisibility(holder.guideViewLazy.value as LoadingView6, View.VISIBLE)
            ViewUtils5.setContainerVisibility(View.GONE, (firstCapture as ItemViewHolder29).containerLazy.value as ViewGroup)
            (secondCapture as NoNetAdapter).loader.addListener(AwS596S0100000_34(firstCapture as ItemViewHolder29, 369))
        }
    }

    // kind=21
    fun onClick21(v: View?) {
        // If the holder has no listener, the click is ignored. Otherwise the listener is cast to
        // MusicCallback3 and gets the holder, the captured view and the holder's music model.
        val viewHolder = (firstCapture as MusicItemHolder)
        val callback = viewHolder.listener
        if (callback != null) {
            (callback as MusicCallback3).onMusicClick(
                viewHolder,
                secondCapture as View,
                viewHolder.musicModel
            )
        }
    }

    // kind=22
    fun onClick22(v: View?) {
        // The create_playlist report is sent before any null check, so it goes out even when the
        // tab info or its extra is missing.
        ReplayReporter.report(ReplayReporter.instance, "create_playlist", null, (firstCapture as LiveReplySettingPageHolder).reportParams, 2)
        // If info or its extra JSON is missing, the handler ends after the report.
        val info = (secondCapture as AnchorReplaySettingsTab).info ?: return
        val extra = info.extra ?: return
        val page = firstCapture as LiveReplySettingPageHolder
        // runCatching swallows any failure to parse the extra JSON, and any exception thrown by
        // the navigation or dialog, so a bad extra string leaves the tap with only its report.
        runCatching {
            val hasPublishRecord = JsonUtils.fromJson(extra, LiveReplayCreatePlaylistData::class.java).hasPublishRecord
            // A null hasPublishRecord does nothing. true opens playlist creation from the settings
            // page. false shows a dialog with the wwx title and wwv message, whose confirm action
            // is tied to the page.
            if (hasPublishRecord != null) {
                if (hasPublishRecord) {
                    PlaylistNavigator.openCreatePlaylist(page.context, "setting_page", "create_playlist")
                } else {
                    val dialogBuilder = SimpleDialogBuilder(page.context)
                    dialogBuilder.setTitle(ResUtils.getString(R.string.wwx))
                    dialogBuilder.setMessage(ResUtils.getString(R.string.wwv))
                    DialogHelper.setConfirmAction(dialogBuilder, AwS596S0100000_34(page, 304))
                    SimpleDialog(dialogBuilder).show()
                }
            }
        }
    }

    // kind=23
    fun onClick23(v: View?) {
        // Unlike kind 22, nothing is reported until the extra JSON parses and holds a playlistId.
        val info = (firstCapture as AnchorReplaySettingsTab).info ?: return
        val extra = info.extra ?: return
        val page = secondCapture as LiveReplySettingPageHolder
        // runCatching swallows any failure to parse or navigate, so the tap then has no effect.
        runCatching {
            val data = JsonUtils.fromJson(extra, LiveReplayManagePlaylistData::class.java)
            val playlistId = data.playlistId
            if (playlistId != null) {
                ReplayReporter.report(ReplayReporter.instance, "manage_playlist", null, page.reportParams, 2)
                val context = page.context
                // A missing mix name becomes an empty string, and a missing part count becomes 0
                // before navigation.
                val mixName = data.mixName ?: ""
                val partCount = data.partCount
                PlaylistNavigator.openManagePlaylist(context, playlistId, partCount ?: 0, mixName)
            }
        }
    }

    // kind=24
    fun onClick24(v: View?) {
        (firstCapture as SlideBannerController).slideInAnimator.start()
        (secondCapture as Function0<*>).invoke()
    }

    // kind=25
    fun onClick25(v: View?) {
        // Handles the pause or play icon on the clean screen. The player is reached through the
        // nullable playerAbility chain.
        val builder: BottomPanelHolder = firstCapture as BottomPanelHolder
        // This logs the playing state as it was before the tap pauses or plays.
        builder.logger.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("playControlBtn onClick   isPlayer playing ").append(builder.playerAbility?.getPlayerManager()?.isPlaying())))

        // The extra param is set before pause or play runs. When tab info or its params are null,
        // it is skipped.
        val tabInfo = builder.feedAbility?.getTabInfo()
        val extraParams = tabInfo?.getExtraParams()
        extraParams?.put("handle_play_method", "click_clean_screen_pause_icon")

        // The playing state is read again here, after the log. If the player ability or manager is
        // null, the comparison with true fails and the play branch runs through a null-safe call.
        // That branch still reaches play only when the ability itself is present.
        if (builder.playerAbility?.getPlayerManager()?.isPlaying() == true) {
            builder.playerAbility?.tryPausePlay()
        } else {
            builder.playerAbility?.play(builder.aweme, false, true)
        }
        // Haptic feedback runs after the playback change, only when FeatureFlagB5 is on and the
        // view has a context.
        if (FeatureFlagB5.isEnabled()) builder.view?.context?.let { VibratorHelper2(it).playPattern(0) }
    }

    // kind=26
    fun onClick26(v: View?) {
        val hold = firstCapture as BottomPanelHolder
        val manager = PlaybackSpeedManager
        val controller = secondCapture as PlaybackSpeedController

        // If the video is not eligible, the current index is kept and only the speed label is
        // refreshed.
        if (manager.isSpeedEligible(hold.aweme)) {
            // Cycles the index with wraparound: with 4 options, index 3 goes to 0 and index 1 goes
            // to 2. speedOptions must be non-empty, since the modulo divides by its size.
            controller.speedIndex = (controller.speedIndex + 1) % controller.speedOptions.size
            // ListProtector.get reads the option at the new index; it is taken as a Number and
            // converted to float.
            val speed = (ListProtector.get(controller.speedOptions, controller.speedIndex) as Number).toFloat()
            hold.logger.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("curClickSpeedIndex:").append(controller.speedIndex).append("      speedOptionList:").append(speed).append("   ")))
            // The index moves on even when the new speed is not allowed, so the next tap goes past
            // it. Only allowed speeds are set, logged as speed events and recorded as the last
            // speed source.
            if (manager.isSpeedAllowed(speed, hold.aweme)) {
                // A null pageName returns before the speed is set. That also skips the vibration
                // and the label refresh below.
                val btn = hold.pageName ?: return
                manager.setSpeed(btn, hold.aweme, speed, "immersive_click")
                AdEventReporter.logSpeedEvent(speed, hold.aweme, null, btn, "clean_screen_icon", HashMap<String, Any>())
                // lastSpeedSource is only updated while ExperimentFlag8 is on; the speed event is
                // logged either way.
                if (ExperimentFlag8.isEnabled()) AdEventReporter.lastSpeedSource = "clean_screen_icon"
            }
            if (FeatureFlagB5.isEnabled()) hold.view?.context?.let { VibratorHelper2(it).playPattern(0) }
            // The label is refreshed on every eligible tap that reaches this point, whether or not
            // the new speed was allowed.
            controller.refreshSpeedLabel()
        } else {
            controller.refreshSpeedLabel()
        }
    }

    // kind=27
    fun onClick27(v: View?) {
        val tabBar: LynxTabBarView = firstCapture as LynxTabBarView
        val o = secondCapture as ValueBox
        val elementManager = tabBar.elementManager
        // With no element manager, the tap is ignored. Otherwise the boxed element is cast to
        // TabItem10 and set on the manager's holder.
        if (elementManager != null) {
            val itemData = o.element as TabItem10
            elementManager.holder.element = itemData
        }
    }

    // kind=29
    fun onClick29(v: View?) {
        val activity = secondCapture as CardOcrActivity
        // The stored torch flag is flipped first, so the icon (byy when on, byx when off) and
        // camera.setTorch both use the new value. The flashlight tap is reported after that.
        activity.torchOn = !activity.torchOn
        (firstCapture as AppCompatImageView).setImageResource(if (activity.torchOn) R.drawable.byy else R.drawable.byx)
        activity.camera.setTorch(activity.torchOn)
        OcrSdk.report(OcrSdk.instance, "payin_checkout_ocr", "flashlight", null, null, null, 60)
    }

    // kind=31
    fun onClick31(view: View?) {
        val lynxPicker = firstCapture as LynxPickerView
        val context = secondCapture as Context

        // A disabled picker ignores taps. Any type other than the four handled here, and any
        // failed data check inside a branch, also ends without a dialog.
        if (lynxPicker.isDisabled) {
            return
        }

        when (lynxPicker.type) {
            "multiSelector" -> {
                val valueSource = lynxPicker.valueSource
                // Only a non-null value of Array type builds the multi-column picker; otherwise
                // the branch falls through and nothing is shown.
                if (valueSource != null && valueSource.getType() == ReadableType.Array && !valueSource.isNull()) {
                    val optionArray = valueSource.asArray()
                    if (optionArray != null) {
                        val options: ArrayList<List<String?>> = ArrayList<List<String?>>()

                        // One column is built per entry of the source array. Each column is added
                        // even if it stays empty, so column indices keep lining up with the label
                        // keys and the default indices.
                        val loopEnd = optionArray.size()
                        for (i in 0..<loopEnd) {
                            val sourceSub = optionArray.getArray(i)
                            val targetSub: ArrayList<String?> = ArrayList<String?>()
                            // Element 0 decides how the whole column is read. A null first element
                            // leaves the column empty. Strings are copied as they are. Otherwise
                            // each element is a map, read by the label key at the same column
                            // index. Example: with labelKeys ["a","name"], column 1 takes
                            // getString("name") from each map.
                            if (!sourceSub.isNull(0)) {
                                if (sourceSub.getType(0) == ReadableType.String) {
                                    targetSub.addAll(sourceSub.asArrayList() as MutableList<String>)
                                } else {
                                    val labelKeySource = lynxPicker.labelKeySource
                                    if (labelKeySource != null) {
                                        val labelKeys = labelKeySource.asArray()
                                        if (labelKeys != null) {
                                            val subtitleKey = labelKeys.getString(i)
                                            if (subtitleKey != null) {
                                                val subSize = sourceSub.size()
                                                for (j in 0..<subSize) {
                                                    targetSub.add(sourceSub.getMap(j).getString(subtitleKey))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            options.add(targetSub)
                        }

                        // Defaults are read as numbers and truncated to ints, so 2.0 becomes 2.
                        // When MapUtils7 rejects the list, valueArray stays null and linkedItems
                        // is cleared below.
                        val defaultArray = lynxPicker.defaultSource?.asArray()?.asArrayList()
                        var valueArray: ArrayList<Int>? = null
                        if (MapUtils7.isValidList(defaultArray) && defaultArray != null) {
                            valueArray = ArrayList<Int>(defaultArray.size)
                            for (ele in defaultArray) {
                                valueArray.add((ele as Number).toDouble().toInt())
                            }
                        }

                        val dialogBuilder = PickerBuilder(context)
                        val fallbackListener = lynxPicker.fallbackListener
                        // The picker's own SelectorListener2 is used when a change or scroll
                        // handler is set, or when there is no fallback. The fallback listener is
                        // used only when neither handler is set and a fallback exists. The date,
                        // time and selector branches use the same rule.
                        val listener: PickerListener = if (lynxPicker.changeHandler != null || lynxPicker.scrollHandler != null || fallbackListener == null) {
                            SelectorListener2(lynxPicker)
                        } else {
                            fallbackListener
                        }
                        dialogBuilder.config.selectListener = listener
                        dialogBuilder.config.cancelListener = PickerCancelListener(lynxPicker)
                        dialogBuilder.config.dismissListener = PickerDismissListener(lynxPicker)
                        dialogBuilder.style().callback = PickerCallback(lynxPicker)
                        // The columns are copied into a new ArrayList<Any> for the config, so
                        // later changes to options do not reach it.
                        dialogBuilder.config.items = ArrayList<Any>(options)
                        if (valueArray == null) {
                            dialogBuilder.config.linkedItems = null
                        } else {
                            dialogBuilder.config.linkedItems = ArrayList<Any>(valueArray)
                        }
                        // Each style attribute below is applied only when the picker sets it,
                        // leaving the builder's defaults otherwise. Colors go through
                        // ColorUtils.LIZIZ before being stored.
                        val backgroundColor = lynxPicker.backgroundColor
                        if (backgroundColor != null) {
                            val color = ColorUtils.LIZIZ(backgroundColor)
                            dialogBuilder.style().bgColor = color
                        }
                        val textColor = lynxPicker.textColor
                        if (textColor != null) {
                            val color = ColorUtils.LIZIZ(textColor)
                            dialogBuilder.style().textColor = color
                        }
                        val confirmText = lynxPicker.confirmText
                        if (confirmText != null) {
                            dialogBuilder.style().confirmText = confirmText
                        }
                        val cancelColor = lynxPicker.cancelColor
                        if (cancelColor != null) {
                            val color = ColorUtils.LIZIZ(cancelColor)
                            dialogBuilder.style().cancelColor = color
                        }
                        val itemSize = lynxPicker.itemSize
                        if (itemSize != null) {
                            // The item size string is parsed with FloatParser2 and then truncated
                            // toward zero by toInt, so "44.8" gives 44.
                            val size = FloatParser2.parseFloat(itemSize, 0.0f).toInt()
                            dialogBuilder.style().itemSize = size
                        }

                        // The dialog is shown on the picker's view; the return keeps control from
                        // falling past the when.
                        PickerDialogShower(dialogBuilder.config).show(lynxPicker.mView)
                        return
                    }
                }
            }
            "date" -> {
                // Start, end and default strings are stored as given. They are parsed into
                // calendars only after the date pattern is built.
                val startValue = lynxPicker.startDate
                val endValue = lynxPicker.endDate
                var defaultValue: String? = null
                val defaultSource = lynxPicker.defaultSource
                if (defaultSource != null) {
                    defaultValue = defaultSource.asString()
                }
                val unit = lynxPicker.unitType
                val separator = lynxPicker.separator

                val dialogBuilder = DatePickerBuilder(context)
                val fallbackListener = lynxPicker.fallbackListener
                val listener: PickerListener = if (lynxPicker.changeHandler != null || lynxPicker.scrollHandler != null || fallbackListener == null) {
                    DateListener(lynxPicker)
                } else {
                    fallbackListener
                }
                dialogBuilder.config.selectListener = listener
                dialogBuilder.config.cancelListener = DateCancelListener(lynxPicker)
                dialogBuilder.style().callback = DateCallback(lynxPicker)
                // A missing separator defaults to "-".
                if (separator == null) {
                    dialogBuilder.separator = "-"
                } else {
                    dialogBuilder.separator = separator
                }
                // The unit picks which of year, month and day are shown. An unknown or null unit
                // sets timeFields instead, leaving dateFields as the builder had it.
                when (unit) {
                    "year" -> dialogBuilder.config.dateFields = booleanArrayOf(true, false, false)
                    "month" -> dialogBuilder.config.dateFields = booleanArrayOf(true, true, false)
                    "day" -> dialogBuilder.config.dateFields = booleanArrayOf(true, true, true)
                    else -> dialogBuilder.config.timeFields = booleanArrayOf(true, true, true)
                }
                dialogBuilder.startValue = startValue
                dialogBuilder.endValue = endValue
                dialogBuilder.defaultValue = defaultValue
                val backgroundColor = lynxPicker.backgroundColor
                if (backgroundColor != null) {
                    val color = ColorUtils.LIZIZ(backgroundColor)
                    dialogBuilder.style().bgColor = color
                }
                val textColor = lynxPicker.textColor
                if (textColor != null) {
                    val color = ColorUtils.LIZIZ(textColor)
                    dialogBuilder.style().textColor = color
                }
                val confirmText = lynxPicker.confirmText
                if (confirmText != null) {
                    dialogBuilder.style().confirmText = confirmText
                }
                val cancelColor = lynxPicker.cancelColor
                if (cancelColor != null) {
                    val color = ColorUtils.LIZIZ(cancelColor)
                    dialogBuilder.style().cancelColor = color
                }
                val itemSize = lynxPicker.itemSize
                if (itemSize != null) {
                    val size = FloatParser2.parseFloat(itemSize, 0.0f).toInt()
                    dialogBuilder.style().itemSize = size
                }
                // The config gets the chosen separator before the pattern is built from the
                // builder's fields and separator.
                dialogBuilder.config.separator = dialogBuilder.separator
                val pattern = dialogBuilder.buildPattern()
                var sdf: DateFormat
                // SimpleDateFormat rejects a pattern it cannot parse. The catch then rewrites the
                // separator in every stored value to "-" and rebuilds the pattern, so the values
                // still match it. Example: with separator "/", "a/b/c" becomes "a-b-c".
                try {
                    sdf = SimpleDateFormat(pattern, Locale.getDefault())
                } catch (e: Exception) {
                    // The custom separator gave an invalid pattern: fall back to "-"
                    val start = dialogBuilder.startValue
                    if (start != null) dialogBuilder.startValue = start.replace(dialogBuilder.separator, "-")
                    val end = dialogBuilder.endValue
                    if (end != null) dialogBuilder.endValue = end.replace(dialogBuilder.separator, "-")
                    val default = dialogBuilder.defaultValue
                    if (default != null) dialogBuilder.defaultValue = default.replace(dialogBuilder.separator, "-")
                    dialogBuilder.separator = "-"
                    val newPattern = dialogBuilder.buildPattern()
                    sdf = SimpleDateFormat(newPattern, Locale.getDefault())
                }
                // A value that fails to parse leaves its calendar unset, because the
                // ParseException is swallowed. Unlike the time branch, the date branch sets no
                // fallback calendars.
                val start = dialogBuilder.startValue
                if (start != null) {
                    try {
                        val startDate = sdf.parse(start)
                        dialogBuilder.config.startCalendar = Calendar.getInstance()
                        dialogBuilder.config.startCalendar.time = startDate
                    } catch (e: ParseException) {
                    }
                }

                val end = dialogBuilder.endValue
                if (end != null) {
                    try {
                        val endDate = sdf.parse(end)
                        dialogBuilder.config.endCalendar = Calendar.getInstance()
                        dialogBuilder.config.endCalendar.time = endDate
                    } catch (e: ParseException) {
                    }
                }

                val default = dialogBuilder.defaultValue
                if (default != null) {
                    try {
                        val defaultDate = sdf.parse(default)
                        dialogBuilder.config.defaultCalendar = Calendar.getInstance()
                        dialogBuilder.config.defaultCalendar.time = defaultDate
                    } catch (e: ParseException) {
                    }
                }

                // The date dialog is shown on the picker's view, with whichever calendars parsed.
                DatePickerDialogShower(dialogBuilder.config).show(lynxPicker.mView)
                return
            }
            "time" -> {
                // Time works like date, with its own listeners and fallbacks for missing bounds.
                val startValue = lynxPicker.startDate
                val endValue = lynxPicker.endDate
                var defaultValue: String? = null
                val defaultSource = lynxPicker.defaultSource
                if (defaultSource != null) {
                    defaultValue = defaultSource.asString()
                }
                val unit = lynxPicker.unitType
                val separator = lynxPicker.separator
                val dialogBuilder = TimePickerBuilder(context)
                val fallbackListener = lynxPicker.fallbackListener
                val listener: PickerListener = if (lynxPicker.changeHandler != null || lynxPicker.scrollHandler != null || fallbackListener == null) {
                    TimeListener4(lynxPicker)
                } else {
                    fallbackListener
                }
                dialogBuilder.config.selectListener = listener
                dialogBuilder.config.cancelListener = TimeCancelListener(lynxPicker)
                dialogBuilder.style().callback = TimeCallback2(lynxPicker)
                // A missing separator defaults to ":".
                if (separator == null) {
                    dialogBuilder.separator = ":"
                } else {
                    dialogBuilder.separator = separator
                }
                // "hour" shows only hours, "minute" shows hours and minutes, and "second" adds
                // seconds. Any other unit, including null, shows hours and minutes.
                when (unit) {
                    "hour" -> dialogBuilder.config.timeFields = booleanArrayOf(true, false, false)
                    "minute" -> dialogBuilder.config.timeFields = booleanArrayOf(true, true, false)
                    "second" -> dialogBuilder.config.timeFields = booleanArrayOf(true, true, true)
                    else -> dialogBuilder.config.timeFields = booleanArrayOf(true, true, false)
                }
                dialogBuilder.startValue = startValue
                dialogBuilder.endValue = endValue
                dialogBuilder.defaultValue = defaultValue

                val backgroundColor = lynxPicker.backgroundColor
                if (backgroundColor != null) {
                    val color = ColorUtils.LIZIZ(backgroundColor)
                    dialogBuilder.style().bgColor = color
                }
                val textColor = lynxPicker.textColor
                if (textColor != null) {
                    val color = ColorUtils.LIZIZ(textColor)
                    dialogBuilder.style().textColor = color
                }
                val confirmText = lynxPicker.confirmText
                if (confirmText != null) {
                    dialogBuilder.style().confirmText = confirmText
                }
                val cancelColor = lynxPicker.cancelColor
                if (cancelColor != null) {
                    val color = ColorUtils.LIZIZ(cancelColor)
                    dialogBuilder.style().cancelColor = color
                }
                val itemSize = lynxPicker.itemSize
                if (itemSize != null) {
                    val size = FloatParser2.parseFloat(itemSize, 0.0f).toInt()
                    dialogBuilder.style().itemSize = size
                }

                dialogBuilder.config.separator = dialogBuilder.separator

                val pattern = dialogBuilder.buildPattern()
                var sdf: DateFormat
                // If the custom separator gives a pattern SimpleDateFormat cannot parse, the
                // stored values are rewritten to use ":" and the pattern is rebuilt, as in the
                // date branch.
                try {
                    sdf = SimpleDateFormat(pattern, Locale.getDefault())
                } catch (e: Exception) {
                    // The custom separator gave an invalid pattern: fall back to ":"
                    val start = dialogBuilder.startValue
                    if (start != null) dialogBuilder.startValue = start.replace(dialogBuilder.separator, ":")
                    val end = dialogBuilder.endValue
                    if (end != null) dialogBuilder.endValue = end.replace(dialogBuilder.separator, ":")
                    val default = dialogBuilder.defaultValue
                    if (default != null) dialogBuilder.defaultValue = default.replace(dialogBuilder.separator, ":")
                    dialogBuilder.separator = ":"
                    val newPattern = dialogBuilder.buildPattern()
                    sdf = SimpleDateFormat(newPattern, Locale.getDefault())
                }

                val start = dialogBuilder.startValue
                if (start != null) {
                    try {
                        val startDate = sdf.parse(start)
                        dialogBuilder.config.startCalendar = Calendar.getInstance()
                        dialogBuilder.config.startCalendar.time = startDate
                    } catch (e: ParseException) {
                    }
                }
                // If the start is missing or fails to parse, it becomes 0:00:00 on a fixed
                // calendar day. The end below falls back to 23:59:59 on that same day, so the
                // default range spans one whole day. Calendar months are 0-based, so 0 is January.
                if (dialogBuilder.config.startCalendar == null) {
                    dialogBuilder.config.startCalendar = Calendar.getInstance()
                    dialogBuilder.config.startCalendar.set(2000, 0, 1, 0, 0, 0)
                }

                val end = dialogBuilder.endValue
                if (end != null) {
                    try {
                        val endDate = sdf.parse(end)
                        dialogBuilder.config.endCalendar = Calendar.getInstance()
                        // setTimeInMillis with the parsed Date's millis sets the same instant as
                        // assigning time, as done for start and default.
                        dialogBuilder.config.endCalendar.setTimeInMillis(endDate.time)
                    } catch (e: ParseException) {
                    }
                }
                if (dialogBuilder.config.endCalendar == null) {
                    dialogBuilder.config.endCalendar = Calendar.getInstance()
                    dialogBuilder.config.endCalendar.set(2000, 0, 1, 23, 59, 59)
                }

                val default = dialogBuilder.defaultValue
                if (default != null) {
                    try {
                        val defaultDate = sdf.parse(default)
                        dialogBuilder.config.defaultCalendar = Calendar.getInstance()
                        dialogBuilder.config.defaultCalendar.time = defaultDate
                    } catch (e: ParseException) {
                    }
                }

                // If the default is missing or fails to parse, the picker starts at the current
                // moment.
                if (dialogBuilder.config.defaultCalendar == null) {
                    dialogBuilder.config.defaultCalendar = Calendar.getInstance()
                }
                TimePickerDialogShower(dialogBuilder.config).show(lynxPicker.mView)
                return
            }
            "selector" -> {
                val valueSource = lynxPicker.valueSource
                // The selector needs a non-null array with at least one element, and the first
                // element must be non-null. The first element's type decides how all items are
                // read.
                if (valueSource != null && valueSource.getType() == ReadableType.Array && !valueSource.isNull()) {
                    val items = valueSource.asArray()
                    if (items != null && items.size() > 0 && !items.isNull(0)) {
                        val firstList = ArrayList<String?>()
                        if (items.getType(0) == ReadableType.String) {
                            firstList.addAll(items.asArrayList() as List<String>)
                        } else {
                            val labelKeySource = lynxPicker.labelKeySource
                            if (labelKeySource != null) {
                                // Here the label key is a single string for the one column, unlike
                                // the per-column array used by multiSelector.
                                val subtitleKey = labelKeySource.asString()
                                if (subtitleKey != null) {
                                    val itemCount = items.size()
                                    for (i in 0..<itemCount) {
                                        firstList.add(items.getMap(i).getString(subtitleKey))
                                    }
                                }
                            }
                        }

                        var value1: Int? = null
                        val defaultSource = lynxPicker.defaultSource
                        if (defaultSource != null) {
                            // The default is one index. With no defaultSource, value1 stays null
                            // and linkedItems is not touched below.
                            value1 = defaultSource.asInt()
                        }

                        val pickerBuilder = PickerBuilder(context)
                        val fallbackListener = lynxPicker.fallbackListener
                        val listener: PickerListener = if (lynxPicker.changeHandler != null || lynxPicker.scrollHandler != null || fallbackListener == null) {
                            SingleSelectorListener(lynxPicker)
                        } else {
                            fallbackListener
                        }
                        pickerBuilder.config.selectListener = listener
                        pickerBuilder.config.cancelListener = SelectorCancelListener(lynxPicker)
                        pickerBuilder.style().callback = SelectorCallback(lynxPicker)
                        // The single list is wrapped as the only column, so the same PickerBuilder
                        // shows one wheel.
                        pickerBuilder.config.items = ArrayList<Any>(listOf(firstList))

                        if (value1 != null) {
                            pickerBuilder.config.linkedItems = ArrayList<Any>(listOf(value1))
                        }

                        val backgroundColor = lynxPicker.backgroundColor
                        if (backgroundColor != null) {
                            val color = ColorUtils.LIZIZ(backgroundColor)
                            pickerBuilder.style().bgColor = color
                        }
                        val textColor = lynxPicker.textColor
                        if (textColor != null) {
                            val color = ColorUtils.LIZIZ(textColor)
                            pickerBuilder.style().textColor = color
                        }
                        val confirmText = lynxPicker.confirmText
                        if (confirmText != null) {
                            pickerBuilder.style().confirmText = confirmText
                        }
                        val cancelColor = lynxPicker.cancelColor
                        if (cancelColor != null) {
                            val color = ColorUtils.LIZIZ(cancelColor)
                            pickerBuilder.style().cancelColor = color
                        }
                        val itemSize = lynxPicker.itemSize
                        if (itemSize != null) {
                            val size = FloatParser2.parseFloat(itemSize, 0.0f).toInt()
                            pickerBuilder.style().itemSize = size
                        }
                        // The single-wheel dialog is shown on the picker's view, and the return
                        // ends the handler.
                        PickerDialogShower(pickerBuilder.config).show(lynxPicker.mView)
                        return
                    }
                }
            }
        }
    }

    // kind=33
    fun onClick33(v: View?) {
        val panel = firstCapture as LinkMicMatchPanel
        val goLiveDialog = panel.goLiveDialog
        // A dialog that is already showing is dismissed, both directly and through
        // DialogUtils4.dismissSafely, before a new one takes its place in goLiveDialog.
        if (goLiveDialog != null && goLiveDialog.isShowing) {
            val shownDialog = (firstCapture as LinkMicMatchPanel).goLiveDialog
            if (shownDialog != null) {
                shownDialog.dismiss()
                DialogUtils4.dismissSafely(shownDialog)
            }
        }
        // The dialog uses the captured LoadingIconButton's context. The positive button's listener
        // gets the panel and the button, and the negative one gets the panel.
        val builder = AlertDialogBuilder((secondCapture as LoadingIconButton).context)
        builder.setTitleRes(R.string.wbg)
        builder.setMessageRes(R.string.wbf)
        // Button that starts going live
        builder.setPositiveButton(R.string.wbh, RankStickerDialogClickListener(firstCapture as LinkMicMatchPanel, (secondCapture as LoadingIconButton), 1))
        // Cancel button
        builder.setNegativeButton(R.string.o7j, LinkMicNegativeClickListener(firstCapture as LinkMicMatchPanel, 1))
        // The new dialog is stored on the panel before setup, so a later tap can find it and
        // dismiss it. It cannot be cancelled by touching outside, and it is styled before it is
        // shown.
        panel.goLiveDialog = builder.create()
        (firstCapture as LinkMicMatchPanel).goLiveDialog?.setCanceledOnTouchOutside(false)
        (firstCapture as LinkMicMatchPanel).goLiveDialog?.let { DialogStyler.applyStyle(it, 5, true, false, false, 120) }
        (firstCapture as LinkMicMatchPanel).goLiveDialog?.let { ViewUtils5.showDialog(it) }
        val shownPanel = firstCapture as LinkMicMatchPanel
        // The show time is stored on the panel and reported with the waiting size, which is 0 when
        // unknown, and the panel's go-live type.
        shownPanel.showTimestamp = System.currentTimeMillis()
        val size: Int = shownPanel.baseFragment.waitingSize ?: 0
        MultiGuestRecommendReport.reportGoLiveShow("show", shownPanel.showTimestamp, size, shownPanel.goLiveType)
        val panelType = (firstCapture as LinkMicMatchPanel).panelType
        // ListProtector.get reads the room at currentIndex in roomList for the click report.
        val roomInfo = ListProtector.get((firstCapture as LinkMicMatchPanel).baseFragment.roomList, (firstCapture as LinkMicMatchPanel).baseFragment.currentIndex)
        val reportWaitingSize: Int = (firstCapture as LinkMicMatchPanel).baseFragment.waitingSize ?: 0
        val showTime = (firstCapture as LinkMicMatchPanel).baseFragment.showTime
        val viewModel = (firstCapture as LinkMicMatchPanel).baseFragment.viewModel
        // The click report follows the show report. It passes the panel type, the room, the
        // waiting size (0 when unknown), the show time, the recommended room id when a view model
        // exists, true, and the go-live type.
        MultiGuestRecommendReport.reportLinkRoomClick(panelType, "go_live", roomInfo, reportWaitingSize, showTime, viewModel?.recommendRoomId, true, (firstCapture as LinkMicMatchPanel).goLiveType)
    }
}
