package app.ui

import android.view.View

class GuardedClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // Fails fast unless the setting is enabled
        if (SettingsHolder4.enabledSetting.get() != true) {
            throw NullPointerException()
        }
    }
}
