/*
 * Loads the image for a light-interaction chat message into a DraweeImageView from a
 * LightInteractionCommonResource, choosing sources by the resource's messageType string (legacy
 * emoji or template sticker card) and its loopTime. loadResource is the entry point: it first
 * applies the optional horizontal flip through applyImageFlip. It then hands a null or zero
 * loopTime to loadAnimatedResource and otherwise loads a still image itself. Both loaders try URLs
 * in a fixed order, with direct fields on the Giphy or sticker message first and content parsed
 * from the ChatMessage last, and return false when no usable source is found.
 */
package app.ui

import android.text.TextUtils
import android.util.Size
import androidx.core.view.ViewCompat
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.strategy.commonresource.LightInteractionCommonResource
import java.util.Collections
import java.util.Locale

object LightInteractionLoader {

    val cache: ResourceApplier<DraweeImageView> = ResourceApplier()

    /**
     * frescoSize is passed as the target width and height to every load call. The result is false
     * for message types other than legacy emoji and sticker card, or when every candidate URL is
     * missing; imageLoadListener is forwarded only on the animated path.
     */
    fun loadResource(
        frescoSize: Size,
        item: ChatMessage,
        fvh: DraweeImageView,
        imageLoadListener: ImageLoadListener?,
        resource: LightInteractionCommonResource
    ): Boolean {
        // needImageFlip is nullable, so only an explicit true triggers the flip; received means
        // not self-sent, and the layout direction comes from the default locale rather than from
        // the view.
        val needFlip = resource.needImageFlip
        if (needFlip == true) {
            applyImageFlip(
                resource,
                fvh,
                !MessageHelper.isSelfSent(item),
                TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_LTR
            )
        }
        val loopTime = resource.loopTime
        // A null or zero loopTime routes to the animated loader, where it becomes a loop count of
        // 0; any other value, negatives included, makes this method show a still image, preferring
        // static URLs and falling back to animated ones.
        if (loopTime == null || loopTime == 0) {
            return loadAnimatedResource(
                frescoSize,
                item,
                fvh,
                imageLoadListener,
                resource
            )
        }
        // messageType is held as text, so it is matched against each MessageType value's string
        // form.
        val messageType = resource.messageType
        when (messageType) {
            MessageType.LEGACY_MESSAGE_TYPE_EMOJI.value.toString() -> {
                // In this still-image path a legacy emoji tries the Giphy staticUrl, then its
                // animated url, then the content parsed from the message.
                val giphyMessage = resource.giphyMessage;
                if (giphyMessage == null) {
                    return false;
                } else {
                    // 加载静态图片
                    val urlModel = UrlModel()
                    // Each URL must pass StringParser.isNotEmpty before use; one that fails falls
                    // through to the next source.
                    if (StringParser.isNotEmpty(giphyMessage.staticUrl)) {
                        // The loaders take a UrlModel, so the single URL is wrapped in an
                        // immutable one-element list.
                        urlModel.urlList = Collections.singletonList(giphyMessage.staticUrl)
                        ImImageLoader.loadImage(
                            fvh,
                            urlModel,
                            "AnimatedMessageConsumer",
                            null,
                            null,
                            frescoSize.width,
                            frescoSize.height,
                            true,
                            null,
                            ImImageSettings.shouldLoadImagesWithoutCookies()
                        );
                    } else if (StringParser.isNotEmpty(giphyMessage.url)) {
                        // 静图为空时，加载动图
                        urlModel.urlList = Collections.singletonList(giphyMessage.url)
                        ImImageLoader.loadImageWithSpace(
                            fvh,
                            urlModel,
                            frescoSize.width,
                            frescoSize.height,
                            ImImageSettings.shouldLoadImagesWithoutCookies(),
                            StickerSpace.STABLE_STICKER.space
                        )
                    } else {
                        // 静图和动图都为空时，从消息内容中解析加载
                        val parsedGif = getOrParseJsonContent(item) as GifContent?
                            ?: return false
                        // The parsed GifContent is the last fallback: its staticUrl first, then
                        // its url, both already UrlModels and passed as they are. A null parse
                        // result, or two null URLs, ends with false.
                        if (parsedGif.staticUrl != null) {
                            ImImageLoader.loadImage(
                                fvh,
                                parsedGif.staticUrl,
                                "AnimatedMessageConsumer",
                                null, null,
                                frescoSize.width, frescoSize.height, true, null,
                                ImImageSettings.shouldLoadImagesWithoutCookies()
                            )
                        } else if (parsedGif.url != null) {
                            ImImageLoader.loadImageWithSpace(
                                fvh,
                                parsedGif.url,
                                frescoSize.width, frescoSize.height,
                                ImImageSettings.shouldLoadImagesWithoutCookies(),
                                StickerSpace.STABLE_STICKER.space
                            )
                        } else {
                            return false
                        }

                    }
                    // Reached after any of the three loads above; the loaders' outcomes are not
                    // checked, so true only means that a load was requested.
                    return true
                }
            }

            MessageType.MsgTypeTemplateStickerCard.value.toString() -> {
                val stickerMessage = resource.stickerSetMsg ?: return false
                // Sticker cards try staticUrl, then stickerUrl, then the template's image URLs;
                // each direct hit returns true at once.
                if (StringParser.isNotEmpty(stickerMessage.staticUrl)) {
                    // 加载静态图片
                    val stickerMessageService = IMStickerApi.get().imStickerMessageService
                    // Each sticker URL goes through getStickerUrlModel with the stickerId as text
                    // before loading, rather than being loaded directly.
                    val stickerId = stickerMessage.stickerId.toString()
                    val urlModel = UrlModel()
                    urlModel.urlList = Collections.singletonList(stickerMessage.staticUrl)
                    ImImageLoader.loadImage(
                        fvh,
                        stickerMessageService.getStickerUrlModel(urlModel, stickerId),
                        "AnimatedMessageConsumer",
                        null,
                        null,
                        frescoSize.width,
                        frescoSize.height,
                        true,
                        null,
                        ImImageSettings.shouldLoadImagesWithoutCookies()
                    )
                    return true
                }
                if (StringParser.isNotEmpty(stickerMessage.stickerUrl)) {
                    // 静图为空时，加载动图
                    val stickerMessageService = IMStickerApi.get().imStickerMessageService
                    val stickerId = stickerMessage.stickerId.toString()
                    val urlModel = UrlModel()
                    urlModel.urlList = Collections.singletonList(stickerMessage.stickerUrl)
                    ImImageLoader.loadImageWithSpace(
                        fvh,
                        stickerMessageService.getStickerUrlModel(urlModel, stickerId),
                        frescoSize.width,
                        frescoSize.height,
                        ImImageSettings.shouldLoadImagesWithoutCookies(),
                        StickerSpace.STABLE_STICKER.space
                    )
                    return true
                }
                // 动图和静图为空时，从卡片消息的内容中加载资源
                val content = TemplateParser.parseTemplate(item) as StickerTemplate?
                val stickerMessageService = IMStickerApi.get().imStickerMessageService
                val stickerId = stickerMessage.stickerId.toString()
                val urlModel = UrlModel()
                // urls comes from the template's image component; a null template, component or
                // list leaves the when, and the method returns false at its end.
                val urls = content?.imageComponent?.urls
                if (urls != null) {
                    urlModel.urlList = urls
                    ImImageLoader.loadImageWithSpace(
                        fvh,
                        stickerMessageService.getStickerUrlModel(urlModel, stickerId),
                        frescoSize.width,
                        frescoSize.height,
                        ImImageSettings.shouldLoadImagesWithoutCookies(),
                        StickerSpace.STABLE_STICKER.space
                    )
                    return true
                }
            }

            else -> {
                return false
            }
        }
        // Only the sticker-card branch can reach this line, when the parsed template yields no
        // URLs.
        return false
    }

    /**
     * Uses loopTime as the loop count, with null read as 0: a count of 0 or more selects animated
     * loads and a negative count selects still images. When reached from loadResource, loopTime is
     * null or 0, so the animated branches are the ones taken. Message types other than sticker
     * card and legacy emoji return false.
     */
    fun loadAnimatedResource(
        frescoSize: Size,
        message: ChatMessage,
        image: DraweeImageView,
        listener: ImageLoadListener?,
        resource: LightInteractionCommonResource
    ): Boolean {
        val messageType = resource.messageType
        when (messageType) {
            MessageType.MsgTypeTemplateStickerCard.value.toString() -> {
                // 贴纸卡片类型：直接使用贴纸消息中提供的图片加载，提供了动图直接加载动图
                val stickerMessage = resource.stickerSetMsg ?: return false
                val loopCount = resource.loopTime ?: 0
                val size = Size(frescoSize.width, frescoSize.height)
                val space = StickerSpace.STABLE_STICKER.space
                // A non-null stickerUrl commits to this branch even if it is empty: an empty
                // stickerUrl with a non-negative count, or an empty staticUrl with a negative one,
                // returns false without trying the template fallback below.
                if (stickerMessage.stickerUrl != null) {
                    if (loopCount >= 0) {
                        val model = UrlModel()
                        if (stickerMessage.stickerUrl.isNullOrEmpty()) {
                            return false
                        }
                        model.setUrlList(Collections.singletonList(stickerMessage.stickerUrl))

                        // The caller's listener is passed only here and in the template animated
                        // load below; the emoji branch passes null.
                        ImImageLoader.loadAnimatedImage(
                            image,
                            model,
                            "AnimatedMessageConsumer",
                            size.width,
                            size.height,
                            loopCount,
                            1,
                            listener,
                            ImImageSettings.shouldLoadImagesWithoutCookies(),
                            space
                        )
                        return true
                    }

                    // A negative loop count shows the still staticUrl instead of animating.
                    val model = UrlModel()
                    if (stickerMessage.staticUrl.isNullOrEmpty()) {
                        return false
                    }
                    model.setUrlList(Collections.singletonList(stickerMessage.staticUrl))
                    ImImageLoader.loadImage(
                        image,
                        model,
                        "AnimatedMessageConsumer",
                        null,
                        null,
                        size.width,
                        size.height,
                        true,
                        null,
                        ImImageSettings.shouldLoadImagesWithoutCookies()
                    )
                    return true
                }

                // stickerUrl is null here, so staticUrl is the only direct source, whatever the
                // loop count.
                if (stickerMessage.staticUrl != null) {
                    val model = UrlModel()
                    if (stickerMessage.staticUrl.isNullOrEmpty()) {
                        return false
                    }
                    model.setUrlList(Collections.singletonList(stickerMessage.staticUrl))
                    ImImageLoader.loadImage(
                        image,
                        model,
                        "AnimatedMessageConsumer",
                        null,
                        null,
                        size.width,
                        size.height,
                        true,
                        null,
                        ImImageSettings.shouldLoadImagesWithoutCookies()
                    )
                    return true
                }

                // 动态图和静态图都为空时，从卡片消息内容中加载图片
                val content = TemplateParser.parseTemplate(message) as StickerTemplate?
                val model = UrlModel()
                // A null template, image component or URL list ends with false.
                val urls = content?.imageComponent?.urls ?: return false
                model.setUrlList(urls)

                // The same loop rule applies to template URLs: a count of 0 or more animates, and
                // a negative count loads them through loadImageWithSpace.
                if (loopCount >= 0) {
                    ImImageLoader.loadAnimatedImage(
                        image,
                        model,
                        "AnimatedMessageConsumer",
                        size.width,
                        size.height,
                        loopCount,
                        1,
                        listener,
                        ImImageSettings.shouldLoadImagesWithoutCookies(),
                        space
                    )
                    return true
                }

                ImImageLoader.loadImageWithSpace(
                    image,
                    model,
                    size.width,
                    size.height,
                    ImImageSettings.shouldLoadImagesWithoutCookies(),
                    StickerSpace.STABLE_STICKER.space
                )
                return true
            }

            MessageType.LEGACY_MESSAGE_TYPE_EMOJI.value.toString() -> {
                // 表情类型：从 Giphy 消息中提供的图片加载，提供了动图直接加载动图
                val giftMessage = resource.giphyMessage ?: return false
                // imageType is required, and false is returned without it. It is matched
                // case-sensitively, so a value such as GIF in capitals reaches the else branch and
                // also returns false.
                val imageFormat = giftMessage.imageType ?: return false

                val loopCount = resource.loopTime ?: 0
                val size = Size(frescoSize.width, frescoSize.height)
                val space = StickerSpace.STABLE_STICKER.space
                when (imageFormat) {
                    "gif", "webp" -> {
                        // For gif and webp, a loop count of 0 or more animates the Giphy url,
                        // falling back to the url parsed from the message.
                        if (loopCount >= 0) {
                            if (!giftMessage.url.isNullOrEmpty()) {
                                val model = UrlModel()
                                model.setUrlList(Collections.singletonList(giftMessage.url))
                                ImImageLoader.loadAnimatedImage(
                                    image,
                                    model,
                                    "AnimatedMessageConsumer",
                                    size.width,
                                    size.height,
                                    loopCount,
                                    1,
                                    null,
                                    ImImageSettings.shouldLoadImagesWithoutCookies(),
                                    space
                                )
                                return true
                            }

                            // The parsed GifContent.url is already a UrlModel and is used as it
                            // is; a null parse result or a null url returns false without trying
                            // any static source.
                            val parsedGif =
                                getOrParseJsonContent(message) as GifContent? ?: return false
                            val model: UrlModel = parsedGif.url
                                ?: return false

                            ImImageLoader.loadAnimatedImage(
                                image,
                                model,
                                "AnimatedMessageConsumer",
                                size.width,
                                size.height,
                                loopCount,
                                1,
                                null,
                                ImImageSettings.shouldLoadImagesWithoutCookies(),
                                space
                            )
                            return true
                        } else {
                            // A negative loop count shows a still frame: the Giphy staticUrl when
                            // present, otherwise the parsed content's staticUrl, then its url.
                            if (giftMessage.staticUrl.isNullOrEmpty()) {
                                val parsedGif =
                                    getOrParseJsonContent(message) as GifContent? ?: return false
                                if (parsedGif.staticUrl != null) {
                                    parsedGif.staticUrl?.let {
                                        ImImageLoader.loadImage(
                                            image,
                                            it,
                                            "AnimatedMessageConsumer",
                                            null,
                                            null,
                                            size.width,
                                            size.height,
                                            true,
                                            null,
                                            ImImageSettings.shouldLoadImagesWithoutCookies()
                                        )
                                        return true
                                    }
                                    return false
                                } else if (parsedGif.url != null) {
                                    parsedGif.url?.let {
                                        ImImageLoader.loadImageWithSpace(
                                            image,
                                            it,
                                            size.width,
                                            size.height,
                                            ImImageSettings.shouldLoadImagesWithoutCookies(),
                                            space
                                        )
                                        return true
                                    }
                                    return false
                                }
                                return true
                            } else {
                                val model = UrlModel()
                                model.setUrlList(Collections.singletonList(giftMessage.staticUrl))
                                ImImageLoader.loadImage(
                                    image,
                                    model,
                                    "AnimatedMessageConsumer",
                                    null,
                                    null,
                                    size.width,
                                    size.height,
                                    true,
                                    null,
                                    ImImageSettings.shouldLoadImagesWithoutCookies()
                                )
                                return true
                            }
                        }
                    }

                    "jpeg", "png" -> {
                        // jpeg and png are still formats, so loopCount plays no part and only
                        // loadImage is used.
                        if (!giftMessage.staticUrl.isNullOrEmpty()) {
                            val model = UrlModel()
                            model.setUrlList(Collections.singletonList(giftMessage.staticUrl))
                            ImImageLoader.loadImage(
                                image,
                                model,
                                "AnimatedMessageConsumer",
                                null,
                                null,
                                size.width,
                                size.height,
                                true,
                                null,
                                ImImageSettings.shouldLoadImagesWithoutCookies()
                            )
                            return true
                        }

                        val parsedGif = getOrParseJsonContent(message) as GifContent? ?: return false
                        // In this fallback the parsed url is preferred over staticUrl, the reverse
                        // of the order used for gif and webp still frames.
                        val model: UrlModel = parsedGif.url
                            ?: parsedGif.staticUrl
                            ?: return false

                        ImImageLoader.loadImage(
                            image,
                            model,
                            "AnimatedMessageConsumer",
                            null,
                            null,
                            size.width,
                            size.height,
                            true,
                            null,
                            ImImageSettings.shouldLoadImagesWithoutCookies()
                        )
                        return true
                    }

                    else -> return false
                }

            }
        }
        // Message types other than sticker card and legacy emoji end here with false.
        return false
    }

    /**
     * Sets the horizontal scale to 1 when isReceivedMessage equals isLTR and to -1 otherwise. For
     * example, a self-sent message (isReceivedMessage false) gets -1 in an LTR locale and 1 in an
     * RTL locale.
     */
    fun applyImageFlip(
        commonResource: LightInteractionCommonResource,
        fvh: DraweeImageView,
        isReceivedMessage: Boolean,
        isLTR: Boolean
    ) {
        if (commonResource.needImageFlip != true) {
            return // 无论如何都不需要翻转时直接返回
        }

        if (isLTR) {
            if (isReceivedMessage) {
                // 正常状态的图片，不需要翻转
                fvh.setHorizontalScale(1f)
            } else {
                // 正常状态的图片反转后
                fvh.setHorizontalScale(-1f)
            }
        } else {
            if (isReceivedMessage) {
                // 根据图片的位置，在RTL的语言下，需要翻转
                fvh.setHorizontalScale(-1f)
            } else {
                // 正常状态的图片反转后
                fvh.setHorizontalScale(1f)
            }
        }
    }
}
