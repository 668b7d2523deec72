/*
 * A singleton holding one OutreachClearStrategyConfig built from two fixed string keys. Reading
 * clearStrategyLazy hands back that same prebuilt instance.
 */
package app.ui

import com.ss.android.ugc.aweme.outreach.signal.config.OutreachClearStrategyConfig

object OutreachClearStrategyHolder {
    val clearStrategyConfig = OutreachClearStrategyConfig(listOf("enter_profile_not_first", "enter_notification_not_first"))

    val clearStrategyLazy = lazy { clearStrategyConfig }

}
