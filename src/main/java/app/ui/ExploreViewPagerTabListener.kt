/*
 * Reacts to explore sub-tab changes whose tags hold Long topic ids. Selecting a tab sets the app
 * bar's scroll flag and records the topic on the component. Unselecting a tab looks up that
 * topic's list ability, sets its current topic and refreshes it.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.ability.ExplorePowerListAbility
import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent

class ExploreViewPagerTabListener(val component: ExploreViewPagerComponent, val tabLayout: TabLayout) : TabSelectedListener2 {

    override fun onTabReselected() {
        LogHelper.log(3, "explore_vp_component", "onTabUnselected")
    }

    override fun onTabUnselected(tab: ExploreTabHolder) {
        val topicId = tab.tag
        if (topicId is Long) {
            val topic = topicId
            val exploreListAbilityId = topic.toString()
            // The ability is looked up by the topic id's decimal string within the tab layout's
            // host; if none is found, nothing is refreshed.
            val exploreListAbility = AbilityRegistry.getAbility(
                AbilityScope.getHost(tabLayout, null),
                ExplorePowerListAbility::class.java,
                exploreListAbilityId
            )
            if (exploreListAbility != null) {
                exploreListAbility.setCurrentTopic(topic)

                val tabTag = tab.tag
                if (tabTag is Long) {
                    exploreListAbility.refresh(tabTag, "click_subtab_button")
                }
            }
        }
    }

    override fun onTabSelected(tab: ExploreTabHolder) {
        // 强制在第一个 tab 上面滑动，滑动到第二个 tab 以后不能让他把 actionbar 滑上去
        val isFirstTab = tab.position == 0

        val appBarLayout = component.appBarLayout
        if (appBarLayout != null) {
            (appBarLayout.layoutParams as ContainerLayoutParams).apply {
                scrollFlags =
                    if (isFirstTab) {
                        // Only the first tab gets a nonzero scroll flag, and the params are
                        // applied again so the change takes effect.
                        1
                    } else {
                        0
                    }

                ViewUtils5.applyLayoutParams(
                    appBarLayout,
                    this
                )
            }
        }

        val ctId = tab.tag
        if (ctId is Long) {
            val topicId = ctId

            LogHelper.log(3, "explore_vp_component", "onTabSelected ===> topicId $topicId")
            component.selectedTopicId = topicId
            // exposedTopicIds grows with each selected topic, while selectedTopicId holds only the
            // latest one.
            component.exposedTopicIds.add(topicId)
        }
    }
}
