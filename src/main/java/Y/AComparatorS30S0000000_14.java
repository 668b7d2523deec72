/*
 * A single Comparator class that bundles twenty-three unrelated orderings, numbered 0 to 22. The
 * integer passed to the constructor picks one of them and is stored in $classId. Each compare call
 * switches on that id and forwards both arguments to the matching static compare$N method. Most of
 * those methods cast both arguments to one type, read a single key and hand the pair to
 * CompareUtils.compare, swapping the arguments where the order is reversed. The casts are
 * unchecked, so giving an instance objects of another type throws ClassCastException.
 */
package Y;

import app.ui.ActivityStatusClient;
import app.ui.ChatLabelItem;
import app.ui.ChatMessage4;
import app.ui.CompareUtils;
import app.ui.Conversation3;
import app.ui.ContactExtra;
import app.ui.ContactTimeExtra;
import app.ui.ConversationItemType;
import app.ui.DiffItem2;
import app.ui.IMNewSearchCommonItem;
import app.ui.InboxSortable;
import app.ui.InviteItemFactory;
import app.ui.ListItemData;
import app.ui.MessageRequestSimConvInfo;
import app.ui.MessageSearchResultItem;
import app.ui.NoticeView;
import app.ui.PriorityItem;
import app.ui.PushEvent;
import app.ui.SearchAccountsSortData;
import app.ui.SearchCellDelegate;
import app.ui.SearchIndexEntry;
import app.ui.SearchSortPriority;
import app.ui.ServerMessage2;
import app.ui.StringBuilderUtils;
import app.ui.UserSearchItem;

import com.bytedance.ies.im.core.api.model.RichTextInfo;
import com.ss.android.ugc.aweme.affinity.model.SocialAffinityItem;
import com.ss.android.ugc.aweme.discover.model.Position;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.IContactListProtocol;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsTabProtocol;

import java.util.Comparator;
import java.util.Map;

public class AComparatorS30S0000000_14 implements Comparator {
  /**
   * Chooses which compare$N method this instance delegates to. It is final and set only in the
   * constructor, so one instance always applies the same ordering.
   */
  public final int $classId;

  public AComparatorS30S0000000_14(int i) {
    this.$classId = i;
  }

  /**
   * Orders ListItemData by getSortOrder with the second argument passed first, which reverses the
   * order CompareUtils.compare gives. compare$11 is identical.
   */
  public static final int compare$0(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    return CompareUtils.compare(((ListItemData) obj2).getSortOrder(), ((ListItemData) obj).getSortOrder());
  }

  public static final int compare$1(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // Ascending by getPriorityInInbox, the same key and direction as compare$8.
    return CompareUtils.compare(((InboxSortable) obj).getPriorityInInbox(), ((InboxSortable) obj2).getPriorityInInbox());
  }

  public static final int compare$10(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // Reversed by ChatLabelItem priority, because the second item's priority is passed first.
    return CompareUtils.compare(((ChatLabelItem) obj2).getPriority(), ((ChatLabelItem) obj).getPriority());
  }

  public static final int compare$11(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    return CompareUtils.compare(((ListItemData) obj2).getSortOrder(), ((ListItemData) obj).getSortOrder());
  }

  public static final int compare$12(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // Reversed by sortKey, exactly like compare$21.
    return CompareUtils.compare(((MessageRequestSimConvInfo) obj2).sortKey, ((MessageRequestSimConvInfo) obj).sortKey);
  }

  public static final int compare$13(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // Reversed by priority(), because the second contact-list entry goes first.
    return CompareUtils.compare(((IContactListProtocol) obj2).priority(), ((IContactListProtocol) obj).priority());
  }

  public static final int compare$14(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // Ascending by the priority field, first argument first.
    return CompareUtils.compare(((PriorityItem) obj).priority, ((PriorityItem) obj2).priority);
  }

  public static final int compare$15(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    return CompareUtils.compare(((FindSchoolFriendsTabProtocol) obj).tabOrder(), ((FindSchoolFriendsTabProtocol) obj2).tabOrder());
  }

  public static final int compare$16(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // Compares the priority of each notice's type. If getType returns null, this throws
    // NullPointerException.
    return CompareUtils.compare(((NoticeView) obj).getType().getPriority(), ((NoticeView) obj2).getType().getPriority());
  }

  public static final int compare$17(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // Takes a timestamp from each item's searchCellDelegate. UserSearchItem and
    // MessageSearchResultItem supply their own timestamp field; any other delegate, including null
    // (instanceof is false for null), counts as 0.
    SearchCellDelegate searchCellDelegate = ((IMNewSearchCommonItem) obj2).searchCellDelegate;
    Long firstTimestamp = 0L;
    Long secondTimestamp = searchCellDelegate instanceof UserSearchItem ? Long.valueOf(((UserSearchItem) searchCellDelegate).timestamp) : searchCellDelegate instanceof MessageSearchResultItem ? Long.valueOf(((MessageSearchResultItem) searchCellDelegate).timestamp) : 0L;
    SearchCellDelegate searchCellDelegate2 = ((IMNewSearchCommonItem) obj).searchCellDelegate;
    if (searchCellDelegate2 instanceof UserSearchItem) {
      firstTimestamp = Long.valueOf(((UserSearchItem) searchCellDelegate2).timestamp);
    } else if (searchCellDelegate2 instanceof MessageSearchResultItem) {
      firstTimestamp = Long.valueOf(((MessageSearchResultItem) searchCellDelegate2).timestamp);
    }
    // The second timestamp goes first, reversing the order. For example, first 100 and second 200
    // computes compare(200, 100).
    return CompareUtils.compare(secondTimestamp, firstTimestamp);
  }

  public static final int compare$18(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // Builds one string per entry from part1 through part5 joined by '_' and compares the two
    // strings with CompareUtils.compare. Two strings are built on every call, so a sort builds
    // them again for each comparison.
    return CompareUtils.compare(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(((SearchIndexEntry) obj).part1).append('_').append(((SearchIndexEntry) obj).part2).append('_').append(((SearchIndexEntry) obj).part3).append('_').append(((SearchIndexEntry) obj).part4).append('_').append(((SearchIndexEntry) obj).part5)), StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(((SearchIndexEntry) obj2).part1).append('_').append(((SearchIndexEntry) obj2).part2).append('_').append(((SearchIndexEntry) obj2).part3).append('_').append(((SearchIndexEntry) obj2).part4).append('_').append(((SearchIndexEntry) obj2).part5)));
  }

  public static final int compare$19(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // Ranks account search results by a chain of keys, each used only when all earlier ones tie:
    // presence of sortData, highlightStartIdx, preferred status, SearchSortPriority value, then
    // conversationUpdatedTime.
    IMNewSearchCommonItem iMNewSearchCommonItem = (IMNewSearchCommonItem) obj;
    IMNewSearchCommonItem iMNewSearchCommonItem2 = (IMNewSearchCommonItem) obj2;
    SearchAccountsSortData searchAccountsSortData = iMNewSearchCommonItem.sortData;
    // A null here returns 1 unless the other item also lacks sortData, in which case the pair
    // ties with 0.
    if (searchAccountsSortData == null) {
      return iMNewSearchCommonItem2.sortData == null ? 0 : 1;
    }
    // At this point the first item has sortData. If only the second item lacks it, the first sorts
    // ahead.
    SearchAccountsSortData searchAccountsSortData2 = iMNewSearchCommonItem2.sortData;
    if (searchAccountsSortData2 == null) {
      return -1;
    }
    int firstStart = searchAccountsSortData.highlightStartIdx;
    int secondStart = searchAccountsSortData2.highlightStartIdx;
    // The earlier match start wins. For example, starts 2 and 5 return 2 - 5 = -3, placing the
    // first item ahead.
    if (firstStart != secondStart) {
      return firstStart - secondStart;
    }
    int firstStatus = searchAccountsSortData.sortStatus;
    boolean isOlder = true;
    // statuses 0, 2 and 5 sort ahead of all others
    boolean firstPreferred = firstStatus == 0 || firstStatus == 2 || firstStatus == 5;
    int secondStatus = searchAccountsSortData2.sortStatus;
    boolean secondPreferred = secondStatus == 0 || secondStatus == 2 || secondStatus == 5;
    // The status split decides the result only when exactly one side is preferred. When both or
    // neither are preferred, the comparison falls through to the priority and time keys.
    if (firstPreferred == secondPreferred) {
      // getSortPriority turns rank, isGroupChat and ascending into one int; the smaller value
      // sorts first.
      int sortPriority = SearchSortPriority.getSortPriority(searchAccountsSortData.rank, searchAccountsSortData.isGroupChat, searchAccountsSortData.ascending);
      int sortPriority2 = SearchSortPriority.getSortPriority(searchAccountsSortData2.rank, searchAccountsSortData2.isGroupChat, searchAccountsSortData2.ascending);
      if (sortPriority != sortPriority2) {
        return sortPriority - sortPriority2;
      }
      // The newer update time sorts first. For times 500 and 300 the result is -1; for 300 and
      // 500, isOlder stays true and the result is 1; equal times clear isOlder and return 0.
      long firstTime = searchAccountsSortData.conversationUpdatedTime;
      long secondTime = searchAccountsSortData2.conversationUpdatedTime;
      if (firstTime > secondTime) {
        return -1;
      }
      if (firstTime >= secondTime) {
        isOlder = false;
      }
      return !isOlder ? 0 : 1;
    }
    // Exactly one side is preferred here. The preferred side maps to 0 and the other to 1, so a
    // preferred first item gives 0 - 1 = -1.
    return (firstPreferred ? 0 : 1) - (secondPreferred ? 0 : 1);
  }

  @Override // java.util.Comparator
  public final int compare(Object obj, Object obj2) {
    // Ids with no case return 0, which makes every pair equal; under a stable sort this keeps the
    // input order.
    switch (this.$classId) {
      case 0:
        return compare$0(this, obj, obj2);
      case 1:
        return compare$1(this, obj, obj2);
      case 2:
        return compare$2(this, obj, obj2);
      case 3:
        return compare$3(this, obj, obj2);
      case 4:
        return compare$4(this, obj, obj2);
      case 5:
        return compare$5(this, obj, obj2);
      case 6:
        return compare$6(this, obj, obj2);
      case 7:
        return compare$7(this, obj, obj2);
      case 8:
        return compare$8(this, obj, obj2);
      case 9:
        return compare$9(this, obj, obj2);
      case 10:
        return compare$10(this, obj, obj2);
      case 11:
        return compare$11(this, obj, obj2);
      case 12:
        return compare$12(this, obj, obj2);
      case 13:
        return compare$13(this, obj, obj2);
      case 14:
        return compare$14(this, obj, obj2);
      case 15:
        return compare$15(this, obj, obj2);
      case 16:
        return compare$16(this, obj, obj2);
      case 17:
        return compare$17(this, obj, obj2);
      case 18:
        return compare$18(this, obj, obj2);
      case 19:
        return compare$19(this, obj, obj2);
      case 20:
        return compare$20(this, obj, obj2);
      case 21:
        return compare$21(this, obj, obj2);
      case 22:
        return compare$22(this, obj, obj2);
      default:
        return 0;
    }
  }

  public static final int compare$2(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // A null uid is treated as an empty string. The test is whether InviteItemFactory.isBlank
    // reports the uid as blank.
    String uid = ((BaseContact) obj).getUid();
    if (uid == null) {
      uid = "";
    }
    Boolean firstHasUid = Boolean.valueOf(!InviteItemFactory.isBlank(uid));
    String uid2 = ((BaseContact) obj2).getUid();
    // The Boolean for the first contact is passed first, so contacts with a uid sort before or
    // after those without one according to how CompareUtils.compare orders Booleans.
    return CompareUtils.compare(firstHasUid, Boolean.valueOf(!InviteItemFactory.isBlank(uid2 != null ? uid2 : "")));
  }

  public static final int compare$20(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // Each PushEvent yields an index. MESSAGE events use their message's getIndex; other types use
    // the index of the conversation's getLastShowMessage. A null message, conversation or last
    // message gives 0.
    PushEvent secondEvent = (PushEvent) obj2;
    long secondIndex;
    if (secondEvent.type == ConversationItemType.MESSAGE) {
      ChatMessage4 message = secondEvent.message;
      secondIndex = message != null ? message.getIndex() : 0L;
    } else {
      Conversation3 conversation = secondEvent.conversation;
      ChatMessage4 lastShowMessage = conversation != null ? conversation.getLastShowMessage() : null;
      secondIndex = lastShowMessage != null ? lastShowMessage.getIndex() : 0L;
    }
    PushEvent firstEvent = (PushEvent) obj;
    long firstIndex = 0L;
    if (firstEvent.type == ConversationItemType.MESSAGE) {
      ChatMessage4 message = firstEvent.message;
      if (message != null) {
        firstIndex = message.getIndex();
      }
    } else {
      Conversation3 conversation = firstEvent.conversation;
      if (conversation != null) {
        ChatMessage4 lastShowMessage = conversation.getLastShowMessage();
        if (lastShowMessage != null) {
          firstIndex = lastShowMessage.getIndex();
        }
      }
    }
    // The second index goes first, reversing the order. For example, first 7 and second 9 computes
    // compare(9, 7).
    return CompareUtils.compare(Long.valueOf(secondIndex), Long.valueOf(firstIndex));
  }

  public static final int compare$21(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    return CompareUtils.compare(((MessageRequestSimConvInfo) obj2).sortKey, ((MessageRequestSimConvInfo) obj).sortKey);
  }

  public static final int compare$22(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // Uses the time of a ContactTimeExtra on each contact's info, or 0 when extra is null or
    // another subtype. If getInfo returns null, this throws NullPointerException.
    ContactExtra secondExtra = ((IMContact) obj2).getInfo().extra;
    ContactTimeExtra contactTimeExtra = secondExtra instanceof ContactTimeExtra ? (ContactTimeExtra) secondExtra : null;
    long firstTime = 0L;
    Long secondTime = contactTimeExtra != null ? contactTimeExtra.time : 0L;
    ContactExtra firstExtra = ((IMContact) obj).getInfo().extra;
    if (firstExtra instanceof ContactTimeExtra) {
      firstTime = ((ContactTimeExtra) firstExtra).time;
    }
    // The second contact's time goes first, so the order is reversed.
    return CompareUtils.compare(secondTime, Long.valueOf(firstTime));
  }

  public static final int compare$3(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // An item that is not InboxSortable passes null as its key, so where it lands depends on how
    // CompareUtils.compare treats null.
    return CompareUtils.compare(((DiffItem2) obj) instanceof InboxSortable ? ((InboxSortable) obj).getPriorityInInbox() : null, ((DiffItem2) obj2) instanceof InboxSortable ? ((InboxSortable) obj2).getPriorityInInbox() : null);
  }

  public static final int compare$4(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // Ascending by the serverSeq held in each message's info.
    return CompareUtils.compare(((ServerMessage2) obj).info.serverSeq, ((ServerMessage2) obj2).info.serverSeq);
  }

  public static final int compare$5(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // Ascending by getPosition.
    return CompareUtils.compare(((RichTextInfo) obj).getPosition(), ((RichTextInfo) obj2).getPosition());
  }

  public static final int compare$6(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // Ascending by the begin offset of each Position.
    return CompareUtils.compare(((Position) obj).getBegin(), ((Position) obj2).getBegin());
  }

  public static final int compare$7(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // Reversed by score, because the second item's score is passed first.
    return CompareUtils.compare(((SocialAffinityItem) obj2).score, ((SocialAffinityItem) obj).score);
  }

  public static final int compare$8(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    return CompareUtils.compare(((InboxSortable) obj).getPriorityInInbox(), ((InboxSortable) obj2).getPriorityInInbox());
  }

  public static final int compare$9(AComparatorS30S0000000_14 aComparatorS30S0000000_14, Object obj, Object obj2) {
    // Orders map entries by the size of the peers collection in each ActivityStatusClient value.
    // The second entry goes first, so the order is reversed.
    return CompareUtils.compare(((ActivityStatusClient) ((Map.Entry) obj2).getValue()).peers.size(), ((ActivityStatusClient) ((Map.Entry) obj).getValue()).peers.size());
  }
}
