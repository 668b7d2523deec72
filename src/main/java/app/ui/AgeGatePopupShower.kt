package app.ui

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import app.ui.WatchTaskHost
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.touchpoint.api.model.IncentiveCommon
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS211S0000000_30
import kotlin.jvm.internal.AwS153S0201000_29
import kotlin.jvm.internal.AwS546S0100000_19
import kotlin.jvm.internal.AwS552S0100000_25
import Y.ACListenerS148S0100000_30

class AgeGatePopupShower : Function2<Any?, Any?, Unit> {
    override fun invoke(reason: Any?, type: Any?) {
        if (type != InviteCodeType.TYPE_UPDATE) return
        AgeGateState.isReady = true

        // The inviter code may also come from incentiveCommon when feed retry is enabled.
        val stashedCommon = TouchPointManager.get().getTouchPoint(23) as IncentiveCommon?
        if (stashedCommon?.nowFeedRetry == true) {
            val stashedCode = stashedCommon.nowInviterCode
            if (!stashedCode.isNullOrEmpty() && AgeGateState.inviterCode.isNullOrEmpty()) {
                AgeGateState.inviterCode = stashedCode
            }
        }

        val task = IncentiveManagerHolder.getCachedTask(0) as WatchTaskHost? ?: return
        val activity = task.currentActivity ?: return

        if (!AgeGateState.isReady) return
        // Show popup only when an inviter code exists and hasn't been handled yet
        val inviterCode = AgeGateState.inviterCode
        if (inviterCode.isNullOrEmpty()) return
        if (AgeGateState.isHandled) return

        TaskExecutor9.execute(AutoBindInviterCodeCall)

        if (!AgeGateSheetHolder.isLoading) {
            val invokeDismiss = AwS552S0100000_25(activity, 1442)
            val arr = AFwS211S0000000_30.`get$arr$`(424)
            if (!AgeGateSheetHolder.isLoading) {
                val touchPoint = TouchPointManager.get().getTouchPoint(23) as IncentiveCommon?
                if (touchPoint != null) {
                    val popup = touchPoint.ageGatePopup
                    if (popup != null) {
                        if (AgeGateSheetHolder.sheet == null) {
                            val root = ViewUtils5.rootOf(activity)
                            val contentView = ViewUtils5.inflate(R.layout.fw4 /* age gate popup layout */, root, null)

                            val coverImage = contentView.findViewById<app.ui.DraweeImageView>(R.id.ach)
                            coverImage.setImageURI(popup.coverImage)

                            val titleTv = contentView.findViewById<android.widget.TextView>(R.id.acj)
                            val titleObj = popup.title
                            val highlightTitle = popup.highlightTitle
                            val titleText: CharSequence? = run {
                                val tagColor = ColorParser6.resolveColor(R.attr.ji, activity)
                                if (highlightTitle != null && !highlightTitle.text.isNullOrEmpty() && !highlightTitle.color.isNullOrEmpty()) {
                                    val titleFullText = titleObj?.text
                                    if (titleFullText != null && titleFullText.contains(highlightTitle.text ?: "")) {
                                        val startIndex = titleFullText.indexOf(highlightTitle.text ?: "")
                                        val endIndex = startIndex + (highlightTitle.text?.length ?: 0)
                                        val builder = SpannableStringBuilder()
                                        builder.append(titleObj?.text)
                                        val span = ForegroundColorSpan(tagColor)
                                        try {
                                            builder.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        } catch (e: Throwable) {
                                            // keep the text without the highlight
                                        }
                                        SpannedString(builder)
                                    } else {
                                        titleObj?.text
                                    }
                                } else {
                                    titleObj?.text
                                }
                            }
                            titleTv.setText(titleText)

                            val descTv = contentView.findViewById<android.widget.TextView>(R.id.acf)
                            val descObj = popup.desc
                            val highlightDesc = popup.highlightDesc
                            val descLink = popup.descLink
                            val descText: CharSequence? = if (
                                highlightDesc != null &&
                                !highlightDesc.text.isNullOrEmpty() &&
                                !highlightDesc.color.isNullOrEmpty()
                            ) {
                                if (descObj != null && descObj.text != null && descObj.text!!.contains(highlightDesc.text ?: "")) {
                                    val descStr = descObj.text
                                    val startIdx = descStr!!.indexOf(highlightDesc.text ?: "")
                                    val endIdx = startIdx + (highlightDesc.text?.length ?: 0)
                                    val builder = SpannableStringBuilder()
                                    builder.append(descObj.text)
                                    val boldSpan = StyleSpan(Typeface.BOLD)
                                    try {
                                        builder.setSpan(boldSpan, startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    } catch (e: Throwable) {
                                        // keep the text without the bold style
                                    }
                                    val linkSpan = AgeGateDescLinkSpan(activity, descLink, 1)
                                    try {
                                        builder.setSpan(linkSpan, startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    } catch (e: Throwable) {
                                        // keep the text without the link
                                    }
                                    SpannedString(builder)
                                } else {
                                    descObj?.text
                                }
                            } else {
                                descObj?.text
                            }
                            descTv.setText(descText)

                            val button = contentView.findViewById<TextView>(R.id.acf)
                            button.setMovementMethod(LinkMovementMethod.getInstance())

                            val btn = contentView.findViewById<TextView>(R.id.acg)
                            btn.setText(popup.button.content.text)
                            val btnTextColor = run {
                                val colorStr = popup.button.content.color
                                ColorParser6.parseColor(colorStr)
                            }
                            btn.setTextColor(btnTextColor)

                            val bgView = contentView.findViewById<TuxButton>(R.id.acg)
                            val buttonObj = popup.button
                            val background = android.graphics.drawable.GradientDrawable()
                            if (buttonObj != null) {
                                val gradientType = buttonObj.gradientType
                                if (gradientType != 0) {
                                    val orientation = when (gradientType) {
                                        2 -> GradientDrawable.Orientation.TOP_BOTTOM
                                        3 -> GradientDrawable.Orientation.TL_BR
                                        4 -> GradientDrawable.Orientation.TR_BL
                                        else -> GradientDrawable.Orientation.LEFT_RIGHT
                                    }
                                    val colorList = buttonObj.backgroundColors
                                    var colorInts: ArrayList<Int>? = null
                                    val locationsList = buttonObj.locations
                                    if (colorList != null) {
                                        val tempList = ArrayList<Int>(CollectionUtils2.capacityOf(colorList, 10))
                                        for (colorItem in colorList) {
                                            tempList.add(ColorParser6.parseColor(colorItem))
                                        }
                                        colorInts = tempList
                                    }
                                    val sdkInt = Build.VERSION.SDK_INT
                                    if (sdkInt >= 29 && locationsList != null && locationsList.size > 0) {
                                        background.setColors(if (colorInts != null) ListUtils17.toIntArray(colorInts) else null, if (locationsList != null) ListUtils17.toFloatArray(locationsList) else null)
                                    } else {
                                        background.setColors(if (colorInts != null) ListUtils17.toIntArray(colorInts) else null)
                                    }
                                    background.gradientType = 0
                                    background.setOrientation(orientation)
                                    background.cornerRadius = DpConverter2.dpToPx(8).toFloat()
                                } else {
                                    val colorList2 = buttonObj.backgroundColors
                                    val colorString = if (colorList2 != null && colorList2.size > 0) {
                                        ListProtector.get(colorList2, 0)
                                    } else {
                                        buttonObj.bgColor ?: "#FFFFFF"
                                    }
                                    background.setColor(ColorParser6.parseColor(colorString))
                                }
                            } else {
                                background.setColor(ColorParser6.parseColor("#FFFFFF"))
                            }
                            bgView.setBackground(background)

                            ViewUtils5.setClick(contentView.findViewById<TuxButton>(R.id.acg), ACListenerS148S0100000_30(popup, 130))

                            val navBar = ModelBuilder()
                            val closeNavAction = NavIconAction()
                            closeNavAction.setup()
                            closeNavAction.iconRes = R.raw.icon_x_mark_small
                            closeNavAction.setIconListener(AwS546S0100000_19(contentView, 2202))
                            navBar.addActions(closeNavAction)
                            val maxHeightVal = IncentiveManagerHolder.getCachedTask(2000) as TaskCounter?
                            val maxHeight = maxHeightVal?.count ?: 0
                            SafeGuardRunner.post(AwS153S0201000_29(navBar, maxHeight, contentView, 0))
                        }
                        AgeGateSheetHolder.dismissTask = invokeDismiss
                        AgeGateSheetHolder.lookup = arr

                        if (ContextUtils.findActivity(activity) is BaseFragmentActivity) {
                            val supportFragmentManager = (ContextUtils.findActivity(activity) as BaseFragmentActivity).supportFragmentManager
                            val fragment = AgeGateSheetHolder.sheet
                            fragment?.show(supportFragmentManager, "age_gate")

                            val bridge = IncentiveManagerHolder.getTouchPointBridge()
                            if (bridge != null) {
                                val showParams = java.util.LinkedHashMap<String, String?>()
                                showParams["enter_from"] = "feed"
                                val tp = TouchPointManager.get().getTouchPoint(23) as IncentiveCommon?
                                showParams["activity_name"] = tp?.notificationName
                                val task2 = IncentiveManagerHolder.getCachedTask(0) as WatchTaskHost?
                                showParams["region"] = task2?.region
                                bridge.logEvent("age_pop_show", showParams)
                            }
                            val trackParams: Map<String?, String?>? = null
                            AgeGateATestTracker.track("age_pop_show_onelink", trackParams, java.util.LinkedHashMap<String?, String?>())
                        }
                    } else {
                        invokeDismiss.invoke()
                    }
                } else {
                    invokeDismiss.invoke()
                }
            }
        } else {
            AgeGateState.showAgeGate(activity, AgeGateState.inviterCode ?: "")
        }
    }
}
