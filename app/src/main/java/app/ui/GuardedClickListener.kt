package app.ui

import android.view.View

class GuardedClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignores the click unless the setting is enabled
        if (SettingsHolder4.enabledSetting.get() != true) {
            return
        }
    }
}
