package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingStatusFragment
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS242S0000000_15

class GeoFencingPanel(diContainer: DiContainer?): PublishComponent(diContainer), CreativeModelHolder {
    private val fragmentActivity: HostActivity by DiInjector.inject(this.diContainer, HostActivity::class.java, null)

    override val sheetProvider: () -> DisclosureCellPublishOptionStates = { GeoFencingStatus.INSTANCE }

    override val pageType = AnchorTypes2.GEO_FENCING

    override val pageSource = DefaultStateProvider

    override val dataSource: Any?
        get() = regionAdapter

    private val model: VideoPublishEditModel by DiInjector.inject(this.diContainer, VideoPublishEditModel::class.java, null)
    val syncModule: PublishContextHolder by DiInjector.inject(this.diContainer, PublishContextHolder::class.java, null)

    private val regionsLiveData = MutableLiveData<List<TranslatedRegion>>()

    val regionAdapter: DisclosureCellPublishOptionActions = DisclosureCellPublishOptionActions(
        viewClicked = {
            showGeoFencingSheet()
        },
        itemShow = {
        }
    )

    override val selectedRegionCodes: List<String>
        get() = regionsLiveData.value?.map { it.code } ?: emptyList()
    fun showGeoFencingSheet() {
        fragmentActivity.run activity@{
            val bundle = Bundle().apply {
                putBoolean("extra.read_only", false)
                ViewUtils5.putParcelableArray(this, "extra.region.list", (regionsLiveData.value ?: emptyList()).toTypedArray())
                ViewUtils5.putString("enter_from", "video_post_page", this)
            }
            GeoFencingStatusFragment().apply {
                arguments = bundle
            }.also {
                it.regionListener = RegionListenerBridge(this@GeoFencingPanel)
            }.run fragment@{
                SheetConfig7(false, 0).apply {
                    sheet.run {
                        LLJILJILJ = this@fragment
                        LLJJJIL = false
                    }
                    setState(1)
                    val height = (ViewVisibility4.getScreenHeight(this@activity) * 0.9).toInt()
                    sheet.LLJJIJI = height
                }.sheet.run {
                    LLILLIZIL = true
                    LLJJJJJIL = true
                    show(this@activity.supportFragmentManager, "GeoFencingSelectionFragment")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            resultCode != Activity.RESULT_OK -> {
                return
            }
            data == null -> {
                return
            }
            else -> {
                TranslatedRegionIntents.getRegionsExtra(data)?.let {
                    regionsLiveData.value = it
                }
            }
        }
    }

    fun updateSummaryText() {
        val listOfRegions = regionsLiveData.value ?: return
        val summaryText = listOfRegions.run {
            when (listOfRegions.size) {
                0 -> {
                    ""
                }
                1 -> {
                    listOfRegions.first().translation
                }
                else -> {
                    fragmentActivity.getString(
                        R.string.jpf,
                        listOfRegions.first().translation,
                        listOfRegions.size - 1
                    )
                }
            }
        }

        setState { copy(subtitle = summaryText) }
    }

    override fun onPageReady() {
        observeSettings(model.geofencingSetting)
        if (model.isPhotoCreationMode() && !accountService.curUser.isAccuratePrivateAccount) {
            observeResult { regions ->
                syncModule.photoModule { enablePhoto = regions.isEmpty() }
            }
        }
        SelectionTracker2.isSuppressed = false
    }

    fun observeSettings(regions: List<String>) {
        regionsLiveData.observe(this) {
            updateSummaryText()
        }
        GeofencingRegionCache.fetchRegions {
            regionsLiveData.value = it.filter { region ->
                regions.contains(region.code)
            }
        }
    }

    fun observeResult(observer: Observer<List<String>>) {
        LiveDataUtils5.transform(regionsLiveData, AFwS242S0000000_15.`get$arr$`(72)).observe(this, observer)
    }

    override fun observeStatus(observer: Observer<Boolean>) {
        regionsLiveData.observe(this) {
            observer.onChanged(it.isNullOrEmpty())
        }
    }
}
