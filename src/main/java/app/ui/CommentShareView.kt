package app.ui

import Y.ACListenerS133S0100000_14
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.experiment.CommentLongPressConfig
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.service.analytics.ILogger
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS190S0000000_14

class CommentShareView(context: Context) :
    FrameLayout(context, null), LifecycleOwner, ShareActionCallback3, ContactSelectionListener,
    ActivityStatusParamsProvider {

    private val lifecycleLazy = LazyFactory2.create { LifecycleRegistry(this) }
    private val lifecycleRegistry: LifecycleRegistry
        get() = lifecycleLazy.value as LifecycleRegistry

    private var recyclerView: RecyclerView? = null
    private var adapter: ShareListController? = null
    private var controller: ContactSelectionStore? = null
    private var panelCallback: ShareActionCallback3? = null

    var shareCallback: ShareCallback7? = null
    var sharePackage: SharePackage? = null
    private var initialized = false
    private var enterFrom: String = ""

    private val activityStatusLazy = LazyFactory2.create(AFwS190S0000000_14.`get$arr$`(721))
    private val activityStatusClient: ShareChatController?
        get() = activityStatusLazy.value as ShareChatController?
    private var commentShareCallback: RecyclerListController? = null

    override fun getActivityStatusParams(): ActivityStatusParams {
        return ActivityStatusParams(this).apply {
            setSource(ActivityStatusSource.SHARE_PANEL)
            enterFrom = this@CommentShareView.enterFrom
        }
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    init {
        View.inflate(context, R.layout.a0z, this)
    }

    private fun getHostFragment(): Fragment? =
        LongPressPanelHelper.getPanelFragment(context)?.childFragmentManager
            ?.findFragmentByTag("sheet_content_fragment")

    override fun onContactsLoaded(list: List<IMContact>) {
        activityStatusClient?.restartJob(CommentShareContactsFetcher(list, null))
        val maxCount = (CommentConfigHolder.config.value as CommentLongPressConfig?)?.maxContactCount ?: 15
        CommentLogger2.logInfo(
            "CommentIShareView",
            StringBuilderPool.recycle(
                StringBuilderPool.obtain().append("onLoadComplete: list: ")
                    .append(list.size)
                    .append("  config maxContactCount = ")
                    .append(maxCount)
            )
        )
        val adapter = adapter ?: return
        val items = if (list.size > maxCount) list.subList(0, maxCount) else list
        adapter.loadItems(this, items)
    }

    override fun onLoadFailed(e: Throwable, list: List<IMContact>) {}

    override fun onDismiss() {}

    override fun onContactSelected(contact: IMContact, selected: Boolean): Boolean {
        if (contact !is ShareIconContact) {
            val callback = panelCallback
            if (callback != null && !callback.onContactClicked(contact, selected, getHostFragment())) {
                return false
            }
        } else {
            // The share icon opens the full share panel instead of toggling a selection.
            LongPressPanelHelper.dismissLongPressPanel(context)
            val activity = context.findActivity() ?: return false
            val pkg = sharePackage ?: return false
            ViewUtils5.putExtra("cancel_toast", "false", pkg.extras)
            val key = controller?.getKey()
            if (key != null && StringHelper.isValid(key)) {
                val extras = pkg.extras
                if (extras != null) {
                    ViewUtils5.putExtra("default_edit_text_msg", key, extras)
                }
            }
            return if (ShareMorePanelOptConfig.isOptEnabled()) {
                InternalShareApiHolder2.getApi().getSharePanelService().createContactPanel(
                    activity, pkg, null,
                    controller?.getSelectedContacts(),
                    false, null, false, null, false, true, null, false, true, getHostFragment(), null
                )
                ServiceManager.get().getService(ILogger::class.java)
                    .logEvent(pkg, "long_press", ServiceLocator15.instance.userId)
                false
            } else {
                val sheet = SharePanelConfig2.getInstance().shareService.createShareSheet(
                    activity, pkg, null,
                    controller?.getSelectedContacts(),
                    false, null, false, null, false, true, false, false, null, false, false, false, null
                )
                ViewUtils5.showDialog(sheet)
                ServiceManager.get().getService(ILogger::class.java)
                    .logEvent(pkg, "long_press", ServiceLocator15.instance.userId)
                false
            }
        }
        if (selected) {
            (controller?.getSelectedContacts() as? MutableSet<IMContact>)?.add(contact)
        } else {
            (controller?.getSelectedContacts() as? MutableSet<IMContact>)?.remove(contact)
        }
        commentShareCallback?.setEmpty(controller?.getSelectedContacts()?.isNotEmpty() == true)
        panelCallback?.onContactSelected(contact, selected)
        return true
    }

    override fun onContactsDiffed(old: List<IMContact>, now: List<IMContact>) {
        panelCallback?.onContactsDiffed(old, now)
        adapter?.bindList(recyclerView, old)
        commentShareCallback?.setEmpty(controller?.getSelectedContacts()?.isNotEmpty() == true)
    }

    override fun onContactRemoved(contact: IMContact) {}

    override fun onContactAdded(contact: IMContact) {
        if (contact is IMUser || contact is IMConversation) {
            controller?.addContact(contact)
        }
    }

    override fun onContactClicked(contact: IMContact, selected: Boolean, hostFragment: Fragment?): Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!initialized) {
            val service = InternalShareApiHolder2.getApi().getSharePanelService()
            val pkg = sharePackage
            val client = activityStatusClient

            val layoutConfig = ShareLayoutConfig().apply {
                val compact = CommentLongPressOptHolder.isCompact()
                val iconSizePx = DimensionUtils2.toPixels(DpConverter2.dpToPx(if (compact) 48 else 56))
                val avatarSizePx = DimensionUtils2.toPixels(DpConverter2.dpToPx(if (compact) 64 else 76))
                iconSize = iconSizePx
                avatarSize = avatarSizePx
                maxColumns = R.attr.a0o
            }
            val avatarSizePx = DimensionUtils2.toPixels(DpConverter2.dpToPx(if (CommentLongPressOptHolder.isCompact()) 64 else 76))
            val panelConfig = SharePanelConfig4(
                false, avatarSizePx, 2, true, CheckMarkStyle.MASK_WITH_CHECK_MARK
            )

            val pair = service.createPanelPair(
                pkg, this, false, false, false, this, this,
                panelConfig, true, layoutConfig, client, this, null
            )

            val chatListAdapter = pair.first
            val selectionController = pair.second

            adapter = chatListAdapter

            val rv = findViewById<RecyclerView>(R.id.e1b)
            if (ShareFlags.isEnabled()) {
                rv.itemAnimator = null
            }
            rv.adapter = chatListAdapter as? RecyclerAdapter
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView = rv

            controller = selectionController
            selectionController?.refresh()

            recyclerView?.addItemDecoration(
                SpacingItemDecoration15(
                    0,
                    DimensionUtils2.toPixels(
                        DpConverter2.dpToPx(if (CommentLongPressOptHolder.isCompact()) 8 else 6)
                    ),
                    0
                )
            )
        }

        if (!initialized) {
            val container = findViewById<ViewGroup>(R.id.e1c)

            if (CommentLongPressOptHolder.isEnabled()) {
                val lp = container.layoutParams
                if (CommentLongPressOptHolder.isCompact()) {
                    if (lp is FrameLayout.LayoutParams) lp.topMargin = 0
                } else {
                    if (lp is FrameLayout.LayoutParams) lp.topMargin = DimensionUtils2.toPixels(DpConverter2.dpToPx(16))
                }
            }

            val pkg = sharePackage
            if (pkg != null && pkg.extras != null) {
                val currentItem = controller?.getCurrentItem()
                if (currentItem != null && controller?.hasItem(currentItem) == true) {
                    val tipView = InternalShareApiHolder2.getApi().getSharePanelService().createTipView(
                        context, null, null, currentItem, false, false
                    )
                    if (tipView is ViewGroup) {
                        val tipChild = tipView.getChildAt(0)
                        if (tipChild != null) {
                            tipChild.setBackgroundColor(0)
                            tipChild.updatePaddings(bottom = 0)
                            if (CommentLongPressOptHolder.isEnabled()) {
                                tipChild.updatePaddings(bottom = DimensionUtils2.toPixels(DpConverter2.dpToPx(8)))
                                if (CommentLongPressOptHolder.isCompact()) {
                                    tipChild.updatePaddings(top = DimensionUtils2.toPixels(DpConverter2.dpToPx(4)))
                                } else {
                                    tipChild.updatePaddings(top = DimensionUtils2.toPixels(DpConverter2.dpToPx(0)))
                                }
                            }
                        }
                        if (CommentLongPressOptHolder.isEnabled() && tipChild != null) {
                            tipChild.findViewById<TuxTextView>(R.id.x9a)?.apply {
                                setTuxFont(71)
                                setTextColorRes(R.attr.a0u)
                            }
                        }
                    }
                    val lp = LinearLayout.LayoutParams(-1, -2)
                    if (CommentLongPressOptHolder.isEnabled())
                        container.addView(tipView, 0, lp)
                    else
                        container.addView(tipView, lp)
                }
            }
        }

        val dividerView = findViewById<View>(R.id.e1d)

        if (dividerView != null) {
            if (CommentLongPressOptHolder.isCompact()) {
                ViewUtils5.setVisibility(View.GONE, dividerView)
            } else {
                ViewUtils5.setVisibility(View.VISIBLE, dividerView)
            }
            ViewUtils5.addOnLayoutListener(
                ACListenerS133S0100000_14(
                    dividerView,
                    159
                ), dividerView
            )
        }

        val panelFragment = getHostFragment()
        if (panelFragment != null) {
            val pkg = sharePackage
            if (pkg != null) {
                shareCallback?.let { callback ->
                    panelCallback = InternalShareApiHolder2.getApi().getSharePanelService().createPresenter(
                        panelFragment, pkg, emptyList(), callback, controller
                    )
                }
            }
        }

        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        activityStatusClient?.onResume()
        commentShareCallback?.bindRecycler(recyclerView)

        if (CommentLongPressOptHolder.getMaxHeightRadio() != null) {
            initialized = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        activityStatusClient?.onStop()
        if (CommentLongPressOptHolder.getMaxHeightRadio() == null) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            activityStatusClient?.destroy()
            recyclerView?.let { ViewAttachHelper.release(it) }
        }
    }

    fun destroy() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        activityStatusClient?.destroy()
        recyclerView?.let { ViewAttachHelper.release(it) }
        initialized = false
    }

    fun setAwmeme(aweme: Aweme?) {}

    fun setComment(comment: Comment?) {}

    fun setEnterFrom(from: String) {
        enterFrom = from
    }

    fun setCallBack(cb: ShareCallback7) {
        this.shareCallback = cb
    }

    fun setCommentShareCallback(cb: RecyclerListController) {
        this.commentShareCallback = cb
    }
}
