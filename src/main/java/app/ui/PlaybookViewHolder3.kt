package app.ui

import Y.ACListenerS125S0200000_26
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookEditorBizIconConfig
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.text.DateFormat
import java.util.Date
import java.util.HashMap
import kotlin.jvm.internal.AFwS205S0000000_26
import kotlin.jvm.internal.AwS385S0200000_26

class PlaybookViewHolder3(
    view: View,
    val showActions: Boolean,
    val listener: PlaybookStateListener3,
    val dataChannel: DataChannel?,
    val pageType: String,
) : EoyBaseViewHolder<PlaybookSnapshot>(view) {

  val linkEnabled: Boolean = (dataChannel?.cd0(OptionalFlagKey::class.java) as Boolean?) ?: true
  val guestEnabled: Boolean = (dataChannel?.cd0(DisabledFlagKeyK::class.java) as Boolean?) ?: false

  val dateFormat = LazyFactory2.createLazy(AFwS205S0000000_26.`get$arr$`(283))

  var coverImage: AvatarView6? = null
  var shadowView: ShadowRoundRectView? = null
  var titleText: TextView? = null
  var avatarView: AvatarView6? = null
  var nameText: TextView? = null
  var profileIcon: LiveIconView? = null
  var infoText: TextView? = null
  var descriptionText: TextView? = null
  var actionIcon: LiveIconView? = null
  var actionContainer: View? = null
  var editIcon: LiveIconView? = null
  var hostIcon: LiveIconView? = null
  var dateText: TextView? = null
  var statusText: TextView? = null
  var pendingDrawable: StatefulShapeDrawable? = null
  var approvedDrawable: StatefulShapeDrawable? = null
  var iconLayout: LinearLayout? = null
  var iconImage: AvatarView6? = null
  var extraText: ScalableTextView2? = null

  override fun bind(position: Int, item: PlaybookSnapshot) {
    bindPlaybook(item)
  }

  fun bindPlaybook(q: PlaybookSnapshot) {
    coverImage = itemView.findViewById(R.id.q52)
    shadowView = itemView.findViewById(R.id.q53)

    val title = itemView.findViewById<TextView>(R.id.q5i)
    if (!q.showAuthor && !q.showFavoritesAndUsed) {
      (title.layoutParams as? ConstraintLayoutParams?)?.apply {
        bottomToTop = -1
        topMargin = DimensionUtils2.roundToPx(DpConverter2.dpToPx((8)))
        ViewUtils5.applyLayoutParams(title, this)
      }
      title.setMaxLines(4)
    } else {
      (title.layoutParams as? ConstraintLayoutParams?)?.apply {
        bottomToTop = R.id.q4q
        topMargin = 0
        ViewUtils5.applyLayoutParams(title, this)
      }
      title.setMaxLines(2)
    }
    titleText = title

    val avatar = itemView.findViewById<AvatarView6>(R.id.q4p)
    setVisibleOrGone(avatar, q.showAuthor)
    avatarView = avatar

    val name = itemView.findViewById<TextView>(R.id.q4q)
    setVisibleOrGone(name, q.showAuthor)
    nameText = name

    profileIcon = itemView.findViewById(R.id.q4r)
    infoText = itemView.findViewById<TextView?>(R.id.q51).also {
      setVisibleOrGone(it, q.showFavoritesAndUsed)
    }
    descriptionText = itemView.findViewById(R.id.q4x)
    actionIcon = itemView.findViewById(R.id.q4t)
    actionContainer = itemView.findViewById(R.id.q4u)
    editIcon = itemView.findViewById(R.id.q54)
    hostIcon = itemView.findViewById(R.id.q59)
    dateText = itemView.findViewById(R.id.q5j)
    statusText = itemView.findViewById(R.id.q55)

    pendingDrawable = ThemeAttributeResolver.getThemeShapeDrawable(R.attr.dpr, itemView.context)?.also {
      it.setTint(DisplayUtils3.getThemedColor(R.attr.esi, itemView.context))
      it.setBounds(0, 0, DisplayUtils3.dpToPxFloat(12f).toInt(), DisplayUtils3.dpToPxFloat(12f).toInt())
    }
    approvedDrawable = ThemeAttributeResolver.getThemeShapeDrawable(R.attr.dhz, itemView.context)?.also {
      it.setTint(DisplayUtils3.getThemedColor(R.attr.esk, itemView.context))
      it.setBounds(0, 0, DisplayUtils3.dpToPxFloat(12f).toInt(), DisplayUtils3.dpToPxFloat(12f).toInt())
    }

    iconLayout = itemView.findViewById(R.id.q4y)
    iconImage = itemView.findViewById(R.id.q4z)
    extraText = itemView.findViewById(R.id.q50)

    if (q.isEditable) {
      setVisibleOrGone(editIcon, true)
      setVisibleOrGone(actionContainer, true)
      setVisibleOrGone(actionIcon, false)
      if (q.isEditClickable) {
        editIcon?.let { ViewUtils5.setAlphaValue(it, 1.0f) }
      } else {
        editIcon?.let { ViewUtils5.setAlphaValue(it, 0.3f) }
      }
      ClickBinder2.bindClickListener(ACListenerS125S0200000_26(this, q, 26), editIcon)
    } else {
      setVisibleOrGone(editIcon, false)
      if (q.isMyCreate) {
        setVisibleOrGone(actionIcon, false)
        setVisibleOrGone(actionContainer, false)
      } else if (q.visible == 2) {
        setVisibleOrGone(actionIcon, false)
        setVisibleOrGone(actionContainer, false)
      } else {
        setVisibleOrGone(actionIcon, showActions)
        setVisibleOrGone(actionContainer, showActions)
        if (q.isMyFavorite) {
          actionIcon?.setIconAttr(R.attr.c4c)
        } else {
          actionIcon?.setIconAttr(R.attr.c4b)
        }
        ClickBinder2.bindClickListener(ACListenerS125S0200000_26(this, q, 27), actionIcon)
      }
    }
    if (guestEnabled) {
      setVisibleOrGone(editIcon, false)
      setVisibleOrGone(actionIcon, false)
      setVisibleOrGone(actionContainer, false)
    }

    setVisibleOrGone(hostIcon, q.visible == 2)

    val coverRequest = ImageLoader2.builder().withModel(ImageModel.genBy(q.content?.coverUrl))
    coverRequest.withAspectRatio(DpConverter2.dpToPx(12))
    val coverWidth = ViewHider.toPx(78)
    val coverHeight = ViewHider.toPx(104)
    coverRequest.targetWidth = coverWidth
    coverRequest.targetHeight = coverHeight
    coverRequest.rgb565Enabled = true
    coverRequest.placeholderResId = R.drawable.ffx
    coverRequest.loadListener = ImageLoadListener29(this, 4)
    coverRequest.into(coverImage)

    if (DisplayUtils3.isRtl()) {
      nameText?.setTextDirection(View.TEXT_DIRECTION_RTL)
    }
    val avatarRequest = ImageLoader2.builder().withModel(q.user?.avatarThumb)
    avatarRequest.withAspectRatio(DpConverter2.dpToPx((10)))
    val avatarWidth = ViewHider.toPx(20)
    val avatarHeight = ViewHider.toPx(20)
    avatarRequest.targetWidth = avatarWidth
    avatarRequest.targetHeight = avatarHeight
    avatarRequest.rgb565Enabled = true
    avatarRequest.placeholderResId = R.drawable.ffx
    avatarRequest.into(avatarView)

    q.user?.let {
      nameText?.setText(
        DisplayUtils3.getStringFormatted(
          R.string.wbc,
          UserNameFormatter.formatName(it.displayId, it.nickname),
        ),
      )
    }

    nameText?.viewTreeObserver?.apply {
      val listener = GlobalLayoutDispatcher8(this@PlaybookViewHolder3, 9)
      addOnGlobalLayoutListener(listener)
      ViewTreeObserverRegistry.registerObserver(
        this,
        listener,
        ViewTreeObserver.OnGlobalLayoutListener::class.java,
      )
    }

    nameText?.let { setThrottledClick(500L, it, AwS385S0200000_26(this, q, 84)) }
    profileIcon?.let { setThrottledClick(500L, it, AwS385S0200000_26(this, q, 85)) }
    avatarView?.let { setThrottledClick(500L, it, AwS385S0200000_26(this, q, 86)) }

    titleText?.text = q.content?.title

    val favoriteLabel = DisplayUtils3.getQuantityStringFormatted(
      R.plurals.vx,
      if (q.favoriteCount > 1) 2 else 1,
      CountDisplayUtil.formatCoinCount(q.favoriteCount),
    )
    val usedLabel = DisplayUtils3.getQuantityStringFormatted(
      R.plurals.vy,
      if (q.totalUsage > 1) 2 else 1,
      CountDisplayUtil.formatCoinCount(q.totalUsage),
    )
    infoText?.text = StringUtil_Commie.toText(
      StringUtil_Commie.newBuilder()
        .append(favoriteLabel)
        .append(" \u00b7 ")
        .append(usedLabel)
    )

    descriptionText?.text = q.content?.description

    if (q.isUpdatedVersion) {
      setVisibleOrGone(dateText, true)
      val formatted = (dateFormat.getValue() as DateFormat).format(Date(q.updateTime))
      dateText?.text = DisplayUtils3.getStringFormatted(R.string.wab, formatted)
    } else {
      setVisibleOrGone(dateText, false)
    }

    val extra = q.content?.contentExtra
    val coverInfo = extra?.coverInfo
    if (extra != null && coverInfo != null) {
      val iconUrl = PlaybookEditorBizIconConfig.toUrl(coverInfo.iconUrl)
      if (hasText(iconUrl)) {
        setVisibleOrGone(iconImage, true)
        val iconRequest = ImageLoader2.builder().setUrl(iconUrl)
        iconRequest.placeholderResId = R.drawable.f3f
        iconRequest.into(iconImage)
      } else {
        setVisibleOrGone(iconImage, false)
      }

      TextPatternCache.getInstance()
      val key = TextPatternCache.resolve(coverInfo.starlingKey)
      if (hasText(key)) {
        setVisibleOrGone(extraText, true)
        extraText?.text = key
      } else {
        setVisibleOrGone(extraText, false)
      }

      if (hasText(iconUrl) || hasText(key)) {
        setVisibleOrGone(iconLayout, true)
        val params = iconLayout?.layoutParams as? FrameLayout.LayoutParams
        when (coverInfo.iconPosition) {
          1 -> params?.gravity = 8388659
          2 -> params?.gravity = 8388661
          3 -> params?.gravity = 8388691
          4 -> params?.gravity = 8388693
          else -> setVisibleOrGone(iconLayout, false)
        }
      } else {
        setVisibleOrGone(iconLayout, false)
      }
    } else {
      setVisibleOrGone(iconLayout, false)
    }

    if (q.isEditable) {
      when (q.content?.contentStatus) {
        3 -> {
          setVisibleOrGone(statusText, false)
          setVisibleOrGone(infoText, q.showFavoritesAndUsed)
        }
        1 -> {
          setVisibleOrGone(statusText, true)
          infoText?.let { ViewUtils5.setVisibilityValue(it, 4) }
          statusText?.text = PlaybookViewHolder4.PENDING_LABEL
          statusText?.setCompoundDrawables(pendingDrawable, null, null, null)
          statusText?.compoundDrawablePadding = DisplayUtils3.dpToPxFloat(4f).toInt()
        }
        2 -> {
          setVisibleOrGone(statusText, true)
          infoText?.let { ViewUtils5.setVisibilityValue(it, 4) }
          statusText?.text = PlaybookViewHolder4.REVIEWING_LABEL
          statusText?.setCompoundDrawables(approvedDrawable, null, null, null)
          statusText?.compoundDrawablePadding = DisplayUtils3.dpToPxFloat(4f).toInt()
        }
        else -> {
          setVisibleOrGone(statusText, false)
          setVisibleOrGone(infoText, q.showFavoritesAndUsed)
        }
      }

      if (q.content?.contentStatus == 2) {
        statusText?.let { tv ->
          tv.setTextColor(DisplayUtils3.getThemedColor(R.attr.esk, tv.context))
        }
      } else {
        statusText?.let { tv ->
          tv.setTextColor(DisplayUtils3.getThemedColor(R.attr.esh, tv.context))
        }
      }
    } else {
      setVisibleOrGone(statusText, false)
      infoText?.let { setVisibleOrGone(it, q.showFavoritesAndUsed) }
    }
  }

  fun handleProfileClick(q: PlaybookSnapshot) {
    if (q.canReportUGCLog) {
      PlaybookEventReporter2.reportClick(
        pageType,
        "author",
        q.playbookId,
        if (pageType == "create_preview") "create" else "edit",
        q.isAIGenerate,
        null,
        null,
      )
    }

    if (!isPreviewPage() && !isChannelFlagB(dataChannel) && linkEnabled) {
      val event = q.user?.userId?.let { userId ->
        UserProfileEvent(userId).apply {
          coHostEnable = false
          linkInRoomEnable = true
          mSource = "guest_connection"
          mClickUserPosition = "connection_list"
          clickModule = "playbook_detail_page"
        }
      }
      EventBus10.getInstance().post(event)
    } else {
      q.user?.let { user ->
        val userId = user.userId
        HashMap<String, String>().apply { put("uid", userId.toString()) }.let { params ->
          ServiceLocator22.getService(IHostAction::class.java).openUserProfilePage(
            userId,
            params,
          )
        }
      }
    }
  }
}
