/*
 * Builds the push-permission popup view from a UnifiedAuthPopupConfig. The constructor inflates
 * the layout and looks up its child views. It then reshapes them to match the current popup
 * instance's elements config: the user panel, the right-hand icon, the header's size, top margin
 * and background, and an optional custom header view. The avatar comes from the config's avatar
 * URL or, for the push_new_default panel, from a recent-contacts request. Results of that request
 * come back through the RelationDataCallback methods. All setup runs once during construction, and
 * after that only onContactsLoaded changes the view.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.unifiedauthapi.model.HeaderView
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig
import com.ss.android.ugc.aweme.unifiedauthapi.model.UserList
import com.ss.android.ugc.tiktok.lite.R

/**
 * Inflates its layout into itself. It acts as the callback for the recent-contacts controller
 * started at the end of init.
 */
class PushNewPopupView(
    context: Context,
    data: UnifiedAuthPopupConfig
) : LinearLayout(context, null, 0), RelationDataCallback {

    /**
     * These child views are found by id in init and are exposed as plain Java fields. Each one
     * stays null when its id is missing, and every later use goes through a null-safe call.
     */
    @JvmField
    var rootView: View? = null
    @JvmField
    var headerView: View? = null
    @JvmField
    var avatarView: AvatarView3? = null
    @JvmField
    var onlineCircleView: View? = null
    @JvmField
    var userPanelLayout: View? = null
    @JvmField
    var ttIcView: View? = null
    @JvmField
    var ttIcSmallView: View? = null
    @JvmField
    var genderIconView: TuxIconView? = null

    init {
        val sceneId = data.sceneId
        val trigger = data.trigger
        val executionStatus = data.currentIndex
        val panelType = PopupConfigUtils.getCurrentPopupInstance(data)?.panelType
        val enterFrom = data.enterFrom
        val enterMethod = data.enterMethod
        PopupTracer.logInfo("PushNewPopupView") { "constructor - data: ${data.toJson()}" }
        // The inflated result is the root for every findViewById below and the container that any
        // customized header view is added to.
        rootView = ViewUtils2.inflate(R.layout.ac0, ViewUtils2.getLayoutInflater(context), this)
        headerView = rootView?.findViewById(R.id.bo0)
        avatarView = rootView?.findViewById(R.id.j3_)
        onlineCircleView = rootView?.findViewById(R.id.p1c)
        userPanelLayout = rootView?.findViewById<View>(R.id.user_panel_layout)
        ttIcView = rootView?.findViewById(R.id.j37)
        ttIcSmallView = rootView?.findViewById(R.id.j38)
        genderIconView = rootView?.findViewById(R.id.user_gender)
        val popupElementsConfig = PopupConfigUtils.getCurrentPopupInstance(data)?.popupElementsConfig
        // Without an elements config, the layout keeps its inflated defaults for the user panel
        // and the header.
        if (popupElementsConfig != null) {
            val usersList: UserList? = popupElementsConfig.usersList
            if (usersList != null) {
                userPanelLayout?.let {
                    ViewUtils2.setVisibility(View.VISIBLE, it)
                }
                // The margin is set only for positive values; zero or a negative value keeps the
                // margin from the layout. For example, 12.0 dp becomes 12 dp in pixels as the
                // panel's top margin.
                if (usersList.user1TopMargin > 0.0) {
                    userPanelLayout?.let {
                        val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.topMargin = ColorFactory.dpToPx(usersList.user1TopMargin)
                        ViewUtils2.setLayoutParams(it, layoutParams)
                    }
                }
                // showTTIc shows the large icon and hides the small one. The hideTTIcSmall branch
                // below runs after this, so it can show the small icon again.
                if (usersList.showTTIc) {
                    ttIcView?.let {
                        ViewUtils2.setVisibility(View.VISIBLE, it)
                    }
                    ttIcSmallView?.let {
                        ViewUtils2.setVisibility(View.GONE, it)
                    }
                    avatarView?.visibility == View.GONE
                }
                if (usersList.hide1stAvatar) {
                    avatarView?.let { ViewUtils2.setVisibilityCompat(it, View.GONE) }
                }
                if (usersList.hideTTIcSmall) {
                    ttIcSmallView?.let {
                        ViewUtils2.setVisibility(View.GONE, it)
                    }
                } else {
                    ttIcSmallView?.let {
                        ViewUtils2.setVisibility(View.VISIBLE, it)
                    }
                }
                if (usersList.showOnlineCircle) {
                    onlineCircleView?.let {
                        ViewUtils2.setVisibility(View.VISIBLE, it)
                    }
                }
                // When the first right-hand icon is not hidden, its icon is resolved from the name
                // and then its size is applied, even if the name is empty.
                if (usersList.hide1stRightIc) {
                    genderIconView?.let {
                        ViewUtils2.setIconVisibility(it, View.GONE)
                    }
                } else {
                    val user1RightIcName = usersList.user1RightIcName
                    if (!TextUtils.isEmpty(user1RightIcName) && user1RightIcName != null) {
                        PopupTracer.logInfo("PushNewPopupView") { "transformPanelByConfig(user1RightIcName) - ${usersList.user1RightIcName}" }
                        var user1RightIcId = 0
                        if (user1RightIcName.startsWith("tux://")) {
                            val resolveSchemaIcon = SchemaIconLoader.iconResource(context, user1RightIcName)
                            if (resolveSchemaIcon != null) {
                                genderIconView?.apply {
                                    setIconRes(resolveSchemaIcon.iconRawRes)
                                }
                                resolveSchemaIcon.tintColor?.let {
                                    genderIconView?.apply {
                                        setTintColor(it)
                                    }
                                }
                            } else {
                                PopupTracer.logError("PushNewPopupView") { "transformPanelByConfig(Error parse Tux icon token!) - ${usersList.user1RightIcName}" }
                            }
                        } else {
                            // Other names are looked up first in the default icon map, then as a
                            // drawable and then as a raw resource in the app package. A result of
                            // 0 from a step means "not found" and moves on to the next step.
                            val iconCache = DefaultIconRegistry.userRightIcMap.value[user1RightIcName]
                            user1RightIcId = if (iconCache != null) iconCache else 0
                            PopupTracer.logInfo("PushPopupDefaultConfigsManager") { "getUserRightIcId($user1RightIcName -> $user1RightIcId" }
                            if (user1RightIcId == 0) {
                                user1RightIcId = ViewUtils2.getResourceId(resources, user1RightIcName, "drawable", AppContextHolder7.getAppContext().packageName)
                                if (user1RightIcId == 0) {
                                    user1RightIcId = ViewUtils2.getResourceId(resources, user1RightIcName, "raw", AppContextHolder7.getAppContext().packageName)
                                }
                            }
                            // No icon is set when neither the defaults nor the resources know the name
                            if (user1RightIcId != 0) {
                                genderIconView?.apply {
                                    setIconRes(user1RightIcId)
                                }
                            }
                        }
                    }
                    // The size is applied only when at least one dimension is non-zero. A negative
                    // value is used as it is, so a value such as -1 or -2 maps to MATCH_PARENT or
                    // WRAP_CONTENT. A positive value is converted from dp. If only the width is
                    // set, for example to 16, the height of 0 becomes 0 px.
                    if (usersList.user1RightIcWidth != 0 || usersList.user1RightIcHeight != 0) {
                        val layoutParams = genderIconView?.layoutParams
                        if (usersList.user1RightIcWidth < 0) {
                            if (layoutParams != null) {
                                layoutParams.width = usersList.user1RightIcWidth
                            }
                        } else if (layoutParams != null) {
                            layoutParams.width = ColorFactory.dpToPx(usersList.user1RightIcWidth.toDouble())
                        }
                        if (usersList.user1RightIcHeight < 0) {
                            if (layoutParams != null) {
                                layoutParams.height = usersList.user1RightIcHeight
                            }
                        } else if (layoutParams != null) {
                            layoutParams.height = ColorFactory.dpToPx(usersList.user1RightIcHeight.toDouble())
                        }
                    }
                }
            } else {
                // With no user list, the whole user panel is hidden.
                userPanelLayout?.apply {
                    ViewUtils2.setVisibility(View.GONE, this)
                }
            }
            // When the config has no header, the header view is hidden. Otherwise its size, margin
            // and background are set from the header values.
            headerView?.let { headerView: View ->
                val header: HeaderView? = popupElementsConfig.header
                if (header != null) {
                    val layoutParams = headerView.layoutParams
                    // Negative width and height values are kept as layout constants, and other
                    // values are converted from dp to pixels.
                    if (header.width < 0) {
                        layoutParams.width = header.width
                    } else {
                        layoutParams.width = ColorFactory.dpToPx(header.width.toDouble())
                    }
                    if (header.height < 0) {
                        layoutParams.height = header.height
                    } else {
                        layoutParams.height = ColorFactory.dpToPx(header.height.toDouble())
                    }
                    // A positive aspect ratio overrides the height. For width -1, the screen width
                    // is used: 1080 px at 0.5 gives 540. For a positive width, the already
                    // converted pixel width is used. For any other width the height from above
                    // stays.
                    if (header.aspectRatio > 0.0) {
                        if (header.width == -1) {
                            layoutParams.height =
                                (ScreenUtils5.getScreenWidth(context) * header.aspectRatio).toInt()
                        } else if (header.width > 0) {
                            layoutParams.height = (layoutParams.width * header.aspectRatio).toInt()
                        }
                    }
                    // The top margin is changed through a ConstraintSet. The current constraints
                    // of the root are cloned, the margin is replaced, and the set is applied back.
                    // This requires rootView to be a ConstraintLayout, because a non-null root of
                    // another type fails the cast.
                    if (header.topMarginInDp >= 0) {
                        val constrainLayout = rootView as ConstraintLayout?
                        PopupTracer.logInfo("PushNewPopupView") { "constrainLayout.resetMargin" }
                        val constraintSet = ConstraintSetEditor()
                        constraintSet.clone(constrainLayout)
                        // 3 is the top side of the view
                        constraintSet.setMargin(
                            headerView.id,
                            3,
                            ColorFactory.dpToPx(header.topMarginInDp.toDouble())
                        )
                        constraintSet.applyTo(constrainLayout)
                    }
                    // The background alpha is applied before the background itself may be replaced
                    // below.
                    ViewUtils2.setBackgroundAlpha(headerView, header.bgResAlpha)
                    // A named background is looked up as a drawable and then as a raw resource. If
                    // neither exists, the background stays unchanged.
                    if (!TextUtils.isEmpty(header.bgResName)) {
                        val resName = header.bgResName
                        var resId = ViewUtils2.getResourceId(resources, resName, "drawable", ViewUtils2.getAppContext(context).packageName)
                        if (resId == 0) {
                            resId = ViewUtils2.getResourceId(resources, resName, "raw", ViewUtils2.getAppContext(context).packageName)
                            if (resId != 0) {
                                headerView.setBackgroundResource(resId)
                            }
                        } else {
                            headerView.setBackgroundResource(resId)
                        }
                    } else {
                        // With no background name, a customized view is added to the root using
                        // the header's layout params, and the header's own background is cleared.
                        // When there is no customized view, nothing changes.
                        val customizedView = header.customizedView
                        customizedView?.let {
                            (rootView as ViewGroup).addView(it, layoutParams)
                            headerView.background = null
                        }
                    }
                } else {
                    ViewUtils2.setVisibility(View.GONE, headerView)
                }
            }
        }
        // The debug icon is shown only in the local_test environment and only when the config
        // comes from the server.
        if (AppContextHolder7.env == "local_test" && data.useServer) {
            PopupTracer.logInfo("[Push-New]") { "initAuthInfo" }
            rootView?.let { rootView ->
                rootView.findViewById<TuxIconView>(R.id.f4q)?.let { debugView ->
                    ViewUtils2.setIconVisibility(debugView, View.VISIBLE)
                }
            }
        }
        // A non-empty avatar URL is bound directly. Otherwise only a push_new_default panel that
        // has a user list requests recent contacts, and the avatar is then filled in later by
        // onContactsLoaded.
        val avatarUrl = data.avatar
        if (StringUtils.isNotEmpty(avatarUrl) && avatarUrl != null) {
            PopupTracer.logInfo("[Push-New]") { "initAuthInfo" }
            AvatarBinder.bindSized(avatarView, data.avatar, -1, -1)
        } else {
            val panelType2 = PopupConfigUtils.getCurrentPopupInstance(data)?.panelType
            if (panelType2 == "push_new_default") {
                val usersList = PopupConfigUtils.getCurrentPopupInstance(data)?.popupElementsConfig?.usersList
                usersList?.let {
                    PopupTracer.logInfo("[Push-New]") { "initAuthInfo" }
                    val controller = SharePanelConfig2.getInstance().createController()
                    val config = SharePanelConfig3()
                    config.showRecentContacts = true
                    controller.show(1, this@PushNewPopupView, config)
                }
            }
        }
    }

    /**
     * A failed load is only logged, so the avatar keeps whatever the layout shows.
     */
    override fun onLoadFailed() {
        PopupTracer.logError("PushNewPopupView") { "load recent failed: $Unit" }
    }

    /**
     * Binds the avatar of the first contact that is an IMUser and then stops. Other contact types
     * are skipped, and an empty list or one with no users leaves the avatar unchanged.
     */
    override fun onContactsLoaded(contactList: List<IMContact>) {
        PopupTracer.logInfo("PushNewPopupView") { "load recent success size ${contactList.size} list:$contactList" }
        PopupTracer.logInfo("[Push-New]") { "showRelationInfo" }
        contactList.let { list ->
            for (i in 0 until list.size) {
                val baseContact = ListUtils10.getItemAt(i, list)
                if (baseContact is IMUser) {
                    val user = baseContact
                    AvatarBinder.bind(avatarView, user.displayAvatar)
                    return
                }
            }
        }
    }
}
