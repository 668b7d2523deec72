/*
 * Shows one market item card, which inflates its layout into itself when constructed. bind fills
 * the icon, title, description and call-to-action button from a TakoMarketItem, attaches click and
 * long-click handlers, and sets or clears the pressed foreground by the item's highlight flag.
 * Each bind replaces the listeners from earlier binds, so the view can be reused for other items.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.click.MultiActionClickListener
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.tiktok.lite.R

class MarketItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, flags: Int = 0)
    : LinearLayout(context, attrs, 0) {

    private val iconView: SmartImageView by LazyFactory.create { findViewById<SmartImageView>(R.id.icon_view) }
    private val titleTv: TuxTextView by LazyFactory.create { findViewById<TuxTextView>(R.id.title_tv) }
    private val descTv: TuxTextView by LazyFactory.create { findViewById<TuxTextView>(R.id.desc_tv) }
    private val ctaButton: CtaButton by LazyFactory.create { findViewById<CtaButton>(R.id.cta_button) }


    fun bind(item: TakoMarketItem) {
        val imageUrl = item.iconUrl
        val imageRequest = ImageRequestFactory.fromUri(UriProtector.parse(imageUrl)).apply {
            context = iconView.context
            target = iconView
            // The image request is tagged with the context ability's common params, or with an
            // empty map when no ability is found.
            bizTag = ImageBizTag("TakoMarketItem", takoContextAbility?.commonParams ?: emptyMap())
        }
        imageRequest.display(ImageLoadCallback(2))
        titleTv.setText(item.title)
        titleTv.setTuxFont(item.titleFont)
        descTv.setText(item.description)
        ctaButton.setText(item.buttonDesc)
        // The listener applies the same color as the line below it, so the text color is set at
        // bind time and set again on each variant change.
        ctaButton.setOnVariantChangedListener {
            ctaButton.setTextColor(TakoBotPushCardHelper.withAlpha(0.25f, item.buttonColor))
        }
        ctaButton.setTextColor(TakoBotPushCardHelper.withAlpha(0.25f, item.buttonColor))
        ctaButton.setCapsule(true)
        // The button and the whole card each get their own MultiActionClickListener, built with 5
        // and 4 respectively. The item's onBound callback runs between the two.
        ViewUtils.setDebouncedClick(MultiActionClickListener(item, 5), this.ctaButton)
        item.onBound?.invoke(item)
        ViewUtils.setDebouncedClick(MultiActionClickListener(item, 4), this)
        setOnLongClickListener(OnLongClickDispatcher(item, 4))
        // Clearing the foreground in the else branch removes a pressed foreground left by an
        // earlier bind to a highlighted item.
        if (item.highlighted) {
            ViewTouchUtils.setPressedForeground(this, 0.0f)
        } else {
            setForeground(null)
        }
    }


    init {
        val inflater = ViewUtils.inflaterOf(context)
        ViewUtils.inflate(inflater, R.layout.flr, this, true)

        // The card's drawable state does not pick up pressed or focused states from its children,
        // such as the button.
        setAddStatesFromChildren(false)
    }
    private val takoContextAbility: ITakoContextAbility? by LazyFactory.create { TakoAbilityHelper.findContextAbility(this) }

}
