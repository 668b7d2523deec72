package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.listener.OptionClickListener
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAnchorThresholdConfigSetting
import com.ss.android.ugc.tiktok.lite.R
import java.util.Arrays
import kotlin.jvm.internal.AFwS180S0000000_6
import kotlin.jvm.internal.AwS540S0100000_13

class GuestPriorityPanel(
    val context: Context?,
    val holder: MultiGuestDataHolder?,
    val settingsProvider: (() -> MultiLiveAnchorPanelSettings?)?,
    val tabSwitcher: ((Int) -> Unit)?,
    val pageName: String
) : View.OnClickListener {
    var optionGroup: ViewGroup? = null
    var clickGroup: ViewGroup? = null
    var switchView: CheckableSwitch? = null
    var coinsGroup: ViewGroup? = null
    var option0Text: LoadingIconButton? = null
    var option1Text: LoadingIconButton? = null
    var option2Text: LoadingIconButton? = null
    var option3Text: LoadingIconButton? = null
    var option4Text: LoadingIconButton? = null
    var option5Text: LoadingIconButton? = null
    var option0Icon: ImageView? = null
    var option1Icon: ImageView? = null
    var option2Icon: ImageView? = null
    var option3Icon: ImageView? = null
    var option4Icon: ImageView? = null
    var option5Icon: ImageView? = null
    var selectedOption = -1
    var selectedCoins = 0
    var option0Value = 1
    var option1Value = 5
    var option2Value = 10
    var option3Value = 30
    var option4Value = 50
    var maxCoins = 39999
    val defaultOption = 1
    var panelHelper: RangeInputDialog? = null
    val lazyPresenter = LazyKt2.lazy(AwS540S0100000_13(this, 686))
    val optionViewsLazy = LazyFactory2.createValue(AFwS180S0000000_6.`get$arr$`(424))

    fun optionViews(): HashMap<Int, Pair<LoadingIconButton?, ImageView?>> {
        return optionViewsLazy.value as HashMap<Int, Pair<LoadingIconButton?, ImageView?>>
    }

    fun selectOption(option: Int) {
        if (option == selectedOption) {
            return
        }
        val b0: LoadingIconButton?
        val b1: LoadingIconButton?
        val iv0: android.widget.ImageView?
        val iv1: android.widget.ImageView?
        b0 = optionViews()[option]?.first
        if (b0 != null) {
            b0.setTextColor(if (context != null) ThemeAttrResolver2.resolveAttr(R.attr.a0r, context) ?: 0 else 0)
        }
        iv0 = optionViews()[option]?.second
        if (iv0 != null) {
            ViewVisibility4.setVisibility(0, iv0)
        }
        b1 = optionViews()[selectedOption]?.first
        if (b1 != null) {
            b1.setTextColor(if (context != null) ThemeAttrResolver2.resolveAttr(R.attr.a0t, context) ?: 0 else 0)
        }
        iv1 = optionViews()[selectedOption]?.second
        if (iv1 != null) {
            ViewVisibility4.setVisibility(4, iv1)
        }
        selectedOption = option
    }

    fun setThreshold(threshold: Long) {
        val threshold2: Int
        val isPreset: Boolean
        threshold2 = threshold.toInt()
        isPreset = threshold2 == option0Value || threshold2 == option1Value || threshold2 == option2Value || threshold2 == option3Value || threshold2 == option4Value
        if (isPreset) {
            selectOption(threshold2)
        } else {
            selectOption(0)
            if (option5Text != null) {
                option5Text!!.setText(formatCount(threshold2))
            }
            selectedCoins = threshold2
        }
    }

    fun bindView(containerView: View, settings: MultiLiveAnchorPanelSettings?) {
        if (!ApplierSortFlagChecker.isEnabled()) {
            return
        }
        try {
            option0Value = MultiGuestAnchorThresholdConfigSetting.options.get(0).toInt()
            option1Value = MultiGuestAnchorThresholdConfigSetting.options.get(1).toInt()
            option2Value = MultiGuestAnchorThresholdConfigSetting.options.get(2).toInt()
            option3Value = MultiGuestAnchorThresholdConfigSetting.options.get(3).toInt()
            option4Value = MultiGuestAnchorThresholdConfigSetting.options.get(4).toInt()
            maxCoins = MultiGuestAnchorThresholdConfigSetting.maxCoins
        } catch (e: Exception) {
        }
        optionGroup = containerView.findViewById<ViewGroup>(R.id.im7)
        clickGroup = containerView.findViewById<ViewGroup>(R.id.imb)
        switchView = containerView.findViewById<CheckableSwitch>(R.id.ima)
        coinsGroup = containerView.findViewById<ViewGroup>(R.id.ilw)
        option0Text = containerView.findViewById<LoadingIconButton>(R.id.u9b)
        option1Text = containerView.findViewById<LoadingIconButton>(R.id.u9h)
        option2Text = containerView.findViewById<LoadingIconButton>(R.id.u9c)
        option3Text = containerView.findViewById<LoadingIconButton>(R.id.u9f)
        option4Text = containerView.findViewById<LoadingIconButton>(R.id.u9i)
        option5Text = containerView.findViewById<LoadingIconButton>(R.id.u9l)
        option0Icon = containerView.findViewById<ImageView>(R.id.u9e)
        option1Icon = containerView.findViewById<ImageView>(R.id.u9k)
        option2Icon = containerView.findViewById<ImageView>(R.id.u9d)
        option3Icon = containerView.findViewById<ImageView>(R.id.u9g)
        option4Icon = containerView.findViewById<ImageView>(R.id.u9j)
        option5Icon = containerView.findViewById<ImageView>(R.id.u9m)
        optionViews()[option0Value] = Pair(option0Text, option0Icon)
        optionViews()[option1Value] = Pair(option1Text, option1Icon)
        optionViews()[option2Value] = Pair(option2Text, option2Icon)
        optionViews()[option3Value] = Pair(option3Text, option3Icon)
        optionViews()[option4Value] = Pair(option4Text, option4Icon)
        optionViews()[0] = Pair(option5Text, option5Icon)
        for (optionEntry in optionViews().entries) {
            if (context != null) {
                optionEntry.value.first?.setBackground(SelectorBackgroundFactory.createSelectorBackground(context))
            }
        }
        if (option0Text != null) {
            option0Text!!.setText(formatCount(option0Value))
        }
        if (option1Text != null) {
            option1Text!!.setText(formatCount(option1Value))
        }
        if (option2Text != null) {
            option2Text!!.setText(formatCount(option2Value))
        }
        if (option3Text != null) {
            option3Text!!.setText(formatCount(option3Value))
        }
        if (option4Text != null) {
            option4Text!!.setText(formatCount(option4Value))
        }
        if (optionGroup != null) {
            ViewVisibility4.setVisibility(0, optionGroup!!)
        }
        if (clickGroup != null) {
            ViewUtils5.setOnClickListener(clickGroup!!, this)
        }
        var panelSettings: MultiLiveAnchorPanelSettings? = settings ?: holder?.getAnchorPanelSettings()
        if (panelSettings != null) {
            if (panelSettings.applierSortGiftScoreThreshold <= 0) {
                if (switchView != null) {
                    switchView!!.setChecked(false)
                }
            } else {
                clearRedDot(RedDotType.MULTI_GUEST_GIFT_PRIORITY_TOP_HOST_RED_DOT)
                clearRedDot(RedDotType.MULTI_GUEST_GIFT_PRIORITY_TOP_HOST_DIRECT)
                if (switchView != null) {
                    switchView!!.setChecked(true)
                }
                setThreshold(panelSettings.applierSortGiftScoreThreshold)
            }
        }
        updateContentVisibility()
        for (optionEntry in optionViews().entries) {
            if (optionEntry.value.first != null) {
                ViewUtils5.setListener(optionEntry.value.first, OptionClickListener(optionEntry, this, 31))
            }
        }
    }

    fun setContainerVisibility(visibility: Int) {
        when (visibility) {
            8 -> {
                if (optionGroup != null) {
                    ViewHider.hide(optionGroup!!)
                }
            }
            0 -> {
                if (optionGroup != null) {
                    ViewVisibility4.setVisibility(0, optionGroup!!)
                }
            }
        }
    }

    fun updateContentVisibility() {
        val isChecked: Boolean = switchView != null && switchView!!.isChecked()
        val shouldShow: Boolean
        if (isChecked) {
            shouldShow = true
        } else if (PlaybookUtils3.isPlaybookPage(pageName)) {
            shouldShow = true
        } else {
            shouldShow = false
        }
        if (isChecked) {
            if (coinsGroup != null) {
                ViewVisibility4.setVisibility(0, coinsGroup!!)
            }
        } else if (shouldShow) {
            if (coinsGroup != null) {
                ViewVisibility4.setVisibility(4, coinsGroup!!)
            }
        } else {
            if (coinsGroup != null) {
                ViewHider.hide(coinsGroup!!)
            }
        }
    }

    fun saveThreshold(threshold: Long) {
        if (settingsProvider != null) {
            val settings = settingsProvider.invoke()
            if (settings != null) {
                settings.applierSortGiftScoreThreshold = threshold
            }
        }
        if (!PlaybookUtils3.isPlaybookPage(pageName)) {
            if (tabSwitcher != null) {
                tabSwitcher.invoke(5)
            }
        }
    }

    override fun onClick(v: View?) {
        val isChecked: Boolean = switchView != null && switchView!!.isChecked()
        if (!isChecked) {
            var threshold = holder?.getAnchorPanelSettings()?.applierSortGiftScoreThreshold
            if (threshold == null || threshold == 0L) {
                threshold = option0Value.toLong()
            } else {
                if (threshold!! < 0) {
                    threshold = -threshold
                }
            }
            saveThreshold(threshold!!)
            setThreshold(threshold)
            AutoApproveHelper.report("open")
            AutoApproveHelper.reportThreshold(threshold.toInt(), "manual_set")
            clearRedDot(RedDotType.MULTI_GUEST_GIFT_PRIORITY_TOP_HOST_RED_DOT)
            clearRedDot(RedDotType.MULTI_GUEST_GIFT_PRIORITY_TOP_HOST_DIRECT)
        } else {
            var threshold = holder?.getAnchorPanelSettings()?.applierSortGiftScoreThreshold
            if (threshold == null) {
                threshold = 0L
            } else {
                // While switched off the threshold is kept negated, so switching on can restore it.
                if (threshold!! > 0) {
                    threshold = -threshold
                }
            }
            saveThreshold(threshold!!)
            AutoApproveHelper.report("close")
        }
        if (switchView != null) {
            switchView!!.setChecked(!isChecked)
        }
        updateContentVisibility()
    }

    companion object {
        fun formatCount(count: Int): String {
            return ViewUtils5.formatString(DisplayUtils3.getQuantityString2(R.plurals.nc, count), Arrays.copyOf(arrayOf<Any?>(count), 1))
        }
    }
}
