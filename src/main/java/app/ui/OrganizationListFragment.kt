/*
 * Shows a searchable list of donation organizations, lets the user open one's detail page or pick
 * a search result, and reports the choice to selectionListener before removing itself from its
 * parent scene. onActivityCreated binds views, feeds the view model's organizations stream into
 * the adapter, builds the notice text and calls refresh. refresh either shows a no-network status
 * or asks the view model to fetch the list again. Search callbacks from searchBarView go through
 * the same network check into searchOrganizations, and activeSearchQuery tells a new query from a
 * repeat. Opening a detail page stores currentDonation, which onActivityResult reads for request
 * 12580 to confirm the choice and log an add_donation_sticker event.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.external.IDonationVendorService
import com.ss.android.ugc.gamora.editor.sticker.donation.model.OrganizationSearchResultModel
import com.ss.android.ugc.gamora.editor.sticker.donation.viewmodel.OrganizationListViewModel
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONException
import org.json.JSONObject

class OrganizationListFragment : ActivityResultListener3(), DonationSearchListener, DonationListListener {

    /**
     * Lazily built OrganizationAdapter bound to this fragment; read it only through getAdapter,
     * which casts the lazy value.
     */
    private val adapter: LazyValue
    /**
     * Lazily resolved sticker params. A null value selects the profile-side tracking strings in
     * getEnterFrom and getEnterMethod; a non-null value supplies the fields of the
     * add_donation_sticker event.
     */
    private val stickerParamsLazy: LazyValue
    lateinit var titleView: TuxTextView
    lateinit var recyclerView: RecyclerView
    lateinit var statusView: StatusView4
    /**
     * Organization whose detail page was opened last; onActivityResult treats it as the chosen one
     * when a RESULT_OK result arrives for request 12580.
     */
    var currentDonation: DonationInfo3? = null
    /**
     * Receives onDismiss whenever closePage runs, and onSelected for an organization picked from
     * search or confirmed through the detail page.
     */
    var selectionListener: DonationListener2? = null
    /**
     * Window bar colors captured in onActivityCreated before the immersion bar changes them;
     * onDestroyView writes them back.
     */
    var statusBarColor: Int = 0
    var navigationBarColor: Int = 0
    lateinit var headerView: LinearLayout
    lateinit var containerLayout: LinearLayout
    lateinit var searchBarView: SearchBarView4
    lateinit var emptyStateView: TuxTextView
    lateinit var loadingView: PlainCornerView
    lateinit var noticeView: TuxTextView
    lateinit var backButton: TuxIconView
    /**
     * Lazily built span that colors the vendor text in the notice with link and background colors
     * and removes the underline.
     */
    private val linkSpan: LazyValue
    lateinit var viewModel: OrganizationListViewModel

    init {
        val lazyFactory = JCLazyFactory
        adapter = lazyFactory.createLazy { OrganizationAdapter(this) }
        stickerParamsLazy = lazyFactory.createLazy(StickerParamsDelegate(this))
        linkSpan = lazyFactory.createLazy {
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Colors are resolved through requireActivity at draw time, so this span must
                    // only draw while the fragment is attached, or requireActivity throws.
                    ds.color = ContextCompat.getColor(
                        requireActivity(),
                        R.color.ci_a1
                    )
                    ds.bgColor = ContextCompat.getColor(
                        requireActivity(),
                        R.color.c3e
                    )
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                }
            }
        }
    }

    /**
     * Casts the lazy value on each call; the first call creates the adapter.
     */
    fun getAdapter(): OrganizationAdapter {
        val lazy = adapter
        return lazy.getValue() as OrganizationAdapter
    }

    fun getStickerParams(): DonationStickerParams? {
        val lazy = stickerParamsLazy
        return lazy.getValue() as DonationStickerParams?
    }

    /**
     * Notifies the listener of dismissal first. The scene is removed with the exit animation and
     * list and search state are cleared only when the parent is a SceneHost6; otherwise only the
     * notification happens.
     */
    fun closePage() {
        selectionListener?.onDismiss()
        val parentScene = parentScene
        if (parentScene is SceneHost6) {
            parentScene.remove(this, R.anim.g0)
            reset()
        }
    }

    /**
     * Hides the header, then either shows a no-network status whose retry calls refresh again, or
     * clears the view model's results and fetches the organization list anew. With no context it
     * does nothing.
     */
    fun refresh() {
        ViewUtils5.setVisibility(8, headerView)
        val context = SceneUtils.contextOf(this)
        if (context != null) {
            if (!NetworkUtils4.isNetworkAvailable(context)) {
                val statusModel = StatusModel()
                setupNoWifiWithRetry(statusModel) { refresh() }
                statusView.setStatus(statusModel)
                ViewUtils5.setViewVisibility(statusView, 0)
                return
            }
            val organizationListViewModel = viewModel
            organizationListViewModel.clearResults()
            organizationListViewModel.fetchOrganizations(false)
        }
    }

    /**
     * Returns the page to a blank state. It replaces the list state with a fresh ListState, drops
     * cached results and adapter items, and clears the search bar's pending query, text and focus
     * before closing it.
     */
    fun reset() {
        val organizationListViewModel = viewModel
        organizationListViewModel.listState.setValue(
            ListState(null, false, null, null, null, null, false, true, false, false)
        )
        organizationListViewModel.clearResults()
        val organizationAdapter = getAdapter()
        val items = organizationAdapter.items
        if (items != null) {
            items.clear()
            organizationAdapter.notifyDataSetChanged()
        }
        val searchBar = searchBarView
        searchBar.pendingQuery = null
        val editText = searchBar.editText
        if (editText != null) {
            editText.setText("")
        }
        searchBar.editText?.clearFocus()
        searchBar.closePage()
        ViewUtils5.setVisibility(8, headerView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Recording is checked before any setup work, so that when it is on, flush runs once after
        // the whole setup has finished.
        val z = MethodIDManager.shouldRecord(202532)
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        // Save the current bar colors before the immersion bar overwrites them, so onDestroyView
        // can restore them.
        navigationBarColor = activity.window.navigationBarColor
        statusBarColor = activity.window.statusBarColor
        ImmersionBarManager.getActivityBar(requireActivity() as HostActivity)
            .apply {
                setStatusBarColorRes(R.attr.bw)
                setNavigationBarColorRes(R.attr.dr)
                applyBar()
            }
        viewModel = ViewModelProviders3.of(this).get(
            OrganizationListViewModel::class.java
        )
        val arguments = arguments
        // Unless the arguments say the page came from a fragment, the top view is pushed down by
        // the status bar height; with null arguments the margin is left unchanged.
        if (arguments != null && !arguments.getBoolean("from_fragment")) {
            val topView = findViewById<View>(R.id.eke)
            (topView?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = ScreenUtils4.statusBarHeight(activity)
        }
        // Views must be bound here, before the observer and the calls below use these lateinit
        // fields.
        statusView = requireViewById<View>(R.id.fy3) as StatusView4
        headerView = requireViewById<View>(R.id.mw0) as LinearLayout
        noticeView = requireViewById<View>(R.id.za9) as TuxTextView
        containerLayout = requireViewById<View>(R.id.mvg) as LinearLayout
        emptyStateView = requireViewById<View>(R.id.z55) as TuxTextView
        loadingView = requireViewById<View>(R.id.lgb) as PlainCornerView
        titleView = requireViewById<View>(R.id.znl) as TuxTextView
        searchBarView = requireViewById<View>(R.id.tse) as SearchBarView4
        recyclerView = requireViewById<View>(R.id.say) as RecyclerView
        backButton = requireViewById<View>(R.id.kws) as TuxIconView
        // Each emitted organizations value is handed to the adapter's update while this fragment
        // is the lifecycle owner.
        viewModel.organizations.observe(this) { it ->
            getAdapter().update(it)
        }
        titleView.setTuxFont(33)
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        val organizationAdapter = getAdapter()
        // The footer flag is only changed, and onShowFooterChanged only called, when the flag is
        // not already true.
        if (true != organizationAdapter.showFooter) {
            organizationAdapter.showFooter = true
            organizationAdapter.onShowFooterChanged(true)
        }
        recyclerView.setAdapter(getAdapter())
        // The search bar is made visible (0 is View.VISIBLE), and the change from its previous
        // visibility is animated.
        val searchBar: View = searchBarView
        val oldVisibility = searchBar.visibility
        searchBar.visibility = 0
        VisibilityAnimator.animate(oldVisibility, 0, searchBar)
        searchBarView.setSearchBarEventHandler(this)
        val vendor = pluggableSpi(
            IDonationVendorService::class.java
        ) as IDonationVendorService?
        val vendorType = if (vendor != null && vendor.enableDonationPercentService()) {
            getString(R.string.hdr)
        } else {
            getString(R.string.he2)
        }
        // In the hdr case the notice only gets state 4. Otherwise the notice is built from
        // R.string.he1 with the vendor text inserted, the vendor part gets the link span, and the
        // notice gets state 8.
        if (TextUtils.equals(vendorType, getString(R.string.hdr))) {
            ViewUtils5.updateViewState(noticeView, 4)
        } else {
            val noticeText = getString(R.string.he1, vendorType)
            val spannable = SpannableString(noticeText)
            if (noticeText.indexOf(vendorType) != -1) {
                val span = linkSpan.getValue()
                // The span starts at the first occurrence of the vendor text and runs to the end
                // of the notice. For example, with a 12-character notice and the vendor text at
                // index 5, the span covers 5 to 12.
                val start = noticeText.indexOf(vendorType)
                val end = noticeText.length
                try {
                    spannable.setSpan(span, start, end, 18)
                } catch (e: Throwable) {
                    // An invalid span range leaves the text without a link
                }
            }
            // LinkMovementMethod lets the span receive touches, and a zero highlight color removes
            // the pressed highlight.
            noticeView.setMovementMethod(LinkMovementMethod.getInstance())
            noticeView.setText(spannable)
            noticeView.setHighlightColor(0)
            ViewUtils5.updateViewState(noticeView, 8)
        }
        ViewUtils5.setOnClickListener(backButton, View.OnClickListener { closePage() })
        // Load-more requests from the adapter go to a LoadMoreHandler tied to this fragment.
        getAdapter().loadMoreListener = LoadMoreHandler(this)
        // The first load runs only after the adapter, observer and listeners are in place.
        refresh()
        NavigationHelper.forScene(this).observe(this, SceneEventObserver(this, 3))
        if (z) {
            MethodIDManager.flush()
        }
    }

    /**
     * Null sticker params yield personal_homepage, otherwise video_edit_page; getEnterMethod
     * applies the same test to pick its value.
     */
    fun getEnterFrom(): String {
        return if (getStickerParams() == null) "personal_homepage" else "video_edit_page"
    }

    fun getEnterMethod(): String {
        return if (getStickerParams() == null) "click_profile_nonprofit" else "click_sticker"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK (-1) results are handled, and among those only request 12580 is acted on.
        if (resultCode != -1) return
        when (requestCode) {
            12580 -> {
                val selectedOrganization = currentDonation
                // Without a stored currentDonation the result is ignored. The page closes before
                // onSelected, so the listener sees onDismiss first and then onSelected.
                if (selectedOrganization != null) {
                    closePage()
                    selectionListener?.onSelected(selectedOrganization)
                    // Each sticker field is read separately and is null when the page has no
                    // sticker params.
                    val shootWay = getStickerParams()?.shootWay
                    val creationId = getStickerParams()?.creationId
                    val organizationName = selectedOrganization.getName()
                    val contentSource = getStickerParams()?.contentSource
                    val contentType = getStickerParams()?.contentType
                    val jsonObject = JSONObject()
                    val eventBuilder = AddStickerEventBuilder(shootWay, creationId, organizationName, contentSource, contentType)
                    // A JSONException while filling the payload is logged, and the event is still
                    // sent with whatever fields were already set.
                    try {
                        eventBuilder.invoke(jsonObject)
                    } catch (e: JSONException) {
                        ViewUtils5.logException(e)
                    }
                    EventTracker6.track("add_donation_sticker", jsonObject)
                }

            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        return ViewUtils5.inflate(layoutInflater, R.layout.bzw, container, false) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the bar colors saved in onActivityCreated.
        val window: Window? = requireActivity().window
        if (window != null) {
            window.statusBarColor = statusBarColor
            window.navigationBarColor = navigationBarColor
        }
        SecurityLinkGuard(ThirdPartyBizCert(402677760)).isClean()
    }

    override fun onSearchQueryChanged(query: String?) {
        ViewUtils5.setVisibility(8, headerView)
        // For a null or empty query, the full list is reloaded only if the edit text has focus.
        if (query == null || query.length == 0) {
            val editText = searchBarView.editText
            if (editText != null && editText.hasFocus()) {
                refresh()
            }
        } else {
            val context = SceneUtils.contextOf(this)
            if (context != null) {
                if (!NetworkUtils4.isNetworkAvailable(context)) {
                    val statusModel = StatusModel()
                    setupNoWifiWithRetry(statusModel) { refresh() }
                    statusView.setStatus(statusModel)
                    ViewUtils5.setViewVisibility(statusView, 0)
                    return
                }
                val organizationListViewModel = viewModel
                // A query different from activeSearchQuery clears results and starts a new search;
                // typing "ab" and then "abc" starts a fresh search for "abc". The same query again
                // calls searchOrganizations(true) only when searchState is 1.
                if (query != organizationListViewModel.activeSearchQuery) {
                    organizationListViewModel.clearResults()
                    organizationListViewModel.activeSearchQuery = query
                    organizationListViewModel.searchOrganizations(false)
                    return
                }
                if (organizationListViewModel.searchState == 1) {
                    organizationListViewModel.searchOrganizations(true)
                }
            }
        }
    }

    override fun onSearchStarted() {

    }

    override fun onSearchFocusChanged(query: String, focused: Boolean) {
        // Runs only when the bar gains focus with an empty query: it logs enter_search_bar and
        // empties the adapter's items.
        if (focused && query.length == 0) {
            val enterFrom = getEnterFrom()
            val enterMethod = getEnterMethod()
            val params = EventParamsBuilder()
            params.appendParam("enter_from", enterFrom)
            params.appendParam("search_type", "ngo_list")
            params.appendParam("user_id", DonationTracker.getCurrentUserId())
            params.appendParam("enter_method", enterMethod)
            MobEventReporter.onEvent("enter_search_bar", params.map)
            val organizationAdapter = getAdapter()
            val items = organizationAdapter.items
            if (items != null) {
                items.clear()
                organizationAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Logs clear_search_bar with the same four tracking fields the other search events use.
     */
    override fun onSearchCleared() {
        val enterFrom = getEnterFrom()
        val enterMethod = getEnterMethod()
        val params = EventParamsBuilder()
        params.appendParam("enter_from", enterFrom)
        params.appendParam("search_type", "ngo_list")
        params.appendParam("user_id", DonationTracker.getCurrentUserId())
        params.appendParam("enter_method", enterMethod)
        MobEventReporter.onEvent("clear_search_bar", params.map)
    }

    override fun onSearchCancelled() {
        val enterFrom = getEnterFrom()
        val enterMethod = getEnterMethod()
        val params = EventParamsBuilder()
        params.appendParam("enter_from", enterFrom)
        params.appendParam("search_type", "ngo_list")
        params.appendParam("user_id", DonationTracker.getCurrentUserId())
        params.appendParam("enter_method", enterMethod)
        MobEventReporter.onEvent("cancel_search_bar", params.map)
        // After logging cancel_search_bar, the full list is reloaded through refresh.
        refresh()
    }

    override fun onSearchResultClick(organization: DonationInfo3) {
        // Only search result models are logged. They must carry a donate link, or requireNotNull
        // throws before anything is reported or selected.
        if (organization is OrganizationSearchResultModel) {
            val enterFrom = getEnterFrom()
            val enterMethod = getEnterMethod()
            val donateLink = organization.getDonateLink()
            requireNotNull(donateLink)
            val params = EventParamsBuilder()
            params.appendParam("enter_from", enterFrom)
            params.appendParam("search_type", "ngo_list")
            params.appendParam("user_id", DonationTracker.getCurrentUserId())
            params.appendParam("enter_method", enterMethod)
            params.appendParam("link", donateLink)
            params.appendParam("link_type", "nonprofit")
            MobEventReporter.onEvent("click_search_bar_result", params.map)
        }
        // Any result, logged or not, goes to the listener, and then both the search bar and this
        // page are closed.
        selectionListener?.onSelected(organization)
        searchBarView.closePage()
        closePage()
    }

    override fun onSearchBarHidden() {

    }

    override fun onOrganizationClick(organization: DonationInfo3) {
        // The organization is stored before the URL check, so currentDonation is set even when no
        // detail URL exists and nothing opens.
        currentDonation = organization
        val bundle = Bundle()
        ViewUtils5.putArg("url", organization.getDetailUrl(), bundle)
        ViewUtils5.putArg("title", getString(R.string.hdq), bundle)
        ViewUtils5.putArg("enter_from", "org_detail_page", bundle)
        val activity = requireActivity()
        val detailUrl = organization.getDetailUrl()
        if (detailUrl != null) {
            val linkGuard = SecurityLinkGuard(ThirdPartyBizCert(402677760))
            linkGuard.init(activity, detailUrl)
            val loadListener = DetailLoadListener(this)
            val session = linkGuard.session
            // When the guard has a session, its handler is cleared if there is no bridge.
            // Otherwise it is set to a wrapped DetailLoadListener only if no handler is set yet,
            // so an existing handler is kept.
            if (session != null) {
                val bridge = session.bridge
                if (bridge == null) {
                    session.handler = null
                } else if (session.handler == null) {
                    session.handler = bridge.wrap(loadListener)
                }
            }
            // The prepared url, title and enter_from arguments travel to the detail page through
            // DetailPageCallback.
            linkGuard.open(activity, detailUrl, DetailPageCallback(this, bundle), null)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
