/*
 * Builds the default birthday settings from one frequency rule. The rule's second argument is 24 *
 * 60 * 60 = 86400, followed by a one-element list and a three-element string list; the other
 * arguments are null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.lightinteract.impl.model.LightInteractionFrequencyControlRule
import com.ss.android.ugc.aweme.im.lightinteract.impl.serviceimpl.birthday.LightInteractionBirthdaySettingsData

internal object LightInteractionBirthdayDefaults {
  val defaultSettings: LightInteractionBirthdaySettingsData =
    LightInteractionBirthdaySettingsData(
      listOf(
        LightInteractionFrequencyControlRule(
          null,
          24 * 60 * 60L,
          listOf("birthday_cake"),
          listOf(
            "chat_list_click",
            "in_app_push",
            "action_bar_click"
          ),
          null,
          null
        )
      )
    )

  /**
   * Returns the same instance as defaultSettings, not a copy.
   */
  val lazyDefaultSettings = lazy { defaultSettings }
}
