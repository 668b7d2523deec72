/*
 * Builds a switcher bell action for a group, titled by the group id, with state from
 * rememberNotifyState and checked status from emitNotifyChange.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

internal class NotifyBellAction(groupId: String) : ActionDelegateHolder<NotifyState>(
    ActionInfo(
        NotifyBellActionKey,
        R.string.gtq,
        if (FeatureFlags.ENABLE_ICON_REFRESH_23()) R.raw.icon_bell else R.raw.icon_bell_fill,
        isSwitcherAction = true,
    ),
    title = { groupId },
    state = rememberNotifyState(groupId),
    isChecked = emitNotifyChange(groupId),
)
