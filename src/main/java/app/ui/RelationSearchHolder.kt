package app.ui

import Y.ACListenerS133S0100000_14
import Y.ARunnableS99S0100000_14
import android.app.Activity
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.messagelist.api.IMMessageListApi
import com.ss.android.ugc.aweme.im.service.analytics.ILogger
import com.ss.android.ugc.aweme.im.sharepanel.impl.relations.ui.fragment.RelationSelectFragment
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AFwS184S0000000_10

open class RelationSearchHolder(hostActivity: HostActivity, val rootView: View, hideTitleBar: Boolean) : 
    View.OnTouchListener {
    
    val activity: Activity = hostActivity
    val contactManager: LazyValue<*> = LazyFactory.create(AFwS176S0000000_2.`get$arr$`(916))
    val imManager: LazyValue<*> = LazyFactory.create(AFwS176S0000000_2.`get$arr$`(915))
    val pageLogger: LazyValue<*> = LazyFactory.create(AFwS184S0000000_10.`get$arr$`(422))
    val eventLogger: LazyValue<*> = LazyFactory.create(AFwS184S0000000_10.`get$arr$`(423))
    
    var searchEditText: EditText? = null
    var adapter: ContactListPresenter? = null
    var searchActive = false
    var recyclerView: RecyclerView? = null
    var query: String = ""
    var sendSource: String? = null
    var sharePackage: SharePackage? = null
    var forwardContent: BaseContent? = null
    var shareExtras: MutableMap<String, String>? = null
    var titleBar: TitleBarView2? = null
    var searchIcon: ImageView? = null
    var searchIconClickListener: ACListenerS133S0100000_14? = null
    var searchTextWatcher: MultiTextWatcher? = null
    var itemClickHandler: ContactSelectClickHandler? = null
    var statusView: StatusView? = null
    var fragment: RelationSelectFragment? = null

    init {
        bindViews()
        
        if (searchIconClickListener == null) {
            searchIconClickListener = ACListenerS133S0100000_14(this, 80)
        }
        
        if (searchTextWatcher == null) {
            searchTextWatcher = MultiTextWatcher(this, 8)
        }
        
        if (itemClickHandler == null) {
            itemClickHandler = ContactSelectClickHandler(this)
        }
        
        titleBar?.setOnTitlebarClickListener(ShareDismissAction(this))
        
        searchIcon?.let {
            ViewUtils.setClickListener(it, searchIconClickListener)
        }
        
        searchEditText?.let { editText ->
            editText.addTextChangedListener(searchTextWatcher)
            editText.setOnKeyListener(EnterKeySubmitListener(this, editText))
            editText.setOnTouchListener(this)
        }
        
        setupAdapter()
        
        if (hideTitleBar) {
            titleBar?.let { bar ->
                val previousVisibility = bar.visibility
                bar.visibility = 8
                VisibilityAnimator.onVisibilityChanged(previousVisibility, 8, bar)
            }
        }
    }

    open fun setupAdapter() {
        adapter = if (RelationListExperiment.isEnabled()) {
            if (sharePackage != null) {
                RelationListAdapter()
            } else {
                ContactAdapter()
            }
        } else {
            ContactMentionFormatter()
        }
        
        adapter?.runnable = ARunnableS99S0100000_14(this, 40)
        adapter?.clickHandler = itemClickHandler
        
        adapter?.isFriendPrivate = sharePackage?.let { pkg ->
            pkg.extras.getString("is_friend_private") == "true"
        } ?: false
        
        recyclerView?.adapter = adapter
    }

    open fun bindViews() {
        titleBar = rootView.findViewById(R.id.xa1)
        statusView = rootView.findViewById(R.id.vee)
        
        searchEditText = rootView.findViewById<EditText>(R.id.tkp)?.apply {
            tag = "relation_search_tag"
        }
        
        searchEditText?.setHint(R.string.jnx)
        
        searchIcon = rootView.findViewById(R.id.ccx)
        
        recyclerView = rootView.findViewById<RecyclerView>(R.id.sam)?.apply {
            layoutManager = LinearLayoutManager(activity)
        }
        
        recyclerView?.addOnScrollListener(KeyboardDismissScrollListener(this, activity))
    }

    fun canSelect(contact: IMContact): Boolean {
        if (contact is IMConversation) return true
        
        val user = ContactConverter.toUser(contact) ?: return false
        val currentUserId = AccountUtils.getCurrentUid()
        
        if (TextUtils.equals(user.uid, currentUserId)) return true
        if (user.followStatus == 2) return true
        
        val isAwemeType = sharePackage?.let { pkg ->
            val awemeType = pkg.extras?.getInt("aweme_type") ?: -1
            awemeType == 501 || awemeType == 502
        } ?: false
        
        val isGif = sharePackage?.let { TextUtils.equals(it.itemType, "gif") } ?: false
        val isPic = sharePackage?.let { TextUtils.equals(it.itemType, "pic") } ?: false
        
        if (isPic) {
            recyclerView?.let { view ->
                val toast = ToastBuilder(view)
                toast.setTextRes(R.string.jvp)
                toast.show()
            }
            return false
        }
        
        if (isGif && isAwemeType) {
            recyclerView?.let { view ->
                val toast = ToastBuilder(view)
                toast.setTextRes(R.string.jtx)
                toast.show()
            }
            return false
        }
        
        return true
    }

    fun sendLink(shareId: String, userId: String) {
        sharePackage?.let { pkg ->
            val linkType = ShareTypeMapper.toLinkType(pkg.itemType)
            if (!TextUtils.isEmpty(linkType)) {
                val sender = (InternalShareApiHolder2.getApi().getShareSender())
                val currentUserId = AccountUtils.getCurrentUid()
                val serviceId = ServiceLocator15.instance.getSessionId()
                
                sender.sendLinkShare(linkType, shareId, userId, currentUserId, serviceId)
            }
        }
    }

    fun shareToContact(contact: IMContact) {
        val pattern = if (forwardContent == null) "chat_list" else "chat_forward"
        
        val sender = (InternalShareApiHolder2.getApi().getShareSender())
        sender.sendTextShare(
            sharePackage, contact, pattern, System.currentTimeMillis(),
            ServiceLocator15.instance.getSessionId(), ServiceLocator15.instance.getSessionId()
        )
        
        when (contact) {
            is IMUser -> {
                contact.uid?.let { uid ->
                    val userId = UidParser.parse(uid)
                    val shareId = ImSettingsHelper.conversationIdOf(userId)
                    sendLink(shareId, uid)
                }
            }
            is IMConversation -> {
                sendLink(contact.conversationId ?: "", "")
            }
        }
    }

    open fun showSearchResults(query: CharSequence, contacts: List<IMContact>) {
        if (ViewModelUtilsKt.isAlive(activity)) {
            searchActive = true
            
            adapter?.let { adap ->
                adap.mode = 1
                adap.keyword = query.toString()
                
                adap.displayList.clear()
                adap.displayList.addAll(contacts)
                adap.notifyDataSetChanged()
            }
            
            updateEmptyState()
        }
    }

    open fun showContacts(contacts: List<IMContact>) {
        if (ViewModelUtilsKt.isAlive(activity)) {
            searchActive = false
            
            adapter?.setContacts(contacts)
            updateEmptyState()
        }
    }

    fun setupNormalMode() {
        titleBar?.let { bar ->
            bar.setRightTuxFont(41)
            bar.setLeftText(R.string.jsy)
            bar.setTitle(R.string.jx2)
            bar.setRightText(R.string.jwz)
            
            ThemeAttrResolver2.getColor(R.attr.a0r, bar.getContext())?.let { color ->
                bar.setRightTextColor(color)
            }
            
            bar.getRightView()?.isEnabled = true
            bar.setOnTitlebarClickListener(ShareTextAction(this))
        }
        
        adapter?.setMultiSelectMode(false)
    }

    fun setupSelectMode() {
        titleBar?.let { bar ->
            bar.setRightTuxFont(41)
            bar.setLeftText(R.string.ek3)
            bar.setRightText(R.string.ju2)
            bar.setTitle(R.string.jx0)
            
            ThemeAttrResolver2.getColor(R.attr.ze, bar.getContext())?.let { color ->
                bar.setRightTextColor(color)
            }
            
            bar.getRightView()?.isEnabled = false
        }
        
        adapter?.setMultiSelectMode(true)
        titleBar?.setOnTitlebarClickListener(SendContactsAction(this))
    }

    fun sendShare(message: String, contacts: List<IMContact>) {
        var content = forwardContent
        
        if (content == null) {
            sharePackage?.let { pkg ->
                val api: IMMessageListApi? = pluggableSpi(IMMessageListApi::class.java)
                
                content = api?.getContentFactory()?.let { factory ->
                    factory.createContent(pkg)
                }
            }
        }
        
        sharePackage?.let { pkg ->
            ShareMessageHelper2.sendMessage(pkg, message, contacts, null, content, shareExtras, null, true, null)
            
            if (ViewModelUtilsKt.isAlive(activity)) {
                activity.finish()
            }
        }
    }

    fun updateConfirmButton() {
        val selectedCount = adapter?.selectedContacts?.size ?: 0
        
        if (selectedCount > 0) {
            titleBar?.let { bar ->
                val builder = StringBuilderUtils.newBuilder()
                    .append(activity.getString(R.string.ju2))
                    .append('(')
                val countText = StringBuilderUtils.build(
                    builder.append(adapter?.selectedContacts?.size)
                        .append(')')
                )
                
                bar.setRightText(countText)
                bar.getRightView()?.isEnabled = true
                bar.setRightTuxFont(42)
                
                ThemeAttrResolver2.getColor(R.attr.zd, bar.getContext())?.let { color ->
                    bar.setRightTextColor(color)
                }
            }
        } else {
            titleBar?.let { bar ->
                bar.setRightText(R.string.ju2)
                bar.getRightView()?.isEnabled = false
                bar.setRightTuxFont(41)
                
                ThemeAttrResolver2.getColor(R.attr.ze, bar.getContext())?.let { color ->
                    bar.setRightTextColor(color)
                }
            }
        }
    }

    open fun updateEmptyState() {
        statusView?.let { ViewUtils.setVisibility(it, 8) }
        
        if (adapter?.getItemCount() == 0) {
            if (searchActive) {
                val status = EmptyStatus()
                EmptyStateHelper.setupSearchEmptyState(status)
                
                statusView?.setStatus(status)
            } else {
                val builder = IconDrawableBuilder()
                builder.iconRes = R.raw.icon_large_person
                builder.iconAttr = R.attr.a0z
                
                val status = EmptyStatus()
                status.statusType = 0
                status.icon = builder
                status.title = activity.getString(R.string.jwd)
                status.description = activity.getString(R.string.jwc)
                
                statusView?.setStatus(status)
            }
            
            statusView?.let { ViewUtils.setVisibility(it, 0) }
        } else {
            statusView?.let { ViewUtils.setVisibility(it, 8) }
        }
    }

    open fun onSelectedIdsChanged(selectedIds: List<Int>, selectedNames: List<String>) {
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v == searchEditText && event?.action == 1) {
            val pageInfo = if (forwardContent != null) "forward" else if (sharePackage != null) "share" else "contact"
            val serviceId = ServiceLocator15.instance.getSessionId()
            
            val logger = eventLogger.value as ILogger
            logger.logSearchClick(pageInfo, serviceId)
        }
        
        return false
    }
}
