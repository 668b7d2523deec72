/*
 * Gathers click context from a UI component and passes it to ProfileEventReporter.reportInfoClick,
 * between matching TraceLogger begin and end calls.
 */
package app.ui

import com.ss.android.ugc.profile.business.profile.ui.v2.MyProfileAbility
import com.ss.android.ugc.profile.business.profile.ui.v2.UserProfileAbility
import com.ss.android.ugc.profile.platform.base.component.BaseUIComponent
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import kotlin.jvm.internal.AwS608S0100000_12

class ReportProfileInfoClickAction(private val component: BaseUIComponent, private val components: ProfileComponents?) {

  fun invoke() {
    TraceLogger.begin("BaseUIComponent@1eb6.reportProfileStandardInfoClick\$1")
    var mineProfileAbilityScope = AbilityRegistry.getScope(component)
    var myProfileAbility = AbilityRegistry.getAbility(mineProfileAbilityScope, MyProfileAbility::class.java, null)
    // A missing ability, or one reporting false, gives "others_homepage".
    val enterFrom = if (myProfileAbility?.isMineProfile() == true) "personal_homepage" else "others_homepage"
    val info = component.getProfileCommonInfo()
    // Missing profile info or uid becomes an empty string, as a missing aweme id does below.
    val targetUid = info?.userProfileInfo?.uid ?: ""
    val aweme = component.getViewModelSafely()
    val curAweme = aweme?.aweme
    val awemeId = curAweme?.aid ?: ""
    val scope = AbilityRegistry.getScope(component)
    val userProfileAbility = AbilityRegistry.getAbility(scope, UserProfileAbility::class.java, null)
    val callback = userProfileAbility?.otherParams?.callback
    // The components passed to the constructor win; if null, the protocol's components are tried,
    // then the component's own.
    val party = components ?: (component.getProtocol()?.components ?: component.components)
    val sourceTab = component.sourceTab
    ProfileEventReporter.reportInfoClick(enterFrom, awemeId, targetUid, party, callback, sourceTab, AwS608S0100000_12(component, 110))
    TraceLogger.end("BaseUIComponent@1eb6.reportProfileStandardInfoClick\$1")
  }
}
