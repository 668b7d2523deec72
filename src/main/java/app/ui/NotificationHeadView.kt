package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice
import com.ss.android.ugc.aweme.notice.repo.list.uitemplate.NoticeUITemplate
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.aweme.utils.UserVerify
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS280S0000000_3
import kotlin.jvm.internal.AFwS311S0000000_30

class NotificationHeadView : BaseNoticeView {

  var notificationHeadSingle: AvatarCellView? = null
  var notificationHeadDouble: ConstraintLayout? = null
  var notificationHeadUser1: SmartAvatarImageView? = null
  var notificationHeadUser2: SmartAvatarImageView? = null
  var flNowAvatar: ProgressRingView3? = null
  var notificationHeadPlaceholder: ContentHost? = null

  // Views are looked up lazily and cached on first access
  var flNowAvatarFromXml: ProgressRingView3
    get() = flNowAvatar ?: findViewById<ProgressRingView3>(
        R.id.hsq
    ).also { flNowAvatar = it }
    set(value) {
      flNowAvatar = value
    }

  var notificationHeadDoubleFromXml: ConstraintLayout
    get() = notificationHeadDouble ?: findViewById<ConstraintLayout>(
        R.id.otr
    ).also { notificationHeadDouble = it }
    set(value) {
      notificationHeadDouble = value
    }

  var notificationHeadPlaceholderFromXml: ContentHost
    get() = notificationHeadPlaceholder ?: findViewById<ContentHost>(
        R.id.ots
    ).also { notificationHeadPlaceholder = it }
    set(value) {
      notificationHeadPlaceholder = value
    }

  var notificationHeadSingleFromXml: AvatarCellView
    get() = notificationHeadSingle ?: findViewById<AvatarCellView>(
        R.id.ott
    ).also { notificationHeadSingle = it }
    set(value) {
      notificationHeadSingle = value
    }

  var notificationHeadUser1FromXml: SmartAvatarImageView
    get() = notificationHeadUser1 ?: findViewById<SmartAvatarImageView>(
        R.id.otu
    ).also { notificationHeadUser1 = it }
    set(value) {
      notificationHeadUser1 = value
    }

  var notificationHeadUser2FromXml: SmartAvatarImageView
    get() = notificationHeadUser2 ?: findViewById<SmartAvatarImageView>(
        R.id.otv
    ).also { notificationHeadUser2 = it }
    set(value) {
      notificationHeadUser2 = value
    }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

  init {
    val layoutInflater = context.layoutInflater()
    inflate(
        layoutInflater,
        R.layout.a8l,
        this, true
    )

    notificationHeadSingleFromXml.requestImgSize = ImageSizeFactory.createSize(
        101
    )
    AvatarBorderHelper.setBorder(
        notificationHeadSingleFromXml.avatarImageView,
       AvatarBorderType.AVATAR,
      0f
    )

    notificationHeadDoubleFromXml.setOnTouchListener(
        ColorFilterTouchListener(
            notificationHeadDoubleFromXml,
            notificationHeadUser1FromXml,
            notificationHeadUser2FromXml
        )
    )
    applyAccessibility(AFwS280S0000000_3.`get$arr$`(37))
  }

  override fun getTemplatePosition() = TemplatePosition.Left

  override fun bindNotice(
    notice: MusNotice,
    host: NoticeListHost?,
    st: SearchTemplateInfo?
  ) {
    super.bindNotice(
        notice,
        host, st
    )
    setHeadAlignment(
        notificationHeadSingleFromXml,
        this
    )
    setHeadDoubleAlignment(
        notificationHeadDoubleFromXml,
        this
    )
    notificationHeadSingleFromXml.applyAccessibility(AFwS311S0000000_30.`get$arr$`(11))
    notificationHeadDoubleFromXml.applyAccessibility(AFwS311S0000000_30.`get$arr$`(12))
    bindAvatar()
  }

  override fun onHeadClick(avatarImageView: View?): Boolean {

    if (viewHolderConfig?.profileNeedRecommend == true &&
        mBridge?.isTabEnabled("click_head") == true) {
      return true
    }

    val avatarSchemaUrl = resolveAvatarSchema(avatarImageView)

    // 没有自定义 url 跳转个人主页
    val user = if (avatarSchemaUrl != null) {
      searchTemplateInfo?.onEnterProfile?.invoke("enter_profile")
      handleClick(ClickPosition.LEFT, avatarSchemaUrl)
      return true
    } else {
      templateNotice?.uiTemplate?.titleTemplate?.fromUsers?.firstOrNull()
    } ?: return false
    // 有联系人 跳转个人主页且uid和secUid不能为空
    if (user.uid == null || user.secUid == null) {
      return true
    }

    searchTemplateInfo?.onEnterProfile?.invoke("enter_profile")
    mBridge?.onDataChanged(EnterSource.OTHERS)

    ServiceManager.get().getService(
        IUserProfilePreload::class.java
    ).preload(user)

    val schema = mBaseNotice?.templateNotice?.schemaUrl
    val isSchemaNotice = mBaseNotice?.type == 225

    if (isSchemaNotice && !TextUtils.isEmpty(schema)) {
      val enterFrom = EnterFromHolder.enterFrom ?: ""
      mBridge?.openProfile(
          user,
          "click_head",
          enterFrom, mBaseNotice?.accountType
      )

      val extraInfo = HashMap<String, String>().apply {
        put("inbox_position", enterFrom)
      }

      SchemeRouter.getInstance().open(schema, extraInfo)
      return true
    }

    mBridge?.onNoticeClick(
        user.uid,
        user.secUid,
        mBaseNotice,
        false,
        searchTemplateInfo
    )
    return true
  }

  private fun bindAvatar() {
    templateNotice?.uiTemplate?.let {
      bindUiTemplateAvatar(it)
    } ?: run {
      TemplateMonitor.reportAbnormal(templateNotice, MonitorPosition.LEFT, "not_data")

      notificationHeadSingleFromXml.updateVisibility(0)
      setVisibilityOf(8, notificationHeadDoubleFromXml)
      notificationHeadSingleFromXml.setUserData(null)
    }
  }

  private fun bindUiTemplateAvatar(uiTemplate: NoticeUITemplate) {
    val flNowAvatarView: View = flNowAvatarFromXml
    val oldVisibility = flNowAvatarView.visibility
    flNowAvatarView.visibility = View.VISIBLE
    VisibilityTracker.onVisibilityChanged(oldVisibility, View.VISIBLE, flNowAvatarView)
    notificationHeadSingleFromXml.updateVisibility(0)
    setVisibilityOf(8, notificationHeadDoubleFromXml)
    val fromUsers = uiTemplate.titleTemplate?.fromUsers.orEmpty()
    if (templateNotice.isFromUsersTemplate()) {
      notificationHeadSingleFromXml.updateVisibility(0)
      setVisibilityOf(8, notificationHeadDoubleFromXml)
      notificationHeadSingleFromXml.setUserData(null)

      val headSingle = notificationHeadSingleFromXml
      val activity: Activity? = ActivityStack.getTopActivity()
      var placeholder: TuxIconDrawable? = null
      if (activity != null) {
        val builder = IconDrawableBuilder()
        builder.resId = R.raw.icon_color_foot_print_circle
        placeholder = builder.build(activity)
      }
      headSingle.setPlaceHolderImage(
          placeholder
      )
    } else if (uiTemplate.avatarImageUrl != null) {
      if (uiTemplate.avatarCoverUrl != null) {
        val coverAvatarView: View = flNowAvatarFromXml
        val coverOldVisibility = coverAvatarView.visibility
        coverAvatarView.visibility = View.GONE
        VisibilityTracker.onVisibilityChanged(coverOldVisibility, View.GONE, coverAvatarView)
        notificationHeadSingleFromXml.updateVisibility(8)
        setVisibilityOf(0, notificationHeadDoubleFromXml)
        var imgRequest = uiTemplate.avatarCoverUrl?.run {
          this.createRequest()
        }!!
        imgRequest.setSceneTag(
            mBridge?.pageConfig?.avatarSceneTag
        )
        AvatarLoader.attachListener(imgRequest)
        imgRequest.customize()

        imgRequest.target = notificationHeadUser1FromXml
        imgRequest.load()

        imgRequest =  uiTemplate.avatarImageUrl?.run {
          this.createRequest()
        }!!
        imgRequest.setSceneTag(
            mBridge?.pageConfig?.avatarSceneTag
        )
        AvatarLoader.attachListener(imgRequest)
        imgRequest.target = notificationHeadUser2FromXml
        imgRequest.customize()

        imgRequest.load()
      } else {
        notificationHeadSingleFromXml.bindUser(
            UserVerify(
                uiTemplate.avatarImageUrl,
                null,
                null,
                -1
            ),
            mBridge?.pageConfig?.avatarSceneTag
        )
      }
    }
    //只有一个联系人
    else if (fromUsers.size == 1) {
      val headAvatarUrlModel = AvatarLoader.buildUrl(
          context, notificationHeadSingleFromXml,
          ListProtector.get(
              fromUsers, 0
          ) as User
      )
      notificationHeadSingleFromXml.bindUser(
          UserVerify(
              headAvatarUrlModel,
              (ListProtector.get(
                  fromUsers, 0
              ) as User).customVerify,
              (ListProtector.get(
                  fromUsers, 0
              ) as User).enterpriseVerifyReason,
              (ListProtector.get(
                  fromUsers, 0
              ) as User).verificationType
          ),
          mBridge?.pageConfig?.avatarSceneTag
      )
      notificationHeadSingleFromXml.refresh()
    }
    //没有联系人
    else if (fromUsers.size <= 1) {
      notificationHeadSingleFromXml.setUserData(null)
      TemplateMonitor.reportAbnormal(templateNotice, MonitorPosition.LEFT, "not_avatar")
    }
    //多个联系人
    else {
      notificationHeadSingleFromXml.updateVisibility(8)
      setVisibilityOf(0, notificationHeadDoubleFromXml)

      val headAvatarUrlModel1: ImageUrlModel = AvatarLoader.buildUrl(
          context, notificationHeadUser1FromXml,
          ListProtector.get(
              fromUsers, 0
          ) as User
      ).toImageUrlModel()
      val headAvatarUrlModel2: ImageUrlModel = AvatarLoader.buildUrl(
          context, notificationHeadUser2FromXml,
          ListProtector.get(
              fromUsers, 1
          ) as User
      ).toImageUrlModel()
      var request = headAvatarUrlModel1.createRequest()
      request.setSceneTag(
          mBridge?.pageConfig?.avatarSceneTag
      )
      AvatarLoader.attachListener(request)
      request.customize()

      request.target = notificationHeadUser1FromXml
      request.load()

      request = headAvatarUrlModel2.createRequest()
      request.setSceneTag(
          mBridge?.pageConfig?.avatarSceneTag
      )
      AvatarLoader.attachListener(request)
      request.customize()

      request.target = notificationHeadUser2FromXml
      request.load()

      val doubleHeadView = notificationHeadDoubleFromXml
      val badgeUrl: UrlModel? = uiTemplate.avatarBadgeUrl
      val colorMenuItemTitle = ThemeUtils.getColor(R.attr.bw, context)
      BadgeLayoutHelper.prepare(doubleHeadView)
      //多人头像上角标
      if (badgeUrl != null) {
        var imgTopRight = doubleHeadView.findViewById<AvatarImageView?>(
            R.id.bc5
        ) ?: AvatarImageView(
            context
        )
        if (imgTopRight.id == R.id.bc5) {
          val reuseRequest = badgeUrl.toImageUrlModel().createRequest()
          reuseRequest.resize(
              ImageSizeFactory.createSize(
                  100
              )
          )
          reuseRequest.setSceneTag(AvatarScene.ACTIVITY.iconSceneTag)
          reuseRequest.target = imgTopRight
          reuseRequest.load()
          imgTopRight.changeVisibility(0)
          return
        }
        val size = BadgeLayoutHelper.badgeSize
        val params = ConstraintLayout.LayoutParams(
            size,
            size
        )
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        doubleHeadView.clipChildren = false
        (doubleHeadView.parent as? ViewGroup)?.clipChildren = false
        imgTopRight.applyTranslationX(
            if (DimenUtils.isRtl()) {
              -BadgeLayoutHelper.badgeOffset.toFloat()
            } else {
              BadgeLayoutHelper.badgeOffset.toFloat()
            }
        )
        val badgeOffset = 1.dp.toFloat()
        ViewHelper.setupAttach(imgTopRight)
        imgTopRight.translationY = badgeOffset
        val padding = BadgeLayoutHelper.badgeOffset
        imgTopRight.setPadding(
            padding,
            padding,
            padding,
            padding
        )
        val background: Drawable? = DrawableUtils.getDrawable(
            context,
            R.drawable.aft
        )
        if (background != null) {
          background.mutate().setTint(colorMenuItemTitle)
          imgTopRight.background = background
        }
        val imgTopRightUrl = badgeUrl.toImageUrlModel()
        val imgRequest = imgTopRightUrl.createRequest()
        imgRequest.resize(
            ImageSizeFactory.createSize(
                100
            )
        )
        imgRequest.setSceneTag(AvatarScene.ACTIVITY.iconSceneTag)
        imgRequest.target = imgTopRight
        imgRequest.load()
        imgTopRight.changeVisibility(0)
        imgTopRight.id = R.id.bc5
        if (doubleHeadView.indexOfChild(
                imgTopRight
            ) == -1) {
          doubleHeadView.addView(
              imgTopRight,
              params
          )
        }
      }
    }
  }


  override fun resolveAvatarSchema(avatarView: View?): String? {
    val styleNotice = templateNotice ?: return null
    val uiTemplate = styleNotice.uiTemplate ?: return null
    if (uiTemplate.avatarSchemaUrl != null || uiTemplate.titleTemplate?.fromUsers.orEmpty().size > 1) {
      return templateNotice?.let { appendSecUserIds(it, uiTemplate.avatarSchemaUrl) }
    }
    return null
  }
}
