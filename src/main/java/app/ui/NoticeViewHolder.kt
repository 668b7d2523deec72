/*
 * Binds one notice that carries a TcmNotice into a notification row and handles taps on it. bind
 * builds text with a bold title, reads effects, blur, duet and aweme_id from the schema URL, and
 * picks one of three layouts. The notice and those values stay in fields that onClick reads later.
 * onClick checks the network and repeat taps, then either hands the tap to the click helper or
 * routes the schema URL by prefix, and finally logs a click event. Routing and logging run only
 * after bind has stored a tcmNotice.
 */
package app.ui

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.google.gson.Gson
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice
import com.ss.android.ugc.aweme.notice.repo.list.bean.TcmNotice
import com.ss.android.ugc.aweme.notification.view.NotificationBoldSpan
import com.ss.android.ugc.aweme.notification.vm.NotificationDetailVM
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig
import com.ss.android.ugc.aweme.services.external.ui.ReshootConfig
import com.ss.android.ugc.aweme.utils.NotificationClickHelperImpl
import com.ss.android.ugc.aweme.utils.SchemaPageHelperImpl
import com.ss.android.ugc.tiktok.lite.R

class NoticeViewHolder(view: View, val viewModel: NotificationDetailVM) : BaseViewHolder(view) {

    val contentContainer = view.findViewById<View>(R.id.ouq)
    val userIcon = view.findViewById<AvatarView>(R.id.otq)
    val contentText = view.findViewById<TextView>(R.id.otj)
    val videoCover = view.findViewById<RemoteImageView>(R.id.otl)
    val singleAction = view.findViewById<ActionButton>(R.id.oth)
    val sourceIcon = view.findViewById<TuxIconView>(R.id.ota)
    val sourceMessage = view.findViewById<TextView>(R.id.vb9)
    val sourceArrow = view.findViewById<ImageView>(R.id.vb8)
    val sourceName = view.findViewById<TextView>(R.id.ov1)

    /**
     * Set only by bind, and only when the notice carries a tcmNotice; onAttached and the click
     * event read it.
     */
    var notice: BaseNotice? = null
    var createTime: Long? = null
    var awemeId: String? = null
    var tcmNotice: TcmNotice? = null
    var noticeId: String? = null

    /**
     * Query flags from the schema URL, false when a flag is absent or the URL is empty; onClick
     * passes them with awemeId to the click helper.
     */
    var effects = false
    var blur = false
    var duet = false

    init {
        LayoutUtils.adjustLayout(contentContainer)
        LayoutUtils.adjustLayout(sourceMessage)
        LayoutUtils.adjustLayout(sourceArrow)

        AccessibilityUtils.setupAccessibility(userIcon)

        // The !! throws if the button has no layout params yet; the width comes from LayoutUtils
        // for the current context.
        singleAction.layoutParams!!.width = LayoutUtils.getActionButtonWidth(mContext)

        ViewUtils.setActionButtonClickListener(singleAction, this)
        ViewUtils.setImageClickListener(sourceArrow, this)
        ViewUtils.setTextClickListener(sourceMessage, this)
        ViewUtils.setViewClickListener(this, contentContainer)
        ViewUtils.setAvatarClickListener(userIcon, this)

        // Read once here; when true, bind wraps the text in directional isolate marks.
        mIsRTL = RtlUtils.isRtl(mContext)
    }

    override fun onAttached() {
        super.onAttached()
        // Before the first successful bind there is no notice, so nothing is passed to the view
        // model.
        notice ?: return
        viewModel.consumeNoticeOnce(notice!!) {
        }
    }

    fun bind(data: BaseNotice) {
        // Notices without a TcmNotice are skipped, and the fields and views keep whatever an
        // earlier bind set.
        if (data.tcmNotice == null) return

        notice = data
        noticeId = data.nid
        // Default avatar from a drawable resource; it is replaced below when the payload has a
        // source icon.
        userIcon.setImageURI(DrawableUris.fromResId(R.drawable.ah8))

        tcmNotice = data.tcmNotice
        createTime = data.createTime

        tcmNotice?.let {
            val spannableContent = SpannableStringBuilder()
            if (mIsRTL) {
                // U+2068 FIRST STRONG ISOLATE, closed by U+2069 at the end, lets the title and
                // content lay out in their own direction inside right-to-left text.
                spannableContent.append('\u2068')
            }
            // title
            if (!TextUtils.isEmpty(it.title)) {
                spannableContent.append(it.title)
                if (!TextUtils.isEmpty(it.content)) {
                    spannableContent.append(": ")
                }
                val boldSpan = NotificationBoldSpan()
                // The span starts at 0, so it covers the title, the ": " separator and, in RTL,
                // the opening isolate mark. For title "Hi" and content "there" it bolds "Hi: " and
                // leaves "there" plain. Exceptions from setSpan are swallowed, and the text then
                // stays unbolded.
                val spanLen = spannableContent.length
                try {
                    spannableContent.setSpan(boldSpan, 0, spanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {

                }
            }
            // content
            if (!TextUtils.isEmpty(it.content)) {
                spannableContent.append(it.content)
            }
            if (mIsRTL) {
                spannableContent.append('\u2069')
            }

            // 确保 source view 显示
            if (!it.sourceName.isNullOrEmpty()) {
                // Formatted through string resource l3r with the source name as its argument, and
                // shown only when a name is present.
                sourceName.text = mContext.getString(R.string.l3r, it.sourceName)
                ViewUtils.setTextVisibility(sourceName, View.VISIBLE)
            }

            if (it.sourceIcon != null) {
                AvatarBinder.bind(userIcon, it.sourceIcon)
            }

            val hasSchema = !it.schemaUrl.isNullOrEmpty()
            // Without a schema URL the flags and awemeId are cleared, so a later tap sends
            // defaults. The create time is added to the text, and every side view and the action
            // button are hidden.
            if (!hasSchema) {
                effects = false
                blur = false
                duet = false
                awemeId = null
                addCreateTimeSpan(spannableContent, data)
                contentText.text = spannableContent
                ViewUtils.setIconVisibility(sourceIcon, View.GONE)
                ViewUtils.setRemoteImageVisibility(videoCover, View.GONE)
                ViewUtils.setTextVisibility(sourceMessage, View.GONE)
                ViewUtils.setImageVisibility(View.GONE, sourceArrow)
                ViewUtils.setActionButtonVisibility(singleAction, View.GONE)
                return
            } else {
                try {
                    // Each boolean defaults to false when its query parameter is missing.
                    val uri = UriProtector.parse(it.schemaUrl)
                    effects = uri.getBooleanQueryParameter("effects", false)
                    blur = uri.getBooleanQueryParameter("blur", false)
                    duet = uri.getBooleanQueryParameter("duet", false)
                    awemeId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "aweme_id")

                    // The cover layout needs both the duet flag and an aweme_id; duet with an
                    // empty aweme_id falls through to the icon layout.
                    val showVideoCover = duet && !TextUtils.isEmpty(awemeId)

                    if (showVideoCover) {
                        // Text width is the screen width minus 192 dp, leaving room for the cover,
                        // the message and the arrow. On a 720 px screen where 192 dp is 384 px,
                        // the text gets 336 px.
                        val width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(192F, mContext).toInt()
                        TextBinder.bindContent(contentText, spannableContent, data, 10, width, null, null)
                        ViewUtils.setIconVisibility(sourceIcon, View.GONE)
                        ViewUtils.setRemoteImageVisibility(videoCover, View.VISIBLE)
                        ViewUtils.setTextVisibility(sourceMessage, View.VISIBLE)
                        ViewUtils.setImageVisibility(View.VISIBLE, sourceArrow)
                        ViewUtils.setActionButtonVisibility(singleAction, View.GONE)
                    } else {
                        // Only 132 dp is reserved here because only the source icon sits beside
                        // the text; the action button stays hidden in both layouts.
                        val width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(132F, mContext).toInt()
                        TextBinder.bindContent(contentText, spannableContent, data, 10, width, null, null)
                        ViewUtils.setIconVisibility(sourceIcon, View.VISIBLE)
                        ViewUtils.setRemoteImageVisibility(videoCover, View.GONE)
                        ViewUtils.setTextVisibility(sourceMessage, View.GONE)
                        ViewUtils.setImageVisibility(View.GONE, sourceArrow)
                        ViewUtils.setActionButtonVisibility(singleAction, View.GONE)
                    }
                    return
                } catch (e: Exception) {
                    ViewUtils.logException(e)
                    return
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // Runs before the network and repeat checks, so it sees every tap.
        ClickMonitor.recordClick()
        // A failing network check counts as offline, which shows the toast and stops.
        val networkAvailable = try {
            NetworkUtils.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (!networkAvailable) {
            ToastBuilder(itemView)
                .setText(R.string.lg1)
                .show()
            return
        }

        // Repeated taps on the same view stop here, after the network check has passed.
        if (ClickGuard.isRepeatedClick(view)) return

        tcmNotice?.let {
            var activity: Activity? = null
            var context = view?.context
            // Prefers the Activity behind the view's context and otherwise keeps the view's own
            // context; context stays null only when view or its context is null.
            if (context != null) {
                activity = ActivityResolver.findActivity(context)
                if (null == activity) {
                    context = view!!.context
                } else {
                    context = activity
                }
            }
            when (view?.id) {
                R.id.ouq, R.id.otq -> {
                    // The click helper gets the first chance when an Activity is available. Only
                    // when it returns false, or there is no Activity, is the schema URL routed
                    // below. The prefix checks run in order, so a URL matched by
                    // RecordSchemaMatcher never reaches the others.
                    if (context !is Activity || !NotificationClickHelperImpl.getInstance().handleClick(context, blur, effects, duet, awemeId)) {
                        val schemaUrl = it.schemaUrl

                        UriProtector.parse(schemaUrl)
                        val context =
                            context ?: throw IllegalArgumentException("Required value was null.")
                        if (RecordSchemaMatcher.matches(schemaUrl)) {
                            // The live helper is released before the recorder opens. The recorder
                            // gets a direct-shoot config with default tab 2 and is started through
                            // asyncService under the name TcmNotification.
                            ServiceManager.get().getService(ILiveOuterService::class.java).getLiveHelper().release()
                            val shouldAccessCameraApi = ServiceManager.get()
                                .getService(IExternalService::class.java).configService()
                                .shortVideoConfig().isRecording
                            val config = RecordConfig.Builder()
                                .shootWay("direct_shoot")
                                .reshootConfig(ReshootConfig(true, shouldAccessCameraApi, true))
                                .defaultTab(2)
                                .build()
                            ServiceManager.get().getService(IExternalService::class.java)
                                .asyncService(
                                    "TcmNotification",
                                    RecordOpenTask(context, config, 2)
                                )
                        } else if (!TextUtils.isEmpty(schemaUrl) && schemaUrl.startsWith("aweme://stickers/detail/")) {
                            // Sticker links are rewritten from the aweme scheme to sslocal before
                            // opening, and the rest of the path is kept.
                            var newUrl = schemaUrl.replace(
                                "aweme://stickers/detail/",
                                "sslocal://stickers/detail/"
                            )
                            SchemaPageHelperImpl.getInstance().openSchema(context, newUrl)
                        } else if (!TextUtils.isEmpty(schemaUrl) && schemaUrl.startsWith("aweme://music/detail/")) {
                            SchemeRouter.getInstance().open(schemaUrl)
                        }
                        else if (!TextUtils.isEmpty(schemaUrl) && schemaUrl.startsWith("aweme://video_gift_opt_in")) {
                            // Opened through SmartRouter with a flag marking entry from a
                            // notification, rather than through SchemeRouter.
                            val route = SmartRouter.buildRoute(context, "aweme://video_gift_opt_in")
                            route.withParam("bundle_video_gift_enter_from_notification", true)
                            route.open()
                        }
                        else if (TextUtils.isEmpty(schemaUrl) || !schemaUrl.startsWith("aweme://friend/find")) {
                            val builder = UrlBuilder(schemaUrl)
                            builder.addParam("refer", "message")
                            SchemeRouter.getInstance().open(builder.build())
                        }
                    }

                }

                R.id.vb9, R.id.vb8 -> {
                    if (context is Activity) {
                        // Taps on the source message and arrow go only to the click helper, and
                        // only when there is an Activity; its result is ignored.
                        NotificationClickHelperImpl.getInstance().handleClick(context, blur, effects, duet, awemeId)
                    }
                }
            }

            // Logging runs after any tapped view id, whether or not a branch above matched. extMap
            // stays empty when logExtra is not valid JSON, and Gson returns null when logExtra is
            // null.
            var extMap: HashMap<*, *>? = HashMap<Any, Any>()
            try {
                extMap = Gson().fromJson(
                    it.logExtra, HashMap::class.java
                )
            } catch (e: Exception) {
            }
            EventLogger.trackEventAll(
                "official_message_inner_message",
                EventParams()
                    .putSanitized("account_type", notice?.accountType)
                    .putSanitized("action_type", "click")
                    .putObject(createTime, "message_time")
                    .putInt(
                        if (!ReadStateSettings.isReadStateHidden() && notice?.hasRead == true) {
                            1
                        } else {
                            0
                        }, "is_read",
                    )
                    .putInt(layoutPosition, "client_order")
                    .putSanitized(
                        "template_id",
                        notice?.templateId
                    )
                    .putSanitized(
                        "content_id",
                        noticeId
                    )
                    .putAllHashMap(extMap)
                    .putSanitized("position", CurrentNoticeHolder.position)
                    .putSanitized("enter_from", "notification_page")
                    .params
            )
        }
    }

}
