/*
 * Binds a top bar mode switch to one of two view layouts, then lets its text, icon and container
 * views open a popup for choosing between VIDEO and IMAGE. shouldUseNewLayout picks the layout:
 * the new branch hides the legacy entry and reads the views from a separate panel, while the
 * legacy branch reuses one entry view as both anchor and container. Observers fill the primary
 * text from the current mode and the secondary text from the current model name. showModeMenu
 * notifies the callbacks, stops when they report the menu blocked, and otherwise shows a popup
 * below anchorView whose actions call switchMode on the view model.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class AigcModeFragment :
    BaseFragment2<AiCreateTopBarStates, AiCreateCallbacks>() {

    @JvmField
    var anchorView: View? = null

    @JvmField
    var containerView: View? = null

    @JvmField
    var primaryText: TuxTextView? = null

    @JvmField
    var iconView: TuxIconView? = null

    @JvmField
    var secondaryText: TuxTextView? = null

    @JvmField
    var modeDialog: Popup2? = null

    /**
     * Looks up R.id.dv0 only on the first getValue call; a missing view leaves the click wiring
     * below skipped.
     */
    @JvmField
    val iconHolder = LazyFactory2.lazy {
        findViewById(R.id.dv0) as TuxIconView?
    }

    override fun onActivityCreated(state: Bundle?) {
        super.onActivityCreated(state)

        if (shouldUseNewLayout()) {
            // Hide the legacy entry and show the mode switch panel instead.
            (findViewById(R.id.nxy) as View?)?.let {
                ViewUtils5.setVisibility(View.GONE, it)
            }

            val panelView: View = requireViewById(R.id.ny0)
            ViewUtils5.setVisibility(View.VISIBLE, panelView)

            containerView = panelView.findViewById(R.id.nxz)
            // findViewById on a view matches the view itself, so the anchor here is the panel that
            // was just made visible.
            anchorView = panelView.findViewById(R.id.ny0)
            primaryText = panelView.findViewById(R.id.ny2)
            secondaryText = panelView.findViewById(R.id.gv6)
            iconView = panelView.findViewById(R.id.cah)
        } else {
            anchorView = requireViewById(R.id.nxy)
            // In the legacy layout the anchor also receives the container click.
            containerView = anchorView
            primaryText = anchorView?.findViewById(R.id.ny2)
            secondaryText = anchorView?.findViewById(R.id.gv6)
            iconView = requireViewById(R.id.cah) as TuxIconView
        }

        (iconHolder.getValue() as TuxIconView?)?.let {
            ViewUtils5.setOnClick(it, View.OnClickListener {
                showModeMenu()
            })
        }

        containerView?.let {
            ViewUtils5.bindClick(View.OnClickListener {
                showModeMenu()
            }, it)
        }

        iconView?.let {
            ViewUtils5.setOnClick(it, View.OnClickListener {
                showModeMenu()
            })
        }

        // A mode change clears secondaryText; it is refilled only when the model observer emits
        // again.
        observe(getViewModel().select(CurrentModeProperty.INSTANCE)) {
            when (it) {
                ImageMediaType.IMAGE -> {
                    primaryText?.text = getString(R.string.cm6)
                    secondaryText?.text = null
                }

                ImageMediaType.VIDEO -> {
                    primaryText?.text = getString(R.string.cm7)
                    secondaryText?.text = null
                }
            }
        }

        observe(getViewModel().select(CurrentModelProperty.INSTANCE)) {
            val modelName = it?.toString()
            secondaryText?.text = modelName
            // A null or blank model name hides the secondary text, and any other name shows it.
            secondaryText?.visibility = if (modelName.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        // When this state turns true, the menu opens as if the user had tapped it.
        BaseFragment2.bindState(this, getViewModel(), ShowFaceDetectionTooltipProperty.INSTANCE, { shouldShow: Boolean ->
            if (shouldShow) {
                showModeMenu()
            }
        })
    }

    fun showModeMenu() {
        // The click is reported before the block check, so the callbacks see every attempt, even
        // blocked ones.
        getCallbacks().onModeMenuClick()
        if (getCallbacks().isModeMenuBlocked()) {
            return
        }

        // The mode is read once at open time, so the tick marks reflect the state at the moment
        // the menu opened.
        val currentMediaType = getViewModel().state.mode
        // Without an anchor there is nothing to position the popup against, so the menu is not
        // shown.
        val anchor = anchorView ?: return

        BottomSheetBuilder(mView.context).apply {
            // Caps the popup width at 240 dp converted to pixels.
            this.maxWidth = DimensionUtils2.toInt(DpConverter2.dpToPx(240))
            // One group of two actions with VIDEO first; only the action matching the current mode
            // gets the tick icon, and the other gets 0.
            setItems(listOf(listOf(
                MenuAction3(
                    getString(R.string.cm7),
                    {
                        // The action dismisses whatever popup modeDialog holds, then switches the
                        // mode.
                        modeDialog?.dismiss()
                        getViewModel().switchMode(ImageMediaType.VIDEO)
                    },
                    R.raw.icon_ai_video,
                    null,
                    if (currentMediaType == ImageMediaType.VIDEO) R.raw.icon_tick_fill_small else 0,
                    null,
                    0,
                    false,
                    false,
                    null,
                    1000
                ),
                MenuAction3(
                    getString(R.string.cm6),
                    {
                        modeDialog?.dismiss()
                        getViewModel().switchMode(ImageMediaType.IMAGE)
                    },
                    R.raw.icon_ai_image,
                    null,
                    if (currentMediaType == ImageMediaType.IMAGE) R.raw.icon_tick_fill_small else 0,
                    null,
                    0,
                    false,
                    false,
                    null,
                    1000
                )
            )))
            // Shows the popup below the anchor, dismissing automatically, with a 150 ms animation.
            this.config.apply {
                target = anchor
                position = PopupPosition4.BOTTOM
                autoDismiss = true
                animationDuration = 150L
            }
        }.build().show()
    }

    fun shouldUseNewLayout(): Boolean {
        // The new layout is used only when the feature flag is on and the state does not disable
        // the mode switch.
        return FeatureFlags65.isEnabled() && !getViewModel().state.modeSwitchDisabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        state: Bundle?
    ): ViewGroup {
        setTheme(R.style.x2)
        return ViewUtils5.inflate(inflater, R.layout.c38, container, false) as ViewGroup
    }
}
