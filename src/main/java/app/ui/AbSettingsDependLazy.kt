/*
 * Resolves the IInitAbSettingsDepend implementation through pluggableSpi on first access and keeps
 * that one instance afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.tiktok.ef.absettings.api.IInitAbSettingsDepend

object AbSettingsDependLazy {
    @JvmField
    val dependLazy: Lazy<IInitAbSettingsDepend> = lazy {
        pluggableSpi(IInitAbSettingsDepend::class.java) as IInitAbSettingsDepend
    }
}
