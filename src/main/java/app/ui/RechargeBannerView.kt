/*
 * A recharge banner view that fills itself entirely in its constructor. It inflates its layout,
 * looks up the recharge banner touch point and a matching task, and fills in the title, the
 * countdown subtitle and a clickable panel background from the touch point's metadata. The title
 * and subtitle go through the same steps: copy the Text model through a JSON round trip, choose a
 * localized or default pattern, substitute a placeholder, and format the result into the text
 * view. The subtitle also starts countdownController, whose timer is cancelled and cleared when
 * the view is detached. Construction records a first-show time in AppSettingsHolder if none is
 * stored yet.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.api.revenue.strategy.touchpoint.model.RechargeBannerMetaData
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.model.message.common.TextFormat
import com.bytedance.android.livesdk.model.message.common.TextPiece
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.google.gson.Gson
import com.ss.android.ugc.tiktok.lite.R
import webcast.data.TouchPointBackground

class RechargeBannerView : RoundRectCutoutLayout {

    @JvmField
    val panelLayout: ConstraintLayout
    @JvmField
    val titleView: ScalableTextView2
    @JvmField
    val countdownView: ScalableTextView2
    @JvmField
    val decorView: View
    /**
     * Null when the registry has no recharge banner touch point. In that case the constructor only
     * inflates the layout, finds the task and records the first-show time.
     */
    @JvmField
    val bannerInfo: BannerInfo8<RechargeBannerMetaData, Marker>?
    @JvmField
    val countdownController = CountdownTextSpanner()

    /**
     * Holds the last task from TaskLookupUtils whose taskType is 40240 or 40241. It supplies the
     * reward amount and the fallback countdown end.
     */
    @JvmField
    var taskInfo: TaskInfo? = null

    /**
     * Delegates with a default style attribute of 0.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * super always receives 0 as its style attribute, whatever defStyleAttr is passed.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, 0) {

        // Called before the registry lookup, in the same order BubbleDisplayChecker uses.
        MonitorHolder3.instance.ensureInitialized()
        this.bannerInfo =
            TouchPointRegistry.findOne<RechargeBannerMetaData>(
                TouchPointType.RECHARGE_BANNER_TP.type
            )

        val tasks = TaskLookupUtils.findTasks()

        // Inflation must come before the findViewById calls, which assign the final view fields
        // from the inflated children.
        View.inflate(getContext(), R.layout.gto, this)
        panelLayout = findViewById<ConstraintLayout>(R.id.t2f)
        countdownView = findViewById<ScalableTextView2>(R.id.bhz)
        titleView = findViewById<ScalableTextView2>(R.id.bit)
        findViewById<View>(R.id.sum)
        decorView = findViewById<View>(R.id.c24)
        // 12dp is converted and rounded to pixels, then passed as the first and third corner
        // radii. The other two are 0.
        val sp12 = DimensionUtils2.roundToPx(DpConverter2.dpToPx(12))
        setCornerRadii(sp12, 0, sp12, 0)

        // Every matching task overwrites the previous one, so when several match the last one in
        // the list wins.
        tasks.forEach {
            if (it.taskType == 40240 || it.taskType == 40241) {
                this.taskInfo = it
            }
        }

        bannerInfo?.metaData?.also { metaData ->
            metaData.title?.also { title ->
                titleView.setMovementMethod(LinkMovementMethod.getInstance())
                titleView.setClickable(true)
                titleView.setHighlightColor(Color.TRANSPARENT)
                val info = taskInfo
                // work on a copy so the shared model keeps its placeholders
                val gson: Gson = GsonHolder.gson
                // The pieces rewritten below belong to this deserialized copy, not to the title
                // object in the metadata.
                val text = GsonProtectorUtils.fromJson(gson, GsonProtectorUtils.toJson(gson, title), Text::class.java)
                // The localized string is used only when the text has a key and the lookup returns
                // a non-empty string. Otherwise defaultPattern is used, for example when the key
                // exists but has no translation.
                val pattern = if (text.key != null) {
                    LocalizedStrings.getInstance()
                    if (!LocalizedStrings.getString(text.key).isNullOrEmpty()) {
                        LocalizedStrings.getInstance()
                        LocalizedStrings.getString(text.key)
                    } else {
                        text.defaultPattern
                    }
                } else {
                    text.defaultPattern
                }
                // The reward placeholder becomes the task's target number. For example, a target
                // of 500 turns "{{reward_amount}}" into "500". Without a matching task it becomes
                // empty. Matching is case-sensitive.
                val replacedPattern = pattern?.replace(
                    "{{reward_amount}}",
                    info?.taskCompleteTargetNum?.toString() ?: "",
                    false
                )
                text.pieces?.forEach { piece: TextPiece ->
                    piece.stringValue = piece.stringValue?.replace(
                        "{{reward_amount}}",
                        info?.taskCompleteTargetNum?.toString() ?: "",
                        false
                    )
                }
                val sequence = TextFormatter.format(replacedPattern, text, null)
                // The view is updated only with a non-empty result that differs from the text it
                // already shows.
                if (sequence != null && sequence.length != 0 && sequence != titleView.getText()) {
                    titleView.setText(sequence)
                }
            }

            metaData.subTitle?.also { subTitle ->
                val countDown = metaData.countdownTs
                val gson: Gson = GsonHolder.gson
                val text = GsonProtectorUtils.fromJson(gson, GsonProtectorUtils.toJson(gson, subTitle), Text::class.java)
                val pattern = if (text.key != null) {
                    LocalizedStrings.getInstance()
                    if (!LocalizedStrings.getString(text.key).isNullOrEmpty()) {
                        LocalizedStrings.getInstance()
                        LocalizedStrings.getString(text.key)
                    } else {
                        text.defaultPattern
                    }
                } else {
                    text.defaultPattern
                }
                // The countdown placeholder is replaced with the literal "countdown", the same
                // string later set as the spanner's label.
                val replacedPattern = pattern?.replace("{{tp_count_down}}", "countdown", false)
                text.pieces?.forEach { piece: TextPiece ->
                    piece.stringValue = piece.stringValue?.replace("{{tp_count_down}}", "countdown", false)
                }
                val sequence = TextFormatter.format(replacedPattern, text, null)
                if (sequence != null && sequence.length != 0 && sequence != countdownView.getText()) {
                    countdownView.setText(sequence)
                }

                countdownController.start(
                    countdownView,
                    SpannerConfig().apply {
                        autoCountdown = true
                        label = "countdown"
                        // The end time comes from countdownTs parsed through CastLongProtector
                        // when present. Otherwise it is the task's completion end time, or 0 when
                        // there is no task.
                        endTime = if (countDown != null) {
                            CastLongProtector.parseLong(countDown)
                        } else {
                            taskInfo?.taskCompleteEndTime ?: 0L
                        }
                        val defaultFormat: TextFormat? = subTitle.defaultFormat
                        if (defaultFormat != null) {
                            defaultFormat.color?.also { color ->
                                fontColor = try {
                                    Color.parseColor(color)
                                } catch (e: Exception) {
                                    0
                                }
                            }

                            // The font size is applied only when the subtitle has a default
                            // format, and it is truncated to Int.
                            subTitle.defaultFormat?.fontSize?.also { sp ->
                                font = sp.toInt()
                            }
                        }
                    }
                )
            }

            metaData.panelBackground?.also { backgroundInfo: TouchPointBackground ->
                val needDismissDialog = metaData.needDismissDialog ?: false
                val radiusX = DpConverter2.dpToPx(12)
                val radiusY = DpConverter2.dpToPx(12)

                // The background image is bound through a callback that carries the panel, 12dp
                // hollow radii and the background info.
                TouchPointImageBinder.bindImage(
                    panelLayout,
                    backgroundInfo.image,
                    ImageLoadCallback4(
                        panelLayout,
                        HollowData(radiusX, radiusY),
                        backgroundInfo
                    )
                )

                // Whatever background the panel holds right after bindImage is wrapped in a
                // RoundedBackgroundDrawable, receiving radiusY, 0f and radiusX in that order.
                val background: Drawable? = panelLayout.getBackground()
                panelLayout.setBackground(
                    RoundedBackgroundDrawable(
                        background,
                        radiusY,
                        0f,
                        radiusX
                    )
                )

                val image: ImageModel? = backgroundInfo.image
                // The panel becomes clickable only when the background image has a schema.
                image?.schema?.also { schema ->
                    ClickHelper.setOnClick(DelayedRunnable3(this, schema, needDismissDialog), panelLayout)
                }
            }
        }

        // remember when the banner was first created
        if (AppSettingsHolder.firstShowTime.get() == 0L) {
            // Because the stored value is written only while it is 0, later banners keep the
            // earliest timestamp.
            AppSettingsHolder.firstShowTime.set(System.currentTimeMillis())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the timer and clearing the reference stops countdown updates on a view that
        // is no longer attached.
        val timer: CountDownTimer? = countdownController.countDownTimer
        timer?.cancel()
        countdownController.countDownTimer = null
    }
}
