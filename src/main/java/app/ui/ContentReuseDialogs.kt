package app.ui

import Y.CountObserver
import Y.PopupAccountClickListener
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.tpsc.model.ContentReuseAccountExtra
import com.ss.android.ugc.tiktok.tpsc.model.ContentReuseItemExtra
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS121S1100000_12
import kotlin.jvm.internal.AwS15S1110000_12
import kotlin.jvm.internal.AwS539S0100000_12
import kotlin.jvm.internal.AwS71S1300000_12

object ContentReuseDialogs {
    fun showContentReuseNotification(context: Context, fragmentManager: FragmentManager, enterFrom: String) {
        if (PrivacySettingsManager2.isPopupEnabled("unified_toggle_popup")) {
            val introSheetBuilder = IntroSheetBuilder()
            introSheetBuilder.title = context.getText(R.string.rc5)
            introSheetBuilder.setMessage(context.getText(R.string.rc3))
            introSheetBuilder.setPrimaryButton(context.getText(R.string.rc4), AFwS236S0000000_12.`get$arr$`(681))
            introSheetBuilder.draggable = true
            val lu = introSheetBuilder.build()
            val sy = ContentReusePopupDismissListener(enterFrom)
            val sheet = lu.sheet
            sheet.onDismissListener = sy
            sheet.show(fragmentManager, null)
            PaasEventTrackProxy.onEventV3("show_reuse_content_notification", EventParams21()
                .put("enter_from", enterFrom).values)
        }
    }

    fun showAccountContentReuse(context: Context, fragmentManager: FragmentManager, enterFrom: String, callback: kotlin.jvm.functions.Function1<kotlin.Boolean, kotlin.Unit>?) {
        val agreementRecord = PrivacySettingsManager2.getAgreementRecord("account_content_reuse")
        if (agreementRecord == null || agreementRecord.status != 1 || !(agreementRecord.popupExtra is ContentReuseAccountExtra)) {
            showItemContentReuse(context, fragmentManager, enterFrom, callback, true)
            return
        }
        val contentReuseAccountExtra = agreementRecord.popupExtra as ContentReuseAccountExtra
        val lambda = AwS71S1300000_12(context, fragmentManager, enterFrom, callback, 4)
        val inflate = View.inflate(context, R.layout.bf0, null as ViewGroup?)
        val lu = SheetConfig7(false, 0)
        val sheet = lu.sheet
        sheet.contentView = inflate
        lu.setState(4)
        val sheet2 = lu.sheet
        sheet2.wrapContentHeight = true
        sheet2.useAltSheetLayout = false
        sheet2.hideable = false
        sheet2.canceledOnTouchOutside = false
        sheet2.dismissOnBackPress = false
        val sheet3 = lu.sheet
        View.inflate(context, R.layout.bf1, inflate.findViewById(R.id.ejo))
        val mutableLiveData = MutableLiveData(0)
        inflate.findViewById<TextView>(R.id.ss).setText(getDuetStitchLabel(contentReuseAccountExtra.noPaDuet, context))
        inflate.findViewById<TextView>(R.id.sw).setText(getDuetStitchLabel(contentReuseAccountExtra.noPaStitch, context))
        inflate.findViewById<TextView>(R.id.sv).setText(getStickerLabel(contentReuseAccountExtra.noPaCreateSticker, context))
        inflate.findViewById<TextView>(R.id.sx).setText(getStickerLabel(contentReuseAccountExtra.noPaShareToStory, context))
        val restrictionItem = PrivacySettingsManager2.getRestrictionItem(0, "content_reuse_permission")
        val enabled = PermissionStateMapper.mapItemState(restrictionItem).enabled
        val listOf = listOf(1, 4, 5)
        val arrayList = ArrayList<Pair<Int, String>>()
        if (enabled) {
            for (next in listOf) {
                if (next == 1 || next == 4) {
                    arrayList.add(Pair(next, getStickerLabel(next, context)))
                } else if (next == 5) {
                    val optionVisibility = PermissionStateMapper.resolveOptionVisibility(restrictionItem?.let { PrivacyRestrictionUtils2.toOption(it, next) })
                    if (optionVisibility.visible) {
                        arrayList.add(Pair(next, getStickerLabel(next, context)))
                    }
                }
            }
        }
        addOptionRows(inflate.findViewById(R.id.p4s), arrayList, mutableLiveData, sheet3, AwS121S1100000_12(enterFrom, contentReuseAccountExtra, 36))
        val tuxButton = inflate.findViewById<TuxButton>(R.id.vvj)
        tuxButton.text = context.getString(R.string.rbs)
        mutableLiveData.observe(sheet3, CountObserver(tuxButton, 55))
        ViewUtils5.setClickListener(tuxButton, PopupAccountClickListener(mutableLiveData, enterFrom, contentReuseAccountExtra, inflate, lambda, 0))
        sheet3.show(fragmentManager, null as String?)
        ContentReuseStatus.reportPopupShow("account", enterFrom, mapOf(
            Pair("duet_status", ContentReuseStatus.getDuetStitchStatus(contentReuseAccountExtra.noPaDuet)),
            Pair("stitch_status", ContentReuseStatus.getDuetStitchStatus(contentReuseAccountExtra.noPaStitch)),
            Pair("sticker_status", ContentReuseStatus.getStickerStatus(contentReuseAccountExtra.noPaCreateSticker)),
            Pair("story_status", ContentReuseStatus.getStickerStatus(contentReuseAccountExtra.noPaShareToStory))
        ))
    }

    fun showItemContentReuse(context: Context, fragmentManager: FragmentManager, enterFrom: String, callback: kotlin.jvm.functions.Function1<kotlin.Boolean, kotlin.Unit>?, isVideoTypeOne: Boolean) {
        val agreementRecord = PrivacySettingsManager2.getAgreementRecord("item_content_reuse")
        if (agreementRecord == null || agreementRecord.status != 1 || !(agreementRecord.popupExtra is ContentReuseItemExtra)) {
            if (isVideoTypeOne) {
                showContentReuseNotification(context, fragmentManager, enterFrom)
            }
            callback?.invoke(true)
            return
        }
        val contentReuseItemExtra = agreementRecord.popupExtra as ContentReuseItemExtra
        val lazyInitializer2 = AwS539S0100000_12(callback, 1678)
        val inflate = View.inflate(context, R.layout.bf0, null as ViewGroup?)
        val lu = SheetConfig7(false, 0)
        val sheet = lu.sheet
        sheet.contentView = inflate
        lu.setState(4)
        val sheet2 = lu.sheet
        sheet2.wrapContentHeight = true
        sheet2.useAltSheetLayout = false
        sheet2.hideable = false
        sheet2.canceledOnTouchOutside = false
        sheet2.dismissOnBackPress = false
        val sheet3 = lu.sheet
        val inconsistentCount = contentReuseItemExtra.inconsistentCount
        if (isVideoTypeOne) {
            View.inflate(context, R.layout.bf2, inflate.findViewById(R.id.ejo))
            val spannableText = getStickerLabel(contentReuseItemExtra.noPaContentReusePermission, context)
            val spannableText2 = SpannableText(spannableText)
            spannableText2.setStyle(102)
            inflate.findViewById<TextView>(R.id.el4).setText(StaticLayoutBuilder2.buildText(inflate.context, R.string.rc7, spannableText2))
            inflate.findViewById<TextView>(R.id.el5).setText(inflate.context.getString(R.string.rc8, inconsistentCount))
            inflate.findViewById<TextView>(R.id.el6).setText(inflate.context.getString(R.string.rc6, inconsistentCount))
        } else {
            View.inflate(context, R.layout.bf3, inflate.findViewById(R.id.ejo))
            inflate.findViewById<TextView>(R.id.el9).setText(inflate.context.getString(R.string.rce, inconsistentCount))
            inflate.findViewById<TextView>(R.id.el7).setText(inflate.context.getString(R.string.rcd, inconsistentCount))
            inflate.findViewById<TextView>(R.id.el8).setText(inflate.context.getString(R.string.rcc, inconsistentCount))
        }
        val mutableLiveData = MutableLiveData(0)
        addOptionRows(inflate.findViewById(R.id.p4s), listOf(Pair(1, inflate.context.getString(R.string.rcb)), Pair(2, inflate.context.getString(R.string.rca))), mutableLiveData, sheet3, AwS15S1110000_12(isVideoTypeOne, enterFrom, contentReuseItemExtra, 3))
        val tuxButton = inflate.findViewById<TuxButton>(R.id.vvj)
        tuxButton.text = context.getString(R.string.rc9)
        mutableLiveData.observe(sheet3, CountObserver(tuxButton, 56))
        ViewUtils5.setClickListener(tuxButton, ContentReuseClickListener(mutableLiveData, inflate, isVideoTypeOne, enterFrom, contentReuseItemExtra, lazyInitializer2))
        sheet3.show(fragmentManager, null as String?)
        ContentReuseStatus.reportPopupShow(if (isVideoTypeOne) "video_type1" else "video_type2", enterFrom, mapOf(Pair("inconsistent_num", contentReuseItemExtra.inconsistentCount.toString())))
    }

    fun getDuetStitchLabel(status: Int, context: Context): String {
        return when (status) {
            0 -> context.getString(R.string.rbv)
            1 -> context.getString(R.string.rbw)
            3 -> context.getString(R.string.rby)
            else -> ""
        }
    }

    fun getStickerLabel(status: Int, context: Context): String {
        return when (status) {
            1 -> context.getString(R.string.rbv)
            4 -> context.getString(R.string.rbw)
            5 -> context.getString(R.string.rby)
            else -> ""
        }
    }

    fun addOptionRows(layout: LinearLayout, options: List<Pair<Int, String>>, liveData: MutableLiveData<Int>, group: TuxSheet, onVisibilitySelected: Function1<Boolean, Unit>) {
        ViewUtils5.clearChildren(layout)
        options.forEachIndexed { position, (value, label) ->
            val inflateView = ViewUtils5.inflateView(ViewUtils5.getInflater(ContextThemeWrapper(layout.context, R.style.a_i)), R.layout.bfe, layout, false)
            val cellView = inflateView.findViewById<CellView>(R.id.km4)
            cellView.setTitle(label)
            val radioCell = RadioCell(cellView.context)
            radioCell.setOnCheckedChangeListener(LiveDataCheckListener(liveData, value, onVisibilitySelected))
            liveData.observe(group, IntEqualsObserver(radioCell, value))
            cellView.setAccessory(radioCell)
            when (position) {
                0 -> cellView.setCorners(true, false)
                options.size - 1 -> cellView.setCorners(false, true)
                else -> cellView.setCorners(false, false)
            }
            layout.addView(inflateView)
        }
    }
}
