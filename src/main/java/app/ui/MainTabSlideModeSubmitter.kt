/*
 * Builds and reports the homepage enter event for a main tab strip slide. For the follow tab it
 * adds bubble info for pod source types 2 and 3, the casting connection state, and a reason taken
 * from the follow ability. For the topic tab it adds the filtered topic name. The trace section
 * opened at the start is closed on both exit paths.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.casting.api.ICastingService
import com.ss.android.ugc.aweme.follow.spi.FollowTabAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.MainTabStrip

suspend fun MainTabStrip.submitSlideModePoint(
    enterFrom: String,
    action: String,
    trigger: String,
    bubble: SlideModeBubble,
    tabName: String,
    tabType: Int
) {
    val traceTag = "MainTabStrip@28b8.submitSlideModePoint\$1"
    TraceSection.begin(traceTag)

    HomepageEventBuilder(enterFrom).apply {
        action(action)
        trigger(trigger)
        bindAweme(AwemeHolder3.getAwemeOf(activity))
        if (enterFrom == "enter_homepage_follow") {
            if (getPodSource().value.sourceType == 2 || getPodSource().value.sourceType == 3) {
                bubbleType(bubble.bubbleType)
                bubbleId(bubble.bubbleId)
            }
            val castingService = pluggableSpi(ICastingService::class.java)
            val followAbility = AbilityResolver.getAbility(
                FragmentAbilityHost.findScope(getTopTabLayout(), null),
                FollowTabAbility::class.java,
                null
            )
            connected(castingService?.isConnected() ?: false)
            castingId(castingService?.getDeviceName() ?: "")
            // For tabType 1 the reason is the current notice name. Otherwise the tab group's desc
            // is preferred, falling back to the notice name when the group or its desc is null.
            val reason = if (tabType == 1) {
                followAbility?.getCurrentNoticeName()
            } else {
                val tabGroup = followAbility?.getTabGroup()
                if (tabGroup == null) {
                    followAbility?.getCurrentNoticeName()
                } else {
                    tabGroup.desc ?: followAbility?.getCurrentNoticeName()
                }
            }
            reason(reason)
        }
        if (TextUtils.equals(enterFrom, "enter_topic_tab")) {
            val topic = MainTabStrip.tabNameFilter.filterName(tabName)
            // When this setting is on and the stem topic comes with tabType 3, the function
            // returns before report, so no event is sent; the trace is ended first to keep begin
            // and end paired.
            if (topic == "homepage_topic_stem" &&
                tabType == 3 &&
                SettingsProvider.getPrimaryProvider().getBoolean(31744, "stem_tab_enter_mob_fix", true, false)
            ) {
                TraceSection.end(traceTag)
                return
            }
            topic(topic)
        }
    }.also { it.report() }

    TraceSection.end(traceTag)
}
