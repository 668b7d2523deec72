/*
 * Builds avatar image requests and placeholders, and decides whether an avatar gets a drawn
 * border. Every entry point first passes its model to applyAvatarBorder, which reads the first URL
 * from one of several model types and turns the border off when a marker segment in that URL asks
 * for it. The request builders then attach the target, the size, a failure drawable and, where one
 * is given, a placeholder. createPlaceholder returns an icon, returns null when the view already
 * has a placeholder, or otherwise returns an oval colored from the theme. The object keeps no
 * state between calls.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.tiktok.lite.R

/** 全局头像加载统一入口 */
object AvatarImageUtils {

    /**
     * 头像边框：URL 中 "avatar" 段之后第二段为 "1" 时移除边框，否则绘制默认边框。
     */
    fun applyAvatarBorder(urlModel: Any?, imageView: ImageViewHolder?) {
        // Only the first URL of a model is checked. An unrecognized type, a null list or an empty
        // list gives an empty string, which has no avatar segment, so the border stays on.
        val url = when (urlModel) {
            is ImageUrlModel2 -> urlModel.urls?.let { CollectionsJVM.firstOrNull(it) } ?: ""
            is ImageUrlModel -> CollectionsJVM.firstOrNull(urlModel.urls) ?: ""
            is UrlModel -> urlModel.urlList?.let { CollectionsJVM.firstOrNull(it) } ?: ""
            is String -> urlModel
            else -> ""
        }
        val segs = url.split("/")
        val hasRedBadge = segs.any { seg ->
            if (seg != "avatar") return@any false
            val i = segs.indexOf(seg) + 2
            // The bounds check stops a URL that ends in avatar or avatar/x from reading past the
            // end of the list.
            i < segs.size && ListProtector.get(segs, i) == "1"
        }
        // A null view skips both updates. A view without rounding params only receives the
        // BorderImageView flag.
        if (imageView is BorderImageView) imageView.setShouldDrawBorder(!hasRedBadge)
        imageView?.hierarchy?.roundingParams?.apply {
            if (!hasRedBadge) {
                borderEnabled = true
                AppContextManager.instance.getContext()
                val ctx = AppContextProvider.getContext()
                val c = ThemeAttrResolver.resolve(R.attr.mt, ctx)
                // If the theme attribute does not resolve, the border color falls back to 0.
                borderColor = c ?: 0
            } else {
                borderEnabled = false
                borderColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * resId > 0 时使用图标 drawable；hierarchy 已有占位图时返回 null；
     * 否则生成圆形底色背景，可选描边。
     */
    fun createPlaceholder(target: DraweeImageView?, resId: Int, drawBorder: Boolean): Drawable? {
        // With no target view, the application context is used to resolve theme attributes and to
        // build the icon.
        val ctx: Context = target?.context ?: run {
            AppContextManager.instance.getContext()
            AppContextProvider.getContext()
        }
        // A positive resId wins even when the hierarchy already has a placeholder. Null is
        // returned only when resId <= 0 and a placeholder image already exists.
        return when {
            resId > 0    -> IconDrawableBuilder().apply { this.resId = resId }.build(ctx)
            target?.hierarchy?.hasPlaceholderImage() == true -> null
            else         -> GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                if (drawBorder) {
                    // The 1 dp stroke is drawn only when drawBorder is set and the attribute
                    // resolves.
                    ThemeAttrResolver.resolve(R.attr.zb, ctx)?.let { borderColor ->
                        setStroke(DimensionUtils.toPx(DpConverter.dp(1)), borderColor)
                    }
                }
                cornerRadius = DimensionUtils.toPx(DpConverter.dp(5)).toFloat()
                ThemeAttrResolver.resolve(R.attr.zc, ctx)?.let { setColor(it) }
            }
        }
    }

    /**
     * 统一图片请求构建：失败/占位图。
     */
    fun buildImageRequest(
        target: DraftEffectMarker?, modelUrl: String, width: Int, height: Int,
        failureResId: Int, placeholderResId: Int, drawBorder: Boolean,
    ): LightenImageRequestBuilder {
        applyAvatarBorder(modelUrl, target as? SmartImageView)
        val placeholder   = createPlaceholder(target as? DraweeImageView, placeholderResId, drawBorder)
        val req = ImageRequestFactory4.fromUrl(modelUrl)
        req.target = target
        req.width = width
        req.height = height
        // target must be a non-null View, or this cast throws, even though the casts above
        // tolerate other types. The failure icon is sized to the requested width and height.
        req.failureDrawable = IconDrawableBuilder().apply { resId = failureResId ; this.width = width; this.height = height }.build((target as View).context)
        req.placeholderDrawable = placeholder
        return req
    }

    /**
     * 头像请求构建，使用固定的失败图。
     */
    fun buildAvatarRequest(
        target: SmartAvatarImageView,
        model: ImageUrlModel,
        width: Int,
        height: Int,
    ): LightenImageRequestBuilder {
        applyAvatarBorder(model, target as? SmartImageView)
        val req = ImageRequestFactory4.fromModel(model)
        req.target = target
        req.width = width
        req.height = height
        // The failure icon uses a fixed resource, sized to the request.
        req.failureDrawable = IconDrawableBuilder().apply { resId = 2130971891; this.width = width; this.height = height }.build(target.context)
        val placeholderResId = 0
        if (placeholderResId > DEFAULT_INDEX) {
            req.placeholderDrawable = IconDrawableBuilder().apply { resId = placeholderResId }.build(target.context)
        }
        return req
    }

    fun loadAvatar(
        target: DraweeImageView,
        model: UrlModel,
        scaleType: String,
        width: Int,
        height: Int,
        controllerListener: RequestCallback? = null,
    ) {
        // The border is set on the view before the view and model are handed to the loader.
        applyAvatarBorder(model, target)
        ImageLoader15.loadInto(target, model, scaleType, width, height, null, controllerListener, 0, 0, null, false, 1024)
    }

    /**
     * @param failureRes failure 占位 drawable；<= 0 则不设置。
     */
    fun buildSizedAvatarRequest(
        target: SmartAvatarImageView,
        model: ImageUrlModel,
        failureRes: Int = 0,
    ): LightenImageRequestBuilder {
        // This request gets no width or height, and its failure icon is built without an explicit
        // size.
        applyAvatarBorder(model, target as? ImageViewHolder)
        val req = ImageRequestFactory4.fromModel(model)
        req.target = target
        if (failureRes > 0) {
            req.failureDrawable = IconDrawableBuilder().apply { resId = failureRes }.build(target.context)
        }
        val placeholderRes = 0
        if (placeholderRes > 0) {
            req.placeholderDrawable = IconDrawableBuilder().apply { resId = placeholderRes }.build(target.context)
        }
        return req
    }

    const val DEFAULT_INDEX = 0
}
