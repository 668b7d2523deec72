/*
 * Builds analytics parameters for incentive modules, keyed by a scene string, and sends them as
 * show or click events. buildModuleParams adds a region from the top of ActivityStack and a fixed
 * feed position, then a per-scene module name and source. reportClick and reportShow send these
 * under different event names and send nothing for an unknown scene. The companion also holds a
 * lazily created singleton guarded by a lock.
 */
package app.ui

class IncentiveModuleReporter {

    companion object {

        @JvmField
        val instanceHolder: Lazy<IncentiveModuleReporter> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                IncentiveModuleReporter()
            }

        @JvmStatic
        fun buildModuleParams(scene: String): ParamsBuilder? {
            val params = ParamsBuilder()
            // The region comes from the topmost stack entry and is null when peek returns null.
            val provider = ActivityStack.peek(0) as ActivityProvider?
            params.putSanitized("region", provider?.getRegion())
            params.putSanitized("position", "feed")
            // Only scene1 adds a campaign, taken from touch point 36's extra map and empty if
            // absent. scene3 sets just a module name, through put rather than putSanitized, and no
            // module_from. Any other string returns null; for example, "scene2" alone matches
            // nothing.
            when (scene) {
                "scene1" -> {
                    val campaignName = TouchPointManager.instance.getTouchPoint(36)
                        ?.extra
                        ?.get("campaign")
                        .orEmpty()
                    params.putSanitized("campaign", campaignName)
                    params.putSanitized("module_name", "promote_new_publisher_bubble")
                    params.put("module_from", "bubble")
                }

                "scene2_publish_icon" -> {
                    params.putSanitized("module_name", "promote_new_publisher_icon")
                    params.put("module_from", "publish_icon")
                }

                "scene2_bubble" -> {
                    params.putSanitized("module_name", "promote_effect_bubble")
                    params.put("module_from", "bubble")
                }

                "scene3" -> {
                    params.put("module_name", "promote_sound_wheel")
                }

                "scene4_sound" -> {
                    params.putSanitized("module_name", "promote_sound_button")
                    params.put("module_from", "button")
                }

                "scene4_effect" -> {
                    params.putSanitized("module_name", "promote_effect_button")
                    params.put("module_from", "button")
                }

                "scene4_template" -> {
                    params.putSanitized("module_name", "promote_template_button")
                    params.put("module_from", "button")
                }

                else -> return null
            }
            return params
        }

        /**
         * Sends incentive_module_click with the scene's parameters; for unknown scenes nothing is
         * sent.
         */
        @JvmStatic
        fun reportClick(scene: String) {
            buildModuleParams(scene)?.let {
                EventTracker.trackEventAll("incentive_module_click", it.params)
            }
        }

        /**
         * Same as reportClick but under the incentive_module_show event name.
         */
        @JvmStatic
        fun reportShow(scene: String) {
            buildModuleParams(scene)?.let {
                EventTracker.trackEventAll("incentive_module_show", it.params)
            }
        }
    }
}
