/*
 * Builds a compact privilege row. init inflates its layout into this ConstraintLayout and binds
 * the child views once, and setUIData then fills them from one PrivilegeItem. Binding sets the
 * title and subtitle and rewires constraints when the subtitle is empty. It picks the icon source
 * by the item's subtype. When the item has a click action, it shows the arrow and installs a
 * tracked row click, which taps on plain title text also reach.
 */
package app.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.click3.TrackingClickListener
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.tiktok.lite.R
import wrapper.ClickListenerWrapper

class PrivilegeItemCompactView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val icon: AvatarImageView
    val title: ScalableTextView
    val subtitle: ScalableTextView
    val iconArrow: LiveIconView
    val extraBottomContainer: FrameLayout

    /**
     * Inflation has to run before the lookups, because attaching the layout to this view is what
     * makes the ids findable.
     */
    init {
        inflate(inflaterFrom(context), R.layout.hgf, this, true)
        icon = findViewById(R.id.ji4)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.vz_)
        iconArrow = findViewById(R.id.azv)
        extraBottomContainer = findViewById(R.id.h45)
    }

    fun setUIData(pgcPrivilegeItem: PrivilegeItem) {
        title.text = pgcPrivilegeItem.title
        title.movementMethod = LinkMovementMethod.getInstance()
        // The movement method takes every tap on the title. A tap outside the tags leaves no
        // selection, and it is passed on to the row's click listener.
        title.setOnClickListener { if (!title.hasSelection()) performClick() }
        if (pgcPrivilegeItem.subtitle.isEmpty()) {
            // Without a subtitle the title is aligned to the icon's bottom
            setGone(subtitle)
            val titleLp = title.layoutParams as? ConstraintLayout.LayoutParams
            titleLp?.bottomToBottom = R.id.ji4
            setTitleLayoutParams(title, titleLp)
            // The extra container is moved under the title so it stays below the text once the
            // subtitle is gone.
            val extraLp = extraBottomContainer.layoutParams as? ConstraintLayout.LayoutParams
            extraLp?.topToBottom = R.id.title
            setExtraBottomLayoutParams(extraBottomContainer, extraLp)
        } else {
            setVisible(subtitle)
            subtitle.text = pgcPrivilegeItem.subtitle
        }
        // PrivilegeItem subtypes other than these two leave the icon as it is.
        when (pgcPrivilegeItem) {
            is CustomizedBenefitItem -> {
                ImageLoader.getInstance().load(pgcPrivilegeItem.image).into(icon)
            }

            is ExclusivePrivilegeItem -> {
                // extraText takes precedence over exclusiveIcon; with neither one, the icon is
                // hidden.
                when {
                    pgcPrivilegeItem.extraText.isNotEmpty() -> {
                        KeyedImageLoader.loadWithKey(icon, "tiktok_live_broadcast_demand_5", pgcPrivilegeItem.extraText)
                    }
                    pgcPrivilegeItem.exclusiveIcon != null -> {
                        ImageLoader.getInstance().load(pgcPrivilegeItem.exclusiveIcon).into(icon)
                    }
                    else -> {
                        setGone(icon)
                        val params = title.layoutParams as ViewGroup.MarginLayoutParams
                        // The title's start margin is zeroed so it does not keep the gap left for
                        // the hidden icon.
                        params.marginStart = 0
                        setMarginLayoutParams(title, params)
                    }
                }
            }
        }
        if (pgcPrivilegeItem.onClickAction != null) {
            setVisible(iconArrow)
            // The listener receives the item itself. It is wrapped in ClickListenerWrapper only
            // when the flag is on, and always in TrackingClickListener.
            val listener: View.OnClickListener = PrivilegeItemClickListener(pgcPrivilegeItem)
            val clickListener = TrackingClickListener(
                if (FeatureFlags.clickWrapperEnabled) ClickListenerWrapper(listener)
                else listener
            )
            // While offline, injectViewListener runs on this row before the click listener is set.
            if (OfflineChecker.instance.isOffline()) {
                ViewInjector.instance.injectViewListener(this@PrivilegeItemCompactView)
            }
            setOnClickListener(clickListener)
        } else {
            setGone(iconArrow)
        }
    }
}
