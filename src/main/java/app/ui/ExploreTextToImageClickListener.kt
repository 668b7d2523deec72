/*
 * Opens the text-to-image flow from the explore quick entrance when its view is clicked, then
 * records a "shoot" event. Each click makes a fresh creation id, which is shared by the route
 * parameters and the event. A stored flag together with two toggles decides whether the entrance
 * animation flag is passed.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.explore.assem.creation.ExploreText2ImageComponent
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.ability.TextToImageRouteParams
import java.util.UUID

/**
 * DebouncedClickListener, given the value 300, filters clicks before onDebouncedClick runs.
 */
class ExploreTextToImageClickListener(val exploreComponent: ExploreText2ImageComponent) :
    DebouncedClickListener(300) {
    override fun onDebouncedClick(view: View?) {
        view ?: return
        val component = exploreComponent
        val creationId = UUID.randomUUID().toString()
        val keva: Keva = TextToImageModeHelper.keva
        // The entrance animation is skipped only once it was shown and one of the settings is on
        val animOnce = !(keva.getBoolean("text_to_image_entrance_anim_shown", false)
            && (EntranceAnimOnceSetting.enabled.value || EntranceAnimOnceExperiment.enabled.value))
        // Returning here, before the flag is stored, leaves the animation marked as unseen when no
        // host activity is found.
        val context = FragmentUtils.findHostActivity(component) ?: return
        // Stored on each animated open; once it is stored and either toggle is on, later clicks
        // pass false.
        if (animOnce) {
            keva.storeBoolean("text_to_image_entrance_anim_shown", true)
        }
        // If no external service or text-to-image service is available, nothing opens, but the
        // event below is still tracked.
        pluggableSpi(IExternalService::class.java)?.openTextToImageService()?.openTextToImage(
            context,
            "",
            "homepage_explore",
            TextToImageRouteParams(
                creationId,
                "",
                "explore_quick_entrance",
                false,
                true,
                Bundle(),
                null,
                Bundle(),
                Bundle(),
                true,
                false,
                "",
                true,
                false,
                "",
                "",
                "",
                "",
                "",
                "",
                animOnce
            )
        )
        val builder = ParamsBuilder()
        builder.putSanitized("enter_from", "homepage_explore")
        builder.putSanitized("enter_method", "")
        builder.putSanitized("shoot_way", "explore_quick_entrance")
        builder.putSanitized("creation_id", creationId)
        builder.putSanitized("previous_page", "")
        EventTracker.trackEventAll("shoot", builder.map)
    }

}
