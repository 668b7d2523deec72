/*
 * Looks up the IAutomessageTooltipHelper service from ServiceManager on first access and reuses it
 * afterward.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.automessage.IAutomessageTooltipHelper

object AutomessageTooltipHelperHolder {
    val helper: IAutomessageTooltipHelper by lazy { ServiceManager.get().getService<IAutomessageTooltipHelper>(IAutomessageTooltipHelper::class.java) }
}
