/*
 * Hosts the mention input scene. It sets up a compact scene zone and binds an
 * InputFeaturePresenter built from the panel's video config. It also relays mention clicks, item
 * state changes and the item list from mentionViewModel into its own LiveData for outside
 * observers.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.tiktok.lite.R

class MentionInputFragment(val inputParams: MentionPanelBuilder) : SceneHost<Nothing>() {

    /**
     * Must be set before onViewCreated runs; if it is still null then, none of the relays below
     * are registered.
     */
    var mentionViewModel: MentionListViewModel? = null

    val clickMentionLiveData = MutableLiveData<ClickMentionEvent>()
    val stateLiveData = MutableLiveData<ClickChangeMentionItemEvent>()
    /**
     * Starts empty, and the relay maps a null list to an empty one, so the relay itself never
     * posts null.
     */
    val mentionListLiveData = MutableLiveData<List<MentionDataItem>>(emptyList())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureSceneData<Nothing>(
            enabled = true,
            zones = { zones(Compact) }
        )

        attachToScene<Nothing>(
            null,
            bind = { container ->
                InputFeaturePresenter(inputParams.videoConfig, this@MentionInputFragment, container)
            }
        )
        mentionViewModel?.mentionEventsLiveData?.observe(this) { event ->
            clickMentionLiveData.value = event
        }
        mentionViewModel?.mentionStateLiveData?.observe(this) { event ->
            stateLiveData.value = event
        }
        mentionViewModel?.mentionItemsLiveData?.observe(this) { list ->
            mentionListLiveData.value = list ?: emptyList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup? {
        val root = inflateLayout(inflater, R.layout.lb, container, false) as ViewGroup
        return root
    }
}
