/*
 * Shows a horizontal row of recent share contacts inside a mini-program's more panel and warns
 * when the selected contacts cannot receive the share. Attaching to a window builds everything: it
 * resolves a view model from the host activity, asks the share panel service for a list controller
 * and a selection store, and wires the list into the inflated layout. The selection store is
 * shared state: taps add or remove contacts from it, and each selection change rechecks every
 * selected contact's region and age flags. Those flags are cached in the view model and drive an
 * error banner and the callback's loading and has-items state. A special icon contact leaves this
 * row and opens the full contact sheet with the same share package.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.findHostActivity
import com.ss.android.ugc.aweme.im.common.model.SharePanelItemInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.service.analytics.ILogger
import com.ss.android.ugc.aweme.minis.page.main.morepanel.view.MinisInternalShareVM
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R

/**
 * Is its own lifecycle owner, and the selection listener and share callback handed to the share
 * panel service, so the service's controller reports loads, failures and taps back into this view.
 */
class MinisInternalShareView(context: Context) : FrameLayout(context, null), LifecycleOwner, ShareActionCallback3,
    ContactSelectionListener {

    /**
     * Starts at its initial state; onAttachedToWindow moves it to STARTED and onDetachedFromWindow
     * to DESTROYED.
     */
    private val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    /**
     * First element of the pair from createPanelPair; it doubles as the RecyclerView adapter when
     * it is one, and receives the trimmed contact list in onContactsLoaded.
     */
    private var presenter: ShareListController? = null

    var callBack: SharePanelCallbackAdapter? = null

    /**
     * Only set when the sheet content fragment, the share package and callBack all exist at attach
     * time; otherwise selection changes are not forwarded.
     */
    private var panelCallback: ShareActionCallback3? = null

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    private var recyclerView: RecyclerView? = null

    private var emptyView: TuxTextView? = null

    /**
     * Setting this notifies sharePackageListener, which stays null until the contact panel is
     * opened in the V2 style from onContactSelected.
     */
    var sharePackage: SharePackage? = null
        set(sp) {
            field = sp
            sharePackageListener?.onPackageClick(sp);
        }

    var minisShareCallback: PanelVisibilityCallback2? = null

    var clientKey: String? = null

    private var sharePackageListener: SharePackageListener? = null

    private var contentLayout: LinearLayout? = null

    /**
     * Second element of the pair from createPanelPair; its contact collection is treated as the
     * current selection and is toggled in place.
     */
    private var selectionStore: ContactSelectionStore? = null

    /**
     * Items for the minis panel source, loaded on attach; onContactSelected matches selected
     * contacts against them to read their flags.
     */
    private var panelItems: List<SharePanelItemInfo>? = null

    /**
     * Created once per view instance; the null check in onAttachedToWindow keeps a re-attach from
     * building a second delegate.
     */
    private var internalShareVM: MinisInternalShareVM? = null

    init {
        // Inflated at construction, so the findViewById lookups in onAttachedToWindow and later
        // callbacks find their views.
        FrameLayout.inflate(context, R.layout.dsd, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val host = context.findHostActivity()
        // Without a host activity no view model is made, and later flag lookups through
        // internalShareVM simply yield null.
        if (host != null && internalShareVM == null) {
            val viewModelClass = MinisInternalShareVM::class
            // The factory lambda casts the host without a check, so the host activity must
            // implement HasDefaultViewModelProviderFactory or this throws a ClassCastException.
            val vm: MinisInternalShareVM by AssemVMLazy(
                ViewModelOwnerHelper.storeProducer(host, viewModelClass),
                { viewModelClass.java.name },
                ViewModelDefaults(),
                ViewModelOwnerHelper.lifecycleOwnerProducer(host),
                ViewModelOwnerHelper.ownerProducer(host),
                { (host as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
                { this }
            )
            // Reading the delegated property here is what makes the lazy delegate resolve the view
            // model.
            internalShareVM = vm
        }
        this.contentLayout = findViewById(R.id.nv5)
        val sharePanelService = InternalShareApiHolder2.getApi().getSharePanelService()
        // Sizes are converted from dp to pixels for the current screen; minColumns comes from a
        // theme attribute rather than a fixed value.
        val defaultConfig = LayoutConfig()
        defaultConfig.iconSize = DimensionUtils2.toPixels(DpConverter2.dpToPx(48));
        defaultConfig.avatarSize = DimensionUtils2.toPixels(DpConverter2.dpToPx(64));
        defaultConfig.minColumns = ThemeAttrResolver2.resolveAttr(R.attr.a0t, context);
        defaultConfig.itemPadding = DimensionUtils2.toPixels(DpConverter2.dpToPx(8));
        defaultConfig.itemSpacing = DimensionUtils2.toPixels(DpConverter2.dpToPx(4));
        defaultConfig.itemHeight = DimensionUtils2.toPixels(DpConverter2.dpToPx(8));
        // sharePackage is read at this point, so it must be assigned before the view is attached
        // for the controller to see it.
        val panelPair = sharePanelService.createPanelPair(
            this.sharePackage, this, false, false, false , this, this,
            SharePanelConfig4(false, DimensionUtils2.toPixels(DpConverter2.dpToPx(64)), 2, true, CheckMarkStyle.MASK_WITH_CHECK_MARK, { }),
            true, defaultConfig, null, null, ShareSourceAction.SOURCE_ACTION_MINIS_PANEL
        )

        this.presenter = panelPair.first
        this.selectionStore = panelPair.second

        emptyView = findViewById(R.id.n0y)
        val recyclerView = findViewById<RecyclerView>(R.id.nv4)
        // The safe cast leaves the adapter null if the controller is not a RecyclerView adapter.
        recyclerView.adapter = presenter as? RecyclerView.Adapter<*>
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, giving the single scrolling row of
        // contacts.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, 0, false)
        this.recyclerView = recyclerView
        recyclerView.addItemDecoration(SpacingItemDecoration15(0, DimensionUtils2.toPixels(DpConverter2.dpToPx(4)), 0))
        // Asks the store to reload only after the adapter and layout manager are in place.
        selectionStore?.refresh()
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED)
        // Looks for the child fragment tagged sheet_content_fragment inside the share panel
        // fragment; either lookup may come back null.
        val findFragment = SharePanelLauncher2.getSharePanelFragment(context)
        var fragment2 : Fragment? = null
        if (findFragment != null) {
            val childFragmentManager = findFragment.childFragmentManager
            if (childFragmentManager != null) {
                val fragment = childFragmentManager.findFragmentByTag("sheet_content_fragment")
                if (fragment != null) {
                    fragment2 = fragment
                }
            }
        }

        val sharePkg = this.sharePackage
        val callback = callBack
        // All three are needed to build panelCallback; if any is missing, selection changes are
        // handled here but not forwarded.
        if (fragment2 != null && sharePkg != null && callback != null) {
            val _sharePanelService = InternalShareApiHolder2.getApi().getSharePanelService()
            panelCallback = _sharePanelService.createPresenter(fragment2, sharePkg, EmptyList2, callback, this.selectionStore)
        }
        val panelCallback2 = minisShareCallback
        if (panelCallback2 != null) {
            panelCallback2.notifyAttached()
        }

        panelItems = InternalShareApiHolder2.getApi().getSharePanelService().getSharePanelItems(ShareSourceAction.SOURCE_ACTION_MINIS_PANEL.value)

        // When the minis source type is supported, the list is hidden and the retry text shown;
        // otherwise the list is shown and the empty text hidden.
        if (InternalShareApiHolder2.getApi().getSharePanelService().isTypeSupported(ShareSourceAction.SOURCE_ACTION_MINIS_PANEL.value)) {
            showRetryPrompt()
        } else {
            this.recyclerView?.let { ViewUtils5.setViewVisibility(it, 0) }
            emptyView?.let { view -> ViewUtils5.setTextVisibility(view, 8) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED)

        // Lets the helper release the RecyclerView once the view leaves the window.
        recyclerView?.let { recyclerView -> RecyclerViewHelper.release(recyclerView) }
    }

    /**
     * Only users and conversations are added to the store; other contact kinds and null are
     * ignored.
     */
    override fun onContactClicked(contact: IMContact?) {
        if (contact is IMUser || contact is IMConversation) {
            this.selectionStore?.addContact(contact)
        }
    }

    /**
     * Always declines this callback variant.
     */
    override fun onContactClicked(contact: IMContact?, selected: Boolean, fragment: Fragment?): Boolean {
        return false
    }

    override fun onContactSelected(contact: IMContact?, selected: Boolean): Boolean {
        // The icon contact is not a real recipient: it closes this panel and opens the full
        // contact picker with the current selection.
        if(contact is ShareIconContact){
            SharePanelLauncher2.dismissSharePanel(context);
            val activity = TuxDialogHelper.findActivity(context);
            if (activity != null){
                val sp = sharePackage;
                if(sp != null) {
                    ViewUtils5.putExtraString("cancel_toast", "false", sp.extras);
                    this.selectionStore?.let {
                        val defaultEditText = it.getKey();
                        // The store's key is copied into the share extras as default edit text
                        // only when it is non-null and non-empty.
                        if (defaultEditText?.let { StringParser.isNotEmpty(it) } == true) {
                            sharePackage?.extras?.let { extras ->
                                ViewUtils5.putExtraString("default_edit_text_msg", defaultEditText, extras)
                            }
                        }
                    }

                    val extras = sp.extras;
                    ViewUtils5.putExtraString(
                        "minis_enter_method",
                        "search_panel_magnifier",
                        extras
                    )
                    ViewUtils5.putExtraString("enter_method", "search_panel_magnifier", extras)
                    // In the V2 style the returned panel becomes sharePackageListener, so later
                    // sharePackage assignments reach it; otherwise a share sheet is shown. Both
                    // paths log the same share event.
                    if (ShareMorePanelOptConfig.isOptStyleV2()){
                        sharePackageListener = InternalShareApiHolder2.getApi().getSharePanelService().createContactPanel(
                            activity,
                            sp,
                            null,
                            this.selectionStore?.getContacts(),
                            false,
                            null,
                            false,
                            null,
                            false,
                            true,
                            null,
                            false,
                            true,
                            null,
                            callBack
                        )
                        ServiceRegistry11.getInstance().getService(ILogger::class.java)?.let {it.logShare(sp, "minis_share_panel", ServiceLocator15.getSessionId());}
                    } else {
                        ViewUtils5.showSheet(
                            ShareServiceProvider2.getInstance().getShareService().createShareSheet(
                                activity,
                                sp,
                                null,
                                this.selectionStore?.getContacts(),
                                false,
                                null,
                                false,
                                null,
                                false,
                                true,
                                false,
                                false,
                                null,
                                false,
                                false,
                                false,
                                null
                            )
                        );
                        ServiceRegistry11.getInstance().getService(ILogger::class.java)?.let {it.logShare(sp, "minis_share_panel", ServiceLocator15.getSessionId());}
                    }

                }
            }

            // Returning false keeps the icon contact out of the selection.
            return false
        }

        // If the store's collection is not a MutableSet, the cast yields null and the toggle is
        // skipped silently.
        if (selected) {
            (this.selectionStore?.getContacts() as? MutableSet<IMContact?>)?.add(contact)
        } else {
            (this.selectionStore?.getContacts() as? MutableSet<IMContact?>)?.remove(contact)
        }

        // Both flags accumulate across all selected contacts; once one is true it stays true for
        // this pass.
        var invalidRegion = false;
        var invalidAge = false;

        // For each selected contact, the first panel item with the same id is found, by gid for
        // groups and by uid otherwise, and cached view model status is read during the match.
        this.selectionStore?.getContacts()?.forEachIndexed { _, selectedContact ->
            this.panelItems?.let {
                // Finds the panel item of the contact and picks up the flags already stored in the view model
                val matchedItem = it.firstOrNull { item ->
                    if (ContactMapper.getContactType(selectedContact) == "group") {
                        // Items whose group id differs are skipped, so the cached status is read
                        // only for the matching group.
                        if (!(item.gid.toString() == ContactMapper.getContactId(selectedContact))) return@firstOrNull false
                        if (!invalidRegion) {
                            invalidRegion = internalShareVM?.state?.contactRegionStatus?.get(item.gid.toString()) == true;
                        }
                        if (!invalidAge) {
                            invalidAge = internalShareVM?.state?.contactAgeStatus?.get(item.gid.toString()) == true;
                        }
                    } else {
                        // Non-group contacts are compared by uid, both sides as strings.
                        if (!(item.uid.toString() == selectedContact.uid.toString())) return@firstOrNull false
                        if (!invalidRegion) {
                            invalidRegion = internalShareVM?.state?.contactRegionStatus?.get(item.uid.toString()) == true;
                        }
                        if (!invalidAge) {
                            invalidAge = internalShareVM?.state?.contactAgeStatus?.get(item.uid.toString()) == true;
                        }
                    }
                    // Returning true ends the search at this item.
                    true
                }

                if (matchedItem != null) {
                    // The cache key is the same id used to match: gid for groups, uid otherwise.
                    val mcuid = if(ContactMapper.getContactType(selectedContact) == "group") matchedItem.gid else matchedItem.uid;
                    if(!invalidRegion){
                        // Only a flag value of exactly "true" counts; a missing flag or any other
                        // value leaves the state unchanged.
                        val v = matchedItem.flags?.filter {
                            it.key == "minis_invalid_region"
                        }?.firstOrNull()?.value
                        if (v == "true"){
                            // Caches the result, so later passes find it in contactRegionStatus
                            // without scanning flags; e.g. a user with uid 42 flagged true adds
                            // "42" to true.
                            internalShareVM?.setState { copy(contactRegionStatus = contactRegionStatus + (mcuid.toString() to true)) };
                            invalidRegion = true;
                        }
                    }
                    if(!invalidAge) {
                        val v = matchedItem.flags?.filter {
                            it.key == "minis_invalid_age"
                        }?.firstOrNull()?.value
                        if (v == "true") {
                            internalShareVM?.setState { copy(contactAgeStatus = contactAgeStatus + (mcuid.toString() to true)) };
                            invalidAge = true;
                        }
                    }
                }
            }
        }

        // Toggle Tip
        val mcv = findViewById<FrameLayout>(R.id.nvu);
        // Example: with two selected contacts, one flagged for region and one for age, both flags
        // end up true and the banner uses code 3.
        if(invalidRegion || invalidAge) {
            mcv?.let { (it as? ShareProgressListener)?.onToggle(true) };

            // Error code of the banner: 3 both invalid, 2 region only, 1 age only
            if(invalidRegion && invalidAge){
                showErrorBanner(ViewHelper3.getStringOrEmpty(R.string.ahg), mcv as? ShareProgressListener, 3);
            } else if(invalidRegion) {
                showErrorBanner(ViewHelper3.getStringOrEmpty(R.string.ahi), mcv as? ShareProgressListener, 2);
            } else if(invalidAge) {
                showErrorBanner(ViewHelper3.getStringOrEmpty(R.string.ahh), mcv as? ShareProgressListener, 1);
            }
        } else {
            // With no invalid contact the tip is hidden, loading is cleared, and the tip view is
            // attached to contentLayout.
            mcv?.let { (it as? ShareProgressListener)?.onToggle(false) };
            minisShareCallback?.setLoadingState(false);
            contentLayout?.let { ViewUtils5.attachView(mcv, it) };
            mcv?.let { (it as? ShareProgressListener)?.onToggle(false) };
        }

        // Reports whether anything is still selected after this toggle.
        minisShareCallback?.setHasItems(this.selectionStore?.getContacts()?.isNotEmpty() == true)
        // Forwards the change only when panelCallback was built on attach.
        panelCallback?.onContactSelected(contact, selected);
        return true
    }

    override fun onContactsDiffed(oldList: List<IMContact>?, newList: List<IMContact>?) {

    }

    override fun onDismiss() {
    }

    override fun onContactsLoaded(list: List<IMContact>) {
        // An empty result hides the whole content area, and the list and empty-text views are left
        // untouched.
        if(list.isEmpty()){
            contentLayout?.let { ViewUtils5.applyVisibility(8, it) };
            return;
        } else {
            contentLayout?.let { ViewUtils5.applyVisibility(0, it) };
        }

        this.recyclerView?.let { ViewUtils5.setViewVisibility(it, 0); };

        this.emptyView?.let { ViewUtils5.setTextVisibility(it, 8) };

        Logger3.info("MinisInternalShareView", "onLoadComplete: list: ${list.size}  config maxContactCount = 15")

        // Example: a list of 20 contacts binds only the first 15, at indices 0 to 14; a list of 15
        // or fewer binds unchanged.
        this.presenter?.let {
            // At most 15 contacts are shown in the row
            val mctcs = if (list.size > 15) list.subList(0, 15) else list;
            it.bindContacts(this, mctcs);
        }
    }

    override fun onLoadFailed(e: Throwable?, list: MutableList<*>?) {
        // Any load failure swaps the list for the retry text.
        showRetryPrompt()
    }

    /**
     * Hides the list and shows a message that embeds the retry string, with a link span from that
     * string to the end of the text.
     */
    fun showRetryPrompt(){
        recyclerView?.let {
            ViewUtils5.setViewVisibility(it, 8);
        }

        var msg = ViewUtils7.formatString(
            R.string.ahe,
            ViewHelper3.getStringOrEmpty(R.string.ahf)
        )
        val spannableString = SpannableString(msg)
        // If the retry string is not found, indexOf returns -1, setSpan throws, the catch swallows
        // it, and the text is shown without a link.
        val startIndex = spannableString.indexOf(ViewHelper3.getStringOrEmpty(R.string.ahf), 0, false)
        val retryLinkSpan = MinisPanelLinkSpan(this)
        try {
            spannableString.setSpan(retryLinkSpan, startIndex, spannableString.length, 17)
        } catch (ignored: Throwable) {
        }

        emptyView?.let { it.setText(spannableString); };
        emptyView?.let { it.isClickable = true }

        // LinkMovementMethod is what passes taps on link spans in a TextView to those spans.
        emptyView?.let { it.setMovementMethod(LinkMovementMethod.getInstance()) };

        emptyView?.let {
            ViewUtils5.setTextVisibility(it, 0);
        }
    }

    /**
     * Reuses the tip view found by id when given one; otherwise creates a tip, gives it the id
     * that onContactSelected looks up, and adds it to contentLayout.
     */
    fun showErrorBanner(message: String, _tipView: ShareProgressListener?, errorCode: Int) {
        var tipView = _tipView;
        if (tipView == null) {
            val createdTipView = InternalShareApiHolder2.getApi().getSharePanelService()
                .createTipView(context, R.raw.icon_info_circle, message, null, true, false);
            createdTipView.setId(R.id.nvu)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
            val layoutParams = LinearLayout.LayoutParams(-1, -2)
            contentLayout?.addView(createdTipView, layoutParams)
            // If the created view is not a ShareProgressListener, tipView becomes null and the
            // message and toggle below are skipped.
            tipView = createdTipView as? ShareProgressListener
        }
        // Loading stays true while a banner is shown; it is cleared again in onContactSelected
        // once no selected contact is invalid.
        minisShareCallback?.setLoadingState(true)
        tipView?.let { listener ->
            listener.setMessage(message, 13.0f)
            listener.onToggle(true)
        }
        // The event carries the current schema's extra params, plus the banner's error code and
        // the enter method.
        val eventParams = MinisEventParamsBuilder()
        eventParams.putAllMap(MinisRecentInstances.currentSchemaData?.getExtraParams())
        eventParams.putInt(errorCode, "error_msg_key")
        eventParams.putString("enter_method", "share_panel")
        val params = eventParams.params
        EventTracker7.reportEvent("tm_send_dm_error_banner_show", params)
        StringBuilderUtils.builderToString(
            StringBuilderUtils.newBuilder().append("onSendDMErrorBannerShow, data:").append(
                GsonHelper2.toJson(params)
            )
        )
        val isFrameLayout = tipView is FrameLayout
    }

    /**
     * Left as a no-op.
     */
    override fun onTypeUnused(contact: IMContact?) {}
}
