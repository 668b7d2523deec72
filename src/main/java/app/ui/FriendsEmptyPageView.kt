/*
 * Hosts the friends tab empty page: a power list with a user card list chunk and a loading dots
 * view. The constructor inflates the layout and sets the list offsets. attachFragment must run
 * before onBind, onVisible or setPageLoading touch the lateinit view model and list. It builds the
 * user card chunk through the relation service and attaches it to the power list. For the
 * LAST_ITEM mode, onBind and onVisible post opposite states to the main section view model. Many
 * steps branch on getAndroidVersionCode(), which switches card configs, offsets and layout
 * heights.
 */
package app.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import kotlin.jvm.internal.CaptureLambda
import app.lambdas.EmptyPageObserver
import app.lambdas.LoadingAnimatorListener
import app.lambdas.LoadingAnimatorUpdateListener
import app.lambdas.UserCardActionLambdas
import app.lambdas.UserCardConfigLambdas
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner
import com.ss.android.ugc.aweme.friendstab.ui.FriendsEmptyPageRootVM
import com.ss.android.ugc.aweme.relation.usercard.IRelationUserCardInternalService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.reflect.KClass

class FriendsEmptyPageView(context: Context) : FrameLayout(context, null, 0), FeedCardHost {
    /**
     * Set in attachFragment; reading it earlier throws UninitializedPropertyAccessException, and
     * onBind and onVisible both read it.
     */
    lateinit var rootViewModel: FriendsEmptyPageRootVM
    lateinit var userCardList: UserCardListBaseViewModel
    var emptyPagePowerList: EmptyPagePowerList? = null
    var loadingAnimator: Animator? = null
    var loadingView: LoadingDotsView? = null
    /**
     * Holds the monitor created in attachFragment, which is also registered as a callback on the
     * card chunk.
     */
    var dismissable: Dismissable3? = null
    lateinit var attachedFragment: Fragment
    var visibilityCallback: ((Boolean) -> Unit)? = null
    /**
     * Bound to the main looper.
     */
    val bpeaHandler = BPEAHandler(Looper.getMainLooper())
    lateinit var modeHolder: EmptyPageModeHolder

    init {
        TraceSection.beginSection("friends_tab_empty")
        ViewUtils.inflate(R.layout.cbx, ViewUtils.getLayoutInflater(context), this)
        // Each lookup of the power list goes through the caching getter, so the first call stores
        // the view found by id.
        getEmptyPagePowerListFromXml()?.let { view ->
            WidgetPowerFactoryUtils.attachAll(
                view,
                FriendsTabService.param.value
            )
        }
        if (FriendsTabOptConfig.disableCascadeLine && !getAndroidVersionCode()) {
            getEmptyPagePowerListFromXml()?.let { powerList ->
                UnsettledGroupLabel.insertPowerByThirtyFour(UnsettledGroupLabel.dp(47), powerList)
            }
        }
        // statusBarHeight is in pixels; dividing by density turns it back into dp. For example, 66
        // px at density 2.75 gives 24, and adding 0.5 before toInt rounds that to the nearest
        // whole dp.
        val statusBarHeight = VestetTopHeightFlagView.statusBarHeight(context)
        if (!getAndroidVersionCode()) {
            getEmptyPagePowerListFromXml()?.let { powerList ->
                // status bar height converted back to dp, plus the base offset
                val density = ApplicationHolder.getApplication().resources.displayMetrics.density
                UnsettledGroupLabel.setPowerListOffset(
                    (statusBarHeight / density + 0.5f).toInt() + UnsettledGroupLabel.dp(56),
                    powerList
                )
            }
        }
        if (getAndroidVersionCode()) {
            findViewById<View>(R.id.i84).background = null
        }
    }

    override fun setCallback(callback: (Boolean) -> Unit) {
        visibilityCallback = callback
    }

    override fun clearCallback() {
        visibilityCallback = null
    }

    override fun attachFragment(fragment: Fragment, emptyPageType: EmptyStateType) {
        // The monitor is tied to the fragment's lifecycle.
        val monitor = RecUserBehaviorMonitor.instance()
            .create(fragment.lifecycle, CardStatus("homepage_friends"), -1)
        dismissable = monitor
        // Only EMPTY_STATE enters the scene here; LAST_ITEM enters it later in onBind.
        if (emptyPageType == EmptyStateType.EMPTY_STATE) {
            monitor?.enterScene("FRIENDS_FEED")
            dismissable?.setExtra(emptyPageType.value.toString())
        }
        attachedFragment = fragment
        rootViewModel = ViewModelProviders.of(fragment).get(FriendsEmptyPageRootVM::class.java)
        rootViewModel.component = emptyPageType
        if (emptyPageType == EmptyStateType.EMPTY_STATE) {
            if (!getAndroidVersionCode()) {
                getEmptyPagePowerListFromXml()?.let {
                    // The top offset is 100 dp when FriendsTabHeaderConfig.state is set and 88 dp
                    // otherwise. It replaces the offset the constructor set from the status bar
                    // height.
                    UnsettledGroupLabel.setPowerListOffset(
                        UnsettledGroupLabel.dp(if (FriendsTabHeaderConfig.state) 100 else 88),
                        it
                    )
                }
                getEmptyPagePowerListFromXml()?.let { powerList ->
                    UnsettledGroupLabel.insertPowerByThirtyFour(
                        MathUtils.roundToInt(TroopHoverClickListener.dpToPx(58)),
                        powerList
                    )
                }
            }
            if (!getAndroidVersionCode()) {
                FriendsFeedRecConfig.updateViewVisibility(
                    1,
                    "homepage_friends",
                    isFriendsFeedShowing()
                )
            }
        }
        getEmptyPagePowerListFromXml()?.mode = emptyPageType
        // The mode holder reads the component just stored on the view model, so it must be created
        // after that assignment.
        modeHolder = EmptyPageModeHolder(rootViewModel.component)
        val powerList = getEmptyPagePowerListFromXml()
        powerList?.add(modeHolder)

        val viewModel = rootViewModel
        val hostFragment = attachedFragment
        val builder = UserCardChunkBuilder(fragment = hostFragment)
        // The two branches use different config lambdas and dismiss handlers. In the else branch,
        // the cell config is filled by a lambda that captures the view model and fragment, not
        // through configCell.
        if (getAndroidVersionCode()) {
            builder.configCard(UserCardConfigLambdas.get(713))
            builder.configList(UserCardConfigLambdas.get(714))
            builder.configCell(UserCardConfigLambdas.get(715))
            builder.configLoad(UserCardConfigLambdas.get(716))
            builder.onDismiss = UserCardActionLambdas.get(782)
        } else {
            builder.configCard(UserCardConfigLambdas.get(710))
            builder.configList(UserCardConfigLambdas.get(711))
            CaptureLambda(viewModel, hostFragment, 205).invoke(builder.cellConfig)
            builder.configLoad(UserCardConfigLambdas.get(712))
            builder.onDismiss = UserCardActionLambdas.get(781)
        }
        val service = IRelationUserCardInternalService.getInstance()
        val listConfig = builder.listConfig
        // preload threshold defaults to page size minus 10, but never below 5
        if (listConfig.preloadThreshold == -1) {
            // With a page size of 20 the threshold becomes 10. With a page size of 12 it would be
            // 2, so it is raised to 5.
            val threshold = builder.loadConfig.pageSize - 10
            listConfig.preloadThreshold = if (threshold >= 5) threshold else 5
        }
        val chunkType: KClass<*> = UserCardListBaseViewModel::class
        // chunkType is fixed to UserCardListBaseViewModel::class, so this check passes and
        // autoLoadMore becomes true whenever it is still unset.
        if (chunkType != UserCardRowLayout::class && chunkType != UserCardColumnLayout::class &&
            (chunkType == UserCardListBaseViewModel::class || chunkType == UserCardGridChunk::class)
        ) {
            val loadConfig = builder.loadConfig
            if (loadConfig.autoLoadMore == null) {
                loadConfig.autoLoadMore = true
            }
        }
        val params = UserCardChunkParams(
            builder.activity,
            builder.fragment,
            builder.cellConfig,
            builder.listConfig,
            builder.cardStatus,
            builder.loadConfig,
            null,
            builder.onDismiss
        )
        // the service creates a different chunk for each requested type
        val layout: Any? = when (chunkType) {
            // With the fixed chunkType, the createListChunk branch is the one taken.
            UserCardRowLayout::class -> service.createUserCard(params, 1).layout
            UserCardColumnLayout::class -> service.createUserCard(params, 0).layout
            UserCardListBaseViewModel::class -> service.createListChunk(params)
            UserCardGridChunk::class -> service.createGridChunk(params)
            UserCardCarouselChunk::class -> service.createCarouselChunk(params)
            UserCardPanelChunk::class -> service.createPanelChunk(params)
            else -> throw IllegalStateException("type is error!")
        }
        // Both casts throw ClassCastException if the service returns a chunk of another type.
        val chunk = layout as UserCardListBaseViewModel
        val cardChunk = chunk as BaseUserCardChunk
        cardChunk.setHeaderView(null)
        cardChunk.attachRecyclerView(powerList)
        // The !! requires the layout to contain the power list; if findViewById found nothing,
        // this line throws NullPointerException.
        powerList!!.add(chunk)
        powerList.itemAnimator = cardChunk.itemAnimator
        // The chunk reports its data both to this view, through EmptyPageDataCallback, and to the
        // monitor when one exists.
        cardChunk.addCallback(EmptyPageDataCallback(this))
        dismissable?.let { cardChunk.addCallback(it) }
        cardChunk.openCardBroadcast(false)
        userCardList = chunk
        // The bottom inset is 1 dp or 114 dp, depending on getAndroidVersionCode(). Because
        // clipToPadding is false, rows still draw inside that padding while scrolling.
        TouchStateManager.initRecyclerView(
            powerList,
            bottom = MathUtils.roundToInt(TroopHoverClickListener.dpToPx(if (getAndroidVersionCode()) 1 else 114))
        )
        powerList.clipToPadding = false
        // The observer follows the fragment's lifecycle, so updates stop once the fragment is
        // destroyed.
        rootViewModel.liveData.observe(
            attachedFragment,
            EmptyPageObserver(this, 144)
        )
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT: in one branch both views wrap their content,
        // in the other both fill their parent.
        if (getAndroidVersionCode()) {
            val view1 = findViewById<View>(R.id.i84)
            view1.layoutParams.height = -2
            val view2 = findViewById<View>(R.id.gok)
            view2.layoutParams.height = -2
            return
        }
        val view3 = findViewById<View>(R.id.i84)
        view3.layoutParams.height = -1
        val view4 = findViewById<View>(R.id.gok)
        view4.layoutParams.height = -1
    }

    override fun onBind() {
        StringBuilderUtils.release(
            StringBuilderUtils.getThreadLocalStringBuilder()
                .append("onBind, mode:")
                .append(rootViewModel.component)
        )
        // Only LAST_ITEM does work here: it enters the monitor scene, refreshes the view model and
        // posts true with a fresh mode item to lastItemState.
        if (rootViewModel.component == EmptyStateType.LAST_ITEM) {
            dismissable?.enterScene("FRIENDS_FEED")
            dismissable?.setExtra(rootViewModel.component.value.toString())
            val viewModel = rootViewModel
            val item = EmptyPageModeItem(rootViewModel.component)
            viewModel.refresh()
            viewModel.mainSectionVM?.lastItemState?.postValue(MovingAverage4(true, item))
            FriendsFeedRecConfig.updateViewVisibility(
                0,
                "homepage_friends",
                isFriendsFeedShowing()
            )
        }
    }

    override fun onVisible() {
        StringBuilderUtils.release(
            StringBuilderUtils.getThreadLocalStringBuilder()
                .append("unbind, mode:")
                .append(rootViewModel.component)
        )
        // Reverses the LAST_ITEM setup from onBind by unsubscribing the monitor and posting false
        // with no item.
        if (rootViewModel.component == EmptyStateType.LAST_ITEM) {
            dismissable?.unSubscribe()
            rootViewModel.mainSectionVM?.lastItemState?.postValue(MovingAverage4(false, null))
        }
    }

    override fun onFeedVisibilityChanged(visible: Boolean) {
        FriendsFeedRecConfig.updateViewVisibility(1, "homepage_friends", visible)
    }

    fun getEmptyPagePowerListFromXml(): EmptyPagePowerList? {
        // The cache is checked for null, so a failed lookup is tried again on the next call, and a
        // view set through the setter is never replaced.
        if (emptyPagePowerList == null) {
            emptyPagePowerList = findViewById(R.id.gok)
        }
        return emptyPagePowerList
    }

    fun getLoadingViewFromXml(): LoadingDotsView? {
        if (loadingView == null) {
            loadingView = findViewById(R.id.n40)
        }
        return loadingView
    }

    fun setEmptyPagePowerListFromXml(emptyPagePowerList2: EmptyPagePowerList) {
        emptyPagePowerList = emptyPagePowerList2
    }

    fun setLoadingViewFromXml(loadingView2: LoadingDotsView) {
        loadingView = loadingView2
    }

    /**
     * The whole method does nothing when getAndroidVersionCode() returns true. Any running fade is
     * cancelled first, so two animators never drive the view at once.
     */
    fun setPageLoading(loading: Boolean) {
        if (!getAndroidVersionCode()) {
            loadingAnimator?.cancel()
            if (loading) {
                // Showing is skipped if the dots are already visible, which avoids relaying out on
                // repeated calls.
                if (getLoadingViewFromXml()!!.visibility != View.VISIBLE) {
                    getLoadingViewFromXml()!!.updateLayout()
                    ViewUtils.setVisibility(View.VISIBLE, getLoadingViewFromXml())
                }
            } else if (getLoadingViewFromXml()!!.visibility == View.VISIBLE) {
                getLoadingViewFromXml()!!.onLow()
                ViewUtils.setVisibility(View.GONE, getLoadingViewFromXml())
                // On hide, a 300 ms animator runs from 1 down to 0 and back to 1; its listeners
                // receive this view. It is kept so the next call can cancel it.
                val ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f, 1.0f)
                ofFloat.duration = 300
                ofFloat.interpolator = MediaInfoProvider.instance()
                ofFloat.addUpdateListener(LoadingAnimatorUpdateListener(this, 25))
                ofFloat.addListener(LoadingAnimatorListener(this, 28))
                ofFloat.start()
                loadingAnimator = ofFloat
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun isFriendsFeedShowing(): Boolean {
            // Returns false when there is no current activity or the FRIENDS_FEED surface is not a
            // FriendsFeedView.
            val activity = StateOwner.getCurrentActivity() ?: return false
            val fragment = Hox.get(activity).getSurface("FRIENDS_FEED")
            return (fragment as? FriendsFeedView)?.isFeedVisible() ?: false
        }
    }
}
