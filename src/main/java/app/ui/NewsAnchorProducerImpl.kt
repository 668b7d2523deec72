/*
 * Handles the news anchor during posting. It blocks actions while the publisher is suspended,
 * opens the interaction sheet for adding or editing, and removes news anchors from a draft's
 * commerce data. The suspension flag comes from NewsAnchorCache: first its in-memory copy,
 * otherwise the per-user Keva entry, which is parsed and then kept in memory. Companion helpers
 * find or replace the news anchor in drafts and anchor lists and add news fields to event
 * parameters.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.ss.android.ugc.aweme.creative.model.AnchorTransData
import com.ss.android.ugc.aweme.ogc.news.anchor.INewsAnchorProducer
import com.ss.android.ugc.aweme.ogc.news.anchor.producer.repo.NewsAnchorContent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.PublishExtensionModel
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import com.ss.android.ugc.tiktok.lite.R

/**
 * 新闻锚点生产者实现类。
 */
class NewsAnchorProducerImpl : INewsAnchorProducer {
    val lazyContent: Lazy<NewsAnchorCache> = lazy { NewsAnchorCache }

    /**
     * 提交发布配置。
     */
    fun submitPublishConfig(config: INewsAnchorProducer.PublishAnchorConfig) {
        // Reading the value initializes NewsAnchorCache on the calling thread before the save runs
        // on the IO executor.
        lazyContent.value
        IoTaskExecutor.getInstance().execute(Runnable { savePublishAnchorConfig(config) })
    }

    /**
     * 根据条件执行任务。
     */
    fun runWithPublishCheck(context: Context?, block: () -> RequestParams) {
        try {
            // The block runs only when publishing is allowed, so no params are built for a
            // suspended publisher. Any Throwable, including one from the block, is swallowed.
            if (isPublishAllowed(context)) {
                val params = block()
                if (params.hasArticleSticker == true) {
                    ToastUtils.show(R.string.dcz, 500L)
                    return
                }
                val runBlock = {
                    startInteractionSheet(context, this, params)
                }
                when (params.actionType) {
                    ActionType.ADD -> {
                        // A null alreadyAdded counts as not added, so the sheet opens; EDIT always
                        // opens it.
                        if (params.alreadyAdded == true) {
                            ToastUtils.show(R.string.dad, 500L)
                        } else {
                            runBlock()
                        }
                    }
                    ActionType.EDIT -> runBlock()
                }
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * 从草稿的 commerceData 中移除新闻锚点。
     */
    override fun removeNewsAnchors(model: VideoPublishEditModel?) {
        model ?: return
        val publishExtensionModel = PublishExtensionModel.fromString(model.commerceData)
        // If createAnchorInfos is null the list stays null; otherwise only non-news anchors are
        // kept.
        val anchors = publishExtensionModel.createAnchorInfos?.toMutableList()?.filter {
            it.type != AnchorType.NEWS.TYPE
        }
        publishExtensionModel.createAnchorInfos = anchors
        model.commerceData = PublishExtensionModel.toString(publishExtensionModel)
        // Posted even when no news anchor was present.
        AppEventBus.post(TypedEvent(AnchorType.NEWS.TYPE))
    }

    /**
     * 发布者被暂停时提示并返回 false，否则返回 true。
     */
    fun isPublishAllowed(context: Context?): Boolean {
        var content = lazyContent.value.cachedContent
        // On a miss the stored JSON is read and parsed. A read or parse failure leaves null, which
        // is stored too, so the next call tries again.
        if (content == null) {
            content = runCatching {
                NewsAnchorCache.gsonLazy.value.fromJson(
                    NewsAnchorCache.kevaLazy.value.getString(NewsAnchorCache.getContentKey(), null),
                    NewsAnchorContent::class.java
                )
            }.getOrNull()
            NewsAnchorCache.cachedContent = content
        }
        // Missing content or a null flag counts as allowed. When suspended, the result is false
        // even if no activity is found for the toast.
        if (content != null && content.isPublisherSuspended == true) {
            context?.findActivity()?.let {
                val toastBuilder = ToastBuilder(it)
                toastBuilder.setText(it.getString(R.string.hgb))
                toastBuilder.setDuration(5000L)
                toastBuilder.show()
            }
            return false
        }
        return true
    }

    companion object {
        @JvmStatic
        fun appendNewsParams(builder: EventParamBuilder, data: AnchorTransData) {
            runCatching {
                builder.appendParam("news_content_title", data.title)
                // Uri.decode turns "a%20b" into "a b". A failure stops the remaining appends and
                // is ignored.
                val url: String = Uri.decode(data.url)
                builder.appendParam("news_content_url", url)
            }
        }

        @JvmStatic
        fun findNewsAnchor(model: VideoPublishEditModel?): CreateAnchorInfo? {
            // A null model is parsed as empty commerce data; the result is the first news anchor
            // or null.
            val commerceData = model?.commerceData ?: ""
            return PublishExtensionModel.fromString(commerceData).createAnchorInfos?.firstOrNull {
                it.type == AnchorType.NEWS.TYPE
            }
        }

        /**
         * 用 [data] 替换列表中已有的新闻锚点，没有则追加到末尾。
         */
        @JvmStatic
        fun replaceNewsAnchor(data: AnchorTransData?, list: ArrayList<AnchorTransData?>): Boolean {
            return runCatching {
                if (data != null && data.businessType == AnchorType.NEWS.TYPE) {
                    // Null entries are skipped and only the first news entry is replaced, keeping
                    // its position: [A, N, B] becomes [A, data, B].
                    val index = list.indexOfFirst { it != null && it.businessType == AnchorType.NEWS.TYPE }
                    if (index >= 0) {
                        list.removeAt(index)
                        list.add(index, data)
                    } else {
                        list.add(data)
                    }
                    true
                } else {
                    false
                }
            }.getOrNull() ?: false
        }
    }
}
