/*
 * Runs the native address-list screen for its activity: it inflates the layout, wires the recycler
 * adapter and nav bar, starts the address load, and keeps the list in sync with the view model.
 * onCreate does all setup in order: parse the intent into the view model, configure the window and
 * list, attach an optional FPS monitor, build the nav bar for selector or normal mode, subscribe
 * to state, register for notice-dialog events, load addresses, and register page tracking once.
 * Every watched state change redraws the whole adapter rather than single rows. The event listener
 * registered in onCreate is removed in onDestroy, and notice-dialog events arrive in onEvent as
 * JSON payloads shown in a text sheet.
 */
package address.list

import addresspage.AddressPageConfig
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ActivityStackHelper
import app.ui.ArchView
import app.ui.AssemActivityBase
import app.ui.AsyncResult
import app.ui.BlankPageChecker
import app.ui.DialogButtons
import app.ui.DialogShower3
import app.ui.Disposable
import app.ui.EnterSourceParser
import app.ui.EventCenter
import app.ui.FiveArgCallback
import app.ui.FourArgCallback
import app.ui.JediState
import app.ui.JediViewHelper
import app.ui.JsonMapUtils6
import app.ui.KTypeUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleOwnerHolder3
import app.ui.MonsterPluginSwitch
import app.ui.NavAction
import app.ui.NavActionGroup
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.NavTitleHelper
import app.ui.PageStrategyLogger
import app.ui.ReceiverHolder
import app.ui.ReceiverType
import app.ui.RecyclerAdapter
import app.ui.ServiceLoadMonitor
import app.ui.ServiceLocator9
import app.ui.StateProperty
import app.ui.SubscriptionConfig
import app.ui.TextSheetBuilder
import app.ui.ThreeArgCallback
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.TypeUtils
import app.ui.ViewExtensions
import app.ui.ViewReceiver
import app.ui.ViewUtils5
import app.ui.ViewVisibility4
import app.ui.WindowUtils
import app.ui.isPageBlank
import app.ui.isSelectorMode
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.navigation.TuxNavBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.NoticeDialogMessage
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListActivity
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListState
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.performanceopt.PerformanceOptDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.performanceopt.IPerformanceOptDependencyService
import com.ss.android.ugc.tiktok.lite.R
import events.EventListener
import java.util.HashMap

class AddressListNativeStrategy(
    val activity: AddressListActivity,
    val viewModel: AddressListViewModel
) : AssemActivityBase(activity), ArchView, BlankPageChecker, EventListener {

    /**
     * Set to SystemClock.elapsedRealtime() at the start of onCreate, so it measures monotonic time
     * since boot, not wall-clock time.
     */
    var startTimeMillis = 0L
    /**
     * Created on first access with this strategy as its argument; onCreate attaches it to the
     * recycler and every state subscription redraws it.
     */
    val adapter: LazyValue<RecyclerAdapter> = LazyFactory.create { RecyclerAdapter(this) }
    var currentPage: Int = 1
    var canGive: Boolean = true
    var cannotGiveMsg: String = "other reason"
    var isColdLaunch = true
    /**
     * Built from the view model on first access; only the non-selector branch of onCreate reads
     * it, for the nav icon and title.
     */
    val navConfig: LazyValue<AddressPageConfig> = LazyFactory.create { AddressPageConfig(viewModel) }

    /**
     * Runs the base refresh first, then redraws every row; the state passed by withState is
     * ignored and serves only to run the redraw through the view model.
     */
    override fun onRefresh(callback: () -> Unit) {
        super.onRefresh(callback)
        withState(viewModel) { _ ->
            adapter.value.notifyDataSetChanged()
        }
    }


    override fun onCreate(bundle: Bundle?) {
        PageStrategyLogger("AddressListNativeStrategy").log(false)
        activity.setContentView(R.layout.ag1)
        // Taken before any parsing or view work, so it covers the whole setup.
        this.startTimeMillis = SystemClock.elapsedRealtime()
        val enterParams =
            AddressPageStarter.AddressListEnterParams.fromIntent(activity.intent)
        val sourceToken =
            EnterSourceParser.parse(activity.intent)
        // Must run before loadAddresses further down, which relies on the enter parameters and
        // source token being set.
        viewModel.initParams(enterParams, sourceToken, null)
        WindowUtils.setup(activity.window)
        ViewExtensions.setOverScrollMode(activity.recyclerView, 0)
        activity.recyclerView.adapter = adapter.value
        activity.recyclerView.layoutManager = LinearLayoutManager(activity)

        // Look up the performance service, through the monster plugin when it is enabled
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            // Both branches call ensureInit before any lookup, so the service locator is ready
            // whichever path is taken.
            ServiceLocator9.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = PerformanceOptDependencyService.createIPerformanceOptDependencyServicebyMonsterPlugin(false)
            val found = service != null
            // Reports the start time, the value 1, the interface name, the implementation class
            // name (null when nothing was created) and whether a service was found.
            ServiceLoadMonitor.report(
                elapsedRealtime, 1, IPerformanceOptDependencyService::class.java.name,
                service?.javaClass?.name, found
            )
        } else {
            ServiceLocator9.ensureInit()
            service = ServiceLocator9.services.getService(IPerformanceOptDependencyService::class.java)
        }
        (service as? IPerformanceOptDependencyService)
            ?.createFpsMonitor("tiktokec_anchor_shipping_info")?.attach(activity.recyclerView)

        // Selector mode shows the bottom layout and a title-only nav bar; normal mode hides the
        // bottom layout and adds a back icon with a divider.
        if (viewModel.isSelectorMode()) {
            // The activity caches its views after the first lookup
            var emptyContainer: View? = activity.bottomLayout
            if (emptyContainer == null) {
                emptyContainer = activity.findViewById<View>(R.id.myn)
                activity.bottomLayout = emptyContainer as LinearLayout
            }
            // 0 is View.VISIBLE, so the bottom layout is shown in selector mode.
            ViewVisibility4.setVisibility(0, emptyContainer)
            var headerView: View? = activity.navBar
            if (headerView == null) {
                headerView = activity.findViewById<View>(R.id.x_e)
                activity.navBar = headerView as TuxNavBar
            }
            val navBar = headerView as TuxNavBar
            val navActions = NavActionGroup()
            NavTitleHelper.setTitle(navActions, activity.getString(R.string.hth), activity)
            navBar.setNavActions(navActions)
            val backDispatcher = activity.backDispatcher
            // Selector mode has no back icon, so system back is routed to this strategy's
            // onBackPressed, which logs the exit.
            ViewExtensions.addBackCallback({ onBackPressed() }, backDispatcher)
        } else {
            var emptyContainer: View? = activity.bottomLayout
            if (emptyContainer == null) {
                emptyContainer = activity.findViewById<View>(R.id.myn)
                activity.bottomLayout = emptyContainer as LinearLayout
            }
            // Normal mode hides the bottom layout that selector mode shows.
            ViewUtils5.hide(emptyContainer)

            var headerView: View? = activity.navBar
            if (headerView == null) {
                headerView = activity.findViewById<View>(R.id.x_e)
                activity.navBar = headerView as TuxNavBar
            }
            val navBar = headerView as TuxNavBar
            val navActions = NavActionGroup()
            // Holds exactly one action, the back icon, which is filled in before the array is
            // handed to the group.
            val actions = arrayOfNulls<NavAction>(1)
            val iconAction = NavIconAction()
            val iconRes = navConfig.value.navIconRes()
            // Defaults are applied before the icon and description are set, so the custom values
            // are not overwritten.
            iconAction.applyDefaults()
            iconAction.iconRes = iconRes
            iconAction.contentDescription = context.getString(R.string.b46)
            // The icon calls the activity's back handling, not this strategy's onBackPressed
            // directly.
            iconAction.setOnClick { activity.onBackPressed() }
            actions[0] = iconAction
            navActions.setActions(actions)
            val navTitle = NavTitle()
            navTitle.title = activity.getString(navConfig.value.titleRes())
            navActions.title = navTitle
            navActions.showDivider = true
            navBar.setNavActions(navActions)
        }
        // Each of these five subscriptions redraws the full adapter whenever its state property
        // changes; adding a field that rows depend on needs another subscription here.
        JediViewHelper.selectSubscribeDefault(this, viewModel, AddressListState::isH5GiveUpStopEnable) { _, _ ->
            adapter.value.notifyDataSetChanged()
        }
        JediViewHelper.selectSubscribeDefault(this, viewModel, AddressListState::mode) { _, _ ->
            adapter.value.notifyDataSetChanged()
        }
        JediViewHelper.selectSubscribeDefault(this, viewModel, AddressListState::createTxcBackBtnShow) { _, _ ->
            adapter.value.notifyDataSetChanged()
        }
        JediViewHelper.selectSubscribeDefault(this, viewModel, AddressListState::pageStateAnalyzer) { _, _ ->
            adapter.value.notifyDataSetChanged()
        }
        JediViewHelper.selectSubscribeDefault(this, viewModel, AddressListState::address_id_to_delete) { _, _ ->
            adapter.value.notifyDataSetChanged()
        }
        // Registered before the load starts so a notice dialog raised during loading is not
        // missed; onDestroy removes the same name.
        EventCenter.getInstance().register("ec_show_notice_dialog", this)
        viewModel.loadAddresses(null)

        // Register the page with BTM once
        val analyzer = viewModel.btmTracker
        // The registered flag lives on the view model's tracker, so a later onCreate with the same
        // view model skips registration.
        if (!analyzer.registered) {
            // Reads the intent first because registration below uses the tracker's sourceBtm,
            // which this call is expected to fill.
            analyzer.readFromIntent(activity.intent)
            val tracker = viewModel.btmTracker
            val pageActivity = activity
            val sourceBtm = tracker.sourceBtm
            val sdk = BtmSDK
            sdk.registerBtmPageOnCreate(pageActivity, "a2270.b3894", sourceBtm)
            tracker.registered = true
            // The page id is looked up only after registration, through a finder built from this
            // activity.
            tracker.pageId = sdk.getPageId(PageFinder.via(pageActivity))
        }
    }

    /**
     * Only undoes the event registration from onCreate; the view model subscriptions are tied to
     * the activity lifecycle returned by getLifecycle.
     */
    override fun onDestroy() {
        EventCenter.getInstance().unregister("ec_show_notice_dialog", this)
    }

    override fun onBackPressed() {
        // Picks the exit label: "close" when this is the last activity on the stack, otherwise
        // "return".
        var eventUE = when {
            ActivityStackHelper.isLastActivity() -> {
                "close"
            }

            else -> {
                "return"
            }
        }
        // A loaded view model overrides both cases, so a loaded page that is also the last
        // activity logs "next", not "close".
        if (this.viewModel.hasLoaded) {
            eventUE = "next"
        }

        // Only logs the exit with the current state and label; the back navigation itself is left
        // to the caller.
        withState(viewModel) { state ->
            viewModel.logExit(state, eventUE)
        }
    }

    /**
     * Does nothing on pause.
     */
    override fun onPause() = Unit


    /**
     * Delegates to the shared helper with this strategy as receiver, so the callbacks run against
     * this view and its lifecycle.
     */
    override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, out AsyncResult<out T>>,
        config: SubscriptionConfig<Tuple1<AsyncResult<T>>>,
        onError: (ReceiverType, Throwable) -> Unit,
        onLoading: (ReceiverType) -> Unit,
        onSuccess: (ReceiverType, T) -> Unit
    ): Disposable {
        return JediViewHelper.asyncSubscribe(this, model, prop, config, onError, onLoading, onSuccess)
    }

    override fun getLifecycle(): Lifecycle {
        // Returns the activity's lifecycle, so every subscription made through this strategy ends
        // when the activity does.
        return activity.lifecycle
    }

    override fun getLifecycleOwner(): LifecycleOwner = this
    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder3 = this
    override fun getReceiver(): ViewReceiver = this
    override fun getReceiverHolder(): ReceiverHolder<ReceiverType> = this
    /**
     * Returns true for this strategy; the shared helper interprets the flag.
     */
    override fun getUniqueOnlyGlobal(): Boolean = true
    override fun getViewName(): String = "AddressListNativeStrategy"


    /**
     * Reacts only to the notice-dialog event registered in onCreate; every other name is ignored.
     */
    override fun onEvent(eventName: String?, eventPayload: String?) {
        if (eventName == "ec_show_notice_dialog") {
            var model: NoticeDialogMessage? = null
            try {
                val gson: Gson = JsonMapUtils6.getGson()
                val config = ServiceLocator9.getProtectorConfig()
                val parsed = GsonProtectorUtils.fromJson(
                    gson, eventPayload,
                    if (config != null && config.kotlinTypeOfEnable) {
                        KTypeUtils.javaTypeOf(TypeUtils.typeOf(NoticeDialogMessage::class.java))
                    } else {
                        object : TypeToken<NoticeDialogMessage>() {}.type
                    }
                )
                // A parse result of another type becomes null through the safe cast, and no dialog
                // is shown.
                model = parsed as? NoticeDialogMessage
            } catch (err: s) {
                // A malformed payload shows no dialog
            }
            // Each text field is applied only when present, so a message with just contentText
            // shows a sheet with a body, no title and no confirm button.
            model?.let { message ->
                val dialogBuilder = TextSheetBuilder(activity)

                message.titleText?.let { itText ->
                    dialogBuilder.setTitle2(itText)
                }
                message.contentText?.let { itText ->
                    dialogBuilder.setMessage(itText)
                }
                message.confirmButtonText?.let { itText ->
                    DialogButtons.addConfirmButton(dialogBuilder) { button ->
                        button.text = itText
                    }
                }

                // Shown immediately on the thread that delivered the event.
                DialogShower3(dialogBuilder).show()
            }
        }
    }


    /**
     * Returns true when the page counts as blank: either the view model's blank check says so, or
     * the list has not drawn any rows.
     */
    override fun isTopContext(param: Map<String, String>): Boolean {
        if (viewModel.isPageBlank(param)) {
            return true
        }
        // A list with at least one child and a positive height counts as showing content; for
        // example, 3 children with height 0 still fall through to the blank branch.
        if (activity.recyclerView.childCount > 0 &&
            activity.recyclerView.height > 0
        ) {
            return false
        }
        (param as HashMap<String, String>)["blank_type"] = "empty_view"
        return true
    }


    /**
     * These overloads for one to four properties each pass this strategy as receiver to the
     * matching helper.
     */
    override fun <S : JediState, A> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        subscriber: (ReceiverType, A) -> Unit
    ): Disposable {
        return JediViewHelper.selectSubscribeOne(this, model, prop1, config, subscriber)
    }

    override fun <S : JediState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        subscriber: ThreeArgCallback<in ReceiverType, in A, in B, Unit>
    ): Disposable {
        return JediViewHelper.selectSubscribeTwo(this, model, prop1, prop2, config, subscriber)
    }

    override fun <S : JediState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        subscriber: FourArgCallback<in ReceiverType, in A, in B, in C, Unit>
    ): Disposable {
        return JediViewHelper.selectSubscribeThree(this, model, prop1, prop2, prop3, config, subscriber)
    }

    override fun <S : JediState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        subscriber: FiveArgCallback<in ReceiverType, in A, in B, in C, in D, Unit>
    ): Disposable {
        return JediViewHelper.selectSubscribeFour(this, model, prop1, prop2, prop3, prop4, config, subscriber)
    }

    /**
     * Subscribes to the whole state instead of selected properties, with the same receiver and
     * lifecycle as the others.
     */
    override fun <S : JediState> subscribe(
        model: JediViewModel<S>,
        config: SubscriptionConfig<S>,
        subscriber: (ReceiverType, S) -> Unit
    ): Disposable {
        return JediViewHelper.subscribe(this, model, config, subscriber)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        model: VM1,
        function: (S1) -> R
    ): R {
        // Runs function once, right away, on the value bG2() returns, and returns its result; it
        // registers no subscription.
        return function.invoke(model.bG2())
    }

}
