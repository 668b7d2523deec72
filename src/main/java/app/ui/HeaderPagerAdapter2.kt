package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.viewModelScope
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Video
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.header.opt.HeaderDisplayImageOpt
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.HeaderSlideEntrance
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBannerLabel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECPDPHalfScreenUXConfig
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpHeaderImageOptSetting
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpHeaderOpt
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpHeaderScaleChangeAnimOpt
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpHeadPicSmartCutSettings
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomPdpMoveSkuAttrConfig
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import app.ecommerce.clicks.AjS78S0301000_18
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AFwS221S0000000_3
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS601S0100000_5
import kotlin.jvm.internal.AwS614S0100000_18
import kotlin.jvm.internal.AwS647S0100000_18
import kotlin.jvm.internal.AwS95S0210000_18
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/** Pager adapter for the PDP header's image, video and entry guide pages. */
class HeaderPagerAdapter2(
  host: HeaderHost,
  viewModel: SeaPdpViewModel?,
  lifecycleRegistry: LifecycleRegistry,
  scaleType: HeaderScaleTypeOption,
  landingPlayer: HeaderVideoPlayer
) : RecyclingPagerAdapter(ViewHooks.layoutInflater(host.context)) {

  var onPreviewEvent: AwS614S0100000_18? = null

  var onPreviewCoverShown: AwS545S0100000_18? = null

  var onGalleryVisibilityChanged: AwS614S0100000_18? = null

  var previewInfoProvider: AwS545S0100000_18? = null

  var currentVideo: Video? = null

  var slideEntrance: HeaderSlideEntrance? = null

  var coverPosition: Int = 0

  var previewCoverShown: Boolean = false

  var showSlideEntrance: Boolean = false

  var displayImageOpt: HeaderDisplayImageOpt? = null

  var videoView: HeaderVideoView? = null

  var forceHideCenterControl: Boolean = false

  var videoStarted: Boolean = false

  var videoCompleted: Boolean = false

  var galleryPackProvider: AwS601S0100000_5? = null

  var videoEventCallback: AwS647S0100000_18? = null

  var dropVideoViewOnDestroy: Boolean = false

  var previewCoverPosition: Int = 0

  val host: HeaderViewPager = host

  val hostId: String = "pdp_head"

  val viewModel: SeaPdpViewModel? = viewModel

  val lifecycle: Lifecycle = lifecycleRegistry

  val scaleType: HeaderScaleType = scaleType

  val landingHost: HeaderVideoPlayer = landingPlayer

  val showPackInGallery: Boolean = true

  val enableVideo: Boolean = true

  var galleryEnabled: Boolean = true

  var lastTime: Long = -1L

  val items: MutableList<MediaItem> = ArrayList()

  val banners: MutableList<ProductBannerLabel> = ArrayList()

  var isFirstGalleryOpen: Boolean = true

  val seenUrls: MutableSet<String> = LinkedHashSet()

  val loadedUrls: MutableSet<String> = LinkedHashSet()

  var firstLoad: Boolean = true

  var scrollRatio: Float = 1.0f

  val imageLoaderRef: Lazy<Any?> = lazy(AFwS195S0000000_18.`get$arr$`(893))

  var hasVideo: Boolean = true

  var hasCover: Boolean = true

  val headHolder: HeaderPlayerLogListener = HeaderPlayerLogListener(this)

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    super.destroyItem(container, position, obj)
    if (!HeaderPeekPagerAb.isEnabled()) {
      if (SlideEntranceHelper.isValid(slideEntrance) && showSlideEntrance && position >= getCount() - 1) {
        recycledViews.removeLast()
      }
    } else {
      recycledViews.removeLast()
    }
    if (dropVideoViewOnDestroy && position == videoIndex()) {
      recycledViews.removeLast()
    }
  }

  // Entry guide pages are always re-created, other pages keep their position.
  override fun getItemPosition(obj: Any): Int {
    if (HeaderPeekPagerAb.isEnabled()) {
      return -2
    }
    val tag = (obj as? View)?.tag
    return if (tag != "entry_guide_view") -1 else -2
  }

  override fun getPageWidth(position: Int): Float {
    if (SlideEntranceHelper.isValid(slideEntrance) && showSlideEntrance && position == getCount() - 1) {
      return 0.3f
    }
    if (!showSlideEntrance && getCount() != 1 && HeaderPeekPagerAb.isEnabled()) {
      return scrollRatio
    }
    return 1.0f
  }

  override fun isViewFromObject(view: View, obj: Any): Boolean {
    return view == obj
  }

  override fun getView(position: Int, convertView: View?, container: ViewGroup): View {
    if (items.getOrNull(position)?.type == 3) {
      val guideView: View = HeaderViewInflater.inflate(container.context, R.layout.app, container)
      val textView = guideView.findViewById<TextView>(R.id.pme)
      textView.text = slideEntrance?.schemaText
      guideView.tag = "entry_guide_view"
      return guideView
    }
    if (items.getOrNull(position)?.type == 2) {
      if (convertView != null && convertView.tag == "video_view") {
        videoView?.setForceHideCenterControl(forceHideCenterControl)
        videoView?.resetPlayState()
        val video = items.getOrNull(position)?.video
        if (video != null && video != currentVideo) {
          currentVideo = video
          val feedVideo = video.toAweme().video
          if (feedVideo != null) {
            val isCurrent = position == host.currentItem
            val cover: UrlModel? = feedVideo.cover
            val image: Image? = if (cover != null) {
              Image(cover.width, cover.height, "", cover.uri, cover.urlList, cover.uri, cover.urlList, null, null, null, null)
            } else {
              null
            }
            if (isCurrent && image != null) {
              imageTracker()?.onImageShown(image)
            }
            val request = ImageRequests.load(UrlModels.toImageUrlModel(feedVideo.cover))
            request.context = container.context
            request.scaleType = LoaderScaleType.FIT_CENTER
            request.bitmapConfig = Bitmap.Config.ARGB_8888
            applyCachedPlaceholder(request, position)
            var coverView: ImageView? = null
            val pageVideoView = convertView.findViewById<View>(R.id.q8i) as HeaderVideoView?
            if (pageVideoView != null) {
              val pageCover = pageVideoView.getCoverView()
              if (pageCover != null) {
                applyCoverBackground(pageCover)
                coverView = pageCover
              }
            }
            request.imageView = coverView
            request.display(VideoCoverLoadListener(this, isCurrent, image))
          }
        }
        return convertView
      } else {
        val videoPage = ViewHooks.inflate(ViewHooks.layoutInflater(host.context), R.layout.aw1, null, false)
        if (videoPage != null) {
          val newVideoView = videoPage.findViewById<View>(R.id.q8i) as HeaderVideoView?
          newVideoView?.setForceHideCenterControl(forceHideCenterControl)
          videoPage.tag = "video_view"
          val playerView = videoPage.findViewById<View>(R.id.q8i)
          if (playerView != null) {
            val surface = playerView.findViewById<TextureView>(R.id.video_surface)
            surface?.surfaceTextureListener = VideoSurfaceListener(this, videoPage)
          }
        }
        val labelView = videoPage.findViewById<View>(R.id.video_product_banner_label) as BannerLabelView
        if (position == 0) {
          labelView.setLabels(banners)
        } else {
          labelView.setLabels(null)
        }
        videoView = videoPage.findViewById<View>(R.id.q8i) as HeaderVideoView?
        val video = items.getOrNull(position)?.video
        if (video != null) {
          currentVideo = video
          val aweme: Aweme = video.toAweme()
          val feedVideo = aweme.video
          if (feedVideo != null) {
            val player = landingHost
            player.sceneTag = "gec_pdp_header"
            val sourceType = video.sourceType()
            player.video = feedVideo
            player.sourceType = sourceType
            landingHost.awemeBinder?.bind(aweme)
            landingHost.bindView(videoPage.findViewById<View>(R.id.q8i) as PlayableView?)
            landingHost.addListener(HeaderVideoPlayListener(videoPage, this, position, feedVideo))
            val fragment = FragmentFinder.find(videoPage)
            landingHost.fragment = if (fragment is SeaPdpFragment) fragment else null
            val isCurrent = position == host.currentItem
            val cover: UrlModel? = feedVideo.cover
            val image: Image? = if (cover != null) {
              Image(cover.width, cover.height, "", cover.uri, cover.urlList, cover.uri, cover.urlList, null, null, null, null)
            } else {
              null
            }
            if (isCurrent && image != null) {
              imageTracker()?.onImageShown(image)
            }
            val request = ImageRequests.load(UrlModels.toImageUrlModel(feedVideo.cover))
            request.context = container.context
            request.scaleType = LoaderScaleType.FIT_CENTER
            request.bitmapConfig = Bitmap.Config.ARGB_8888
            applyCachedPlaceholder(request, position)
            var coverView: ImageView? = null
            val pageVideoView = videoPage.findViewById<View>(R.id.q8i) as HeaderVideoView?
            if (pageVideoView != null) {
              val pageCover = pageVideoView.getCoverView()
              if (pageCover != null) {
                applyCoverBackground(pageCover)
                coverView = pageCover
              }
            }
            request.imageView = coverView
            request.display(VideoCoverBindListener(this, isCurrent, image, position, feedVideo))
            val boundVideoView = videoPage.findViewById<View>(R.id.q8i) as HeaderVideoView
            boundVideoView.setVideoSize(VideoSize(feedVideo.width, feedVideo.height))
            boundVideoView.setVideoLength(feedVideo.videoLength)
            boundVideoView.setPlayerLogListener(headHolder)
            boundVideoView.setPlayer(landingHost)
            boundVideoView.setVideoIndex(videoIndex())
          }
          val clickTarget = videoPage.findViewById<View>(R.id.q8i).findViewById<View>(R.id.q82).findViewById<View>(R.id.efv)
          ViewHooks.setOnClickListener(AjS78S0301000_18(this, position, videoPage, container, 9), clickTarget)
          return videoPage
        }
        return videoPage
      }
    }
    val imageViewRef = Ref.ObjectRef<View>()
    val labelRef = Ref.ObjectRef<BannerLabelView>()
    val page: View = if (convertView?.tag != "entry_guide_view" && convertView?.tag != "video_view") {
      convertView ?: HeaderViewInflater.inflate(container.context, R.layout.aw0, container)
    } else {
      HeaderViewInflater.inflate(container.context, R.layout.aw0, container)
    }
    if (position == 0) {
      page.clipToOutline = false
      val pageGroup = page as ViewGroup
      pageGroup.clipChildren = false
      pageGroup.elevation = Dimens.dpToPx(99)
      pageGroup.translationZ = Dimens.dpToPx(99)
    }
    imageViewRef.element = page.findViewById(R.id.jxy)
    if (!PdpHeaderBackgroundAb.isEnabled()) {
      val hierarchy = (imageViewRef.element as HierarchyImageView).getHierarchy() as ImageHierarchy
      val placeholder = IconDrawableBuilder()
      placeholder.width = PixelUtils.round(Dimens.dpToPx(80))
      placeholder.height = PixelUtils.round(Dimens.dpToPx(80))
      placeholder.iconRes = R.raw.icon_large_bag
      placeholder.tintAttr = if (ThemeUtils.isDarkTheme(imageViewRef.element.context, null)) R.attr.e7 else R.attr.e1
      hierarchy.setPlaceholder(placeholder.build(imageViewRef.element.context), HeaderScaleType.CENTER)
      if (HeaderPeekPagerAb.isEnabled()) {
        val color = ThemeColors.resolveColor(R.attr.bn, imageViewRef.element.context)
        if (color != null) {
          imageViewRef.element.setBackgroundColor(color)
        }
      }
    } else {
      val color = ThemeColors.resolveColor(R.attr.zc, imageViewRef.element.context)
      if (color != null) {
        imageViewRef.element.setBackgroundColor(color)
      }
    }
    val labelView = page.findViewById<View>(R.id.r93) as BannerLabelView
    labelRef.element = labelView
    if (position == 0) {
      labelView.setLabels(banners)
      host.addPageListener(BannerLabelPageListener(position, labelRef, this))
    } else {
      labelView.setLabels(null)
    }
    val item = ListProtector.get(items, position) as MediaItem
    val imageRef = Ref.ObjectRef<Image>()
    val image = item.image ?: return page
    imageRef.element = image
    if (EcPdpHeaderImageOptSetting.getConfig().imageMonitorOpt) {
      imageRef.element = imageRef.element.copy()
      val extra: MutableMap<String, String> = LinkedHashMap()
      if (firstLoad && position == host.currentItem) {
        firstLoad = false
        extra["biz_is_first"] = "1"
      }
      extra["biz_is_repeat_load"] = MonitorValues.toFlag(seenUrls.contains(imageRef.element.uri))
      ImageMonitor.putExtra(imageRef.element, extra)
      val uri = imageRef.element.uri
      if (uri != null) {
        seenUrls.add(uri)
      }
    }
    val tracker = ImageLoadTracker()
    tracker.scene = hostId
    tracker.setPosition(position)
    tracker.setImage(imageRef.element)
    val centerCrop = useCenterCrop()
    val request = ImageRequests.load(imageRef.element)
    request.bizTag("CommerceHeadVH")
    request.scaleType = if (centerCrop) LoaderScaleType.CENTER_CROP else ImageRequests.toScaleType(scaleType)
    request.target = imageViewRef.element as ImageTarget?
    ImageRequestExtras.applyImage(request, imageRef.element)
    if (HeaderDisplayOptAb.isEnabled()) {
      if (displayImageOpt == null && viewModel != null) {
        displayImageOpt = HeaderDisplayImageOpt(viewModel.viewModelScope, viewModel.productId, lifecycle)
      }
      val isCurrent: Boolean
      if (position == host.currentItem) {
        isCurrent = true
        imageTracker()?.onImageShown(imageRef.element)
      } else {
        isCurrent = false
      }
      viewModel?.imageMonitor()?.onBind(imageRef.element.uri)
      val category = items.getOrNull(position)?.category
      val previewCover: String? = if (position == previewCoverPosition) {
        (previewInfoProvider?.invoke() as PdpPreviewInfo?)?.cover
      } else {
        null
      }
      if (PreviewCovers.isValid(previewCover)) {
        applyPlaceholderBackground(imageViewRef.element as SmartImageView?, null)
      }
      val opt = displayImageOpt
      if (opt != null) {
        val target = imageViewRef.element as SmartImageView
        val shownImage = imageRef.element
        imageTracker()
        opt.display(
          target, shownImage, position, null, loadedUrls.contains(imageRef.element.uri), previewCover,
          if (centerCrop) HeaderScaleType.CENTER_CROP else scaleType, AwS95S0210000_18(this, imageRef, isCurrent, 8), request,
          HeaderImageDisplayListener(imageRef, this, tracker, imageViewRef, category, isCurrent, item, position)
        )
      }
    } else {
      val target = imageViewRef.element as SmartImageView
      val preloaded = viewModel?.fromPreload == true
      previewCoverShown = false
      val firstUrl = (ListProtector.get(items, position) as MediaItem).image?.urls?.firstOrNull()
      ImageRequests.prefetch(firstUrl, AwS575S0100000_13(this, 838))
      target.getHierarchy().setFadeDuration(0)
      val category = items.getOrNull(position)?.category
      if (position == coverPosition) {
        applyPlaceholderBackground(target, null)
        if (!previewCoverShown) {
          val cover = (previewInfoProvider?.invoke() as PdpPreviewInfo?)?.cover
          previewCoverShown = PreviewCoverBinder.bind(target, cover, viewModel?.previewDrawable)
          if (previewCoverShown) {
            onPreviewCoverShown?.invoke()
          }
        }
        request.priority = LoadPriority.HIGH
        request.display(FirstImageLoadListener(this, preloaded, target, category, tracker, position))
      } else {
        ImageLoadScheduler.enqueue(request, HeaderImageLoadListener(tracker, this, position, target, category))
      }
    }
    ViewHooks.setOnClickListener(AjS78S0301000_18(this, position, imageViewRef, container, 8), imageViewRef.element)
    return page
  }

  fun openGallery(position: Int, context: Context, container: ViewGroup, source: String) {
    SmartCutLogger.log("sea_image_smart_cut, createGalleryView, $source")
    var showPacks = false
    isFirstGalleryOpen = false
    if (!galleryEnabled) {
      return
    }
    onPreviewEvent?.invoke(position, "enter_viewer")
    val galleryContext: Context = container.context ?: return
    onGalleryVisibilityChanged?.invoke(true, position)
    val galleryItems = ArrayList<Any>()
    for (item in items) {
      if (item.type != 1) {
        if (item.type == 2) {
          val video = item.video
          if (video != null) {
            val entry = GalleryVideoItem(GalleryItemType.VIDEO_V2)
            entry.id = video.id
            entry.mainUrl = video.urls?.firstOrNull()?.mainUrl
            entry.backupUrl = video.urls?.firstOrNull()?.backupUrl
            entry.postUrl = video.postUrl
            entry.duration = video.duration
            entry.width = video.urls?.firstOrNull()?.width
            entry.height = video.urls?.firstOrNull()?.height
            entry.player = landingHost
            galleryItems.add(entry)
          }
        }
        continue
      }
      var url = item.image?.toImageUrlModel()?.urlList?.firstOrNull() ?: ""
      ImageMonitor.preload(url, ImageScene.PDP_HEADER_PREVIEW, null, null, false, false, null, null)
      if (ExperimentStore.get().getBoolean(31744, "ecom_pdp_head_gallery_opt", true, false)) {
        url = GalleryUrlRewriter.rewrite(url, false).url
      }
      val lowImageLoader = if (viewModel?.lowImageOptConfig()?.getBean()?.isEnabled() == true || EcPdpHeaderOpt.isGalleryOptEnabled()) {
        GalleryLowImageLoader(item, this)
      } else {
        null
      }
      galleryItems.add(GalleryItems.image(url, item.image?.uri, lowImageLoader))
    }
    val immersive = viewModel?.useImmersiveGallery() == true
    val dialog = GalleryDialog(galleryContext)
    dialog.itemListener = GalleryItemListener(this)
    val scrollObserver = GalleryScrollObserver(this)
    if (showPackInGallery) {
      if (!immersive) {
        if (items.count { it.type == 2 } != 0 && items.count { it.type == 1 } >= 1) {
          showPacks = true
        }
      } else {
        showPacks = true
      }
    }
    val packComponent = GalleryPackComponent(immersive)
    if (showPacks) {
      val provider = galleryPackProvider
      packComponent.packs = if (provider != null) {
        provider.invoke(galleryContext, items) as List<Nothing>?
      } else {
        viewModel?.let { GalleryPacks.build(it, galleryContext, items) }
      }
    }
    dialog.addComponent(packComponent)
    val enterParam = viewModel?.enterParam
    val title = viewModel?.productPack?.baseInfo?.title
    val videoComponent = GalleryVideoComponents.create(context, galleryItems, enterParam, title, immersive, AFwS221S0000000_3.`get$arr$`(166))
    if (videoComponent != null) {
      dialog.addComponent(videoComponent)
      dialog.getPagerComponent().videoScrollListener = videoComponent
      dialog.getPagerComponent().videoStateListener = videoComponent
      videoComponent.immersive = immersive
      dialog.recyclerView.addOnScrollListener(videoComponent)
    }
    dialog.getPagerComponent().playerLogListener = headHolder
    dialog.scrollObservers.add(scrollObserver)
    dialog.setItems(galleryItems)
    dialog.showAt(position, null)
    dialog.setOnDismissListener(GalleryDismissListener(this, position, dialog, scrollObserver))
    dialog.closeHandler = GalleryCloseHandler(this)
  }

  fun createBtmToken(position: Int, prefix: String?): String? {
    if (prefix == null) {
      return null
    }
    return BtmSDK.createJumpSourceBtmToken("$prefix$position", PageFinder.via(host), null)
  }

  fun imageTracker(): HeaderImageTracker? {
    val model = viewModel
    if (model != null) {
      val state = model.headerState.value as HeaderState?
      if (state != null) {
        return state.imageTracker
      }
    }
    return null
  }

  fun videoIndex(): Int {
    var i = 0
    for (mediaItem in items) {
      if (mediaItem.type == 2) {
        return i
      }
      i++
    }
    return -1
  }

  fun trackHeaderScroll(position: Int, duration: Long, fromUser: Boolean, isVideo: Boolean) {
    viewModel?.scrollTracker?.onScroll(0.0f, 0.0f, position, duration, 0L, isVideo, fromUser, false, false, false)
  }

  fun setItems(list: List<MediaItem>, notify: Boolean, appendEntrance: Boolean?, previewIndex: Int?) {
    items.clear()
    items.addAll(list)
    if (appendEntrance == true && SlideEntranceHelper.isValid(slideEntrance)) {
      items.add(MediaItem(true))
    }
    previewCoverPosition = previewIndex ?: 0
    if (notify) {
      notifyDataSetChanged()
    }
  }

  fun useCenterCrop(): Boolean {
    if (EcPdpHeaderScaleChangeAnimOpt.isEnabled()) {
      val param = viewModel?.enterParam
      if (param != null && !param.fullScreen && ECPDPHalfScreenUXConfig.isEnabled()) {
        return false
      }
      val service: Any?
      if (ServiceLoaderConfig.useMonsterPlugin()) {
        ServiceRegistry.INSTANCE.ensureInit()
        val start = SystemClock.elapsedRealtime()
        service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
        ServiceLoadMonitor.report(start, 1, IApplicationDependencyService::class.java.name, service?.javaClass?.name, service != null)
      } else {
        ServiceRegistry.INSTANCE.ensureInit()
        service = ServiceRegistry.provider.getService(IApplicationDependencyService::class.java)
      }
      if (!(service as IApplicationDependencyService).isPad() && !EcomPdpMoveSkuAttrConfig.isEnabled()) {
        return true
      }
    }
    return false
  }

  fun applyCachedPlaceholder(request: ImageRequestBuilder, position: Int) {
    if (!PdpHeaderBackgroundAb.isEnabled()) {
      return
    }
    val productId = viewModel?.productId
    if (productId == null || productId.isBlank()) {
      return
    }
    var drawable: Drawable? = null
    val uri = items.getOrNull(position)?.image?.uri
    if (uri != null && !uri.isBlank()) {
      drawable = HeaderImageCache.getDrawable(productId, uri)
    }
    if (drawable == null) {
      val cover = (previewInfoProvider?.invoke() as PdpPreviewInfo?)?.cover
      if (cover == null || cover.isBlank()) {
        return
      }
      drawable = HeaderImageCache.getDrawable(productId, CoverUris.fromCover(cover)) ?: return
    }
    request.placeholder = drawable
    request.placeholderScaleType = LoaderScaleType.FIT_CENTER
  }

  override fun getCount(): Int {
    return items.size
  }

  companion object {
    const val FIRST_POSITION = 0

    @JvmStatic
    fun applyCoverBackground(view: ImageView) {
      if (!PdpHeaderBackgroundAb.isEnabled()) {
        return
      }
      val base = ColorDrawableBuilder()
      base.colorAttr = R.attr.zc
      val drawable = base.build(view.context)
      val overlay = ColorDrawableBuilder()
      overlay.colorAttr = R.attr.z0
      view.background = DrawableUtils.combine(drawable, overlay.build(view.context))
    }

    @JvmStatic
    fun applyPlaceholderBackground(view: SmartImageView?, source: String?) {
      if (view == null) {
        return
      }
      if (EcSeaPdpHeadPicSmartCutSettings.isEnabled() || source == "size_guide") {
        val context: Context? = view.context
        if (context != null) {
          val color = ThemeColors.resolveColor(R.attr.ys, context)
          if (color != null) {
            view.setBackgroundColor(color)
          }
        }
      }
    }
  }
}
