/*
 * Builds and shows the bottom sheet for muting a friend's content, and reads switch states back
 * from it. showMuteSheet inflates one layout and checks the split experiment. In split mode it
 * styles and reveals the three-switch container (stories, posts, lives); otherwise it reveals the
 * single all-content switch. addMuteSwitch creates each switch. The inflated root is handed to the
 * dismiss listener, and isMuteSwitchOn reads a switch from such a root through the same id mapping
 * used to attach it.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bytedance.tux.sheet.BaseSheet
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R

object FriendsMuteSheets {

    @JvmStatic
    fun showMuteSheet(
        context: Context,
        fragment: Fragment?,
        user: User?,
        eventType: FeedPanelSource,
        config: MuteActionSheetConfig,
        mobParams: MobMuteEntryData,
    ) {
        // Without a resolvable activity the method returns before anything is inflated, shown or
        // reported.
        val activity = ActivityResolver2.findActivity(context) ?: return

        val inflater = ViewUtils5.getLayoutInflater(context)
        val root = ViewUtils5.inflate(inflater, R.layout.cc4, null, false)

        val isSplitMode = FriendsMuteExperiment.isMuteSplitEnabled()

        if (isSplitMode) {
            // Split mode: 3 switches visible
            val splitContainer = root.findViewById<View>(R.id.mvr)
            val gradientBackground = GradientDrawableBuilder().apply {
                bgColorResId = R.attr.z0
                radius = DpConverter2.dpToPx(8)
            }.build(context)
            splitContainer.background = gradientBackground

            val listener = config.onMuteSwitchChecked
            addMuteSwitch(context, root, MuteType.STORIES, config.muteStories, mobParams, listener)
            addMuteSwitch(context, root, MuteType.POSTS, config.mutePosts, mobParams, listener)
            addMuteSwitch(context, root, MuteType.LIVES, config.muteLives, mobParams, listener)
            ViewUtils5.setVisibility(0, splitContainer)
        } else {
            // Unified mode: single switch
            val unifiedContainer = root.findViewById<View>(R.id.wr_)
            val gradientBackground = GradientDrawableBuilder().apply {
                bgColorResId = R.attr.z0
                radius = DpConverter2.dpToPx(8)
            }.build(context)
            unifiedContainer.background = gradientBackground

            addMuteSwitch(context, root, MuteType.ALL, config.muteAll, mobParams, config.onMuteSwitchChecked)
            ViewUtils5.setVisibility(0, unifiedContainer)
        }

        // sheetRef is assigned at the end of the apply block. Both the close icon's click handler
        // and the show call below cast it to DialogFragment, so they rely on that assignment
        // having run.
        var sheetRef: BaseSheet? = null
        SheetConfig7(false, 0).apply {
            val navActions = ModelBuilder()
            val navTitle = NavTitle()
            navTitle.text = config.username
            navActions.title = navTitle

            val closeIcon = TuxIconConfig().apply {
                applyDefaults()
                iconRes = R.raw.icon_x_mark_small
                contentDescription = ViewHelper3.getStringOrEmpty(R.string.b4q)
                setOnClick {
                    (sheetRef as DialogFragment).dismiss()
                }
            }
            navActions.addHeaders(closeIcon)
            navActions.showDivider = false
            sheet.navActions = navActions
            sheet.alignment = null

            // The dismiss listener receives the same root that holds the switches, along with the
            // user, fragment and entry source.
            sheet.dismissListener = MuteDismissListener(
                mobParams,
                fragment,
                user,
                root,
                eventType,
            )

            setState(0)
            sheet.contentView = root
            val backgroundRes = ThemeAttrResolver2.resolveAttr(R.attr.yz, activity)
            sheet.themeColorAttr = backgroundRes
            sheetRef = sheet
        }

        // If no host activity or fragment manager is found the sheet is not shown. The entry
        // event, the reload and the tip event below still run.
        ActivityResolver2.getHostActivity(context)?.supportFragmentManager?.let {
            (sheetRef as DialogFragment).show(it, "FriendsMuteSettings")
        }

        // The experiment is queried again rather than reusing isSplitMode, giving "split_3" for
        // split mode and "0" otherwise.
        val actionType = if (FriendsMuteExperiment.isMuteSplitEnabled()) "split_3" else "0"
        val shownMob = mobParams.copy(isMute = false, followStatus = null, actionType = actionType)
        DotEventReporter.reportMuteEntry(shownMob)

        // Only a long-press entry from a fragment that implements MuteFilterCallback triggers a
        // reload.
        if (fragment != null && eventType == FeedPanelSource.LONG_PRESS && fragment is MuteFilterCallback) {
            fragment.reload()
        }

        EventBus2.post(FriendTopTipEvent(includeLive = true))
    }

    /**
     * Creates a fresh SwitchCell3, pre-checks it from muted, and sets it as the accessory of the
     * cell whose id matches the mute type. The check-change listener is given the callback, the
     * switch, the type and mobParams.
     */
    @JvmStatic
    fun addMuteSwitch(
        context: Context,
        root: View,
        muteType: MuteType,
        muted: Boolean,
        mobParams: MobMuteEntryData,
        callback: ThreeArgCallback<SwitchCell3, MuteType, Boolean, Unit>,
    ) {
        val switchId = switchIdFor(muteType)
        val cell = root.findViewById<CellView>(switchId)
        val switchCell = SwitchCell3(context)
        switchCell.setChecked(muted)
        switchCell.setOnCheckedChangeListener(SwitchCheckedListener3(callback, switchCell, muteType, mobParams, 2))
        cell.setAccessory(switchCell)
    }

    @JvmStatic
    fun isMuteSwitchOn(muteType: MuteType, root: View): Boolean {
        val switchId = switchIdFor(muteType)
        val cell = root.findViewById<CellView>(switchId)
        // Returns false when the accessory is not a SwitchCell3, for example if addMuteSwitch was
        // never called for that type on this root.
        val switchCell = cell.accessory as? SwitchCell3
        return switchCell?.isChecked() ?: false
    }

    private fun switchIdFor(muteType: MuteType): Int = when (muteType) {
        MuteType.STORIES -> R.id.wrc
        MuteType.POSTS -> R.id.wrb
        MuteType.LIVES -> R.id.wra
        // ALL uses the same id as the unified container styled in showMuteSheet, so in unified
        // mode both lookups resolve that one view.
        MuteType.ALL -> R.id.wr_
    }
}
