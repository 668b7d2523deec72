/*
 * Builds and runs a push-notification opt-in popup from a UnifiedAuthPopupConfig. The init block
 * inflates the layouts and applies the current popup instance's element settings: icons, user
 * panels, header, texts and buttons. It also starts a recent-contacts load, whose results come
 * back through onContactsLoaded, and fills a list of sub-switch rows. onClick records a close
 * reason on this view through DialogUtils5. For the confirm button it also builds sub-switch
 * key-values and starts a settings request. The host calls onShow when the popup appears and
 * onDialogDismissed when it closes; the latter maps the recorded reason to a PopupActionType and
 * reports it with the visible duration.
 */
package app.ui

import Y.AObserverS170S0200000_6
import Y.AfS54S1100000_30
import android.content.Context
import android.content.DialogInterface
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager
import com.ss.android.ugc.aweme.unifiedauth.push.PushUserGuideSubSwitchCell
import com.ss.android.ugc.aweme.unifiedauth.push.PushUserGuideSubSwitchVM
import com.ss.android.ugc.aweme.unifiedauth.push.tracking.PushOptInPopupEventManager
import com.ss.android.ugc.aweme.unifiedauthapi.model.SubSwitch
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig
import com.ss.android.ugc.tiktok.lite.R

/**
 * The view is its own click listener for the buttons and icons. It is also the
 * RelationDataCallback handed to the recent-contacts loader in init.
 */
class PushUserGuidePopupView(
    context: Context,
    val config: UnifiedAuthPopupConfig,
) : LinearLayout(context), View.OnClickListener, RelationDataCallback {

    /**
     * Holds the switch fields whose cached value was 0 when setSettingList ran; each such field
     * gets a list row. On confirm they are joined into the key-value string, so {"a","b"} becomes
     * "a,1,b,1".
     */
    private val selectedSwitches = mutableSetOf<String>()

    private var contentLayout: ConstraintLayout? = null
    private var headerView: View? = null
    private var closeIcon: TuxIconView? = null
    private var titleView: BalancedTextView? = null
    private var subtitleView: TuxTextView? = null
    private var descriptionView: TuxTextView? = null
    /**
     * init sets this true only when a description text is configured, so the first tap on the
     * detail icon then hides the description. With no configured text it starts false, and the
     * first tap shows the view instead.
     */
    private var descriptionExpanded = false
    private var detailIcon: TuxIconView? = null
    private var listView: MaxHeightRecyclerViewLegacy<UserGuideSettingsItem>? = null

    private var avatarOne: AvatarView3? = null
    private var avatarTwo: AvatarView3? = null
    private var ttIconOne: View? = null
    private var ttIconTwo: View? = null
    private var genderIconOne: TuxIconView? = null
    private var genderIconTwo: TuxIconView? = null
    private var overlapAvatar: SmartImageView? = null
    private var userPanelOne: View? = null
    private var userPanelTwo: View? = null

    private var buttonConfirm: ActionButton2? = null
    /**
     * Finds the confirm button in the inflated root on first read and caches it. It must be read
     * only after init has inflated the main layout, which init does before calling
     * setOnclickListener.
     */
    val buttonConfirmFromXml: ActionButton2
        get() = buttonConfirm ?: findViewById<ActionButton2>(R.id.cvb).also { buttonConfirm = it }

    private var buttonCancel: ActionButton2? = null
    /**
     * Same lazy lookup and caching as the confirm button, for the cancel button.
     */
    private val buttonCancelFromXml: ActionButton2
        get() = buttonCancel ?: findViewById<ActionButton2>(R.id.cv_).also { buttonCancel = it }

    private var subSwitchVm: PushUserGuideSubSwitchVM? = null
    private var showing = false
    private var delayActive = false
    /**
     * Set once the detail icon has been tapped. onDialogDismissed sends it as "1" or "0" in the
     * dismiss tracking event.
     */
    private var expandClicked = false
    /**
     * Stamped in onShow. onDialogDismissed subtracts it from the dismiss time to get the duration,
     * so onShow must run first. Otherwise it is still 0 and the duration equals the raw dismiss
     * timestamp.
     */
    private var showTimeMillis = 0L

    init {
        val popupSceneId = config.sceneId
        val trigger = config.trigger
        val windowIndex = config.currentIndex
        val instancePanelType = UnifiedAuthPopupConfig.getCurrentPopupInstance(config)?.panelType
        val enterFrom = config.enterFrom
        val enterMethod = config.enterMethod
        PopupTracer.logInfo("PushUserGuidePopupView")
        // The main layout is inflated into this view. The header content is inflated separately
        // just below and reaches the screen only as the list's header.
        val rootView = ViewUtils2.inflateInto(R.layout.ac1, ViewUtils2.getLayoutInflater(context), this)
        val activity = ActivityResolver2.getActivity(context)
        // The ViewModel is obtained only when the context resolves to an activity. Otherwise
        // subSwitchVm stays null and no switch-state observer is attached later.
        if (activity != null) {
            subSwitchVm = ViewModelProviders.of(activity).get(PushUserGuideSubSwitchVM::class.java)
        }
        setOnclickListener(buttonCancelFromXml, buttonConfirmFromXml)

        // Inflated with no parent, so it appears only through addHeaderView below. All header
        // child views are looked up in this layout, while the list itself comes from rootView.
        contentLayout = ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.ac2, null, false) as ConstraintLayout
        detailIcon = contentLayout?.findViewById(R.id.ffh)
        detailIcon?.let { ViewUtils2.setClickListener(this, it) }
        headerView = contentLayout?.findViewById(R.id.bo0)
        avatarOne = contentLayout?.findViewById(R.id.j3a)
        avatarTwo = contentLayout?.findViewById(R.id.j3b)
        userPanelOne = contentLayout?.findViewById(R.id.user_panel_layout_1)
        userPanelTwo = contentLayout?.findViewById(R.id.user_panel_layout_2)
        ttIconOne = contentLayout?.findViewById(R.id.j37)
        ttIconTwo = contentLayout?.findViewById(R.id.j38)
        genderIconOne = contentLayout?.findViewById(R.id.user_gender_1)
        genderIconTwo = contentLayout?.findViewById(R.id.user_gender_2)
        overlapAvatar = contentLayout?.findViewById(R.id.user_gender_overlap_1)

        closeIcon = contentLayout?.findViewById(R.id.dqf)
        titleView = contentLayout?.findViewById(R.id.izl)
        subtitleView = contentLayout?.findViewById(R.id.izk)
        descriptionView = contentLayout?.findViewById(R.id.izi)
        listView = rootView.findViewById(R.id.k9i)

        // Gives the list the activity's lifecycle owner, but only when both the activity and its
        // owner resolve.
        val activity2 = ActivityResolver2.getActivity(context)
        if (activity2 != null) {
            val lifecycleOwner = AwemeTypeSet.getLifecycleOwner(activity2)
            if (lifecycleOwner != null) {
                listView?.setLifecycleOwner(lifecycleOwner)
            }
        }

        // Cell types are registered before setSettingList, at the end of init, appends items of
        // that type.
        listView?.registerCellTypes(PushUserGuideSubSwitchCell::class.java)
        // Putting the content layout in header position 0 makes the title, avatars and description
        // scroll together with the sub-switch rows.
        listView?.addHeaderView(0, contentLayout)

        // Every setting in this block comes from the current popup instance. When elementsConfig
        // is null, all views keep their inflated state, including the layout's button texts.
        val elementsConfig = UnifiedAuthPopupConfig.getCurrentPopupInstance(config)?.popupElementsConfig
        if (elementsConfig != null) {
            // hideDetailIcon passes 8 to the visibility helper; otherwise the icon gets 0 and the
            // click listener is attached again.
            if (elementsConfig.hideDetailIcon) {
                detailIcon?.let { ViewUtils2.setVisibility(8, it) }
            } else {
                detailIcon?.let { ViewUtils2.setVisibility(0, it) }
                detailIcon?.let { ViewUtils2.setClickListener(this, it) }
            }
            // The close icon gets a click listener only when it is shown. A hidden close icon
            // therefore never records PopupCloseReason.
            if (elementsConfig.showCloseIcon) {
                closeIcon?.let { ViewUtils2.setIconVisibility(it, 0) }
                closeIcon?.let { ViewUtils2.setOnClickListener(it, this) }
            } else {
                closeIcon?.let { ViewUtils2.setIconVisibility(it, 8) }
            }

            // With a usersList, panel one is shown and panel two is shown unless hide2ndUser is
            // set. Without one, both panels get 8 in the else branch below.
            val usersList = elementsConfig.usersList
            if (usersList != null) {
                userPanelOne?.let { ViewUtils2.setVisibility(0, it) }
                if (usersList.hide2ndUser) {
                    userPanelTwo?.let { ViewUtils2.setVisibility(8, it) }
                } else {
                    userPanelTwo?.let { ViewUtils2.setVisibility(0, it) }
                    // The second user's icon is chosen in this order: raw id, then resource id,
                    // then a drawable looked up by name in the app package. A lookup result of 0
                    // means no such resource, and the icon is left unchanged.
                    if (usersList.user2RightIcRawId > 0) {
                        genderIconTwo?.setTuxIcon(IconDrawableBuilder().apply { rawId = usersList.user2RightIcRawId })
                    } else if (usersList.user2RightIcResId > 0) {
                        genderIconTwo?.setIconRes(usersList.user2RightIcResId)
                    } else if (!android.text.TextUtils.isEmpty(usersList.user2RightIcName)) {
                        val drawableId2 = ViewUtils2.getIdentifier(
                            resources,
                            usersList.user2RightIcName,
                            "drawable",
                            AppContextHolder7.getApplication().packageName,
                        )
                        if (drawableId2 != 0) {
                            genderIconTwo?.setIconRes(drawableId2)
                        }
                    }
                }
                // The top margin is given in dp, and only values above 0 change it. The cast
                // requires the panel's parent to supply margin layout params.
                if (usersList.user1TopMargin > 0.0) {
                    userPanelOne?.let {
                        val params = it.layoutParams as ViewGroup.MarginLayoutParams
                        params.topMargin = ColorFactory.dp2px(usersList.user1TopMargin)
                        ViewUtils2.setLayoutParams(it, params)
                    }
                }
                // showTTIc gives the first small icon 0 and the second 8. hideTTIcSmall below can
                // only set the second one to 8.
                if (usersList.showTTIc) {
                    ttIconOne?.let { ViewUtils2.setVisibility(0, it) }
                    ttIconTwo?.let { ViewUtils2.setVisibility(8, it) }
                    avatarOne?.visibility
                }
                if (usersList.hide1stAvatar) {
                    avatarOne?.let { ViewUtils2.setAvatarVisibility(it, 8) }
                }
                if (usersList.hideTTIcSmall) {
                    ttIconTwo?.let { ViewUtils2.setVisibility(8, it) }
                }
                // The search icon lives inside panel one, so it is looked up there rather than in
                // contentLayout.
                if (usersList.showSearchIc) {
                    userPanelOne?.findViewById<TuxIconView>(R.id.m2a)?.let { ViewUtils2.setIconVisibility(it, 0) }
                    avatarOne?.visibility
                }
                // When hide1stRightIc is false, the first user's icon uses the same raw-id,
                // resource-id, then name order as the second user, plus an optional tint.
                if (usersList.hide1stRightIc) {
                    genderIconOne?.let { ViewUtils2.setIconVisibility(it, 8) }
                } else {
                    if (usersList.user1RightIcRawId > 0) {
                        genderIconOne?.setTuxIcon(
                            IconDrawableBuilder().apply {
                                rawId = usersList.user1RightIcRawId
                                // The tint name is looked up as a theme attribute, not a color
                                // resource. The color is resolved from the theme only if that
                                // attribute exists, meaning a non-zero id.
                                if (!android.text.TextUtils.isEmpty(usersList.user1RightIcTintName)) {
                                    val tintId = ViewUtils2.getIdentifier(
                                        resources,
                                        usersList.user1RightIcTintName,
                                        "attr",
                                        AppContextHolder7.getApplication().packageName,
                                    )
                                    if (tintId != 0) {
                                        tintColor = ThemeAttrResolver2.resolveColor(tintId, context)
                                    }
                                }
                            }
                        )
                    } else if (usersList.user1RightIcResId > 0) {
                        genderIconOne?.setIconRes(usersList.user1RightIcResId)
                    } else if (!android.text.TextUtils.isEmpty(usersList.user1RightIcName)) {
                        val drawableId1 = ViewUtils2.getIdentifier(
                            resources,
                            usersList.user1RightIcName,
                            "drawable",
                            AppContextHolder7.getApplication().packageName,
                        )
                        if (drawableId1 != 0) {
                            genderIconOne?.setIconRes(drawableId1)
                        }
                    }

                    // The size changes only if at least one dimension is non-zero. Negative values
                    // go into the layout params unchanged, and non-negative ones are converted
                    // from dp. For example, width 20 with height -2 gives dp2px(20) and -2.
                    if (usersList.user1RightIcWidth != 0 || usersList.user1RightIcHeight != 0) {
                        val iconParams = genderIconOne?.layoutParams
                        if (usersList.user1RightIcWidth < 0) {
                            iconParams?.width = usersList.user1RightIcWidth
                        } else {
                            iconParams?.width = ColorFactory.dp2px(usersList.user1RightIcWidth)
                        }
                        if (usersList.user1RightIcHeight < 0) {
                            iconParams?.height = usersList.user1RightIcHeight
                        } else {
                            iconParams?.height = ColorFactory.dp2px(usersList.user1RightIcHeight)
                        }
                    }
                }
            } else {
                userPanelOne?.let { ViewUtils2.setVisibility(8, it) }
                userPanelTwo?.let { ViewUtils2.setVisibility(8, it) }
            }

            val header = headerView
            if (header != null) {
                val headerConfig = elementsConfig.header
                if (headerConfig != null) {
                    // Header dimensions follow the same rule: negative values pass through as they
                    // are, and non-negative ones are dp converted to pixels.
                    val layoutParams = header.layoutParams
                    if (headerConfig.width < 0) {
                        layoutParams.width = headerConfig.width
                    } else {
                        layoutParams.width = ColorFactory.dp2px(headerConfig.width)
                    }
                    if (headerConfig.height < 0) {
                        layoutParams.height = headerConfig.height
                    } else {
                        layoutParams.height = ColorFactory.dp2px(headerConfig.height)
                    }
                    // A positive aspectRatio overrides the height just set. With width -1, height
                    // = screen width × ratio, e.g. 1080 × 0.5 = 540 px. With a positive width, the
                    // already converted pixel width is used, e.g. 300 × 0.5 = 150. Other negative
                    // widths keep the configured height.
                    if (headerConfig.aspectRatio > 0.0) {
                        if (headerConfig.width == -1) {
                            layoutParams.height =
                                (ScreenUtils5.getScreenWidth(context) * headerConfig.aspectRatio).toInt()
                        } else if (headerConfig.width > 0) {
                            layoutParams.height =
                                (layoutParams.width * headerConfig.aspectRatio).toInt()
                        }
                    }
                    // Any value of 0 or more, including 0, is applied. The current constraints of
                    // contentLayout are copied, the header's top margin is changed in the copy,
                    // and the copy is applied back.
                    if (headerConfig.topMarginInDp >= 0) {
                        val editor = ConstraintSetEditor()
                        editor.clone(contentLayout)
                        // 3 is the top anchor
                        editor.setMargin(header.id, 3, ColorFactory.dp2px(headerConfig.topMarginInDp))
                        editor.applyTo(contentLayout)
                    }
                    // Alpha is applied whatever the background source turns out to be.
                    ViewUtils2.setAlpha(header, headerConfig.bgResAlpha)
                    // The background is chosen in this order: explicit id, then a drawable looked
                    // up by name, then customizedView. A custom view is added to contentLayout
                    // with the header's layout params, and the header's own background is cleared.
                    if (headerConfig.bgResId > 0) {
                        header.setBackgroundResource(headerConfig.bgResId)
                    } else if (!android.text.TextUtils.isEmpty(headerConfig.bgResName)) {
                        val drawableId = ViewUtils2.getIdentifier(
                            resources,
                            headerConfig.bgResName,
                            "drawable",
                            ViewUtils2.getApplicationContext(getContext()).packageName,
                        )
                        if (drawableId != 0) {
                            header.setBackgroundResource(drawableId)
                        } else {
                            headerConfig.customizedView?.let { customView ->
                                contentLayout?.addView(customView, layoutParams)
                                header.setBackground(null)
                            }
                        }
                    } else {
                        headerConfig.customizedView?.let { customView ->
                            contentLayout?.addView(customView, layoutParams)
                            header.setBackground(null)
                        }
                    }
                }
            }

            // The title is drawn through a prebuilt text layout. It falls back to string resource
            // y62 when the configured title is empty.
            titleView?.let {
                if (!android.text.TextUtils.isEmpty(elementsConfig.title)) {
                    updateTextLayout(it, elementsConfig.title)
                } else {
                    updateTextLayout(
                        it,
                        AppContextHolder7.getApplication().resources.getString(R.string.y62),
                    )
                }
            }
            // The subtitle and description are filled and given visibility 0 only when their text
            // is non-empty. Otherwise they keep their inflated state.
            if (!android.text.TextUtils.isEmpty(elementsConfig.subtitle)) {
                subtitleView?.setText(elementsConfig.subtitle)
                subtitleView?.let { ViewUtils2.setTextVisibility(it, 0) }
            }
            if (!android.text.TextUtils.isEmpty(elementsConfig.description)) {
                descriptionView?.setText(elementsConfig.description)
                descriptionView?.let { ViewUtils2.setTextVisibility(it, 0) }
                descriptionExpanded = true
            }
            // The layout's button texts are replaced only by non-empty configured texts.
            val buttons = elementsConfig.buttons
            if (buttons != null) {
                if (!android.text.TextUtils.isEmpty(buttons.negativeBtnText)) {
                    buttonCancelFromXml.setText(buttons.negativeBtnText)
                }
                if (!android.text.TextUtils.isEmpty(buttons.positiveBtnText)) {
                    buttonConfirmFromXml.setText(buttons.positiveBtnText)
                }
            }
        }

        // The debug icon appears only on the "local_test" channel and only when config.useServer
        // is set.
        if (AppContextHolder7.channel == "local_test" && config.useServer) {
            PopupTracer.logInfo("[Push]")
            val debugIcon = contentLayout?.findViewById<TuxIconView>(R.id.f4q)
            debugIcon?.let { ViewUtils2.setIconVisibility(it, 0) }
        }

        PopupTracer.logInfo("[Push]")
        // Panel types that show the recent contacts row
        val loadsRecentContacts = UnifiedAuthPopupConfig.getCurrentPopupInstance(config)?.panelType in
            listOf("normal", "toggle", "new_ui_friends", "customized_ui", "interaction")
        if (loadsRecentContacts) {
            val usersList = UnifiedAuthPopupConfig.getCurrentPopupInstance(config)?.popupElementsConfig?.usersList
            // For the "dm_streak" trigger, contacts load only when a usersList is configured;
            // every other trigger loads. The loader is asked for 2 recent-only contacts and
            // reports back to this view's callbacks.
            if (usersList != null || config.trigger != "dm_streak") {
                PopupTracer.logInfo("[Push]")
                SharePanelServiceProvider.get()
                    .getRecentContactsLoader()
                    .loadRecentContacts(2, this, SharePanelConfig3().apply { recentOnly = true })
            }
            val avatarUrl = config.avatar
            // The first avatar is bound to config.avatar at once. onContactsLoaded then starts
            // filling at the second avatar whenever config.avatar is non-empty.
            AvatarBinder.bindAvatarWithSize(avatarOne, config.avatar, -1, -1)
            // The streak icon path depends on whether the theme is dark. The overlap image is
            // shown and loaded from that local file only when a path is returned. If the load
            // fails, it shows a rounded background of 15 dp radius colored from attribute zc.
            if (config.trigger == "dm_streak") {
                val serviceService = ServiceManager.get().getService(IDMGeckoCommonChannelManager::class.java)
                val streakDefaultAvatar = serviceService.getStreakIconPath(context?.let { ThemeUtils.isDarkMode(it) } == true)
                if (streakDefaultAvatar != null) {
                    overlapAvatar?.let { ViewUtils2.setImageVisibility(0, it) }
                    val request = ImageRequestFactory.load(LocalFile(streakDefaultAvatar))
                    request.imageView = overlapAvatar
                    request.failureDrawable = context?.let {
                        BackgroundBuilder().apply {
                            colorAttr = R.attr.zc
                            cornerRadius = DpConverter.dp2px(15)
                        }.build(it)
                    }
                    ViewUtils2.display(request)
                }
            }
        }

        // The sub-switch list is built only for a non-empty list and a context that resolves to an
        // activity. The observer is registered against that activity before the rows are set.
        UnifiedAuthPopupConfig.getCurrentPopupInstance(config)?.popupElementsConfig?.subSwitches?.let { subSwitches ->
            if (subSwitches.isNotEmpty()) {
                ActivityResolver2.getActivity(context)?.let { activity ->
                    subSwitchVm?.switchStates?.observe(
                        activity,
                        AObserverS170S0200000_6(activity, this, 0),
                    )
                    setSettingList(subSwitches)
                }
            }
        }
    }

    /**
     * Registers this view as the click listener on each argument, skipping nulls.
     */
    private fun setOnclickListener(vararg views: View?) {
        for (view in views) {
            if (view != null) {
                ViewUtils2.setClickListener(this, view)
            }
        }
    }

    /**
     * Only switches whose cached value is 0 get a row, and each one is added to selectedSwitches.
     * For example, x=0 and y=1 give one row for x and selectedSwitches = {x}. The list is replaced
     * only when at least one row exists, so if every switch is already on, it keeps its previous
     * content.
     */
    private fun setSettingList(subSwitches: List<SubSwitch>) {
        PopupTracer.logInfo("PushUserGuidePopupView")
        val filteredItems = ArrayList<UserGuideSettingsItem>()
        for (item in subSwitches) {
            "setSettingList: ${item.switchText} = ${PushSettingsCache.getSwitchValue(item.switchField)}"
            PopupTracer.logInfo("[Push]")
            if (PushSettingsCache.getSwitchValue(item.switchField) == 0) {
                selectedSwitches.add(item.switchField)
                filteredItems.add(UserGuideSettingsItem(config, item.switchText, item.switchField))
            }
        }

        val items = ArrayList<UserGuideSettingsItem>()
        items.addAll(filteredItems)

        if (items.isNotEmpty()) {
            listView?.state?.clear(null)
            listView?.state?.appendItems(items, null)
        }
    }

    /**
     * Dispatches on view id. The close, cancel and confirm branches each record a reason that
     * onDialogDismissed later maps to a PopupActionType. A view without a context is ignored.
     */
    override fun onClick(view: View) {
        if (view.context == null) return
        when (view.id) {
            // Toggles the description, marks expandClicked, and tracks the new state as "1" or
            // "0".
            R.id.ffh -> {
                descriptionExpanded = !descriptionExpanded
                val expanded = descriptionExpanded
                expandClicked = true
                if (expanded) {
                    descriptionView?.let { ViewUtils2.setTextVisibility(it, 0) }
                } else {
                    descriptionView?.let { ViewUtils2.setTextVisibility(it, 8) }
                }
                PushPopupTracker.trackPopupEvent(
                    config,
                    "expand_push_description",
                    if (descriptionExpanded) "1" else "0",
                )
            }
            // The close icon only records PopupCloseReason; no event is reported here.
            R.id.dqf -> {
                val pageId = TuxSheet._pnsPageId
                DialogUtils5.setViewDismissCallback(this, PopupCloseReason)
            }
            // Records CancelAction2 and reports a false result under the panel type's tracking
            // key, with "normal" used when the panel type is null.
            R.id.cv_ -> {
                PopupTracer.logInfo("[Push]")
                val pageId = TuxSheet._pnsPageId
                DialogUtils5.setViewDismissCallback(this, CancelAction2)
                AppLogger2.getReporter().onResult(
                    buildTrackingKey(UnifiedAuthPopupConfig.getCurrentPopupInstance(config)?.panelType ?: "normal"),
                    "turnOnNotif_bottomSheet_button_notNow",
                    false,
                )
                return
            }
            R.id.cvb -> {
                val panelType = UnifiedAuthPopupConfig.getCurrentPopupInstance(config)?.panelType
                // Banner and event posts happen only for the "normal" panel. For "dm_streak", true
                // is posted while notifications are still off and false otherwise. For "dm", an
                // EventPoster2 is posted.
                if (panelType == "normal") {
                    if ("dm_streak" == config.trigger) {
                        if (!CommentDiggChecker.areNotificationsEnabled(context)) {
                            BusProvider.post(BannerVisibilityEvent2(true))
                        } else {
                            BusProvider.post(BannerVisibilityEvent2(false))
                        }
                    } else if ("dm" == config.trigger) {
                        BusProvider.post(EventPoster2())
                    }
                }
                UnifiedAuthPopupConfig.getCurrentPopupInstance(config)?.popupElementsConfig?.subSwitches?.isEmpty()
                // The key-value string is written before the actions block below reads it. For
                // example, {"x","y"} gives "x,1,y,1". If no switch was selected, any value already
                // stored in subSwitchesNewKeyValues is left in place and used below.
                if (selectedSwitches.isNotEmpty()) {
                    if (UnifiedAuthPopupConfig.getCurrentPopupInstance(config)?.popupActionsConfig?.needSetSubSwitches == true) {
                        val newKeyValues = "${selectedSwitches.joinToString(",1,")},1"
                        UnifiedAuthPopupConfig.getCurrentPopupInstance(config)?.popupActionsConfig?.subSwitchesNewKeyValues = newKeyValues
                        "Toggle new key-values: ${UnifiedAuthPopupConfig.getCurrentPopupInstance(config)?.popupActionsConfig?.subSwitchesNewKeyValues}"
                        PopupTracer.logInfo("[Push]")
                    }
                }
                "Configs: ${JsonUtils.toJson(config)}"
                PopupTracer.logInfo("PushUserGuidePopupView")
                UnifiedAuthPopupConfig.getCurrentPopupInstance(config)?.popupActionsConfig?.let { actionsConfig ->
                    if (actionsConfig.jump2SystemSettings && !CommentDiggChecker.areNotificationsEnabled(context)) {
                        PopupTracer.logInfo("[Push]")
                        CommentDiggChecker.openNotificationSettings(context, config.trigger)
                    }
                    if (actionsConfig.needSetSubSwitches) {
                        val newKeyValues = actionsConfig.subSwitchesNewKeyValues
                        // The settings request is made only for a non-empty key-value string. The
                        // callable is subscribed on MainScheduler and its results are observed on
                        // MainScheduler2, through two AfS54S1100000_30 handlers that differ only
                        // in their last argument.
                        if (newKeyValues != null && newKeyValues.isNotEmpty()) {
                            ApiObservable.fromCallable(PushSettingsSubscriber(newKeyValues, actionsConfig, 0))
                                .subscribeOn(MainScheduler.get())
                                .observeOn(MainScheduler2.get())
                                .subscribe(
                                    AfS54S1100000_30(newKeyValues, actionsConfig, 1),
                                    AfS54S1100000_30(newKeyValues, actionsConfig, 2),
                                )
                        }
                    }
                }
                // A true result is reported regardless of whether settings were opened or the
                // request was made. After that, ConfirmAction is recorded.
                AppLogger2.getReporter().onResult(
                    buildTrackingKey(UnifiedAuthPopupConfig.getCurrentPopupInstance(config)?.panelType ?: "normal"),
                    "turnOnNotif_bottomSheet_button_getNotified",
                    true,
                )
                PopupTracer.logInfo("[Push]")
                val pageId = TuxSheet._pnsPageId
                DialogUtils5.setViewDismissCallback(this, ConfirmAction)
            }
        }
    }

    /**
     * Builds a centered static layout whose width is the screen width minus 64 dp. For example, a
     * 1080 px screen at density 3 gives 1080 − 192 = 888 px. The color comes from attribute a0r,
     * with the constant -16777216 used when resolution returns null.
     */
    fun updateTextLayout(textView: BalancedTextView, text: String?) {
        val viewText = text
        val maxWidth = ((ScreenUtils10.getScreenWidth(context) - ScreenUtils10.dp2px(64.0f, context)))
        "updateTuxTextLayoutViewText($maxWidth)"
        PopupTracer.logInfo("[Push]")
        val textColor = ThemeAttrResolver2.resolveColor(R.attr.a0r, context)
        val layoutBuilder = StaticLayoutBuilder().apply {
            setText(viewText)
            setTextColor(textColor ?: -16777216)
            setTextStyle(123)
            params.width = maxWidth.toInt()
            params.alignment = Layout.Alignment.ALIGN_CENTER
        }
        val textLayout = layoutBuilder.build(style = TextLayoutStyle.create(layoutBuilder, null, null))
        textView.setTextLayout(textLayout)
    }

    /**
     * Only IMUser entries advance the index, and the method returns once avatarTwo is bound. With
     * an empty config.avatar, the list [group, A, B] puts A in avatarOne and B in avatarTwo. With
     * a non-empty config.avatar, A goes to avatarTwo and the method stops.
     */
    override fun onContactsLoaded(contacts: MutableList<IMContact>) {
        "load recent success size ${contacts.size} list:$contacts"
        PopupTracer.logInfo("PushUserGuidePopupView")
        PopupTracer.logInfo("[Push]")
        var index = if (config.avatar.isNullOrEmpty()) 0 else 1
        var i = 0
        while (i < contacts.size) {
            val contact = contacts.getOrNull(i)
            if (contact is IMUser) {
                when (index) {
                    0 -> AvatarBinder.bindAvatar(avatarOne, contact.displayAvatar)
                    1 -> {
                        AvatarBinder.bindAvatar(avatarTwo, contact.displayAvatar)
                        return
                    }
                }
                index++
            }
            i++
        }
    }

    /**
     * A failed load only logs. The avatars keep whatever init bound to them.
     */
    override fun onContactsLoadFailed() {
        PopupTracer.logError("PushUserGuidePopupView", "load recent failed: ${Unit}")
    }

    /**
     * Marks the popup as showing and, for the "dm" trigger, stores false under
     * "key_opt_dm_dialog_show". It then stamps the show time used for the dismiss duration and
     * tracks the show event.
     */
    fun onShow() {
        showing = true
        if (config.trigger == "dm") {
            CountryStorage.getInstance().putBoolean(context, "key_opt_dm_dialog_show", false)
        }
        showTimeMillis = System.currentTimeMillis()
        PushPopupTracker.trackPopupEvent(config, "show_push_permission_pop_up")
    }

    /**
     * Maps the recorded close reason to an action type. A null or unrecognised reason becomes
     * OTHER, and CloseAction2 becomes DELAY only while delayActive is true.
     */
    fun onDialogDismissed(dialog: DialogInterface) {
        PopupTracer.logInfo("[Push]")
        showing = false
        val dismissTime = System.currentTimeMillis()
        val pageId = TuxSheet._pnsPageId
        val action: CloseAction1? = DialogUtils5.getDismissCallback(dialog)
        val displayName: String
        val value: Int
        val popupActionType = when (action) {
            ConfirmAction -> PopupActionType.CONFIRM_ACTION_TYPE
            CancelAction2 -> PopupActionType.CANCEL_ACTION_TYPE
            PopupCloseReason -> PopupActionType.CLOSE_BTN_ACTION_TYPE
            ReasonBack -> PopupActionType.BACK_PRESSED_ACTION_TYPE
            CloseAction2 ->
                if (delayActive) {
                    PopupActionType.DELAY_ACTION_TYPE
                } else {
                    PopupActionType.OTHER_ACTION_TYPE
                }
            else -> PopupActionType.OTHER_ACTION_TYPE
        }
        value = popupActionType.value
        displayName = popupActionType.displayName
        // The opt-in event manager is called only when the flag is enabled. The click tracking
        // event below is sent on every dismissal.
        if (PushOptInFlag.isPopupEnabled()) {
            PushOptInPopupEventManager.getInstance().reportPopupAction(value, config.triggerTS, dismissTime, displayName)
        }
        PushPopupTracker.trackPopupEvent(
            config,
            "click_push_permission_pop_up",
            if (expandClicked) "1" else "0",
            popupActionType.displayName,
            duration = dismissTime - showTimeMillis,
        )
    }

    companion object {
        /**
         * "normal", "toggle" and "interaction" get a suffix, e.g. "toggle" gives "338_toggle". Any
         * other panel type, including "customized_ui", gives "338".
         */
        fun buildTrackingKey(panelType: String): String {
            return when (panelType) {
                "normal" -> "${338}_normal"
                "toggle" -> "${338}_toggle"
                "interaction" -> "${338}_interaction"
                else -> "${338}"
            }
        }
    }
}
