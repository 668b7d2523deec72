/*
 * Binds a disclosure toggle and its title text, either inside a toolbar panel or inside a settings
 * item container, and sends both paths through one setup routine. The switch's first checked state
 * is read from the Room held in the data channel, with a stored flag as fallback, and taps go to a
 * SwitchCheckListener built with this binder. The title is a styled span string of a prefix and a
 * link part, and an ActionClickSpan2 tied to this binder covers the link part. setup writes the
 * channel, toolbar, context and switch fields, so each call overwrites the state left by an
 * earlier one.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class DisclosureSwitchBinder : WidgetListener, ClickableWidget {
    /**
     * These fields are only assigned in setup, and every call replaces all four.
     */
    private var dataChannel: DataChannel? = null
    private var toolbarView: ToolbarView? = null
    private var context: Context? = null
    private var switchView: SwitchView2? = null

    /**
     * Toolbar path: the views are looked up by id under the toolbar and no container is passed, so
     * the context comes from the toolbar.
     */
    override fun onPanelOpen(toolbarView: ToolbarView, dataChannel: DataChannel) {
        setup(
            dataChannel = dataChannel,
            toolbarView = toolbarView,
            container = null,
            switchView = toolbarView.findViewById<SwitchView2?>(R.id.afp),
            titleView = toolbarView.findViewById<TitleTextView?>(R.id.afm)
        )
    }

    /**
     * Settings-list path: the container is made visible before setup, and with a null toolbar
     * setup takes its context from the container.
     */
    override fun bind(dataChannel: DataChannel?, lifecycleOwner: LifecycleOwner?, viewItems: SettingsItemViews) {
        viewItems.container?.let { ViewUtils.setVisible(it) }
        this.setup(
            dataChannel = dataChannel,
            toolbarView = null,
            container = viewItems.container,
            switchView = viewItems.switchView,
            titleView = viewItems.titleView
        )
    }

    fun setup(dataChannel: DataChannel?, toolbarView: ToolbarView?, container: View?, switchView: SwitchView2?, titleView: TitleTextView?) {
        // The toolbar context wins over the container context; if both are null, the span styling
        // and theme colour lookups below receive a null context.
        val targetContext = toolbarView?.context ?: container?.context
        this.dataChannel = dataChannel
        this.toolbarView = toolbarView
        context = targetContext
        this.switchView = switchView
        switchView?.let {
            // Checked state comes from current Room model first.
            // Fallback to the stored setting when the Room model or its flag is missing.
            val disclosureEnabled =
                (dataChannel?.get(RoomChannel::class.java) as Room?)?.aigcSelfDisclosureSwitch
                    ?: DarkDetectFlag.aigcSelfDisclosureSwitch.get()
            // Comparing with true turns a null flag into unchecked.
            it.setChecked(disclosureEnabled == true)
            it.setDebounceClickEnabled(true)
            it.setDelayInterval(500)
            // Debouncing and the delay interval are set before the listener is attached.
            ViewUtils2.setOnClickListener(it, SwitchCheckListener(it, this, 0))
        }
        titleView?.let {
            // Only the prefix text depends on the host settings UI config; the link text is the
            // same in both cases.
            val applySettings = if (LiveHostSettingsUIConfig.enable()) R.string.vu2 else R.string.u33
            val prefix = ResourceUtils4.getStringResource(applySettings)
            val link = ResourceUtils4.getStringResource(R.string.u34)
            // prefixLength marks where the link part starts, so the link range also covers the
            // joining space; example: prefix "Apply" (5) and link "Learn" give "Apply Learn" of
            // length 11, with ranges 0..5 and 5..11.
            val prefixLength = prefix?.length ?: 0
            val builder = SpannableString("$prefix $link")
            SpanUtils.applyTextStyle(targetContext, builder, 0, prefixLength, 17, 8, 400)
            SpanUtils.applyTextStyle(targetContext, builder, prefixLength, builder.length, 17, 8, 500)
            val colorSpan = ForegroundColorSpan(ThemeUtils2.obtainThemeColor(R.attr.eps, targetContext))
            // Each setSpan has its own try block, so one failing span does not stop the others or
            // the setText below.
            try {
                builder.setSpan(colorSpan, 0, prefixLength, 17)
            } catch (th: Throwable) {
            }
            val colorSpan2 = ForegroundColorSpan(ThemeUtils2.obtainThemeColor(R.attr.epn, targetContext))
            try {
                builder.setSpan(colorSpan2, prefixLength, builder.length, 17)
            } catch (th2: Throwable) {
            }
            // The click span uses the same range as the second colour span, so only the link part
            // reacts to taps.
            val actionClickSpan = ActionClickSpan2(this, 0)
            try {
                builder.setSpan(actionClickSpan, prefixLength, builder.length, 17)
            } catch (th3: Throwable) {
            }
            titleView.setText(builder)
            titleView.setLinksClickable(true)
            // LinkMovementMethod lets the click span receive taps, and a highlight colour of 0
            // leaves the tapped range untinted.
            titleView.setMovementMethod(LinkMovementMethod.getInstance())
            titleView.setHighlightColor(0)
        }
    }

    override fun onPanelClose(toolbarView: ToolbarView, dataChannel: DataChannel) {
    }

    override fun refresh() {
    }

    override val isAnimating: Boolean
        get() = false

    override fun onChannelChanged(dataChannel: DataChannel) {
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }

    override fun onClick(view: View?) {
    }

    override fun setEnabledState(enabled: Boolean) {
    }

    override val isExpanded: Boolean
        get() = false

    override val duration: Long
        get() = 500

    override fun onMenuShown() {
    }

    override fun onMenuHidden() {
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun bindChannel(dataChannel: DataChannel) {
    }
}
