/*
 * Gives the notice and inbox feature one fixed entry point. AdvertiserGate is a Kotlin singleton
 * that implements INoticeService itself and hands each call, with its arguments unchanged and in
 * the same order, to the implementation fetched from ServiceManager. That instance is looked up
 * once and held in service. No member adds logic, checks or state of its own, so behaviour,
 * threading and error handling all come from that implementation. Callers can pass AdvertiserGate
 * wherever an INoticeService is expected, and each new interface member needs a matching forward
 * here.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.base.ui.CommonPageFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import com.ss.android.ugc.aweme.notice.api.bean.NoticeList
import com.ss.android.ugc.aweme.notice.api.services.INoticeService
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AwS373S0200000_14
import org.json.JSONObject
import java.util.Locale

// Forwards every call to the INoticeService registered with ServiceManager.
object AdvertiserGate : INoticeService {

    /**
     * Evaluated once, while the singleton initializes on first access to AdvertiserGate. Every
     * forward below reads this same reference, so an implementation registered with ServiceManager
     * after that moment is never picked up. The declared type is non-null, so the lookup has to
     * yield an instance before any member can run.
     */
    val service: INoticeService =
        ServiceManager.get().getService(INoticeService::class.java)

    /**
     * Value-returning members are expression bodies that hand back the service's result directly
     * and cache nothing. Each call reaches the implementation again, so two getUnreadCount calls
     * can return different numbers, say 3 and then 0, if the count changes between them.
     */
    override fun getNetworkPartner(): NetworkPartner = service.getNetworkPartner()
    override fun getNoticeNetworkPartner(): NoticeNetworkPartner = service.getNoticeNetworkPartner()
    override fun getInboxType(): InboxType = service.getInboxType()
    override fun isInboxEnabled(): Boolean = service.isInboxEnabled()
    override fun isNoticeVisible(): Boolean = service.isNoticeVisible()
    override fun getUnreadCount(): Int = service.getUnreadCount()
    override fun isNoticeTabShown(): Boolean = service.isNoticeTabShown()
    override fun getFilterTabs(): List<FilterTabType> = service.getFilterTabs()
    override fun getNoticeActivityClass(
        context: Context,
        uri: ExitEventParams,
        path: NoticeActivityConfig
    ): Class<*> = service.getNoticeActivityClass(context, uri, path)
    override fun onNoticeTouch(ev: MotionEvent) {
        service.onNoticeTouch(ev)
    }

    override fun isNoticeFeedLoaded(): Boolean = service.isNoticeFeedLoaded()
    override fun getNoticeBadgeType(): Int = service.getNoticeBadgeType()
    override fun isNoticeSupported(ctx: Context): Boolean = service.isNoticeSupported(ctx)
    override fun isNoticeInitialized(): Boolean = service.isNoticeInitialized()
    override fun openNoticeScreen(context: Context, awemeList: ExitEventParams) {
        service.openNoticeScreen(context, awemeList)
    }

    override fun refreshNotice() {
        service.refreshNotice()
    }

    override fun getNoticePresenter(): NoticeViewState = service.getNoticePresenter()
    override fun isNoticeReady(): Boolean = service.isNoticeReady()
    override fun buildNoticeIntent(context: Context): Intent = service.buildNoticeIntent(context)
    override fun launchNoticeFlow(
        context: Context,
        uiController: ExitEventParams,
        noticeOverride: NoticeLaunchParams
    ) {
        service.launchNoticeFlow(context, uiController, noticeOverride)
    }

    override fun showFollowNotice(
        context: Context,
        user: User,
        title: String,
        requestId: String,
        userId: Boolean
    ): Int = service.showFollowNotice(context, user, title, requestId, userId)

    override fun buildNoticeUrl(scheme: String, awemeFormat: String): String = service.buildNoticeUrl(scheme, awemeFormat)
    override fun isNoticeMuted(): Boolean = service.isNoticeMuted()
    override fun clearNoticeCache() {
        service.clearNoticeCache()
    }

    /**
     * T comes from the caller's expected type and is passed straight on as the type argument of
     * the service's generic call. Generics are erased at runtime and this object does no cast or
     * check, so whether the returned class really extends the requested T rests entirely on the
     * implementation.
     */
    override fun <T : AmeBaseFragment> getNoticePageFragmentClass(): Class<out T> = service.getNoticePageFragmentClass()
    override fun isNoticeLoading(): Boolean = service.isNoticeLoading()
    override fun saveNoticeToken(order: String) {
        service.saveNoticeToken(order)
    }

    override fun resetNoticeState() {
        service.resetNoticeState()
    }

    override fun getNoticeListener(): NoticeTracker = service.getNoticeListener()
    override fun getNoticeHelper(): NoticeFilter = service.getNoticeHelper()
    override fun isNoticeAllowed(): Boolean = service.isNoticeAllowed()
    /**
     * setNoticeListener and addNoticeListener both take a NoticeListener but reach different
     * service methods. This object keeps no listener of its own, so any replace-versus-add
     * behaviour lives in the implementation.
     */
    override fun setNoticeListener(state: NoticeListener) {
        service.setNoticeListener(state)
    }

    override fun loadNoticePage(
        activity: HostActivity,
        uid: Int,
        host: List<*>,
        cell: String,
        node: AwS373S0200000_14
    ) {
        service.loadNoticePage(activity, uid, host, cell, node)
    }

    override fun isNoticeRead(): Boolean = service.isNoticeRead()
    override fun markNoticeRead() {
        service.markNoticeRead()
    }

    override fun getCurrentFilterTab(): FilterTabType = service.getCurrentFilterTab()
    override fun setFilterTab(key: FilterTabType, loadType: String) {
        service.setFilterTab(key, loadType)
    }

    /**
     * The lambda is handed over without being invoked or wrapped. When it runs, on which thread,
     * and whether it runs at all are decided by the service.
     */
    override fun runAfterNoticeLoad(action: () -> Unit) {
        service.runAfterNoticeLoad(action)
    }

    override fun openNoticeDetail(
        context: Context,
        userId: String,
        provider: Boolean
    ) {
        service.openNoticeDetail(context, userId, provider)
    }

    override fun getNoticeSchema(): String = service.getNoticeSchema()
    override fun createNoticeItem(model: NoticeItemSource): BaseCellRegistry = service.createNoticeItem(model)
    override fun isNoticeFirstShow(): Boolean = service.isNoticeFirstShow()
    override fun getNoticeTabState(): InboxType = service.getNoticeTabState()
    override fun shouldShowNotice(context: Context): Boolean = service.shouldShowNotice(context)
    override fun createNoticeViewModel(
        context: HostActivity,
        eventCommonParams: NoticeViewModelParams
    ): FeedComponent = service.createNoticeViewModel(context, eventCommonParams)

    /**
     * A null id is accepted by the signature and forwarded as null; nothing here filters it out.
     */
    override fun removeNoticeById(id: Long?) {
        service.removeNoticeById(id)
    }

    override fun registerNoticeHandler(key: String, handler: WeakHandler) {
        service.registerNoticeHandler(key, handler)
    }

    /**
     * No key is passed, unlike registerNoticeHandler, so which handler is dropped is up to the
     * service. No registrations are tracked here.
     */
    override fun unregisterNoticeHandler() {
        service.unregisterNoticeHandler()
    }

    override fun getNoticeRepository(): NoticeRepository = service.getNoticeRepository()
    override fun isNoticeEmpty(): Boolean = service.isNoticeEmpty()
    override fun buildNoticeDeepLink(context: Context, awemeServiceTemplate: String): Intent = service.buildNoticeDeepLink(context, awemeServiceTemplate)
    override fun isNoticeSyncing(): Boolean = service.isNoticeSyncing()
    override fun stopNoticeSync() {
        service.stopNoticeSync()
    }

    override fun isNoticeTabSelected(): Boolean = service.isNoticeTabSelected()
    override fun getNoticeFilterState(): Pair<FilterTabType, Set<FilterTab2>> = service.getNoticeFilterState()
    /**
     * The key lambda goes to the service uncalled. The list of section items is built only if and
     * when the service invokes it.
     */
    override fun buildNoticeSection(name: DmKey, key: () -> List<NoticeSectionItem>): NoticeSection = service.buildNoticeSection(name, key)
    override fun resetNoticeFilter() {
        service.resetNoticeFilter()
    }

    override fun updateNoticeList(message: NoticeList) {
        service.updateNoticeList(message)
    }

    override fun bindNoticeHandler(key: String, handler: WeakHandler) {
        service.bindNoticeHandler(key, handler)
    }

    override fun trackNoticeOpen(
        context: Context,
        uiController: ExitEventParams
    ) {
        service.trackNoticeOpen(context, uiController)
    }

    /**
     * The nullable result passes through unchanged, so callers must handle three outcomes: true,
     * false or null.
     */
    override fun hasNewNotice(): Boolean? = service.hasNewNotice()
    override fun attachNoticeObserver(host: HostActivity) {
        service.attachNoticeObserver(host)
    }

    override fun isNoticeAttached(): Boolean = service.isNoticeAttached()
    override fun isNoticeDetached(): Boolean = service.isNoticeDetached()
    override fun dismissNoticeDialog() {
        service.dismissNoticeDialog()
    }

    /**
     * Same pass-through as getNoticePageFragmentClass, but with T bounded by CommonPageFragment
     * instead of AmeBaseFragment, with no cast or check here either.
     */
    override fun <T : CommonPageFragment> getNoticeDetailFragmentClass(): Class<out T> = service.getNoticeDetailFragmentClass()
    override fun refreshNoticeUi() {
        service.refreshNoticeUi()
    }

    override fun updateNoticeFlag(dataConfig: String, fileFlag: Boolean) {
        service.updateNoticeFlag(dataConfig, fileFlag)
    }

    override fun isNoticeCacheValid(): Boolean = service.isNoticeCacheValid()
    override fun setNoticeBadge(indicator: Int) {
        service.setNoticeBadge(indicator)
    }

    override fun isNoticeBadgeVisible(): Boolean = service.isNoticeBadgeVisible()
    override fun clearNoticeBadge() {
        service.clearNoticeBadge()
    }

    override fun showNoticeDetail(
        context: Context,
        uiController: ExitEventParams,
        details: NoticeDetailParams
    ) {
        service.showNoticeDetail(context, uiController, details)
    }

    override fun getNoticeViewModelFactory(): ViewModelProvider.Factory = service.getNoticeViewModelFactory()
    override fun setNoticeSelected(key: String, default: Boolean) {
        service.setNoticeSelected(key, default)
    }

    override fun getNoticeFilterPair(): Pair<FilterTabType, Set<FilterTab2>> = service.getNoticeFilterPair()
    override fun getNoticeClickListener(context: Context): View.OnClickListener? = service.getNoticeClickListener(context)
    /**
     * tag, typeName, site and index are all Int, so the compiler would not catch two of them being
     * swapped. They are forwarded in exactly the declared order, for example (textView, input, 1,
     * 2, 3, 4, list, null) arrives as those same values. attr may be null, and the nullable
     * SpannableStringBuilder comes back untouched.
     */
    override fun applyNoticeSpans(
        textView: TextView,
        input: CharSequence,
        tag: Int,
        typeName: Int,
        site: Int,
        index: Int,
        list: List<Pair<Int, Int>>,
        attr: Int?
    ): SpannableStringBuilder? = service.applyNoticeSpans(textView, input, tag, typeName, site, index, list, attr)

    override fun dispatchNoticeEvent() {
        service.dispatchNoticeEvent()
    }

    override fun notifyNoticeChanged() {
        service.notifyNoticeChanged()
    }

    /**
     * isNoticeResponseValid and checkNoticeResponse share a signature but call separate service
     * methods. This object does not relate their results.
     */
    override fun isNoticeResponseValid(response: BaseResponse): Boolean = service.isNoticeResponseValid(response)
    override fun isNoticeLocked(): Boolean = service.isNoticeLocked()
    override fun startNoticeService(context: Context) {
        service.startNoticeService(context)
    }

    override fun stopNoticeService() {
        service.stopNoticeService()
    }

    override fun handleNoticeEvent(v: NoticeEvent) {
        service.handleNoticeEvent(v)
    }

    override fun addNoticeListener(eventListener: NoticeListener) {
        service.addNoticeListener(eventListener)
    }

    override fun recordNoticeView(nodeKey: Long, awemeId: String) {
        service.recordNoticeView(nodeKey, awemeId)
    }

    override fun checkNoticeResponse(response: BaseResponse): Boolean = service.checkNoticeResponse(response)
    override fun getNoticeSettings(): NoticeSettings = service.getNoticeSettings()
    override fun updateNoticeJson(obj: JSONObject) {
        service.updateNoticeJson(obj)
    }

    override fun getNoticeJsonText(): String = service.getNoticeJsonText()
    override fun isNoticeDataReady(): Boolean = service.isNoticeDataReady()
    override fun isNoticeDataExpired(): Boolean = service.isNoticeDataExpired()
    override fun getNoticeSession(): NoticeStyle = service.getNoticeSession()
    override fun reportNoticeExposure() {
        service.reportNoticeExposure()
    }

    override fun showNoticeDialog(
        context: Context,
        eventCommonParams: ExitEventParams
    ) {
        service.showNoticeDialog(context, eventCommonParams)
    }

    override fun getNoticeTitle(): String = service.getNoticeTitle()
    override fun setNoticeTitleVisible(importance: String, open: Boolean) {
        service.setNoticeTitleVisible(importance, open)
    }

    override fun resetNotice() {
        service.resetNotice()
    }

    /**
     * Serves RecyclerView's view-holder creation by deferring to the service. parent and the
     * AssemHost type argument are passed through, and the holder returned is the service's own.
     */
    override fun createNoticeViewHolder(
        parent: ViewGroup,
        viewType: AssemHost<out DiffItem>
    ): RecyclerView.ViewHolder = service.createNoticeViewHolder(parent, viewType)

    override fun isNoticeTabReady(): Boolean = service.isNoticeTabReady()
    /**
     * payload is forwarded uncalled. It receives its Boolean only when and if the service invokes
     * it, so a caller cannot assume it runs before requestNoticeUpdate returns.
     */
    override fun requestNoticeUpdate(
        shown: InboxType,
        noticeIdStr: String,
        payload: (Boolean) -> Unit
    ) {
        service.requestNoticeUpdate(shown, noticeIdStr, payload)
    }

    override fun isNoticeTabRequesting(): Boolean = service.isNoticeTabRequesting()
    override fun initLegoInflate() {
        service.initLegoInflate()
    }

    /**
     * The Locale instance itself is handed over, not a tag or a string. Any reaction to the change
     * happens inside the service.
     */
    override fun notifyLocaleChange(locale: Locale) {
        service.notifyLocaleChange(locale)
    }
}
