/*
 * Disclosure row for geofencing regions, shown only to logged-in accounts. onStart seeds the
 * regions LiveData from the video option provider and redraws the row whenever the list changes.
 * Selecting a value ignores that value and opens the targeted-region page as not editable, passing
 * the current regions as JSON.
 */
package app.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bytedance.router.SmartRouter

class GeofencingSettingItem(
    val geofencingPageParams: PageParams,
    val geofencingItem: GeofencingOption
) : DisclosureSettingItem(geofencingPageParams, geofencingItem) {
    val aweme by lazy {
        VideoDependencies.video_option_provider().value
    }

    val regions = MutableLiveData<List<String>>()

    override fun onStart() {
        super.onStart()
        regions.observe(
            geofencingPageParams.lifecycleOwner,
            ::onRegionsChange
        )

        // postValue delivers later on the main thread, so the observer registered just above
        // receives this first list.
        regions.postValue(aweme?.geofencingRegions)
    }

    override fun allowForSwitch(checkResult: Boolean): Boolean {
        // Login is checked before the inherited enabledCheck result, and both must be true.
        return ServiceLocator.instance().accountService.isLoggedIn() && checkResult
    }

    override fun onValueSelected(view: View, newValue: Int?) {
        EventTracker.onEventV3("click_target_location_entrance")
        SmartRouter.buildRoute(
            geofencingPageParams.context,
            "//studio/targeted_region/"
        ).apply {
            withParam("isEditable", "0")
            // regions.value is read at click time, so the JSON reflects whatever the LiveData
            // holds at that moment.
            withParam(
                "selectedRegionListString",
                GsonHelper.toJson(regions.value)
            )
        }.open()
    }

    private fun onRegionsChange(regionList: List<String>) {
        refreshItem(geofencingItem.key)
    }

}
