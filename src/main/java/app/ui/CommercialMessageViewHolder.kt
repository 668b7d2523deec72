package app.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS193S0000000_17
import kotlin.jvm.internal.AwS130S0110000_17
import kotlin.jvm.internal.AwS411S0200000_17
import kotlin.jvm.internal.AwS544S0100000_17

class CommercialMessageViewHolder(view: View, messageContext: MessageContext3?) : BaseMessageHolder(view, messageContext) {
    @JvmField val brandLogoView: LazyValue = LazyKt2.lazy(AwS544S0100000_17(view, 435))
    @JvmField val brandNameView: LazyValue = LazyKt2.lazy(AwS544S0100000_17(view, 437))
    @JvmField val rightLabelView: LazyValue = LazyKt2.lazy(AwS544S0100000_17(view, 433))
    @JvmField val borderBackground: LazyValue = LazyKt2.lazy(AFwS193S0000000_17.`get$arr$`(292))
    @JvmField val outerBackground: LazyValue = LazyKt2.lazy(AwS544S0100000_17(view, 438))
    @JvmField val topSpaceView: LazyValue = LazyKt2.lazy(AwS544S0100000_17(view, 436))
    @JvmField val labelBackground: LazyValue = LazyKt2.lazy(AFwS193S0000000_17.`get$arr$`(293))
    @JvmField val borderView: LazyValue = LazyKt2.lazy(AwS544S0100000_17(view, 434))
    @JvmField val expandableTextView: LazyValue = LazyKt2.lazy(AwS411S0200000_17(view, this, 91))
    @JvmField val iconView: LazyValue = LazyKt2.lazy(AwS411S0200000_17(view, this, 92))

    override fun getExpandableTextView(): ExpandableTextView7 {
        return expandableTextView.value as ExpandableTextView7
    }

    override fun getIconView(): ImageView {
        return iconView.value as ImageView
    }

    override fun bind(item: PinnedModel, payloads: List<*>) {

        val model = item as SecondaryTrayViewModel
        (handler.value as Handler).removeCallbacks(hideRunnable.value as Runnable)
        ImageLoader2.instance().load((model.messageModel as CommercialMessageItem).commercialMessage.brandLogo).into(brandLogoView.value as View)
        val context = itemView.context
        getExpandableTextView().originText = if (model.model.contentOverride.length > 0) StringBuilder(model.model.contentOverride) else StringBuilder(CommercialMessageItem.resolveText(model.model.commercialMessage.content))
        getExpandableTextView().text = getExpandableTextView().originText
        (topSpaceView.value as LabeledTextRow).setTopSpace(0)
        model.displayCount = model.displayCount + 1
        if (model.displayCount == 1) {
            val messageId = model.model.commercialMessage.customMessageId.toString()
            val liveEvent = LiveEventFactory.createEvent("livesdk_custom_message_show")
            liveEvent.startEvent()
            liveEvent.putValue(messageId, "message_id")
            liveEvent.eventLogger()
        }
        val messageName = model.model.brandNameText
        (brandNameView.value as TextView).text = if (messageName.length == 0) CommercialMessageItem.resolveText(model.model.commercialMessage.brandName) else messageName
        messageContext?.track(brandNameView.value as TextView?)
        var labelText = model.model.rightLabelText
        if (labelText == null) {
            val rightLabel = model.model.commercialMessage.rightLabel
            labelText = CommercialMessageItem.resolveText(rightLabel?.content)
        }
        (rightLabelView.value as TextView).text = labelText
        (rightLabelView.value as TextView).setTextColor(try {
            val rightLabel = model.model.commercialMessage.rightLabel
            val color = rightLabel?.content?.defaultFormat?.color
            Color.parseColor(color)
        } catch (e: Exception) {
            ThemeAttributeResolver.resolveThemeColor(R.attr.fmf, context)
        });
        (rightLabelView.value as TitleTextView).setTextSize(1, run {
            val rightLabel = model.model.commercialMessage.rightLabel
            rightLabel?.content?.defaultFormat?.fontSize?.toFloat()
        } ?: 10.0f);
        (rightLabelView.value as View).layoutParams?.height = DimensionUtils2.toPx(DpConverter2.toDp(run {
            val rightLabel2 = model.model.commercialMessage.rightLabel
            rightLabel2?.height ?: 14
        }))
        (labelBackground.value as GradientDrawable).cornerRadius = DisplayUtils3.dp2px(4).toFloat()
        (labelBackground.value as GradientDrawable).setColor(try {
            val rightLabel3 = model.model.commercialMessage.rightLabel
            Color.parseColor(rightLabel3?.backgroundColor)
        } catch (e2: Exception) {
            ThemeAttributeResolver.resolveThemeColor(R.attr.c6z, context)
        })
        (rightLabelView.value as View).background = labelBackground.value as Drawable?
        (borderBackground.value as GradientDrawable).setColor(try {
            Color.parseColor(model.model.commercialMessage.backgroundColor)
        } catch (e3: Exception) {
            ThemeAttributeResolver.resolveThemeColor(R.attr.fn1, getExpandableTextView().context)
        })
        (borderBackground.value as GradientDrawable).cornerRadius = DisplayUtils3.dp2px(8).toFloat()
        (borderBackground.value as GradientDrawable).setStroke(ViewHider.toPx(1), try {
            Color.parseColor(model.model.commercialMessage.borderColor)
        } catch (e4: Exception) {
            ThemeAttributeResolver.resolveThemeColor(R.attr.fn1, getExpandableTextView().context)
        })
        (borderView.value as View).background = borderBackground.value as Drawable?
        itemView.background = outerBackground.value as Drawable?


        if (!model.expandedOnce) {
            model.expandedOnce = true
            getExpandableTextView().setAutoExpand(true)
        } else {
            getExpandableTextView().setAutoExpand(false)
        }
        messageContext?.track(getExpandableTextView())
        getExpandableTextView().setMeasureListener(AwS130S0110000_17(this, false, 3))
    }
}
