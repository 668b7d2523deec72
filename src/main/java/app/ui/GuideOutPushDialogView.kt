/*
 * Builds the view shown inside a sheet that asks the user to turn on push notifications, and
 * drives what happens when the user taps it. The init block inflates an outer layout and a
 * separate content layout, which becomes the list's first item. It then applies, in order, tweaks
 * for the trigger, setup for the panel type and, for customized panels, the elements config, so
 * later steps override earlier ones. onClick sets a dismiss callback on this view to record which
 * control was tapped, and starts settings calls or a permission request. onDialogDismissed reads
 * that callback back through getActionType and logs the result, together with the scope, expand
 * and timing state that onShow and the clicks kept in fields.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProviders
import app.lambda.ContactComparator
import app.lambda.SettingsObserver
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager
import com.ss.android.ugc.aweme.notice.api.ab.AddOptionForGuidanceExp
import com.ss.android.ugc.aweme.notification.view.guidepush.GuideOutPushSwitchCell
import com.ss.android.ugc.aweme.notification.vm.GuideUserSwitchVM
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings
import com.ss.android.ugc.aweme.unifiedauth.push.tracking.PushOptInPopupEventManager
import com.ss.android.ugc.awemepushapi.IPushApi
import com.ss.android.ugc.tiktok.lite.R

/**
 * The view is its own click listener for every clickable child, and onClick tells them apart by
 * view id. It is also the RelationDataCallback passed to the contact requests, so loaded contacts
 * arrive in onContactsLoaded. Everything it shows depends on param.panelType and param.trigger,
 * which are read both in init and later in the click and dismiss handlers.
 */
class GuideOutPushDialogView(context: Context, val param: GuideOutPushParam) :
    LinearLayout(context, null, 0), View.OnClickListener, RelationDataCallback {

    companion object {
        @JvmStatic
        fun toStatCode(type: String): String {
            return when (type) {
                "normal" -> {
                    "338_normal"
                }
                "toggle" -> {
                    "338_toggle"
                }
                "interaction" -> {
                    "338_interaction"
                }
                else -> {
                    "338"
                }
            }
        }
    }

    /**
     * Views from this view's own inflated layout are cached lazily. Each getter below fills its
     * field from findViewById on first use, and the matching setter replaces it.
     */
    private var buttonCancel: SheetButton? = null
    private var buttonConfirm: SheetButton? = null
    private var friendsScope: RelativeLayout? = null
    private var friendsDesc: TuxTextView? = null
    private var friendsRadio: CheckableView2? = null
    private var allScope: RelativeLayout? = null
    private var allRadio: CheckableView2? = null
    private var allDesc: TuxTextView? = null
    private var friendsText: TuxTextView? = null
    private var horizontalLine: View? = null
    private var allText: TuxTextView? = null
    /**
     * Set to true in onShow and back to false in onDialogDismissed.
     */
    private var isShown = false
    /**
     * Only read in getActionType, where it chooses between DELAY_ACTION_TYPE and OTHER_ACTION_TYPE
     * for the SuccessSheetState callback.
     */
    private var delayEnabled = false
    /**
     * Becomes true on the first tap of the expand button and stays true. It is reported as "1" or
     * "0" in the scope-change and dismiss events.
     */
    private var expandClicked = false
    /**
     * Holds the settings most recently given to setSettingList. The expand event sends it along.
     */
    private var pushSettings: PushSettings? = null
    /**
     * True while the "everyone" radio is chosen. When it is true, confirming an only_friends or
     * only_interaction panel skips the switch-settings call and only requests permission.
     */
    private var allScopeSelected = false
    /**
     * True only between onShow for a "dm" trigger and the next dismiss. Every log event reports
     * it.
     */
    private var dmOptShown = false
    /**
     * Wall-clock time taken in onShow. onDialogDismissed subtracts it from the dismiss time to
     * report how long the panel was on screen.
     */
    private var showTimeMillis = 0L

    /**
     * Keys of the rows shown in the toggle list. setSettingList adds to it and nothing here
     * removes from it. Because it is a set, loading the same settings twice adds no duplicate
     * keys. Confirming a "toggle" panel turns every key in it on.
     */
    private val selectedKeys: MutableSet<String> = mutableSetOf()

    /**
     * Scoped to the host activity, so other users of GuideUserSwitchVM in the same activity share
     * it. It stays null when no host activity is found. The confirm paths for only_friends and
     * only_interaction dereference it with !!, so they need a host activity.
     */
    private var viewModel: GuideUserSwitchVM? = null

    /**
     * Inflated without a parent and then attached as item 0 of recyclerView. All views from
     * expandButton through descText are looked up inside this layout, not through this view.
     */
    private var contentLayout: ConstraintLayout? = null
    private var expandButton: View? = null
    private var illustrationView: View? = null
    private var avatarOne: AvatarView3? = null
    private var avatarTwo: AvatarView3? = null
    private var userPanelOne: View? = null

    private var userPanelTwo: View? = null
    private var settingsPanel: View? = null
    private var secondaryPanel: View? = null
    private var userGenderOne: TuxIconView? = null
    private var userGenderTwo: TuxIconView? = null
    private var userGenderOverlap: SmartImageView? = null
    private var closeIcon: TuxIconView? = null
    private var titleLayout: TextLayoutView? = null
    private var toggleText: TuxTextView? = null
    private var descText: TuxTextView? = null
    private var recyclerView: PushSwitchListView? = null
    /**
     * Tracks whether descText is shown. The expand button flips it. Panel types that show the
     * description from the start set it to true, so the first tap on expand hides the description.
     */
    private var expandChecked = false

    init {
        val param = this.param
        // Collects the four routing values of param into a builder from the shared pool and hands
        // the builder back with release.
        val logBuilder = StringBuilderUtils.newBuilder()
        logBuilder.append("GuideOutPushDialogView: type(").append(param.panelType).append("), ").append("trigger(").append(param.trigger).append("), ").append("from(").append(param.enterFrom).append("), ").append("method(").append(param.method).append(')')
        StringBuilderUtils.release(logBuilder)
        // Passing this as the parent inflates the outer layout into this LinearLayout. The
        // returned root is kept only to find recyclerView.
        val onePushDialogView = ViewUtils5.inflate(R.layout.a6l, ViewUtils5.layoutInflater(context), this)
        val activity = TuxDialogHelper.findHostActivity(context)
        if (activity != null) {
            // Uses the same activity lookup as the later checks. Whenever those checks find an
            // activity, viewModel is already set.
            this.viewModel = ViewModelProviders.of(activity).get(GuideUserSwitchVM::class.java)
        }
        val onClickListener = this
        // The cancel and confirm buttons, plus the row, radio and description of both scope
        // options, all get this as their listener. Null views are skipped. Each scope's three ids
        // are handled the same way in onClick.
        setOnclickListener(
            getButtonCancelFromXml(),
            getButtonConfirmFromXml(),
            getFriendsScopeFromXml(),
            getFriendsDescFromXml(),
            getFriendsRadioFromXml(),
            getAllScopeFromXml(),
            getAllRadioFromXml(),
            getAllDescFromXml()
        )
        contentLayout = ViewUtils5.inflateLayout(ViewUtils5.layoutInflater(context), R.layout.a6n, null, false) as ConstraintLayout?
        val view = contentLayout!!.findViewById<View>(R.id.ffh)
        expandButton = view
        // Tapping the expand button reaches onClick with id R.id.ffh, which toggles descText.
        ViewUtils5.setOnClickListener(onClickListener, view)
        illustrationView = contentLayout!!.findViewById<View>(R.id.bo0)
        avatarOne = contentLayout!!.findViewById<AvatarView3>(R.id.j3a)
        avatarTwo = contentLayout!!.findViewById<AvatarView3>(R.id.j3b)
        userPanelOne = contentLayout!!.findViewById<View>(R.id.user_panel_layout_1)
        userPanelTwo = contentLayout!!.findViewById<View>(R.id.user_panel_layout_2)
        settingsPanel = contentLayout!!.findViewById<View>(R.id.j37)
        secondaryPanel = contentLayout!!.findViewById<View>(R.id.j38)
        userGenderOne = contentLayout!!.findViewById<TuxIconView>(R.id.user_gender_1)
        userGenderTwo = contentLayout!!.findViewById<TuxIconView>(R.id.user_gender_2)
        userGenderOverlap = contentLayout!!.findViewById<SmartImageView>(R.id.user_gender_overlap_1)
        closeIcon = contentLayout!!.findViewById<TuxIconView>(R.id.dqf)
        titleLayout = contentLayout!!.findViewById<TextLayoutView>(R.id.izl)
        toggleText = contentLayout!!.findViewById<TuxTextView>(R.id.izk)
        descText = contentLayout!!.findViewById<TuxTextView>(R.id.izi)
        recyclerView = onePushDialogView.findViewById<PushSwitchListView>(R.id.k9i)
        val activity2 = TuxDialogHelper.findHostActivity(context)
        if (activity2 != null) {
            // The lifecycle owner is set on the list only when the host activity converts to one.
            // Otherwise the list is used without it.
            val lifecycleOwner = FollowStatusMapper.asLifecycleOwner(activity2)
            if (lifecycleOwner != null) {
                recyclerView!!.setLifecycleOwner(lifecycleOwner)
            }
        }
        // The switch cell type is registered here, before setSettingList can hand
        // GuidePushSettingsItem rows to the list state.
        recyclerView!!.registerCellTypes(GuideOutPushSwitchCell::class.java)
        // Puts the content layout at position 0, so the illustration, avatars, title and
        // description scroll as the list's first item.
        recyclerView!!.attachView(0, contentLayout)
        // Trigger-specific setup runs before the panel-type switch below. A panel type that also
        // sets the title, such as "interaction", replaces the title set here.
        if ("dm" == param.trigger) {
            ViewUtils5.setVisibilityOf(closeIcon, View.VISIBLE)
            userGenderOne!!.setTuxIcon(IconDrawableBuilder().also { it.resId = R.raw.icon_color_paperplane_circle })
            userGenderTwo!!.setTuxIcon(IconDrawableBuilder().also { it.resId = R.raw.icon_color_paperplane_circle })
            titleLayout?.let { setTextFromResource(it, R.string.h30) }
            ViewUtils5.setIconClickListener(closeIcon, onClickListener)
        }
        // For a streak trigger the panel shows one user panel with a 28.7 dp top margin, and an
        // illustration of 210 x 95.45 dp. The expand button, the first gender icon, the second
        // user panel, the scope descriptions and the secondary panel are hidden, and descText is
        // shown.
        if ("dm_streak" == param.trigger) {
            ViewUtils5.setVisibilityOf(closeIcon, View.VISIBLE)
            ViewUtils5.setVisibility(8, expandButton)
            ViewUtils5.setVisibilityOf(userGenderOne, 8)
            ViewUtils5.setVisibility(8, userPanelTwo)
            userPanelOne?.let {
                (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    DensityUtils2.toPx(28.7)
            }
            titleLayout?.let { setTextFromResource(it, R.string.t6c) }
            ViewUtils5.setIconClickListener(closeIcon, onClickListener)
            illustrationView?.let {
                val layoutParams = it.layoutParams
                layoutParams.width = DensityUtils2.toPx(210.0)
                layoutParams.height = DensityUtils2.toPx(95.45)
                ViewUtils5.setLayoutParams(it, layoutParams)
            }
            ImageLoader10.loadAvatar(avatarOne, param.avatar, -1, -1)
            val manager = ServiceManager.get()
                .getService(IDMGeckoCommonChannelManager::class.java)
            // The local image path depends on whether dark mode is on. When the path is null, the
            // overlap view keeps the visibility from the layout and no request is sent.
            val avatarPath = manager.getLocalAvatarPath(ThemeUtils.isDarkMode(context))
            if (avatarPath != null) {
                userGenderOverlap?.let { ViewUtils5.setVisibilityOfImage(0, it) }
                val request = ImageRequestFactory4.createRequest(
                    LocalFile(
                        avatarPath
                    )
                )
                request.imageView = userGenderOverlap
                // If the local file fails to load, the overlap view shows a themed rounded
                // rectangle with a 15 dp corner radius instead.
                val failureDrawable: Drawable? = GradientDrawableBuilder().also {
                    it.attrColor = R.attr.zc
                    it.cornerRadius = DpConverter2.toPx(15)
                }.build(context)
                request.failureDrawable = failureDrawable
                ViewUtils5.submit(request)
            }
            ViewUtils5.setViewVisibility(descText, View.VISIBLE)
            ViewUtils5.setViewVisibility(getAllDescFromXml(), View.GONE)
            ViewUtils5.setViewVisibility(getFriendsDescFromXml(), View.GONE)
            ViewUtils5.setVisibility(8, secondaryPanel)
        }
        // Avatar choice for an interaction panel raised by a follow. Contacts are sorted first.
        // With param.avatar set and three contacts, avatarOne gets param.avatar and avatarTwo the
        // first contact. With no avatar and three contacts, the first two contacts fill both
        // slots. With one contact only avatarOne is filled, and with no contacts neither is.
        if ("interaction" == param.panelType && "follow" == param.trigger) {
            val imContacts = IMServiceProvider.getIMService(false).getImUserService().getContacts()
            val sortedByDescending =
                ListUtils17.sortList(ContactComparator(42), imContacts)
            val str = param.avatar
            if (str != null) {
                ImageLoader10.loadAvatar(avatarOne, str, -1, -1)
                if (!sortedByDescending.isEmpty()) {
                    ImageLoader10.loadAvatar(
                        avatarTwo,
                        (ListProtector.get(sortedByDescending, 0) as BaseContact).displayAvatar?.urlList?.let {
                            ListUtils17.firstUrl(it)
                        },
                        -1,
                        -1
                    )
                }
            } else if (!sortedByDescending.isEmpty()) {
                ImageLoader10.loadAvatar(
                    avatarOne,
                    (ListProtector.get(sortedByDescending, 0) as BaseContact).displayAvatar?.urlList?.let {
                        ListUtils17.firstUrl(it)
                    },
                    -1,
                    -1
                )
                if (sortedByDescending.size > 1) {
                    ImageLoader10.loadAvatar(
                        avatarTwo,
                        (ListProtector.get(sortedByDescending, 1) as BaseContact).displayAvatar?.urlList?.let {
                            ListUtils17.firstUrl(it)
                        },
                        -1,
                        -1
                    )
                }
            }
        } else if ("new_ui_friends" == param.panelType) {
            val str = param.avatar
            if (str != null) {
                ImageLoader10.loadAvatar(avatarOne, str, -1, -1)
            }
            // Profile-share triggers skip the contact lookup, because bindNewUiLayout hides the
            // second user panel for them.
            if (!("copy_link_success_profile" == param.trigger || "share_profile" == param.trigger)) {
                val imContacts = IMServiceProvider.getIMService(false).getImUserService().getContacts()
                val sortedByDescending =
                    ListUtils17.sortList(ContactComparator(42), imContacts)
                if (!sortedByDescending.isEmpty()) {
                    ImageLoader10.loadAvatar(
                        avatarTwo,
                        (ListProtector.get(sortedByDescending, 0) as BaseContact).displayAvatar?.urlList?.let {
                            ListUtils17.firstUrl(it)
                        },
                        -1,
                        -1
                    )
                }
            }
        } else {
            // new_ui_search, new_ui_settings and both customized panels load contacts only when an
            // elements config asks for the user list. For example, "new_ui_search" with a null
            // config loads nothing, while "normal" always loads. The boolean passed to show is
            // false only for the "in_app_share" trigger.
            var loadContacts = true
            if ("new_ui_search" == param.panelType || "new_ui_settings" == param.panelType || "customized_ui" == param.panelType || "customized_ui_edm" == param.panelType) {
                val elementsConfig = param.panelElementsConfig
                if (elementsConfig == null || !elementsConfig.showUsersList) {
                    loadContacts = false
                }
            }
            if (loadContacts) {
                val controller =
                    ShareServiceProvider2.get().panelController()
                val sharePanelConfig = SharePanelConfig3()
                sharePanelConfig.enableDefault = true
                controller.show(
                    this,
                    sharePanelConfig,
                    param.trigger != "in_app_share"
                )
            }
        }
        // Customized panels defer their setup until after this switch, so config values override
        // whatever the shared steps above set.
        var applyElementsConfig = false
        when (param.panelType) {
            "customized_ui_edm", "customized_ui" -> {
                applyElementsConfig = true
            }
            "normal" -> {
                // Only the streak trigger changes the normal panel's description, and it picks a
                // different text depending on whether the permission is already granted.
                if ("dm_streak" != param.trigger) {
                    descText!!.setText(R.string.y61)
                } else if (PermissionChecker3.hasPermission(context)) {
                    descText!!.setText(R.string.t6h)
                } else {
                    descText!!.setText(R.string.t6b)
                }
            }
            "new_ui_friends", "new_ui_settings", "new_ui_search" -> bindNewUiLayout()
            "interaction" -> {
                ViewUtils5.setVisibility(8, expandButton)
                ViewUtils5.setViewVisibility(descText, View.VISIBLE)
                expandChecked = true
                getButtonCancelFromXml().setText(R.string.y5q)
                getButtonConfirmFromXml().setText(R.string.y5p)
                when (param.trigger) {
                    "in_app_share" -> {
                        titleLayout?.let { setTextFromResource(it, R.string.y5u) }
                        descText!!.setText(R.string.y5r)
                    }
                    "enter_homepage_friends" -> {
                        titleLayout?.let { setTextFromResource(it, R.string.y5t) }
                        descText!!.setText(R.string.y5r)
                    }
                    "follow" -> {
                        titleLayout?.let { setTextFromResource(it, R.string.y5s) }
                        descText!!.setText(R.string.y5r)
                    }
                }
            }
            "toggle" -> {
                toggleText!!.setText(R.string.y65)
                ViewUtils5.setVisibility(8, expandButton)
                ViewUtils5.setViewVisibility(descText, View.GONE)
                ViewUtils5.setViewVisibility(toggleText, View.VISIBLE)
                val hostActivity = TuxDialogHelper.findHostActivity(context)
                if (hostActivity != null) {
                    // viewModel!! holds here, because it was set in init from the same host
                    // activity lookup that succeeded just above.
                    viewModel!!.settingsLiveData.observe(
                        hostActivity,
                        SettingsObserver(hostActivity, this, 4)
                    )
                    val cachedSettings =
                        UpdateSettingServiceDelegate.instance.getCachedSettings()
                    if (cachedSettings != null) {
                        setSettingList(cachedSettings)
                    }
                }
            }
            "only_friends" -> {
                titleLayout?.let { setTextFromResource(it, R.string.qra) }
                ViewUtils5.setVisibility(8, expandButton)
                ViewUtils5.setVisibilityFlag(getFriendsScopeFromXml(), View.VISIBLE)
                getFriendsTextFromXml().setText(ColorUtils10.resolve(R.string.qr7))
                getFriendsDescFromXml().setText(ColorUtils10.resolve(R.string.qr9))
                ViewUtils5.setVisibility(0, getHorizontalLineFromXml())
                ViewUtils5.setVisibilityFlag(getAllScopeFromXml(), View.VISIBLE)
                // The default choice sets the radio states and allScopeSelected together. The scope
                // row clicks in onClick change both afterwards.
                if (AddOptionForGuidanceExp.checkAllByDefault) {
                    getAllRadioFromXml().setChecked(true)
                    getFriendsRadioFromXml().setChecked(false)
                    allScopeSelected = true
                }
                getAllTextFromXml().setText(ColorUtils10.resolve(R.string.qr8))
                getAllDescFromXml().setText(ColorUtils10.resolve(R.string.qr_))
            }
            "only_interaction" -> {
                titleLayout?.let { setTextFromResource(it, R.string.qrg) }
                ViewUtils5.setVisibility(8, expandButton)
                ViewUtils5.setVisibilityFlag(getFriendsScopeFromXml(), View.VISIBLE)
                ViewUtils5.setVisibility(0, getHorizontalLineFromXml())
                getFriendsTextFromXml().setText(ColorUtils10.resolve(R.string.qrd))
                getFriendsDescFromXml().setText(ColorUtils10.resolve(R.string.qre))
                ViewUtils5.setVisibilityFlag(getAllScopeFromXml(), View.VISIBLE)
                if (AddOptionForGuidanceExp.checkAllByDefault) {
                    getAllRadioFromXml().setChecked(true)
                    getFriendsRadioFromXml().setChecked(false)
                    allScopeSelected = true
                }
                getAllTextFromXml().setText(ColorUtils10.resolve(R.string.qr8))
                getAllDescFromXml().setText(ColorUtils10.resolve(R.string.qrf))
            }
        }
        // The elements config applies only to customized panels. A null config leaves everything
        // as set above.
        if (applyElementsConfig) {
            val elementsConfig = param.panelElementsConfig
            if (elementsConfig != null) {
                if (elementsConfig.showExpandButton) {
                    ViewUtils5.setVisibility(0, expandButton)
                } else {
                    ViewUtils5.setVisibility(8, expandButton)
                }
                if (elementsConfig.showCloseIcon) {
                    ViewUtils5.setVisibilityOf(closeIcon, View.VISIBLE)
                    ViewUtils5.setIconClickListener(closeIcon, onClickListener)
                } else {
                    ViewUtils5.setVisibilityOf(closeIcon, View.GONE)
                }
                if (elementsConfig.showUsersList) {
                    userPanelOne?.let { ViewUtils5.setVisibility(0, it) }
                    ViewUtils5.setVisibility(0, userPanelTwo)
                } else {
                    userPanelOne?.let { ViewUtils5.setVisibility(8, it) }
                    ViewUtils5.setVisibility(8, userPanelTwo)
                }
                // Illustration sizing: negative sizes such as MATCH_PARENT (-1) and WRAP_CONTENT
                // (-2) are kept, and positive sizes are read as dp. A positive aspect ratio then
                // replaces the height. Example: width 200 dp and ratio 0.5 give height toPx(200) *
                // 0.5. Width -1 with ratio 0.5 gives half the screen width in px. A width of 0 or
                // -2 keeps the configured height.
                illustrationView?.let {
                    val illustration = elementsConfig.illustration
                    if (illustration != null) {
                        ViewUtils5.setAlpha(it, 1.0f)
                        val layoutParams = it.layoutParams
                        val width = illustration.layoutParams.width
                        if (width < 0) {
                            layoutParams.width = width
                        } else {
                            layoutParams.width = DensityUtils2.toPx(width.toDouble())
                        }
                        val height = illustration.layoutParams.height
                        if (height < 0) {
                            layoutParams.height = height
                        } else {
                            layoutParams.height = DensityUtils2.toPx(height.toDouble())
                        }
                        val aspectRatio = illustration.aspectRatio
                        if (aspectRatio > 0.0) {
                            val width2 = illustration.layoutParams.width
                            if (width2 == -1) {
                                layoutParams.height =
                                    (ScreenSizeUtils.getScreenWidth(context) * illustration.aspectRatio).toInt()
                            } else if (width2 > 0) {
                                layoutParams.height = (layoutParams.width * aspectRatio).toInt()
                            }
                        }
                        // A negative top margin skips this step. Otherwise the layout's current
                        // constraints are cloned, the illustration's top margin is changed, and
                        // the result is applied back, so the other constraints stay the same.
                        if (illustration.topMarginInDp >= 0) {
                            val constraintSetBuilder = ConstraintSetBuilder()
                            constraintSetBuilder.clone(contentLayout)
                            constraintSetBuilder.setMargin(
                                it.id,
                                ConstraintSet.TOP,
                                DensityUtils2.toPx(illustration.topMarginInDp.toDouble())
                            )
                            constraintSetBuilder.applyTo(contentLayout)
                        }
                        // A positive resId wins and any customView is ignored. Without a resId,
                        // the customView is added to the content layout with the illustration's
                        // computed params, and the illustration's own background is cleared.
                        val backgroundRes = illustration.resId
                        if (backgroundRes > 0) {
                            it.setBackgroundResource(backgroundRes)
                        } else {
                            val customView = illustration.customView
                            if (customView != null) {
                                contentLayout!!.addView(customView, layoutParams)
                                it.background = null
                            }
                        }
                    }
                }
                // The title is always replaced from the config, even when config.title is null.
                titleLayout?.let { setTuxTextLayout(it, elementsConfig.title) }
                // A non-empty description replaces and shows descText, and sets expandChecked so
                // that the first tap on expand hides it. An empty one leaves descText as earlier
                // steps left it.
                if (!TextUtils.isEmpty(elementsConfig.description)) {
                    descText!!.setText(elementsConfig.description)
                    ViewUtils5.setViewVisibility(descText, View.VISIBLE)
                    expandChecked = true
                }
                // Customized panels never show the two scope descriptions.
                ViewUtils5.setViewVisibility(getFriendsDescFromXml(), View.GONE)
                ViewUtils5.setViewVisibility(getAllDescFromXml(), View.GONE)
                val buttons = elementsConfig.buttons
                if (buttons != null) {
                    // Blank button texts keep the layout's or an earlier step's text, so a config
                    // can override just one button.
                    if (!TextUtils.isEmpty(buttons.negativeBtnText)) {
                        getButtonCancelFromXml().setText(buttons.negativeBtnText)
                    }
                    if (!TextUtils.isEmpty(buttons.positiveBtnText)) {
                        getButtonConfirmFromXml().setText(buttons.positiveBtnText)
                    }
                }
            }
        }
        // A second contact request of type 2 runs for every panel type except the three new_ui
        // ones. Customized panels whose config hides the user list skip it, but a customized panel
        // with a null config still runs it. Panels such as "normal" therefore issue both this
        // request and the earlier show call.
        if ("new_ui_friends" != param.panelType && "new_ui_search" != param.panelType && "new_ui_settings" != param.panelType) {
            val elementsConfig = param.panelElementsConfig
            val customized = "customized_ui" == param.panelType || "customized_ui_edm" == param.panelType
            if (!(customized && elementsConfig != null && !elementsConfig.showUsersList)) {
                val controller = ShareServiceProvider2.get().panelController()
                val sharePanelConfig = SharePanelConfig3()
                sharePanelConfig.enableDefault = true
                controller.showWithType(2, this, sharePanelConfig)
            }
        }
    }

    /**
     * Attaches this view as the listener to each non-null view, in the order given.
     */
    private fun setOnclickListener(vararg views: View?) {
        for (view in views) {
            if (view != null) {
                ViewUtils5.setOnClickListener(this, view)
            }
        }
    }

    /**
     * Adds one row for each of the four push kinds whose setting is 0, in the order digg, comment,
     * follow, mention. Each row's key goes into selectedKeys, so every row starts selected.
     * Example: diggPush = 0, commentPush = 1, followPush = 0, mentionPush = 1 gives rows digg_push
     * and follow_push. When all four are non-zero, it returns before touching the list, and any
     * rows from an earlier call stay.
     */
    private fun setSettingList(settings: PushSettings) {
        pushSettings = settings
        val list = ArrayList<GuidePushSettingsItem>()
        if (settings.diggPush == 0) {
            val title = context.getString(R.string.s8c)
            selectedKeys.add("digg_push")
            list.add(GuidePushSettingsItem(param, title, "digg_push"))
        }
        if (settings.commentPush == 0) {
            val title = context.getString(R.string.s8_)
            selectedKeys.add("comment_push")
            list.add(GuidePushSettingsItem(param, title, "comment_push"))
        }
        if (settings.followPush == 0) {
            val title = context.getString(R.string.s8b)
            selectedKeys.add("follow_push")
            list.add(GuidePushSettingsItem(param, title, "follow_push"))
        }
        if (settings.mentionPush == 0) {
            val variantValue = SocialVideoTagHolder.mentionTagValue()
            // The mention row's title depends on the mention tag value: values 1 through 4 use one
            // string, and every other value uses the other.
            val title = context.getString(
                if (variantValue !in 1..4) R.string.s8e else R.string.kvu
            )
            selectedKeys.add("mention_push")
            list.add(GuidePushSettingsItem(param, title, "mention_push"))
        }
        val list2 = ArrayList<GuidePushSettingsItem>()
        list2.addAll(list)
        if (list2.isEmpty()) {
            return
        }
        // The listener is cleared before the new rows are set as the list state's chunk data.
        recyclerView!!.getState().addListener(null)
        recyclerView!!.getState().setChunkData(list2, null)
    }

    /**
     * Turns the dismiss callback that onClick stored on the sheet into an action type. Confirm
     * (PushSettingsTypeThree), cancel (PushSettingsTypeTwo) and close (PushSettingsTypeOne) map
     * one to one. ErrorSheetState counts as back pressed. SuccessSheetState gives DELAY only when
     * delayEnabled is true, and anything else, including no callback, gives OTHER.
     */
    fun getActionType(dialogInterface: DialogInterface): ActionType24 {
        val proxyPnsPageId = TuxSheet._pnsPageId
        val dismissCallback = SheetHelper.getDismissCallback(dialogInterface)
        if (dismissCallback == PushSettingsTypeThree) {
            return ActionType24.CONFIRM_ACTION_TYPE
        }
        if (dismissCallback == PushSettingsTypeTwo) {
            return ActionType24.CANCEL_ACTION_TYPE
        }
        if (dismissCallback == PushSettingsTypeOne) {
            return ActionType24.CLOSE_BTN_ACTION_TYPE
        }
        if (dismissCallback == ErrorSheetState) {
            return ActionType24.BACK_PRESSED_ACTION_TYPE
        }
        return if (dismissCallback == SuccessSheetState) {
            if (delayEnabled) {
                ActionType24.DELAY_ACTION_TYPE
            } else {
                ActionType24.OTHER_ACTION_TYPE
            }
        } else {
            ActionType24.OTHER_ACTION_TYPE
        }
    }

    /**
     * Must run when the sheet appears. It starts the timer read on dismiss and sets dmOptShown,
     * which every later log event reports.
     */
    fun onShow() {
        isShown = true
        if ("dm" == param.trigger) {
            dmOptShown = true
            // For the dm trigger, writes false under key_opt_dm_dialog_show as soon as the panel
            // is shown.
            CountryStorage.instance().putBoolean(context, "key_opt_dm_dialog_show", false)
        }
        showTimeMillis = System.currentTimeMillis()
        // The email-consent panel logs its own show event with fixed exp_name "coin_incentive".
        // Every other panel logs the shared push-permission show event.
        if ("customized_ui_edm" != param.panelType) {
            GuidePushLogger.logEvent(
                GuidePushLogger.instance,
                param,
                null,
                allScopeSelected,
                dmOptShown,
                "show_push_permission_pop_up",
                null,
                null,
                null,
                null,
                482
            )
        } else {
            val clientParamsBuilder = ParamsBuilder()
            clientParamsBuilder.putSanitized("enter_from", param.enterFrom)
            clientParamsBuilder.putSanitized("exp_name", "coin_incentive")
            clientParamsBuilder.putSanitized("trigger", param.trigger)
            EventTracker43.trackEventAll(
                "show_email_consent_popup_page",
                clientParamsBuilder.params
            )
        }
    }

    /**
     * Dispatches on the tapped view's id. A view without a context is ignored.
     */
    override fun onClick(view: View) {
        if (view.context == null) {
            return
        }
        val id = view.id
        // Confirm. Panel-specific settings work runs first, then the stats flag is written, and
        // last the dismiss callback is set so that getActionType reports CONFIRM.
        if (id == R.id.cvb) {
            var reportOptInWithTux = false
            when (param.panelType) {
                "only_interaction" -> {
                    // With the friends scope chosen, this builds a comma-terminated key list from
                    // the interaction settings whose value is 1, followed by the view model's
                    // selected keys whose value is 1. Example: settings [a, b] with a = 1, and
                    // selected key c = 1, give "a,c,". The permission request below runs whichever
                    // scope is chosen.
                    if (!allScopeSelected) {
                        val vm = viewModel!!
                        val interactiveSettings =
                            ServiceManager.get().getService(IPushApi::class.java)
                                .interactionSettings
                        val interactiveSelectedKeys = ArrayList<String>()
                        for (str in interactiveSettings) {
                            if (UpdateSettingServiceDelegate.instance.getSettingValue(str) == 1) {
                                interactiveSelectedKeys.add(str)
                            }
                        }
                        val keysBuilder = StringBuilder()
                        for (str2 in interactiveSelectedKeys) {
                            keysBuilder.append(str2)
                            keysBuilder.append(",")
                        }
                        for (str3 in vm.selectedKeys) {
                            if (UpdateSettingServiceDelegate.instance.getSettingValue(str3) == 1) {
                                keysBuilder.append(str3)
                                keysBuilder.append(",")
                            }
                        }
                        val logBuilder = StringBuilderUtils.newBuilder()
                        logBuilder.append("GuideUserSwitchVM#turnOnNotification#interactive onInteractiveSettings:").append(keysBuilder.toString())
                        LogHelper.info("guide_out_push_pmpt", StringBuilderUtils.release(logBuilder))
                        // The switch request runs on the IO scheduler, and its result is handled
                        // on the main thread.
                        ApiCall2.call(
                            SwitchSettingsCall(
                                keysBuilder,
                                8
                            )
                        )
                            .subscribeOn(IoScheduler2.io())
                            .observeOn(MainScheduler.main())
                            .subscribe(
                                InteractiveSwitchSuccessConsumer,
                                InteractiveSwitchErrorConsumer
                            )
                    }
                    PermissionChecker3.request(context, param.trigger)
                }
                "only_friends" -> {
                    // Each friends key whose value is 1 is written twice, once plain and once with
                    // "_select". Example: key "x" gives "x,x_select,". The view model's selected
                    // keys with value 1 are added after that.
                    if (!allScopeSelected) {
                        val vm = viewModel!!
                        val friendsKeys = ArrayList<String>()
                        for (str4 in vm.friendsKeys) {
                            if (UpdateSettingServiceDelegate.instance.getSettingValue(str4) == 1) {
                                friendsKeys.add(str4)
                            }
                        }
                        val keysBuilder2 = StringBuilder()
                        for (str5 in friendsKeys) {
                            keysBuilder2.append(str5)
                            keysBuilder2.append(",")
                            keysBuilder2.append(str5)
                            keysBuilder2.append("_select,")
                        }
                        for (str6 in vm.selectedKeys) {
                            if (UpdateSettingServiceDelegate.instance.getSettingValue(str6) == 1) {
                                keysBuilder2.append(str6)
                                keysBuilder2.append(",")
                            }
                        }
                        ApiCall2.call(
                            SwitchSettingsCall(
                                keysBuilder2,
                                7
                            )
                        )
                            .subscribeOn(IoScheduler2.io())
                            .observeOn(MainScheduler.main())
                            .subscribe(
                                FriendSettingSuccessConsumer,
                                FriendSettingErrorConsumer
                            )
                    }
                    PermissionChecker3.request(context, param.trigger)
                }
                "customized_ui_edm" -> {
                    // The email-consent panel records a granted consent and requests no push
                    // permission.
                    ComplianceServiceProvider.getPnsEdmConsentService().setConsent(ConsentState.GRANTED)
                }
                "interaction", "new_ui_friends", "new_ui_settings", "new_ui_search", "normal" -> {
                    // These panel types share the opt-in handling below, which depends on the
                    // trigger.
                    reportOptInWithTux = true
                }
                "toggle" -> {
                    // Sends one call per selected key, each subscribed on its own. If
                    // setSettingList never ran, selectedKeys is empty and nothing is sent.
                    for (str7 in selectedKeys) {
                        ApiCall2.call(SettingKeyTask(str7))
                            .subscribeOn(IoScheduler2.io())
                            .observeOn(MainScheduler.main())
                            .subscribe(TurnOnTogglesLog, LogConsumer(6))
                    }
                }
                "customized_ui" -> {
                    // The customized panel requests permission only when it is not yet granted.
                    if (!PermissionChecker3.hasPermission(context)) {
                        PermissionChecker3.request(context, param.trigger)
                    }
                }
            }
            if (reportOptInWithTux) {
                // A streak trigger posts a banner event instead of requesting permission. The
                // event carries true when the permission is missing and false when it is granted.
                // A dm trigger posts its own event, and every other trigger requests permission
                // directly.
                if ("dm_streak" == param.trigger) {
                    if (!PermissionChecker3.hasPermission(context)) {
                        EventBus2.post(BannerVisibilityEvent2(true))
                    } else {
                        EventBus2.post(BannerVisibilityEvent2(false))
                    }
                } else if ("dm" == param.trigger) {
                    EventBus2.post(EventPoster2())
                } else {
                    PermissionChecker3.request(context, param.trigger)
                }
            }
            val key = toStatCode(param.panelType)
            // Records under the panel's stats key that "get notified" was tapped. The cancel
            // branch writes false under a different name.
            ExperimentManager2.instance.prefs().putBoolean(
                key,
                "turnOnNotif_bottomSheet_button_getNotified",
                true
            )
            val proxyPnsPageId = TuxSheet._pnsPageId
            SheetHelper.setViewDismissCallback(this, PushSettingsTypeThree)
        } else if (id == R.id.cv_) {
            val proxyPnsPageId = TuxSheet._pnsPageId
            SheetHelper.setViewDismissCallback(this, PushSettingsTypeTwo)
            val key = toStatCode(param.panelType)
            ExperimentManager2.instance.prefs().putBoolean(
                key,
                "turnOnNotif_bottomSheet_button_notNow",
                false
            )
        } else if (id == R.id.ffh) {
            // Flips the description's visibility, marks the expand button as used, and logs the
            // new state as "1" for shown or "0" for hidden.
            expandChecked = !expandChecked
            val expanded = expandChecked
            expandClicked = true
            if (expanded) {
                ViewUtils5.setViewVisibility(descText, View.VISIBLE)
            } else {
                ViewUtils5.setViewVisibility(descText, View.GONE)
            }
            GuidePushLogger.logEvent(
                GuidePushLogger.instance,
                param,
                pushSettings,
                allScopeSelected,
                dmOptShown,
                "expand_push_description",
                if (expandChecked) "1" else "0",
                null,
                null,
                null,
                448
            )
        } else if (id == R.id.dqf) {
            val proxyPnsPageId2 = TuxSheet._pnsPageId
            // The close icon only sets its dismiss callback, so getActionType reports CLOSE_BTN.
            SheetHelper.setViewDismissCallback(this, PushSettingsTypeOne)
        } else if (id == R.id.i8c || id == R.id.i8a || id == R.id.i7y) {
            getAllRadioFromXml().setChecked(false)
            getFriendsRadioFromXml().setChecked(true)
            allScopeSelected = false
            GuidePushLogger.logEvent(
                GuidePushLogger.instance,
                param,
                null,
                false,
                dmOptShown,
                "change_push_scope_permission",
                if (expandClicked) "1" else "0",
                null,
                "friends",
                null,
                322
            )
        } else if (id == R.id.ao0 || id == R.id.anz || id == R.id.ans) {
            // Tapping the everyone row, its radio or its description checks "everyone", unchecks
            // friends and logs the change as "everyone".
            getFriendsRadioFromXml().setChecked(false)
            getAllRadioFromXml().setChecked(true)
            allScopeSelected = true
            GuidePushLogger.logEvent(
                GuidePushLogger.instance,
                param,
                null,
                true,
                dmOptShown,
                "change_push_scope_permission",
                if (expandClicked) "1" else "0",
                null,
                "everyone",
                null,
                322
            )
        }
    }

    /**
     * Works out the action from the stored dismiss callback and reports it with the trigger and
     * dismiss timestamps when popup events are enabled. The email-consent panel then logs its own
     * click event and returns, skipping the shared log. Every other panel logs the time since
     * onShow; for example, shown at 1000 ms and dismissed at 4500 ms reports 3500.
     */
    fun onDialogDismissed(dialogInterface: DialogInterface) {
        isShown = false
        val currentTimeMillis = System.currentTimeMillis()
        val actionType = getActionType(dialogInterface)
        val param = param
        val actionTypeValue = actionType.value
        val actionTypeDisplayName = actionType.displayName
        if (PushPopupEventConfigs.isPopupEnabled()) {
            PushOptInPopupEventManager.getInstance().reportPopupAction(
                actionTypeValue,
                param.triggerTS,
                currentTimeMillis,
                actionTypeDisplayName
            )
        }
        if ("customized_ui_edm" == param.panelType) {
            val clientParamsBuilder = ParamsBuilder()
            clientParamsBuilder.putSanitized("enter_from", param.enterFrom)
            clientParamsBuilder.putSanitized("exp_name", "coin_incentive")
            clientParamsBuilder.putSanitized("trigger", param.trigger)
            clientParamsBuilder.putSanitized(
                "button_name",
                getActionType(dialogInterface).displayName
            )
            EventTracker43.trackEventAll(
                "click_email_consent_popup_page",
                clientParamsBuilder.params
            )
            // dmOptShown is cleared on both exits, so the next show starts with it false.
            dmOptShown = false
            return
        }
        GuidePushLogger.logEvent(
            GuidePushLogger.instance,
            param,
            null,
            allScopeSelected,
            dmOptShown,
            "click_push_permission_pop_up",
            if (expandClicked) "1" else "0",
            actionType.displayName,
            null,
            currentTimeMillis - showTimeMillis,
            130
        )
        dmOptShown = false
    }

    /**
     * Skipped for streak triggers, which set their avatars in init. Walks the contacts in order,
     * ignoring those that are not IMUser. The first user goes to avatarOne, the second to
     * avatarTwo, and then it stops. Example: [group, A, group, B, C] binds A and B. A single user
     * binds only avatarOne. These bindings replace any avatars loaded in init.
     */
    override fun onContactsLoaded(contacts: List<IMContact>) {
        if ("dm_streak" == param.trigger) {
            return
        }
        var foundFirst = false
        for (index in 0 until contacts.size) {
            val contact = ListUtils17.getItem(index, contacts) as IMContact?
            if (contact is IMUser) {
                if (!foundFirst) {
                    ImageLoader10.bindAvatar(avatarOne, contact.displayAvatar)
                    foundFirst = true
                } else {
                    ImageLoader10.bindAvatar(avatarTwo, contact.displayAvatar)
                    return
                }
            }
        }
    }

    /**
     * The layout width is the screen width minus 64 dp. For example, a 1080 px screen at density 3
     * gives 1080 - 192 = 888 px. The text is centered, and its color falls back to black when the
     * theme attribute does not resolve. The view receives a prebuilt static layout instead of
     * plain text.
     */
    fun setTuxTextLayout(textLayoutView: TextLayoutView, text: String?) {
        val contentWidth = ViewVisibility4.screenWidth(context) - ViewVisibility4.dpToPx(64f, context)
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("updateTuxTextLayoutViewText(").append(contentWidth).append(')')
        )
        val builder = TitleLayoutBuilder()
        builder.setText(text)
        builder.setTextColor(ThemeAttrResolver2.resolveColor(R.attr.a0r, context) ?: Color.BLACK)
        builder.setStyle(123)
        val layoutParams = builder.layoutParams
        layoutParams.width = contentWidth.toInt()
        layoutParams.alignment = Layout.Alignment.ALIGN_CENTER
        textLayoutView.setTextLayout(
            TitleLayoutBuilder.buildStaticLayout(
                builder, 0.0f, false,
                TextLayoutStyle.create(builder, null, null), 27
            )
        )
    }

    /**
     * Resolves the string resource and lays it out like any other title.
     */
    fun setTextFromResource(textLayoutView: TextLayoutView, resId: Int) {
        setTuxTextLayout(textLayoutView, ColorUtils10.resolve(resId))
    }

    /**
     * Shared setup for the three new_ui panels: the description is shown with the expand button
     * hidden, the scope descriptions are hidden, and both buttons get new texts. After that, only
     * the title, icons and illustration differ by panel type. A new_ui_friends trigger outside the
     * listed ones keeps the title from the layout or from earlier steps.
     */
    fun bindNewUiLayout() {
        ViewUtils5.setVisibility(View.GONE, expandButton)
        descText!!.setText(R.string.y5r)
        ViewUtils5.setViewVisibility(descText, View.VISIBLE)
        expandChecked = true
        ViewUtils5.setViewVisibility(getFriendsDescFromXml(), View.GONE)
        ViewUtils5.setViewVisibility(getAllDescFromXml(), View.GONE)
        getButtonCancelFromXml().setText(R.string.y5q)
        getButtonConfirmFromXml().setText(R.string.y5p)
        when (param.panelType) {
            "new_ui_friends" -> {
                when (param.trigger) {
                    "like_comment" -> {
                        titleLayout?.let { setTextFromResource(it, R.string.qrn) }
                    }
                    "like_video", "copy_link_success_feed", "share_video", "download_video" -> {
                        titleLayout?.let { setTextFromResource(it, R.string.qrq) }
                    }
                    "copy_link_success_profile", "share_profile" -> {
                        // Profile-share triggers swap the first icon for a 20 x 26 dp drawable,
                        // hide the second user panel and enlarge the illustration to 210 x 120 dp.
                        titleLayout?.let { setTextFromResource(it, R.string.qrm) }
                        userGenderOne!!.setIconRes(R.drawable.ah1)
                        val iconLayoutParams = userGenderOne!!.layoutParams
                        iconLayoutParams.width = DensityUtils2.toPx(20.0)
                        iconLayoutParams.height = DensityUtils2.toPx(26.0)
                        ViewUtils5.setIconLayoutParams(userGenderOne, iconLayoutParams)
                        ViewUtils5.setVisibility(View.GONE, userPanelTwo)
                        illustrationView?.let {
                            val layoutParams = it.layoutParams
                            layoutParams.width = DensityUtils2.toPx(210.0)
                            layoutParams.height = DensityUtils2.toPx(120.0)
                            ViewUtils5.setLayoutParams(it, layoutParams)
                        }
                    }
                }
            }
            "new_ui_search" -> {
                titleLayout?.let { setTextFromResource(it, R.string.qrp) }
                // Shows an extra icon inside the first user panel, when that panel contains one,
                // and tints the arrow icon with a theme color.
                userPanelOne?.findViewById<TuxIconView>(R.id.m2a)
                    ?.let { ViewUtils5.setVisibilityOf(it, View.VISIBLE) }
                avatarOne!!.visibility
                userGenderOne!!.setTuxIcon(
                    IconDrawableBuilder().also {
                        it.resId = R.raw.icon_arrow_broken_line_up_fill
                        it.tintColor = ThemeAttrResolver2.resolveColor(R.attr.zd, context)
                    }
                )
                ViewUtils5.setVisibility(View.GONE, userPanelTwo)
                illustrationView?.let {
                    val layoutParams = it.layoutParams
                    layoutParams.width = DensityUtils2.toPx(210.0)
                    layoutParams.height = DensityUtils2.toPx(120.0)
                    ViewUtils5.setLayoutParams(it, layoutParams)
                }
            }
            "new_ui_settings" -> {
                titleLayout?.let { setTextFromResource(it, R.string.qro) }
                // The settings panel replaces the secondary panel and the user icon, and only one
                // user panel stays visible.
                ViewUtils5.setVisibility(View.VISIBLE, settingsPanel)
                avatarOne!!.visibility
                ViewUtils5.setVisibility(View.GONE, secondaryPanel)
                ViewUtils5.setVisibilityOf(userGenderOne, View.GONE)
                ViewUtils5.setVisibility(View.GONE, userPanelTwo)
                illustrationView?.let {
                    val layoutParams = it.layoutParams
                    layoutParams.width = DensityUtils2.toPx(210.0)
                    layoutParams.height = DensityUtils2.toPx(120.0)
                    ViewUtils5.setLayoutParams(it, layoutParams)
                }
            }
        }
    }

    override fun onDetach() {
    }

    /**
     * Returns the cached cancel button, looking it up once by id. After setButtonCancelFromXml,
     * the getter returns the given view without a lookup. The other getters and setters below work
     * the same way for their views.
     */
    fun getButtonCancelFromXml(): SheetButton {
        val cached = buttonCancel
        if (cached != null) {
            return cached
        }
        val view = findViewById<SheetButton>(R.id.cv_)
        buttonCancel = view
        return view
    }

    fun setButtonCancelFromXml(value: SheetButton) {
        buttonCancel = value
    }

    /**
     * The confirm button's id, R.id.cvb, is the one onClick treats as confirm.
     */
    fun getButtonConfirmFromXml(): SheetButton {
        val cached = buttonConfirm
        if (cached != null) {
            return cached
        }
        val view = findViewById<SheetButton>(R.id.cvb)
        buttonConfirm = view
        return view
    }

    fun setButtonConfirmFromXml(value: SheetButton) {
        buttonConfirm = value
    }

    /**
     * R.id.i8c is one of the three ids that select the friends scope in onClick.
     */
    fun getFriendsScopeFromXml(): RelativeLayout {
        val cached = friendsScope
        if (cached != null) {
            return cached
        }
        val view = findViewById<RelativeLayout>(R.id.i8c)
        friendsScope = view
        return view
    }

    fun setFriendsScopeFromXml(value: RelativeLayout) {
        friendsScope = value
    }

    fun getFriendsDescFromXml(): TuxTextView {
        val cached = friendsDesc
        if (cached != null) {
            return cached
        }
        val view = findViewById<TuxTextView>(R.id.i7y)
        friendsDesc = view
        return view
    }

    fun setFriendsDescFromXml(value: TuxTextView) {
        friendsDesc = value
    }

    fun getFriendsRadioFromXml(): CheckableView2 {
        val cached = friendsRadio
        if (cached != null) {
            return cached
        }
        val view = findViewById<CheckableView2>(R.id.i8a)
        friendsRadio = view
        return view
    }

    fun setFriendsRadioFromXml(value: CheckableView2) {
        friendsRadio = value
    }

    /**
     * R.id.ao0 is one of the three ids that select the everyone scope in onClick.
     */
    fun getAllScopeFromXml(): RelativeLayout {
        val cached = allScope
        if (cached != null) {
            return cached
        }
        val view = findViewById<RelativeLayout>(R.id.ao0)
        allScope = view
        return view
    }

    fun setAllScopeFromXml(value: RelativeLayout) {
        allScope = value
    }

    fun getAllRadioFromXml(): CheckableView2 {
        val cached = allRadio
        if (cached != null) {
            return cached
        }
        val view = findViewById<CheckableView2>(R.id.anz)
        allRadio = view
        return view
    }

    fun setAllRadioFromXml(value: CheckableView2) {
        allRadio = value
    }

    fun getAllDescFromXml(): TuxTextView {
        val cached = allDesc
        if (cached != null) {
            return cached
        }
        val view = findViewById<TuxTextView>(R.id.ans)
        allDesc = view
        return view
    }

    fun setAllDescFromXml(value: TuxTextView) {
        allDesc = value
    }

    fun getFriendsTextFromXml(): TuxTextView {
        val cached = friendsText
        if (cached != null) {
            return cached
        }
        val view = findViewById<TuxTextView>(R.id.i8m)
        friendsText = view
        return view
    }

    fun setFriendsTextFromXml(value: TuxTextView) {
        friendsText = value
    }

    /**
     * Only the only_friends and only_interaction panels make this line visible, between the two
     * scope rows.
     */
    fun getHorizontalLineFromXml(): View {
        val cached = horizontalLine
        if (cached != null) {
            return cached
        }
        val view = findViewById<View>(R.id.jby)
        horizontalLine = view
        return view
    }

    fun setHorizontalLineFromXml(value: View) {
        horizontalLine = value
    }

    fun getAllTextFromXml(): TuxTextView {
        val cached = allText
        if (cached != null) {
            return cached
        }
        val view = findViewById<TuxTextView>(R.id.ao2)
        allText = view
        return view
    }

    fun setAllTextFromXml(value: TuxTextView) {
        allText = value
    }
}
