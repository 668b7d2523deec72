/*
 * Finds the event params tagged "profile_info_collect" in the component data and reads "scene"
 * from their bizParams JSON. It then sends a "profile_common_function_intro_show" event that
 * carries that scene.
 */
package app.ui

import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.base.HeaderAdvancedFeatureBaseUIComponent

class HeaderToolTipsCoroutine(
    private val component: HeaderAdvancedFeatureBaseUIComponent
) {
    fun execute() {
        val collectViewData = component.componentData?.components
            ?.eventParams
            ?.firstOrNull { it?.event == "profile_info_collect" }

        // The scene is null when no params match; otherwise the params are parsed into a string
        // map and only the "scene" key is read.
        val scene = collectViewData?.let { params ->
            JsonParser2.fromJson(
                params.bizParams.toString(),
                LinkedHashMap<String, String?>()::class.java
            ).get("scene")
        }

        MobClickHelper.sendEventAll(
            "profile_common_function_intro_show",
            EventMapBuilder().apply {
                putSanitized("scene", scene)
            }.params
        )
    }
}
