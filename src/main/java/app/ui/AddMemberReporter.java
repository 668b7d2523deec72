/*
 * Turns add-member steps into the analytics events choose_add_member, show_add_member and
 * finish_add_member. Each method builds a mutable map of string parameters. The map starts with
 * enter_from and enter_method from the session's state handler, and optional fields are added
 * after them. The method then looks up the chat-detail analytics service and, only if one is
 * registered, converts the map to a Pair array and sends it with the common parameters. The
 * session is taken once, from the page at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class AddMemberReporter implements AddMemberReport {
    public final ChatContext page;
    public final ChatSessionBase session;

    public AddMemberReporter(ChatContext page) {
        this.page = page;
        // The session is read only here, so the page's getFactory must already return its config;
        // the delegates in this package assign pageConfig before building this reporter for that
        // reason.
        this.session = page.getFactory();
    }

    @Override
    public final void chooseAddMember(Integer rank, String memberId, String label, String type) {
        Pair pairEnterFrom = new Pair("enter_from", this.session.getStateHandler().getEnterFrom());
        Pair pairEnterMethod = new Pair("enter_method", this.session.getStateHandler().getEnterMethod());
        Map mutableMap = MapUtilsKt.mutableMapOf(new Pair[]{pairEnterFrom, pairEnterMethod});
        // Unlike showAddMember, to_user_id is left out entirely when null, while empty label or
        // type strings are still sent.
        if (memberId != null) {
            mutableMap.put("to_user_id", memberId);
        }
        if (rank != null) {
            // Rank is sent as a decimal string, e.g. 3 becomes "3".
            mutableMap.put("rank_num", String.valueOf(rank.intValue()));
        }
        if (label != null) {
            mutableMap.put("member_label", label);
        }
        if (type != null) {
            mutableMap.put("member_type", type);
        }
        // The map is built even when no analytics implementation is found; in that case nothing is
        // sent.
        IIMChatDetailAnalytics analytics = (IIMChatDetailAnalytics) PluggableExtentionKt.pluggableSpiForReal(IIMChatDetailAnalytics.class);
        if (analytics != null) {
            Collection arrayPairs = MapEntryUtils.toPairList(mutableMap);
            Pair[] args = (Pair[]) arrayPairs.toArray(new Pair[0]);
            Map commonParams = CommonParamsProvider.INSTANCE.getCommonParams();
            analytics.trackEvent("choose_add_member", args, commonParams);
        }
    }

    @Override
    public final void showAddMember(Integer rank, String memberId, String label, String type) {
        // to_user_id is always present here, even when memberId is null.
        Pair pairMemberId = new Pair("to_user_id", memberId);
        Pair pairEnterFrom = new Pair("enter_from", this.session.getStateHandler().getEnterFrom());
        Pair pairEnterMethod = new Pair("enter_method", this.session.getStateHandler().getEnterMethod());
        Map mutableMap = MapUtilsKt.mutableMapOf(new Pair[]{pairMemberId, pairEnterFrom, pairEnterMethod});
        if (rank != null) {
            mutableMap.put("rank_num", String.valueOf(rank.intValue()));
        }
        // Empty strings are dropped, so a label of "" sends no member_label key.
        if (label != null && label.length() > 0) {
            mutableMap.put("member_label", label);
        }
        if (type != null && type.length() > 0) {
            mutableMap.put("member_type", type);
        }
        IIMChatDetailAnalytics analytics = (IIMChatDetailAnalytics) PluggableExtentionKt.pluggableSpiForReal(IIMChatDetailAnalytics.class);
        if (analytics != null) {
            Collection arrayPairs = MapEntryUtils.toPairList(mutableMap);
            Pair[] args = (Pair[]) arrayPairs.toArray(new Pair[0]);
            Map commonParams = CommonParamsProvider.INSTANCE.getCommonParams();
            analytics.trackEvent("show_add_member", args, commonParams);
        }
    }

    @Override
    public final void finishAddMember(List successMembers, String extra, Map fallbackArgs, Map uiArgs, Map userArgs) {
        ChatMembers currentPage;
        List<SelectorContactItem> items;
        Integer size;
        ChatInfo chatInfo = this.page.chatInfo;
        // Nothing is reported unless the page has chat info with a current page whose items list
        // is non-null.
        if (chatInfo != null && (currentPage = chatInfo.getCurrentPage()) != null && (items = currentPage.items) != null) {
            Collection uidList = new ArrayList();
            for (SelectorContactItem selItem : items) {
                BaseContact baseContact = null;
                Object rawObj = selItem.extras.get("contact");
                // Only contacts stored under the contact extra as IMUser contribute a uid. Other
                // items, and users whose uid is null, are skipped here but still counted in
                // add_member_cnt.
                if (rawObj instanceof IMUser) {
                    baseContact = (BaseContact) rawObj;
                }
                if (baseContact != null) {
                    String uid = baseContact.getUid();
                    if (uid != null) {
                        uidList.add(uid);
                    }
                }
            }
            // The collected uids are joined with commas, e.g. uids 12 and 34 give "12,34".
            String uidSetStr = CollectionJoinUtils.joinToString(uidList, ",", null, null, null, 62);
            Pair pairUidSet = new Pair("to_user_id_set", uidSetStr);
            Pair pairEnterFrom = new Pair("enter_from", this.session.getStateHandler().getEnterFrom());
            Pair pairEnterMethod = new Pair("enter_method", this.session.getStateHandler().getEnterMethod());
            // Counts every item on the current page, not just those that yielded a uid.
            Pair pairCnt = new Pair("add_member_cnt", String.valueOf(items.size()));
            // A null successMembers list reports "0"; otherwise its size is sent, e.g. two members
            // give "2".
            String successStr = (successMembers == null || (size = Integer.valueOf(successMembers.size())) == null) ? "0" : String.valueOf(size.intValue());
            Pair pairCntSuccess = new Pair("add_member_cnt_success", successStr);
            Pair pairGroupType = new Pair("group_type", GroupServiceRegistry.getGroupService().getGroupType(extra));
            Map mutableMap = MapUtilsKt.mutableMapOf(new Pair[]{pairUidSet, pairEnterFrom, pairEnterMethod, pairCnt, pairCntSuccess, pairGroupType});
            // Later putAll calls overwrite earlier keys, so userArgs wins over uiArgs, which wins
            // over fallbackArgs, and all three can replace the base fields. For example, an
            // enter_from from fallbackArgs is replaced by one in userArgs.
            if (fallbackArgs != null) {
                mutableMap.putAll(fallbackArgs);
            }
            if (uiArgs != null) {
                mutableMap.putAll(uiArgs);
            }
            if (userArgs != null) {
                mutableMap.putAll(userArgs);
            }
            IIMChatDetailAnalytics analytics = (IIMChatDetailAnalytics) PluggableExtentionKt.pluggableSpiForReal(IIMChatDetailAnalytics.class);
            if (analytics != null) {
                Collection arrayPairs = MapEntryUtils.toPairList(mutableMap);
                Pair[] args = (Pair[]) arrayPairs.toArray(new Pair[0]);
                Map commonParams = CommonParamsProvider.INSTANCE.getCommonParams();
                analytics.trackEvent("finish_add_member", args, commonParams);
            }
        }
    }
}
