/*
 * Observer that builds and shows a non-cancelable perception dialog from the given info on each
 * change. It formats the title, subtitle and two action texts with colors and font weights, then
 * chooses a two-button or one-button layout depending on which action texts exist. It attaches
 * icon and dismiss handling and registers the dialog with the dialog manager before reporting a
 * "show" event.
 */
package app.ui

import Y.DialogClickHandler
import Y.DialogClickListener2
import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.room.CopyRightDialogShowOrDismissEvent
import com.bytedance.android.livesdk.model.message.PerceptionDialogInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS563S0100000_1

class PerceptionDialogObserver2<T>(
    private val context: Context?,
    private val owner: LifecycleOwner,
    private val dialogManager: DialogManagerHost,
    private val info: PerceptionDialogInfo?,
    private val primaryAction: (Context?, PerceptionDialogInfo?) -> Unit,
    private val secondaryAction: (Context?, PerceptionDialogInfo?) -> Unit,
    private val reporter: ((scene: String, type: String) -> Unit)?,
    private val channel: DataChannel?
) : Observer<T> {
    override fun onChanged(version: T) {
        (version as Number).toInt()
        // Without info or context the dialog cannot be built, so the failure is only logged.
        if (null == info || null == context) {
            Logger26.error(
                "UserViolation",
                "show perception dialog failed.. " + info)
        } else {
            var title = TextFormatter4.EMPTY
            // The title stays EMPTY unless info.title exists; in that case it is converted to a
            // spannable using its default pattern.
            title = if (null != info.title && (null != info || null != info.title)) TextFormatter4.getSpannable(
                info.title,
                info.title?.defaultPattern
            ) else title
            if (null != info.title && null != info && (null != info.title || null != info.title?.defaultPattern)) {
                // The title is colored over its whole length with R.color.d_ and given weight 700;
                // any failure in setSpan is swallowed so the dialog still shows.
                val co: Int = ColorResolver2.getColor(
                    context, R.color.d_
                )
                try {
                    title.setSpan(
                        ForegroundColorSpan(co),
                        0,
                        title.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                } catch (e: Throwable) {
                    //prevent crash
                }
                TextStyleHelper.applyFontWeight(
                    context, title, 0, title.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    2,
                    700
                )
            }
            // The subtitle gets only a font style and no color.
            var subTitle = TextFormatter4.EMPTY
            if (null != info.subTitle && (null != info || null != info.subTitle?.defaultPattern) &&
                null != info.subTitle
            ) {
                subTitle = TextFormatter4.getSpannable(
                    info.subTitle,
                    info.subTitle?.defaultPattern
                )
                TextStyleHelper.applyFontStyle(
                    context, subTitle, 0, subTitle.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    6
                )
            }
            // The primary action text is colored with R.color.bc and given weight 500.
            var primaryText = TextFormatter4.EMPTY
            if (null != info.adviceActionText && (null != info || null != info.adviceActionText?.defaultPattern) &&
                null != info.adviceActionText
            ) {
                primaryText = TextFormatter4.getSpannable(
                    info.adviceActionText,
                    info.adviceActionText?.defaultPattern
                )
                val co: Int = ColorResolver2.getColor(
                    context, R.color.bc
                )
                try {
                    primaryText.setSpan(
                        ForegroundColorSpan(co),
                        0,
                        primaryText.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                } catch (e: Throwable) {
                    //prevent crash
                }
                TextStyleHelper.applyFontWeight(
                    context, primaryText, 0, primaryText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    6,
                    500
                )
            }
            var secondaryText = TextFormatter4.EMPTY
            // The secondary text first gets R.color.de and weight 400, which is the look it keeps
            // in the two-button layout.
            val defaultTextColor: Int = ColorResolver2.getColor(
                context, R.color.de
            )
            if (null != info.defaultActionText && (null != info || null != info.defaultActionText?.defaultPattern) &&
                null != info.defaultActionText
            ) {
                secondaryText = TextFormatter4.getSpannable(
                    info.defaultActionText,
                    info.defaultActionText?.defaultPattern
                )
                try {
                    secondaryText.setSpan(
                        ForegroundColorSpan(defaultTextColor),
                        0,
                        secondaryText.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                } catch (e: Throwable) {
                    //prevent crash
                }
                TextStyleHelper.applyFontWeight(
                    context, secondaryText, 0, secondaryText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    6,
                    400
                )
            }
            val empty = TextFormatter4.EMPTY
            val builder: AlertDialogBuilder
            // Layout choice: when both action texts are present the dialog gets positive and
            // negative buttons, and when only the secondary text is present it gets a single
            // button. A missing secondary text, with or without a primary text, logs an error and
            // returns without a dialog.
            if (primaryText == empty || secondaryText == empty) {
                if (primaryText == empty && secondaryText != empty) {
                    try {
                        // In the single-button layout the secondary text is recolored to
                        // R.color.d_ and raised to weight 500, overriding the styling above.
                        secondaryText.setSpan(
                            ForegroundColorSpan(ColorResolver2.getColor(context, R.color.d_)),
                            0,
                            secondaryText.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    } catch (e: Throwable) {
                        //prevent crash
                    }
                    TextStyleHelper.applyFontWeight(
                        context, secondaryText, 0, secondaryText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        6,
                        500
                    )
                    builder = AlertDialogBuilder(context)
                    builder.setMessage(subTitle)
                    if (title != empty) {
                        builder.title = title
                    }
                    // The single button's listener receives only the reporter and 2, not the
                    // primaryAction or secondaryAction callbacks.
                    builder.setButton(
                        secondaryText,
                        DialogClickListener2(
                            reporter,
                            2
                        )
                    )
                    builder.cancelable = false
                } else {
                    Logger26.error(
                        "UserViolation",
                        "show perception dialog failed.. " + info)
                    return
                }
            } else {
                builder = AlertDialogBuilder(context)
                if (title != empty) {
                    builder.title = title
                }
                builder.setMessage(subTitle)
                // The positive handler gets primaryAction with index 0 and the negative handler
                // gets secondaryAction with index 1, each together with the context, info and
                // reporter.
                builder.setPositiveButton(
                    primaryText,
                    DialogClickHandler(
                        context, info, primaryAction, reporter,
                        0
                    )
                )
                builder.setNegativeButton(
                    secondaryText,
                    DialogClickHandler(
                        context, info, reporter, secondaryAction,
                        1
                    )
                )
                builder.cancelable = false
            }
            val perceptionDialogInfo: PerceptionDialogInfo? = info
            val reporter: ((scene: String, type: String) -> Unit)? = reporter
            // An icon is set only when IconResolver maps the info's icon type to a resource.
            val iconResource: Int? = IconResolver.getIconResource(perceptionDialogInfo!!.iconType)
            if (null != iconResource) {
                builder.setIcon(iconResource)
            }
            // Dismissal is forwarded through DismissDispatcher2, which is given the dialog manager
            // and 1.
            builder.onDismissListener = DismissDispatcher2(
                dialogManager, 1)
            val dialog: LiveDialog = builder.create()
            ViewUtils5.showDialog(dialog)
            if (perceptionDialogInfo.scene == 7 && null != channel) {
                val channel = channel!!
                channel.observeEvent(
                    owner,
                    CopyRightDialogShowOrDismissEvent::class.java,
                AwS563S0100000_1(
                    dialog,
                    6
                ))
            }
            // The dialog is added to the manager after it has been shown; then the reporter, if
            // there is one, receives "show" with an empty type.
            dialogManager.addDialogToManager(dialog)
            if (null != reporter) {
                reporter.invoke("show", "")
            }
        }
    }
}
