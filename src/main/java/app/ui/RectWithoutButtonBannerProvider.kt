/*
 * Builds and rebinds banner views for one template type from a ProfileBannerInfoModel. createView
 * builds the view through BannerBuilder in the container that profileBannerService provides.
 * bindView later rewrites the text and close-button state of an existing BannerView for a new
 * model. Link clicks go through openRoute, and the close click is handed to profileBannerService.
 * When no container exists or the build returns null, a bare View is returned instead.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.profilebanner.IProfileBannerService
import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerInfoModel
import com.ss.android.ugc.tiktok.lite.R

class RectWithoutButtonBannerProvider(val profileBannerService: IProfileBannerService) :
    ProfileBannerProviderBase() {

    private val templateType = BannerTemplateType.TEMPLATE_RECT_WITHOUT_BUTTON

    override fun getTemplateType(): BannerTemplateType = templateType

    override fun createView(context: Context, profileBannerInfoModel: ProfileBannerInfoModel): View {
        // Without a container, an empty View is returned so the caller still gets a non-null view.
        val container = profileBannerService.getBannerContainer() ?: return View(context)
        val bannerView = BannerBuilder(container).apply {
            config.styleRes = BannerHolder.defaultStyleRes
            if (profileBannerInfoModel.iconUrl != null) {
                config.iconProvider = { layout: FrameLayout ->
                    loadBannerImage(context, layout, profileBannerInfoModel.iconUrl)
                }
            }
            config.title = profileBannerInfoModel.title
            config.content = profileBannerInfoModel.content
            config.highlightContent = profileBannerInfoModel.highLightInfo?.content
            // Here mode 2 comes from showCloseButton being false, and 0 from it being true.
            config.closeIconMode = if (profileBannerInfoModel.showCloseButton) 0 else 2
            config.buttonText = profileBannerInfoModel.buttonInfo?.title
            config.isCompact = false
            // The content click uses the clicked view's context. The button and whole-banner
            // clicks use the context passed to createView.
            config.onContentClick = { view: View ->
                openRoute(view.context, profileBannerInfoModel.highLightInfo?.openUrl)
            }
            config.onButtonClickListener = View.OnClickListener {
                openRoute(context, profileBannerInfoModel.buttonInfo?.openUrl)
            }
            // Closing is not handled here; the service decides what happens.
            config.onCloseClickListener = View.OnClickListener {
                profileBannerService.onCloseBtnClick()
            }
            config.onBannerClick = {
                openRoute(context, profileBannerInfoModel.openUrl)
            }
        }.build()
        return bannerView ?: View(context)
    }

    override fun bindView(view: View, profileBannerInfoModel: ProfileBannerInfoModel) {
        // Views that are not a BannerView are left untouched.
        if (view is BannerView) {
            val bannerView = view as? BannerView ?: return
            bannerView.sheetView.apply {
                titleView.currentText = profileBannerInfoModel.title
                contentView.currentText = profileBannerInfoModel.content
                highlightView.currentText = profileBannerInfoModel.highLightInfo?.content
                // Rebinds the content together with its highlight text, whose click opens the
                // highlight's openUrl.
                bindContent(profileBannerInfoModel.content, profileBannerInfoModel.highLightInfo?.content) { v: View ->
                    openRoute(v.context, profileBannerInfoModel.highLightInfo?.openUrl)
                }
                buttonView.currentText = profileBannerInfoModel.buttonInfo?.title
                closeView.visibility = if (profileBannerInfoModel.showCloseButton) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    override fun onShow() {

    }

    override fun onDismiss() {

    }

    companion object {
        private const val TAG = "RectWithoutButtonBannerProvider"

        /**
         * Same 40dp icon size and 8dp corner radius as OutreachBannerHelper.
         */
        val IMAGE_WIDTH = PxUtils.round(UnitUtils.dpToPx(40))
        val IMAGE_HEIGHT = PxUtils.round(UnitUtils.dpToPx(40))
        val CORNER_RADIUS = PxUtils.round(UnitUtils.dpToPx(8)).toFloat()

        @JvmStatic
        fun loadBannerImage(context: Context?, container: FrameLayout, image: UrlModel?) {
            if (image == null) {
                ViewUtils.setVisibility(View.GONE, container)
            } else {
                ViewUtils.setVisibility(View.VISIBLE, container)
                val imageView = SmartImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    CornerRadiusApplier.apply(
                        this,
                        floatArrayOf(
                            CORNER_RADIUS,
                            CORNER_RADIUS,
                            CORNER_RADIUS,
                            CORNER_RADIUS
                        )
                    )
                }
                ImageRequestFactory.create(image.toImageUrlModel()).apply {
                    placeholderRes = R.drawable.d4o
                    errorRes = R.drawable.d4n
                    target = imageView
                }.loadSafelyWithCallback(BannerImageListener(1))
                container.addView(imageView, FrameLayout.LayoutParams(IMAGE_WIDTH, IMAGE_HEIGHT))
            }
        }

        @JvmStatic
        fun openRoute(context: Context?, schema: String?) {
            if (!schema.isNullOrEmpty()) {
                SmartRouter.buildRoute(context, schema).open()
            } else {
                XLog.log(TAG, "open route error. schema is null or empty")
            }
        }
    }
}
