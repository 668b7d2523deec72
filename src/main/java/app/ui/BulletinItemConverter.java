/*
 * Turns one network bulletin item into a BulletinItemRecord made of three parts. The first is a
 * base row with ids, times, type and read state. The second is an interaction row holding emoji,
 * comments, view count and bottom data as JSON. The third is a list of content rows, each tagged
 * with a resolved alias and holding one piece of content as JSON. convertItem returns null when
 * the item has no id or when no content row was produced, so callers must handle a null result.
 */
package app.ui;

import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinCommentDB;
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinCommentDBOverview;
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemBase;
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemContent;
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemInteraction;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardInfo;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCommentDetail;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCommentOverview;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCommentUser;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinImage;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPoll;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.tux.theme.darkmode.TuxImageModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BulletinItemConverter {
    /**
     * The second argument is stored unchanged as the base row's second field, and runCallback only
     * affects the read flag.
     */
    public static BulletinItemRecord convertItem(BulletinItem item, String str, boolean runCallback) {
        BulletinItemInteraction bulletinItemInteraction;
        {
            String itemId = item.getItemId();
            // Without an id no row can be keyed, so the item is dropped before any JSON work is
            // done.
            if (itemId == null) {
                return null;
            }

            // A missing publisher gives a null uid in the base row, whereas BulletinItemMapper
            // stores an empty string in that case.
            User publishUser = item.getPublishUser();
            // read flag: 0 only when runCallback is set and the item has not been read
            BulletinItemBase bulletinItemBase = new BulletinItemBase(
                    itemId, str,
                    item.getUpdateTime(),
                    item.getCreatorTime(),
                    publishUser == null ? null : publishUser.getUid(),
                    item.getType(),
                    (!runCallback || item.getHasRead()) ? 1 : 0,
                    0,
                    item.getStatus(),
                    item.getStyleId()
            );

            // Emoji JSON is computed once and shared by all three interaction branches below.
            String json = BulletinJsonUtils.toJson(item.getEmojiList());
            BulletinCommentOverview commentOverview = item.getCommentOverview();
            // The comment column has three outcomes: an overview with a comment list, an overview
            // whose list is null (stored as a null list with the total kept), or no overview at
            // all, where toJson receives null.
            if (commentOverview != null) {

                Boolean enableComment = commentOverview.getEnableComment();

                List<BulletinCommentDetail> commentDetailList = commentOverview.getComments();
                if (commentDetailList != null) {

                    // Each comment detail becomes one BulletinCommentDB in the same order. A
                    // comment without a user gets a null uid and a null avatar, but its id, text,
                    // language and status are still kept.
                    ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(commentDetailList, 10));
                    Iterator it = commentDetailList.iterator();
                    while (it.hasNext()) {
                        BulletinCommentDetail detail = (BulletinCommentDetail) it.next();
                        String cid = detail.getCid();
                        String text = detail.getText();
                        BulletinCommentUser user = detail.getUser();
                        String uid = user == null ? null : user.getUid();
                        BulletinCommentUser bulletinCommentUser = detail.getUser();
                        TuxImageModel avatarThumb = bulletinCommentUser == null ? null : bulletinCommentUser.getAvatarThumb();
                        String commentLanguage = detail.getCommentLanguage();
                        arrayList.add(new BulletinCommentDB(cid, text, uid, avatarThumb, commentLanguage, detail.getStatus()));
                    }
                    bulletinItemInteraction = new BulletinItemInteraction(itemId, json, BulletinJsonUtils.toJson(new BulletinCommentDBOverview(enableComment, arrayList, commentOverview.getTotal())), item.getViewCount(), BulletinJsonUtils.toJson(item.getBottomStruct()));
                } else {
                    bulletinItemInteraction = new BulletinItemInteraction(itemId, json, BulletinJsonUtils.toJson(new BulletinCommentDBOverview(enableComment, null, commentOverview.getTotal())), item.getViewCount(), BulletinJsonUtils.toJson(item.getBottomStruct()));
                }
            } else {
                bulletinItemInteraction = new BulletinItemInteraction(itemId, json, BulletinJsonUtils.toJson((Object) null), item.getViewCount(), BulletinJsonUtils.toJson(item.getBottomStruct()));
            }

            // Content rows are appended in a fixed order: text, links, images, forwarded video,
            // card, poll, then inline message. Each row is added only when its source value is
            // non-null.
            ArrayList arrayList2 = new ArrayList();
            String text2 = item.getText();
            if (text2 != null) {
                String alias = GsonTypeCache.resolveAlias("text");
                arrayList2.add(new BulletinItemContent(itemId, alias, BulletinJsonUtils.toJson(text2)));
            }

            List<String> links = item.getLinks();
            if (links != null) {
                String alias2 = GsonTypeCache.resolveAlias("links");
                arrayList2.add(new BulletinItemContent(itemId, alias2, BulletinJsonUtils.toJson(links)));
            }

            List<BulletinImage> images = item.getImages();
            if (images != null) {
                String alias = GsonTypeCache.resolveAlias("images");
                arrayList2.add(new BulletinItemContent(itemId, alias, BulletinJsonUtils.toJson(images)));
            }

            Aweme forwardAweme = item.getAweme();
            if (forwardAweme != null) {
                String alias = GsonTypeCache.resolveAlias("forward_aweme");
                arrayList2.add(new BulletinItemContent(itemId, alias, BulletinJsonUtils.toJson(forwardAweme)));
            }

            // The card is stored only when the item's type maps to LYNX_CARD or LIVE_ROOM, under
            // the matching alias. With an unknown type or any other content type, the card is
            // dropped without notice.
            BulletinCardInfo cardInfo = item.getCardInfo();
            if (cardInfo != null) {
                int type = item.getType();
                // typeCache returns null for an unknown type code, and the null check matters
                // because switching on a null enum would throw NullPointerException.
                BulletinContentType bulletinContentType = BulletinContentType.typeCache.get(type);
                if (bulletinContentType != null) {
                    switch (bulletinContentType) {
                        case LYNX_CARD: {
                            String alias = GsonTypeCache.resolveAlias("lynx_card");
                            arrayList2.add(new BulletinItemContent(itemId, alias, BulletinJsonUtils.toJson(cardInfo)));
                            break;
                        }
                        case LIVE_ROOM: {
                            String alias = GsonTypeCache.resolveAlias("live_room");
                            arrayList2.add(new BulletinItemContent(itemId, alias, BulletinJsonUtils.toJson(cardInfo)));
                            break;
                        }
                        default:
                            break;
                    }
                }
            }

            BulletinPoll poll = item.getPoll();
            if (poll != null) {
                String alias = GsonTypeCache.resolveAlias("poll");
                arrayList2.add(new BulletinItemContent(itemId, alias, BulletinJsonUtils.toJson(poll)));
            }

            // For an INLINE_MSG item the text is written a second time under the inline_msg alias.
            // For example, an INLINE_MSG item with text "hi" yields both a text row and an
            // inline_msg row holding the same JSON string.
            String text = item.getText();
            if (text != null) {
                int type = item.getType();
                if (BulletinContentType.typeCache.get(type) == BulletinContentType.INLINE_MSG) {
                    String alias = GsonTypeCache.resolveAlias("inline_msg");
                    arrayList2.add(new BulletinItemContent(itemId, alias, BulletinJsonUtils.toJson(text)));
                }
            }

            // An item whose only data is emoji, comments or counts has no content rows and is
            // dropped, even though its base and interaction rows were built. The content list is
            // copied into a fresh ArrayList before it goes into the record.
            BulletinItemRecord bulletinItemRecord = arrayList2.isEmpty() ? null : new BulletinItemRecord(bulletinItemBase, new ArrayList(arrayList2), bulletinItemInteraction);
            return bulletinItemRecord;
        }
    }
}
