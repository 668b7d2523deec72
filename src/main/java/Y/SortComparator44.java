/*
 * Bundles sixteen orderings into one Comparator, chosen by the integer passed to the constructor.
 * compare switches on that value, casts both arguments to the type that ordering expects, derives
 * one key from each and hands the pair to CompareUtils.compareValues. Callers must pass elements
 * of the matching type, since a mismatch fails at the cast with ClassCastException. Any type
 * outside 0 to 15 makes every pair compare equal, so a stable sort keeps the input order.
 */
package Y;

import X.ABGroup;
import X.ChatMessage4;
import X.CompareUtils;
import X.ListUtils17;
import X.MessageListProtocol;
import X.MsgSegment;
import X.ReportTimeParser;
import X.SellerConversationItem;
import X.SimpleConversationList;
import X.StatusMessageRecord;

import com.bytedance.touchpoint.api.model.ActivityTask;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.api.SellerMessage;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem;
import com.ss.android.ugc.aweme.report.OutreachFlowReportItem;
import com.ss.android.ugc.aweme.report.ShowReportInfo;

import app.event.ToolbarItemConfig;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SortComparator44 implements Comparator {
    /**
     * Selects the ordering; it is fixed at construction, so one instance applies the same rule on
     * every call.
     */
    public final int type;

    public SortComparator44(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return CompareUtils.compareValues(((StatusMessageRecord) obj).timestamp, ((StatusMessageRecord) obj2).timestamp);
            case 1: {
                // Newest last message first.
                List<SellerMessage> list = ((SimpleConversationList) obj2).conversation.messages;
                // The key is the createTime of whatever ListUtils17.lastItem returns; a null list,
                // or a null result, gives a null key rather than an exception.
                SellerMessage sellerMessage = list != null ? ListUtils17.lastItem(list) : null;
                Long createTime = sellerMessage != null ? sellerMessage.createTime : null;
                List<SellerMessage> list2 = ((SimpleConversationList) obj).conversation.messages;
                SellerMessage sellerMessage2 = list2 != null ? ListUtils17.lastItem(list2) : null;
                // With keys 100 for obj and 200 for obj2, the call is compareValues(200, 100), the
                // reverse of the argument order.
                return CompareUtils.compareValues(createTime, sellerMessage2 != null ? sellerMessage2.createTime : null);
            }
            case 2:
                return CompareUtils.compareValues(((BulletinEmojiItem) obj).sortKey, ((BulletinEmojiItem) obj2).sortKey);
            case 3:
                return CompareUtils.compareValues(((BulletinBaseItem) obj).getCreatorTime(), ((BulletinBaseItem) obj2).getCreatorTime());
            case 4:
                // Orders map entries by their values, which must be Integers or the cast throws
                // ClassCastException.
                return CompareUtils.compareValues((Integer) ((Map.Entry) obj).getValue(), (Integer) ((Map.Entry) obj2).getValue());
            case 5:
                return CompareUtils.compareValues(((ActivityTask) obj).time, ((ActivityTask) obj2).time);
            case 6: {
                // Newest last message first.
                List<SellerMessage> list3 = ((SellerConversationItem) obj2).messages;
                SellerMessage sellerMessage3 = list3 != null ? ListUtils17.lastItem(list3) : null;
                Long createTime3 = sellerMessage3 != null ? sellerMessage3.createTime : null;
                List<SellerMessage> list4 = ((SellerConversationItem) obj).messages;
                SellerMessage sellerMessage4 = list4 != null ? ListUtils17.lastItem(list4) : null;
                return CompareUtils.compareValues(createTime3, sellerMessage4 != null ? sellerMessage4.createTime : null);
            }
            case 7:
                return CompareUtils.compareValues(((ABGroup) obj).status, ((ABGroup) obj2).status);
            case 8:
                // Passes the ToolbarItemConfig objects themselves as keys, so the ordering is
                // whatever compareValues defines for that type.
                return CompareUtils.compareValues((ToolbarItemConfig) obj, (ToolbarItemConfig) obj2);
            case 9:
                // Orders by each protocol enum constant's declaration position, so reordering that
                // enum changes the sort; a null getProtocolEnum() result throws
                // NullPointerException.
                return CompareUtils.compareValues(((MessageListProtocol) obj).getProtocolEnum().ordinal(),
                        ((MessageListProtocol) obj2).getProtocolEnum().ordinal());
            case 10:
                return CompareUtils.compareValues(((ChatMessage4) obj).getIndex(), ((ChatMessage4) obj2).getIndex());
            case 11:
                // Cases 11 to 14 apply the same ascending index ordering to MsgSegment elements.
                return CompareUtils.compareValues(((MsgSegment) obj).index, ((MsgSegment) obj2).index);
            case 12:
                return CompareUtils.compareValues(((MsgSegment) obj).index, ((MsgSegment) obj2).index);
            case 13:
                return CompareUtils.compareValues(((MsgSegment) obj).index, ((MsgSegment) obj2).index);
            case 14:
                return CompareUtils.compareValues(((MsgSegment) obj).index, ((MsgSegment) obj2).index);
            case 15: {
                // Latest report first; items without report info count as -1.
                ShowReportInfo showReportInfo = ((OutreachFlowReportItem) obj2).getShowReportInfo();
                // Keys are passed obj2 first; for obj parsed at 5 and obj2 without report info,
                // the call is compareValues(-1, 5).
                Long reportTime = showReportInfo != null ? ReportTimeParser.parseReportTime(showReportInfo) : -1L;
                ShowReportInfo showReportInfo2 = ((OutreachFlowReportItem) obj).getShowReportInfo();
                return CompareUtils.compareValues(reportTime, showReportInfo2 != null ? ReportTimeParser.parseReportTime(showReportInfo2) : -1L);
            }
            default:
                return 0;
        }
    }
}
