/*
 * Hooks an article sticker into the edit page. It treats the media item as a StickerDelegate host,
 * and that host keeps the article sticker model, since reads and writes pass straight through to
 * it. A handler and a modify monitor are registered with the host in onCreate and removed in
 * onDestroy. Opening an article either adds the link at once or first asks the user to confirm
 * removing an existing anchor. Both routes end in finishOpenArticle, which hides the article
 * service, adds the text sticker and reports it.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel
import com.ss.android.ugc.gamora.editor.sticker.article.StickerModifyMonitor
import com.ss.android.ugc.tiktok.lite.R

/**
 * 编辑页文章贴纸组件。
 */
class ArticleStickerComponent(
    val mediaItemType: MediaItemType,
    override val diContainer: DiContainer,
) : BaseComponent3(),
    ApiComponentOwner,
    ArticleStickerView3 {

    override fun getApiComponent(): ApiComponent {
        asAnchorProvider()
        return this
    }

    override fun getCreationId(): String = videoPublishEditModel.creationId

    override fun onCreate() {
        super.onCreate()
        // These listeners are lazy, so the first call here creates them; onDestroy removes the
        // same instances.
        host.addListener(stickerHandler)
        host.addListener(stickerModifyMonitor)
    }

    override fun onDestroy() {
        host.removeListener(stickerHandler)
        host.removeListener(stickerModifyMonitor)
        super.onDestroy()
    }

    override var articleSticker: ArticleStickerModel?
        get() = host.getArticleSticker()

        set(value) {
            host.setArticleSticker(value)
        }

    override val articleTitle: String
        get() {
            // Reading consumes the pending title, so a second read returns an empty string until
            // the cache is set again.
            val title = articleTitleCache.get() ?: ""
            articleTitleCache.set(null)
            return title
        }

    fun asAnchorProvider(): ArticleStickerView3 = this

    val videoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * The cast runs on first use, such as in onCreate, so a mediaItemType that is not a
     * StickerDelegate throws there rather than at construction.
     */
    val host by lazy { mediaItemType as StickerDelegate }

    val anchorManager by lazy { AnchorManager() }

    private val stickerHandler by lazy { ArticleStickerHandler2() }

    private val stickerModifyMonitor by lazy { StickerModifyMonitor() }

    /** Pending article title, cleared after the first read. */
    private val articleTitleCache = ValueHolder17<String>(null)

    companion object {

        @JvmField
        val stickerType = StickerType4.ARTICLE

        @JvmStatic
        fun finishOpenArticle(
            component: ArticleStickerComponent,
            articleUrl: String,
        ) {
            // A missing service is tolerated; the sticker is still added and reported.
            ArticleServiceLocator.get()?.hide()
            component.host.addTextSticker(articleUrl)
            StickerLogger.report(
                StickerReportType.ARTICLE,
                component.videoPublishEditModel,
            )
        }
    }

    override fun openArticle(
        context: Context,
        articleLink: String,
    ) {
        // Without a producer there is no anchor to clear, so the sticker is added directly.
        val producer = NewsAnchorProducerProvider.get() ?: run {
            finishOpenArticle(
                this,
                articleLink,
            )
            return
        }
        // The same shortcut applies when no anchor info exists for this edit model.
        val anchorInfo =
            NewsAnchorProducerImpl.createAnchorInfo(
                videoPublishEditModel,
            ) ?: run {
                finishOpenArticle(
                    this,
                    articleLink,
                )
                return
            }

        // An existing anchor has to be confirmed away before the article sticker is added.
        val builder = TextSheetBuilder(context).apply {
            title = context.resources.getString(R.string.dd3)
            message = context.resources.getString(R.string.dd0)
            hasCancel = true
        }
        // Nothing is added unless this bound action runs, and it removes the anchor before
        // finishOpenArticle adds the sticker.
        builder.bind {
            producer.removeAnchor(context, anchorInfo)
            finishOpenArticle(this@ArticleStickerComponent, articleLink)
        }
        CoinTaskDialog(builder).show()
    }
}
