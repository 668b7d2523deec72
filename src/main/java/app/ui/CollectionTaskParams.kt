/*
 * Builds the share package for a video collection. A share model carries the item type and id, the
 * share URL, the title and the description. It also carries a message template task built around
 * an image card. The card has formatted title and subtitle texts, a deep link to the collection
 * detail page, up to three video covers, three preview hint texts and query data keyed by the
 * collection id.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.im.message.template.card.ImageCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.imagecard.ImageCardTitleBar
import com.ss.android.ugc.aweme.im.message.template.component.ActionLinkComponent
import com.ss.android.ugc.aweme.im.message.template.component.ActionLinkType
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent
import com.ss.android.ugc.aweme.im.message.template.component.QueryDataComponent
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent
import com.ss.android.ugc.aweme.im.message.template.component.VideoCoverComponent
import com.ss.android.ugc.aweme.im.message.template.component.VideoCoverType
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask
import com.ss.android.ugc.aweme.share.improve.pkg.VideoCollectionSharePackage
import com.ss.android.ugc.tiktok.lite.R

object VideoCollectionShareBuilder {
    @JvmStatic
    fun createSharePackage(context: Context, collection: CollectionShareModel): VideoCollectionSharePackage {
        val shareModel = ShareInfoModel()
        shareModel.itemType = "video_collection"
        shareModel.itemId = collection.collectionId
        // Covers come from non-deleted, playable videos. Entries without a video are dropped, and
        // only then are the first three kept. For example, with five videos where the second is
        // deleted, covers come from the first, third and fourth. A null list gives no covers, and
        // a missing video id becomes "".
        val coverList = collection.awemeList?.filter { !AwemeExtKt.isDelete(it) && it.isCanPlay }
            ?.mapNotNull { it.video }
            ?.map {
                VideoCoverComponent(
                    imageComponent = ImageComponent(it.cover.urlList, it.cover.uri), coverContent = it.videoId ?: "", coverType = VideoCoverType.VIDEO
                )
            }?.take(3) ?: emptyList()
        // The collection id is inserted into the deep link as is, and enter_from is fixed to chat.
        val aweme = "aweme://collection/detail?collection_id=${collection.collectionId}&enter_from=chat"
        // The builder's result is serialised with toQueryString and sent as the card's query data
        // together with the collection id.
        val queryParams = AnalyticsParamsBuilder.build {
            collection.collectionId
        }
        // The title bar uses an empty image list. All three preview hint texts are formatted from
        // different string resources, but each uses the collection name.
        val template = ImageCardTemplate(ImageCardTitleBar(ImageComponent(emptyList()), TextComponent(AppUtils.formatString(context.resources.getString(R.string.sea), collection.collectionName), null, null), TextComponent(AppUtils.formatString(context.resources.getString(R.string.se9), collection.subtitle), null, null)), ActionLinkComponent(listOf(aweme), ActionLinkType.DEEP_LINK),
            coverList, PreviewHintComponent(TextComponent(AppUtils.formatString(context.resources.getString(R.string.sec), collection.collectionName), null, null), TextComponent(AppUtils.formatString(context.resources.getString(R.string.seb), collection.collectionName), null, null), TextComponent(AppUtils.formatString(context.resources.getString(R.string.se_), collection.collectionName), null, null)),
            BaseRequestComponent(queryData = QueryDataComponent(collection.collectionId, queryParams.toQueryString())))
        shareModel.templateTask = SendMessageTemplateTask("collection", template, SendMessageEventParcel("chat"))
        // Missing share URL, title or description become empty strings rather than null.
        shareModel.url = collection.shareUrl ?: ""
        shareModel.title = collection.shareTitle ?: ""
        shareModel.description = collection.shareDescription ?: ""
        return VideoCollectionSharePackage(shareModel)
    }
}
