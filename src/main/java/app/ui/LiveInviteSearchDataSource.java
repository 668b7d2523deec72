/*
 * Serves searches in the live invite selector and shapes each search hit into a selector item.
 * search hands the keyword and this source to InviteSearchCoroutine under withContext.
 * OnSearchFilterJob calls getExistingIds and buildItem for every match and rewrites addedIds while
 * merging lists. getExistingIds reads the member ids of the current page of listState.chatInfo.
 * buildItem copies an item with search-page extras, a selected flag taken from those ids and a
 * maxReached flag taken from the template's navigator page.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Search data source of the live invite selector: filters local contacts by name and marks the
 * ones that are already selected.
 */
public final class LiveInviteSearchDataSource extends NoOpDataSource {
    /**
     * Insertion-ordered ids already placed in the merged search result; OnSearchFilterJob clears
     * and refills it on each run, so it reflects only the latest search.
     */
    public final Set<String> addedIds = new LinkedHashSet<>();
    public Deferred4 pendingDeferred;

    public LiveInviteSearchDataSource(BaseInviteTemplate template, FriendSearchConfig config) {
        super(template, config);
    }

    @Override
    public final Object search(String keyword, Continuation<? super SearchResult3> continuation) {
        return CoroutineScopeFactory2.withContext(new InviteSearchCoroutine(keyword, this, null), continuation);
    }

    public final Set<String> getExistingIds() {
        Set members;
        // A null anywhere along state, current page or member list yields the shared empty set
        // instead of null, so callers can call contains directly; repeated member ids collapse
        // into one entry.
        ContactSelectorContract connectionState = listState.chatInfo;
        if (connectionState != null) {
            ContactListData pageData = connectionState.getCurrentPage();
            if (pageData != null) {
                List memberList = pageData.members;
                if (memberList != null) {
                    List acc = new ArrayList(CollectionUtils2.collectionSizeOrDefault(memberList, 10));
                    for (Object member : memberList) {
                        String id = ((SelectorContactItem) member).contactId;
                        acc.add(id);
                    }
                    members = ListUtils17.toSet((Iterable) acc);
                } else {
                    members = null;
                }
            } else {
                members = null;
            }
        } else {
            members = null;
        }
        if (members == null) {
            return EmptySetPregetter.INSTANCE;
        }
        return members;
    }

    /**
     * A disabled item is always marked maxReached. Otherwise only enabled members of the
     * navigator's current page are counted against getMaxCount(): with a max of 3 and a page of
     * four members, one of them disabled, the count is 3 and 3 >= 3 sets maxReached.
     */
    public static SelectorContactItem buildItem(LiveInviteSearchDataSource source,
                                               SelectorContactItem item,
                                               String query,
                                               Set existingIds) {
        boolean maxReached;
        if (!item.isCurrentDisable) {
            BaseInviteTemplate template = source.context;
            ContactSelectorContract navigator = template.navigator;
            ContactListData pageData;
            List membersList;
            List listMembers;
            if (navigator != null && (pageData = navigator.getCurrentPage()) != null
                    && (membersList = pageData.members) != null) {
                List selectable = new ArrayList();
                for (Object member : membersList) {
                    if (!((SelectorContactItem) member).isCurrentDisable) {
                        selectable.add(member);
                    }
                }
                List mapped = new ArrayList(CollectionUtils2.collectionSizeOrDefault(selectable, 10));
                listMembers = mapped;
                for (Object member : selectable) {
                    mapped.add(((SelectorContactItem) member).contactId);
                }
            } else {
                // Without a navigator page the count is 0, so maxReached holds only when
                // getMaxCount() is 0 or less.
                listMembers = EmptyList2.INSTANCE;
            }
            // true once the selectable members reach the configured count
            maxReached = listMembers.size() >= template.getFactory().getConfig().getMaxCount();
        } else {
            maxReached = true;
        }
        PageInfo5 pageInfo = new PageInfo5(ContentPageType.TYPE_SEARCH_PAGE, "");
        // Marked selected when its id is among the member ids the caller passes in.
        boolean selected = existingIds.contains(item.contactId);
        Map extras = item.extras;
        // The extras are copied into a new LinkedHashMap, so adding the two search-page keys
        // leaves the original item's map untouched and keeps its key order.
        HashMap searchExtras = new LinkedHashMap(extras);
        searchExtras.put("is_search_page_item", "1");
        searchExtras.put("is_search_page_default_item", String.valueOf(0));
        return SelectorContactItem.copyWith(
                item,
                pageInfo,
                item.layoutType,
                false,
                searchExtras,
                query,
                selected,
                maxReached,
                false,
                true,
                false,
                41212);
    }
}
