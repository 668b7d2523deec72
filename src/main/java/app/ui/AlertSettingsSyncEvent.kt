/*
 * Carries an alert scene name together with the alert tone item chosen for it, and treats two
 * events as equal when both values match.
 */
package app.ui

import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneValueItem

class AlertSettingsSyncEvent(
    val alertScene: String,
    val updateAlert: AlertToneValueItem
) {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertSettingsSyncEvent) return false
        if (alertScene != other.alertScene) return false
        if (updateAlert != other.updateAlert) return false

        return true
    }

    /**
     * Multiplies the scene hash by 31 and adds the item hash, so events that are equal always get
     * the same hash.
     */
    public override fun hashCode(): Int {
        var result = alertScene.hashCode()
        result = 31 * result + updateAlert.hashCode()
        return result
    }

    /**
     * The text opens with its own event label rather than the class name, followed by both fields.
     */
    public override fun toString(): String = buildString {
        append("SyncAlertToneSettingsEvent(")
        append("alertScene=")
        append(alertScene)
        append(", ")
        append("updateAlert=")
        append(updateAlert)
        append(')')
    }
}
