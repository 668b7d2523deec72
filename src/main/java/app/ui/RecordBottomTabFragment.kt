/*
 * Builds a bottom tab bar for a scene: it inflates a layout holding a TabHost, adds two or three
 * text tabs, picks the starting tab from a tag, and then keeps the bar in sync with observed data.
 * Tab positions are fixed in the constructor. onCreateView must run before observeState or addTab,
 * because both dereference the views it assigns.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.tabs.TabItemView
import com.bytedance.als.LiveEvent
import com.bytedance.als.g0
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost
import com.ss.android.ugc.tiktok.lite.R

class RecordBottomTabFragment(
    private val diContainer: DiContainer,
    private val uiState: EventChannel<BottomTabIndexState>,
    private val indexState: g0<Int>,
    private val enabledData: CameraLiveData<Boolean>?,
    private val refreshEvent: CameraLiveData<Unit>?,
    private val messageEvent: LiveEvent<UpdateEnabledSplitTabEvent>?,
    private val initialTabTag: String,
    hasLibraryTab: Boolean,
    private val pageEventData: DistinctLiveData<Int>
) : SceneHost6(), DiContainerOwner {

    private var tabHost: TabHost? = null
    private var contentView: CustomView02? = null
    private var indicatorView: View? = null
    private val tabHeight = DensityUtils2.dpToPx(40.0)
    private val addedTags = mutableSetOf<String>()

    init {
        TabBarConfig()
    }

    private val tabViews = mutableMapOf<Int, View>()

    private var currentIndex = 0
    /**
     * With a library tab the positions are 0, 1 and 2. Without one libraryTabIndex is -1, so the
     * other two tabs land at 0 and 1.
     */
    private val libraryTabIndex = if (hasLibraryTab) 0 else -1
    private val secondTabIndex = libraryTabIndex + 1
    private val thirdTabIndex = libraryTabIndex + 2

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val root = ViewUtils5.inflate(inflater, R.layout.dcj, container, false) as ViewGroup
        tabHost = root.findViewById(R.id.v92)
        contentView = tabHost!!.findViewById(R.id.efv)
        indicatorView = tabHost!!.findViewById(R.id.v8z)

        // 1) add extra tab if present at libraryTabIndex
        val libIdx = libraryTabIndex
        if (libIdx >= 0) {
            val libName = ServiceLocator30.instance.getString(R.string.tv5)
            addTab(libIdx, libName, StickerPanelTags.libraryTag)
        }
        // 2) always second tab
        addTab(
            secondTabIndex,
            ServiceLocator30.instance.getString(R.string.qvg),
            StickerPanelTags.secondTag
        )
        // 3) always third tab
        addTab(
            thirdTabIndex,
            ServiceLocator30.instance.getString(R.string.qvf),
            StickerPanelTags.thirdTag
        )

        tabHost!!.setOnIndexChangedListener(IndexChangedListener(this))

        val startIndex: Int = when(initialTabTag) {
            // A library tag with no library tab falls back to the third tab, and so does any
            // unrecognised tag.
            StickerPanelTags.libraryTag -> libraryTabIndex.takeIf { it >= 0 } ?: thirdTabIndex
            StickerPanelTags.secondTag -> secondTabIndex
            else -> thirdTabIndex
        }
        tabHost!!.setIndexInternal(startIndex, 0, true, false, true)

        observeState()
        return root
    }

    private fun observeState() {
        // Each index pushed by the state moves the selection; a null index selects position 0.
        indexState.LIZ(this) { idx ->
            tabHost!!.setIndexInternal(idx ?: 0, 0, true, false, true)
        }

        enabledData?.observe(this) { enabled ->
            tabHost!!.isEnabled = enabled
        }

        refreshEvent?.observe(this) {
            tabHost!!.requestLayout()
        }

        messageEvent?.LIZ(this) {
            contentView!!.requestLayout()
        }

        // Content stays visible only on page 0; any other page hides it with GONE, which also
        // frees its layout space.
        pageEventData.observe(this) { page ->
            contentView!!.visibility = if (page == 0) View.VISIBLE else View.GONE
        }
    }

    fun addTab(position: Int, tabName: String, tag: String) {
        val tabView = TabItemView(contentView!!.context, 0).apply {
            setTextTopPadding(6)
            text = tabName
            this.tag = tag
        }
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so each tab is as wide as its text and
        // fills the bar's height.
        val params = ViewGroup.LayoutParams(-2, -1)
        ViewAttachTracker.track(tabView)
        tabView.layoutParams = params
        // Tabs must be added in ascending position order, because addView throws when the index
        // exceeds the current child count.
        contentView!!.addView(tabView, position)
        // The set keeps a duplicate tag only once, even though the view is added again.
        addedTags.add(tag)
    }
}
