/*
 * Builds a full-size privilege row. init inflates its layout into this ConstraintLayout and binds
 * the child views once, and setUIData then fills them from one PgcPrivilegeItem. Binding sets the
 * title and subtitle and moves constraints when there is no subtitle. It chooses how the icon
 * loads from the item's subtype. Items with a click action get a visible arrow and a tracked row
 * click, which taps on plain title text also reach.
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

class PrivilegeItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val icon: AvatarImageView
    val title: ScalableTextView
    val subtitle: ScalableTextView
    val iconArrow: LiveIconView
    val extraBottomContainer: FrameLayout

    /**
     * The lookups depend on the layout being attached to this view first, so inflation has to come
     * before them.
     */
    init {
        inflate(inflaterFrom(context), R.layout.dz3, this, true)
        icon = findViewById(R.id.ji4)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.vz_)
        iconArrow = findViewById(R.id.azv)
        extraBottomContainer = findViewById(R.id.h45)
    }

    fun setUIData(pgcPrivilegeItem: PgcPrivilegeItem) {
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
            // With the subtitle gone, the extra container is anchored under the title instead.
            val extraLp = extraBottomContainer.layoutParams as? ConstraintLayout.LayoutParams
            extraLp?.topToBottom = R.id.title
            setExtraBottomLayoutParams(extraBottomContainer, extraLp)
        } else {
            setVisible(subtitle)
            subtitle.text = pgcPrivilegeItem.subtitle
        }
        // Items that are neither image nor exclusive items keep whatever icon the view already
        // shows.
        when (pgcPrivilegeItem) {
            is PgcImagePrivilegeItem -> {
                ImageLoader.getInstance().load(pgcPrivilegeItem.image).into(icon)
            }

            is PgcExclusivePrivilegeItem -> {
                // A non-empty extraText is used before exclusiveIcon; when both are missing, the
                // icon is removed.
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
                        // Zeroing the start margin lets the title take the space the hidden icon
                        // would have used.
                        params.marginStart = 0
                        setMarginLayoutParams(title, params)
                    }
                }
            }
        }
        if (pgcPrivilegeItem.onClickAction != null) {
            setVisible(iconArrow)
            // The click listener is built from the item. ClickListenerWrapper is added only when
            // the feature flag is on, and TrackingClickListener always wraps the result.
            val listener: View.OnClickListener = PgcPrivilegeItemClickListener(pgcPrivilegeItem)
            val clickListener = TrackingClickListener(
                if (FeatureFlags.clickWrapperEnabled) ClickListenerWrapper(listener)
                else listener
            )
            // When offline, injectViewListener is called on this row before the listener is
            // attached.
            if (OfflineChecker.instance.isOffline()) {
                ViewInjector.instance.injectViewListener(this@PrivilegeItemView)
            }
            setOnClickListener(clickListener)
        } else {
            setGone(iconArrow)
        }
    }
}
