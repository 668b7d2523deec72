/*
 * Shows a user's playlists as a horizontal list, on a profile or in search results. updateMixes
 * stores the ids, mixes and response and ignores calls that bring unchanged data. When there are
 * playlists, it sizes the cells through updateLayout and refreshes the lazily created
 * MixListPagingSource. When there are none, it shows a banner or posts an event. The paging source
 * reads mixes, response, ids and collapsedCount back from this holder and uses buildItems to turn
 * mixes into PlaylistModel entries. Layout numbers sit in the companion object, so all instances
 * share them, and onConfigurationChanged recomputes them on rotation.
 */
package app.ui

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.powerlist.page.config.PowerPageSource
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mix.model.MixListResponse
import com.ss.android.ugc.aweme.mix.model.MixStruct
import com.ss.android.ugc.aweme.mix.profile.entry.PlayListNameAddCell
import com.ss.android.ugc.aweme.mix.profile.entry.PlayListNameCell
import com.ss.android.ugc.aweme.mix.profile.entry.PlayListShowAllCell
import com.ss.android.ugc.aweme.mix.profile.entry.PlaylistShowManageCell
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.tiktok.lite.R
import p4.ViewTouchHelper

class MixListViewHolder(
    val rootView: View,
    val isOwner: Boolean,
    val isSearch: Boolean,
    val enterFrom: String,
    val listener: MixItemListener
) : RecyclerView.ViewHolder(rootView), MixViewHolder, ConfigChangeListener3 {
    val recyclerView: PowerList = rootView.findViewById(R.id.qym)
    /**
     * This list is replaced as a whole by updateMixes and read by the paging source's refresh.
     */
    val mixes = arrayListOf<MixStruct>()
    var uid: String = ""
    var secUid: String = ""
    val bannerLayout: ConstraintLayout = rootView.findViewById(R.id.q21)
    val clickArea = rootView.findViewById<FrameLayout>(R.id.st)
    val bannerText: TextView = rootView.findViewById(R.id.q20)
    val manageButton = rootView.findViewById<FrameLayout>(R.id.jfj)
    /**
     * Padding is 16 when FlagHolder70 is enabled, otherwise 8 for search and 12 for profiles,
     * passed through DpConverter2 then DimensionUtils2. Start and end use the same rule and are
     * both subtracted in updateLayout.
     */
    val startPadding = DimensionUtils2.toPx(if (FlagHolder70.isEnabled()) DpConverter2.toDp(16) else if (isSearch) DpConverter2.toDp(8) else DpConverter2.toDp(12))
    val endPadding = DimensionUtils2.toPx(if (FlagHolder70.isEnabled()) DpConverter2.toDp(16) else if (isSearch) DpConverter2.toDp(8) else DpConverter2.toDp(12))
    /**
     * This is how many items stay before the show-all entry when logged in. The paging source sets
     * it to 6 for owners.
     */
    var collapsedCount = 5
    /**
     * Refresh reads this store to learn whether the manage description was dismissed for good.
     */
    val playlistPrefs = RepositoryFactory2.create(
        PageKeyFactory.create("pgc", "playlist"),
        "profile_page_playlist_manage_icon_description_ttkv_repo"
    )
    /**
     * This holds the latest response; buildItems copies its search fields and the paging source
     * returns it with the first page.
     */
    var response: MixListResponse? = null
    /**
     * The source is created on first access, and init already reads it through setData, so it
     * exists from construction.
     */
    val pageSource = LazyFactory2.createLazy {
        MixListPagingSource(this, ListConfig3())
    }
    val divider = rootView.findViewById<View>(R.id.m67)

    fun updateLayout(direction: Int, itemCount: Int?) {
        // A null count reuses the last count stored, which is always non-null, so the recursion
        // stops after one step.
        if (itemCount == null) {
            updateLayout(direction, lastItemCount)
            return
        }
        lastItemCount = itemCount
        // Direction 2 matches Configuration.ORIENTATION_LANDSCAPE. On tablets in landscape the
        // window width goes through getAdjustedWidth; otherwise it is used unchanged.
        containerWidth = if (AppConfigHolder5.instance
                .config.experiment.isTabletEnabled && direction == 2
        ) {
            AppConfigHolder5.instance
                .config.experiment
                .getAdjustedWidth(
                    ContextUtils3
                        .getWindowWidth(ActivityResolver2.findActivity(rootView.context))
                )
        } else {
            ContextUtils3
                .getWindowWidth(ActivityResolver2.findActivity(rootView.context))
        }
        // The count includes the owner's leading entry and is stored before the zero check, so it
        // updates even when the list is empty.
        itemCountWithPadding = itemCount + (if (isOwner) 1 else 0)
        // A zero count returns here so it never becomes a divisor; itemWidth keeps its earlier
        // value.
        if (itemCount == 0) {
            return
        }
        // Owners subtract one headerSpacing and one gap per item, while others subtract one gap
        // fewer; search uses the larger gap. For example, a non-owner with width 1080, paddings of
        // 36 each, gap 12 and 3 items gets (1080-36-24-36)/3 = 328, with integer division.
        itemWidth =
            (
                containerWidth -
                    (if (isOwner) 1 else 0) * headerSpacing -
                    startPadding - (itemCount - (if (isOwner) 0 else 1)) * (if (isSearch) (cellSpacingLarge) else (cellSpacing)) -
                    endPadding
                ) / itemCount

        // Cells count as wide only when wider than wideThreshold, which init sets according to
        // isSearch.
        if (itemWidth > wideThreshold) {
            isWide = true
        } else {
            isWide = false
        }
        layoutChanged = false
    }

    override fun updateMixes(response: MixListResponse?, uid: String?, secUid: String?) {
        // Missing ids make the call do nothing, so the old data and views stay as they are.
        if (uid == null || secUid == null) return
        // The update is skipped when the ids match and each mix matches by position on id, name
        // and total count. A null response compares as an empty list, and other response fields
        // never force an update.
        if (this.uid == uid && this.secUid == secUid &&
            (response?.mixList ?: arrayListOf()).let { newList ->
                newList.size == mixes.size && (
                    newList.indices.firstOrNull {
                        newList[it].mixId != mixes[it].mixId || newList[it].mixName != mixes[it].mixName || newList[it].statis?.total != mixes[it].statis?.total
                    } == null
                    )
            }
        ) {
            return
        }

        this.uid = uid
        this.secUid = secUid
        // The list is cleared and refilled so that mixes always reflects the latest response, or
        // stays empty when it has none.
        mixes.clear()
        response?.mixList?.let {
            mixes.addAll(it)
        }
        this.response = response
        // With playlists, the banner is hidden (8 is View.GONE) and the list shown (0 is
        // View.VISIBLE), then the refresh calls the paging source's onRefresh.
        if (mixes.isNotEmpty()) {
            updateLayout(rootView.resources.configuration.orientation, mixes.size)
            ViewUtils5.setLayoutVisibility(
                8,
                bannerLayout
            )
            ViewUtils5.setListVisibility(
                0,
                recyclerView
            )
            (pageSource.value as PowerPageSource).operator.refresh()
        } else {
            recyclerView.state.setPending(null)
            // The banner needs the service's pushLiveState, an owner, a non-search row and the
            // playlist_bottom_banner_optimize setting reading 0. In every other empty case an
            // event is posted instead.
            if (ServiceManager.get().getService(
                    IMixFeedService::class.java
                ).pushLiveState &&
                isOwner &&
                !isSearch &&
                SettingsManager2.getPrimaryProvider()
                    .getIntValue(31744, 0, "playlist_bottom_banner_optimize", true) == 0
            ) {
                ViewUtils5.setLayoutVisibility(
                    View.VISIBLE,
                    bannerLayout
                )
                bannerText.text = ResourceHelper4.getStringRes(
                    R.string.n26
                )
                ViewUtils5.setListVisibility(
                    View.GONE,
                    recyclerView
                )
                // Each time the banner is shown, a show event with enter_from is tracked.
                EventTracker43.trackEventAll(
                    "playlist_banner_show",
                    EventParamsBuilder().apply { appendParam("enter_from", enterFrom) }.params
                )
            } else {
                EventBus2.post(ChangePlayListEntryShowEvent())
            }
        }
    }

    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        // A value of -1 means updateLayout has never received a count, so a rotation before data
        // arrives changes nothing.
        if (lastItemCount != -1) {
            updateLayout(newConfig.orientation, lastItemCount)
        }
    }

    /**
     * If any exception is thrown, it is logged and the items built so far are returned, so the
     * result can be partial.
     */
    fun buildItems(mixes: List<MixStruct>?): MutableList<DiffItem2> {
        val items = arrayListOf<DiffItem2>()
        try {
            mixes?.let { list ->
                list.forEachIndexed { index, mixStruct ->
                    items.add(PlaylistModel().apply {
                        icon = mixStruct.icon
                        totalCount = mixStruct.statis?.total
                        mixName = mixStruct.mixName
                        mixId = mixStruct.mixId
                        this.uid = this@MixListViewHolder.uid
                        this.secUid = this@MixListViewHolder.secUid
                        isSearch = this@MixListViewHolder.isSearch
                        // The search fields come from the current response and are null when there
                        // is none.
                        keyWord = response?.keyWord
                        searchId = response?.searchId
                        searchResultId = response?.searchResultId
                        enterFrom = this@MixListViewHolder.enterFrom
                        clickEvent = if (isSearch) "click_search_card" else "click_profile_card"
                        listener = this@MixListViewHolder.listener
                        searchType = response?.searchType
                        // isLast marks index 4 when there are more than five mixes, otherwise the
                        // real last one. With 7 mixes index 4 is marked; with 3 mixes index 2 is.
                        isLast = if (list.size <= 5) {
                            index == list.size - 1
                        } else {
                            index == 4
                        }
                        isFirst = index == 0
                        isOwner = this@MixListViewHolder.isOwner
                    })
                }
            }
        } catch (e: Exception) {
            ViewUtils5.logException(e)
        }

        return items
    }

    /**
     * These values are shared by all holders. Each new holder's init and each updateLayout call
     * overwrite them, so the most recent call decides them for every row.
     */
    companion object {
        var headerSpacing = DimensionUtils2.toPx(DpConverter2.toDp(36))
        var wideThreshold = DensityUtils9.toPx(88.0)
        var cellWidth = DensityUtils9.toPx(40.5)
        val cellSpacing = DensityUtils9.toPx(4.0)
        val cellSpacingLarge = DimensionUtils2.toPx(DpConverter2.toDp(8))
        val wideCellWidth = DensityUtils9.toPx(44.5)
        val titleReduction = DensityUtils9.toPx(102.0)
        val cardReduction = DensityUtils9.toPx(82.0)
        var itemWidth: Int = 0
        var itemCountWithPadding = 0
        var lastItemCount = -1
        var layoutChanged = false
        var containerWidth = 0
        var isWide = true
    }

    init {
        // The observer is registered under the activity's hash, or under -1 when no activity is
        // found.
        ConfigurationObserverRegistry.addObserverForHash(
            ActivityResolver2.findActivity(rootView.context)?.hashCode() ?: -1,
            this
        )
        recyclerView.registerCellTypes(
            PlayListNameCell::class.java,
            PlayListNameAddCell::class.java,
            PlayListShowAllCell::class.java,
            PlaylistShowManageCell::class.java
        )
        val layoutManager = LinearLayoutManager(rootView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        ViewUtils5.setTouchListener(
            manageButton,
            View.OnClickListener { listener.onManageClick(uid, secUid, enterFrom) }
        )
        ViewTouchHelper.setAccessibilityDelegate(
            manageButton,
            ButtonAccessibilityDelegate(11)
        )
        ViewUtils5.setTouchListener(
            clickArea,
            MixFeedClickListener
        )
        ViewUtils5.setClickListener(bannerLayout, View.OnClickListener { listener.onBannerClick(enterFrom) })
        val bannerIcon = rootView.findViewById<ImageView>(R.id.sp)
        val bannerArrow = rootView.findViewById<ImageView>(R.id.gnh)
        // One auto-mirrored drawable is given to both image views, so it flips in right-to-left
        // layouts.
        val arrow = rootView.context.resources.getDrawable(R.drawable.d5f).apply {
            isAutoMirrored = true
        }
        bannerIcon.setImageDrawable(
            arrow
        )
        bannerArrow.setImageDrawable(
            arrow
        )
        // Only start padding is applied here; endPadding is used only in updateLayout's width
        // arithmetic.
        recyclerView.setPaddingRelative(
            startPadding, 0, 0, 0
        )
        recyclerView.addItemDecoration(
            SwitchItemDecoration(
                this,
                1
            )
        )
        val titleText = rootView.findViewById<TextView>(R.id.q1x)
        // Text widths are capped at the screen width minus fixed amounts: cardReduction for the
        // title and titleReduction for the banner.
        titleText.maxWidth = (ViewVisibility4.getScreenWidth(rootView.context)) - cardReduction
        bannerText.maxWidth = (ViewVisibility4.getScreenWidth(rootView.context)) - titleReduction
        // Reading pageSource.value here creates the paging source, so the list is bound to it
        // before any updateMixes call.
        recyclerView.setData(pageSource.value as BasePageSource)
        ViewUtils5.setVisibility(View.GONE, divider)
        val bannerContent = rootView.findViewById<ConstraintLayout>(R.id.q1y)
        ViewUtils5.setClickListener(bannerContent, LayoutChangeListener)
        // This overwrites the shared threshold: 109 for search rows and 88 otherwise.
        wideThreshold = DensityUtils9.toPx(if (isSearch) 109.0 else 88.0)
        cellWidth = DensityUtils9.toPx(40.5)
    }
}
