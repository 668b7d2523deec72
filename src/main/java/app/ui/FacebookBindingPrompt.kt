/*
 * Supplies the Facebook variant of a binding prompt. getProfile builds its text and adds a
 * clickable bind link only while Facebook is unbound and enabled. accept decides from the bound,
 * enabled and hidden-link flags whether the prompt applies. skipIfNotAccept returns true early
 * when a privacy permission is granted.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService

class FacebookBindingPrompt(context: BuildContext2, config: ItemConfig) : BindingPromptBase(context, config) {
    override fun getPlatformKey(): String = "fb"

    /**
     * The text parameter is not used; the base string comes from resource m5n, read through the
     * context and again through the resolved activity.
     */
    override fun getProfile(context: Context, text: CharSequence): CharSequence {
        val onBound = { onPlatformBound() }
        val from = context.getText(R.string.m5n)
        val activity = context.resolveActivity
        // Without an activity no binder or link can be built, so the plain resource string is
        // returned.
        if (activity == null) {
            return from
        }
        val verboseBinder = PlatformBinder(PlatformBindHelper.createServiceLazy(), activity, onBound)
        val platformBound = CurrentUserHolder2.userService.platformInfo.isPlatformBound("facebook")
        val navBaseDefaultProperties = activity.getText(R.string.m5n)
        // If the account is already bound or Facebook is disabled, no link is added; the
        // activity's string is preferred, and the context's string is used if it is null.
        if (platformBound || !SocialAuthFrequencySettings.isFbEnabled()) {
            return if (navBaseDefaultProperties == null) {
                from
            } else {
                navBaseDefaultProperties
            }
        }
        // Not bound yet: append a clickable "bind" link to the text
        return SpannableStringBuilder().apply {
            append(navBaseDefaultProperties)
            append(" ")
            // The styled link goes into the m5o format string; a click starts binding through the
            // binder, which was given onPlatformBound as its callback.
            append(
                activity.format(
                    R.string.m5o,
                    SpanBuilder().apply {
                        text = activity.getString(R.string.m5p)
                        style = 1
                        underline = false
                        color = 62
                        onClick = {
                            verboseBinder.onClick(activity)
                        }
                    }.build(activity) as Spannable
                )
            )
        }
    }

    override fun accept(isAuthorized: Boolean): Boolean {
        val platformBound = CurrentUserHolder2.userService.platformInfo.isPlatformBound("facebook")
        val fbEnabled = SocialAuthFrequencySettings.isFbEnabled()
        val service =  pluggableSpi(IAccountUserService::class.java) as IAccountUserService?
        val socialLinkHidden = service?.isSocialLinkHidden == true
        // && binds tighter than ||, so this rejects when the account is neither bound nor enabled,
        // or whenever the service reports the social link hidden; a missing service counts as not
        // hidden.
        if (!platformBound && !fbEnabled || socialLinkHidden) {
            return false
        }
        return isAuthorized
    }

    override fun skipIfNotAccept(position: Int, view: View): Boolean {
        val plugin = pluggableSpi(IPrivacySettingsDepService::class.java) as IPrivacySettingsDepService?
        return if(plugin?.isPermitted("privacy_settings_sug_to_others") == true) {
            true
        } else {
            super.skipIfNotAccept(position, view)
        }
    }
}
