/*
 * Converts a list of bulletin UI items back into BulletinItemRecord values for storage, using the
 * same three-part layout as BulletinItemConverter: base row, interaction row and content rows.
 * Here the content is chosen by the item's runtime class rather than by getters. The class checks
 * are independent, so an item matching several classes contributes rows from each. Items without
 * an id or without any content row are skipped, and the returned list keeps input order.
 */
package app.ui;

import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinCommentDB;
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinCommentDBOverview;
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemBase;
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemContent;
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemInteraction;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinCommentUIOverview;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardInfo;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinImage;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPoll;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts bulletin UI items into database records.
 */
public final class BulletinItemMapper {
    /**
     * Every element of list must be a BulletinBaseItem, or the cast below throws
     * ClassCastException. An empty list gives an empty result. markUnread only affects the read
     * flag, and str is copied into every base row.
     */
    public static final List convertBaseItems(String str, List list, boolean markUnread) {
        BulletinItemInteraction bulletinItemInteraction;
        BulletinItemRecord bulletinItemRecord;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            BulletinBaseItem bulletinBaseItem = (BulletinBaseItem) obj;
            Long rawId = bulletinBaseItem.getItemId();
            // A null id yields no record for this item, and the loop moves on to the next one
            // rather than returning.
            if (rawId != null) {
                String itemId = rawId.toString();
                if (itemId != null) {
                    User publishUser = bulletinBaseItem.getPublishUser();
                    String uid = publishUser != null ? publishUser.getUid() : null;
                    // A missing publisher or uid is stored as an empty string, so the base row's
                    // uid is never null here.
                    if (uid == null) {
                        uid = "";
                    }
                    // read flag: 0 only when markUnread is set and the item has not been read
                    BulletinItemBase bulletinItemBase = new BulletinItemBase(itemId, str, bulletinBaseItem.getUpdateTime(), bulletinBaseItem.getCreateTime(), uid, Integer.valueOf(bulletinBaseItem.getContentType().getType()), Integer.valueOf((!markUnread || bulletinBaseItem.getHasRead()) ? 1 : 0), 0, bulletinBaseItem.getStatus(), bulletinBaseItem.getStyleId());
                    // Emoji JSON is computed once and reused by whichever interaction branch below
                    // is taken.
                    String json = BulletinJsonUtils.toJson(bulletinBaseItem.getEmojiList());
                    BulletinCommentUIOverview commentOverview = bulletinBaseItem.getCommentOverview();
                    // There are three outcomes: a converted comment list, an overview whose list
                    // is null (stored as a null list with the total kept), or toJson receiving
                    // null when there is no overview.
                    if (commentOverview != null) {
                        Boolean enableComment = commentOverview.getEnableComment();
                        List<BulletinDiffItem> comments = commentOverview.getComments();
                        if (comments != null) {
                            // Only BulletinCommentContentItem entries are kept, and any other
                            // BulletinDiffItem is left out of the stored comments. For example, a
                            // list of 5 entries that includes 2 other kinds stores 3 comments.
                            ArrayList arrayList2 = new ArrayList();
                            for (Object obj2 : comments) {
                                if (obj2 instanceof BulletinCommentContentItem) {
                                    arrayList2.add(obj2);
                                }
                            }
                            Iterable<BulletinCommentContentItem> iterable = arrayList2;
                            ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                            // Each kept entry's fields are copied one to one into a
                            // BulletinCommentDB, in list order.
                            for (BulletinCommentContentItem bulletinCommentContentItem : iterable) {
                                arrayList3.add(new BulletinCommentDB(bulletinCommentContentItem.cid, bulletinCommentContentItem.text, bulletinCommentContentItem.uid, bulletinCommentContentItem.avatarThumb, bulletinCommentContentItem.commentLanguage, bulletinCommentContentItem.status));
                            }
                            bulletinItemInteraction = new BulletinItemInteraction(itemId, json, BulletinJsonUtils.toJson(new BulletinCommentDBOverview(enableComment, arrayList3, commentOverview.getTotal())), bulletinBaseItem.getViewCount(), BulletinJsonUtils.toJson(bulletinBaseItem.getBottomStruct()));
                        } else {
                            bulletinItemInteraction = new BulletinItemInteraction(itemId, json, BulletinJsonUtils.toJson(new BulletinCommentDBOverview(enableComment, null, commentOverview.getTotal())), bulletinBaseItem.getViewCount(), BulletinJsonUtils.toJson(bulletinBaseItem.getBottomStruct()));
                        }
                    } else {
                        bulletinItemInteraction = new BulletinItemInteraction(itemId, json, BulletinJsonUtils.toJson((Object) null), bulletinBaseItem.getViewCount(), BulletinJsonUtils.toJson(bulletinBaseItem.getBottomStruct()));
                    }
                    // Content rows collected from the class checks below; the record is built only
                    // if at least one row is added.
                    ArrayList arrayList4 = new ArrayList();
                    // Text items of LINK type store both text and links. Any other content type
                    // stores only the text, so links on such an item are not saved.
                    if (bulletinBaseItem instanceof BulletinTextItem) {
                        BulletinTextItem bulletinTextItem = (BulletinTextItem) bulletinBaseItem;
                        if (bulletinTextItem.contentType.getType() == BulletinContentType.LINK.getType()) {
                            String str2 = bulletinTextItem.text;
                            if (str2 != null) {
                                String alias = GsonTypeCache.resolveAlias("text");
                                arrayList4.add(new BulletinItemContent(itemId, alias, BulletinJsonUtils.toJson(str2)));
                            }
                            List<String> list2 = bulletinTextItem.links;
                            if (list2 != null) {
                                String alias2 = GsonTypeCache.resolveAlias("links");
                                arrayList4.add(new BulletinItemContent(itemId, alias2, BulletinJsonUtils.toJson(list2)));
                            }
                        } else {
                            String str3 = bulletinTextItem.text;
                            if (str3 != null) {
                                String alias3 = GsonTypeCache.resolveAlias("text");
                                arrayList4.add(new BulletinItemContent(itemId, alias3, BulletinJsonUtils.toJson(str3)));
                            }
                        }
                    }
                    // Photo items contribute their image list under the images alias when the list
                    // is non-null.
                    if (bulletinBaseItem instanceof BulletinPhotoItem) {
                        List<BulletinImage> list3 = ((BulletinPhotoItem) bulletinBaseItem).images;
                        if (list3 != null) {
                            String alias4 = GsonTypeCache.resolveAlias("images");
                            arrayList4.add(new BulletinItemContent(itemId, alias4, BulletinJsonUtils.toJson(list3)));
                        }
                    }
                    // Video items contribute their forwarded Aweme under the forward_aweme alias
                    // when it is non-null.
                    if (bulletinBaseItem instanceof BulletinVideoItem) {
                        Aweme aweme = ((BulletinVideoItem) bulletinBaseItem).aweme;
                        if (aweme != null) {
                            String alias5 = GsonTypeCache.resolveAlias("forward_aweme");
                            arrayList4.add(new BulletinItemContent(itemId, alias5, BulletinJsonUtils.toJson(aweme)));
                        }
                    }
                    // The card is stored under lynx_card when the type is LYNX_CARD and under
                    // live_room when it is LIVE_ROOM. With any other type the card is skipped.
                    if (bulletinBaseItem instanceof BulletinLiveRoomItem) {
                        BulletinCardInfo bulletinCardInfo = ((BulletinLiveRoomItem) bulletinBaseItem).cardInfo;
                        if (bulletinCardInfo != null) {
                            int type = bulletinBaseItem.getContentType().getType();
                            if (type == BulletinContentType.LYNX_CARD.getType() ? true : type == BulletinContentType.LIVE_ROOM.getType()) {
                                String alias6 = GsonTypeCache.resolveAlias(type == BulletinContentType.LYNX_CARD.getType() ? "lynx_card" : "live_room");
                                arrayList4.add(new BulletinItemContent(itemId, alias6, BulletinJsonUtils.toJson(bulletinCardInfo)));
                            }
                        }
                    }
                    // A hybrid card is always stored under lynx_card, without checking the content
                    // type.
                    if (bulletinBaseItem instanceof BulletinCardItem) {
                        BulletinCardInfo bulletinCardInfo2 = ((BulletinCardItem) bulletinBaseItem).hybridCard;
                        if (bulletinCardInfo2 != null) {
                            String alias7 = GsonTypeCache.resolveAlias("lynx_card");
                            arrayList4.add(new BulletinItemContent(itemId, alias7, BulletinJsonUtils.toJson(bulletinCardInfo2)));
                        }
                    }
                    // Items of this class contribute their poll under the poll alias when it is
                    // non-null.
                    if (bulletinBaseItem instanceof BulletinListener) {
                        BulletinPoll bulletinPoll = ((BulletinListener) bulletinBaseItem).poll;
                        if (bulletinPoll != null) {
                            String alias8 = GsonTypeCache.resolveAlias("poll");
                            arrayList4.add(new BulletinItemContent(itemId, alias8, BulletinJsonUtils.toJson(bulletinPoll)));
                        }
                    }
                    // Unlike the other branches, this one adds a row even when inlineText is null,
                    // in which case toJson receives null. A non-null CharSequence is turned into a
                    // String first.
                    if (bulletinBaseItem instanceof InlineBulletinItem) {
                        String alias9 = GsonTypeCache.resolveAlias("inline_msg");
                        CharSequence charSequence = ((InlineBulletinItem) bulletinBaseItem).inlineText;
                        arrayList4.add(new BulletinItemContent(itemId, alias9, BulletinJsonUtils.toJson(charSequence != null ? charSequence.toString() : null)));
                    }
                    // No content rows means the item is skipped, just as with a missing id. The
                    // content list is copied into a new ArrayList for the record.
                    if (!arrayList4.isEmpty()) {
                        bulletinItemRecord = new BulletinItemRecord(bulletinItemBase, new ArrayList(arrayList4), bulletinItemInteraction);
                    } else {
                        bulletinItemRecord = null;
                    }
                } else {
                    bulletinItemRecord = null;
                }
            } else {
                bulletinItemRecord = null;
            }
            // Only non-null records reach the result, so it can hold fewer entries than the input.
            if (bulletinItemRecord != null) {
                arrayList.add(bulletinItemRecord);
            }
        }
        return arrayList;
    }
}
