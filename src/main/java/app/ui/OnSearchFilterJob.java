/*
 * Runs the body of a search as a suspend lambda that never suspends. Each of the four contact
 * lists is narrowed to contacts whose lowercased display name and the lowercased query pass
 * a0.LJJIIJZLJL. Each hit is rebuilt by LiveInviteSearchDataSource.buildItem, and the four groups
 * are joined in the order recent, following, friend, group. Ids already taken by earlier groups
 * are skipped using the source's shared addedIds, which this run clears and refills. The joined
 * list is returned as a SearchSuccessResult.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

import coroutines.CoroutineScope;

/**
 * Filters four contact lists by name against the query and merges the matches into one
 * de-duplicated search result.
 */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.selector.invitepeople.LiveInviteSearchDataSourceProtocol$onSearch$2$1", f = "LiveInviteSearchDataSourceProtocol.kt", l = {}, m = "invokeSuspend")
public final class OnSearchFilterJob extends SuspendLambda implements Function2 {
    // Supplies buildItem and getExistingIds and owns addedIds, which every run clears and
    // rewrites.
    public final LiveInviteSearchDataSource source;
    public final String query;
    public final List<SelectorContactItem> recentContacts;
    public final List<SelectorContactItem> followingContacts;
    public final List<SelectorContactItem> friendContacts;
    public final List<SelectorContactItem> groupContacts;

    public OnSearchFilterJob(LiveInviteSearchDataSource source,
                             String query,
                             List<SelectorContactItem> recentContacts,
                             List<SelectorContactItem> followingContacts,
                             List<SelectorContactItem> friendContacts,
                             List<SelectorContactItem> groupContacts,
                             Continuation<? super OnSearchFilterJob> continuation) {
        super(2, continuation);
        this.source = source;
        this.query = query;
        this.recentContacts = recentContacts;
        this.followingContacts = followingContacts;
        this.friendContacts = friendContacts;
        this.groupContacts = groupContacts;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveInviteSearchDataSourceProtocol@86f8.onSearch$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the value the coroutine was started with is a failure; otherwise the body
        // runs straight through to its result.
        ResultUtils.throwOnFailure(obj);
        LiveInviteSearchDataSource source = this.source;
        String query = this.query;
        List<SelectorContactItem> recentContacts = this.recentContacts;
        List<SelectorContactItem> followingContacts = this.followingContacts;
        List<SelectorContactItem> friendContacts = this.friendContacts;
        List<SelectorContactItem> groupContacts = this.groupContacts;

        // A null display name counts as empty. Name and query are both lowercased with Locale.ROOT
        // so the result does not depend on the device locale, e.g. name Anna and query AN are
        // compared as anna and an. The same filter is repeated for the other three lists.
        List arrayList = new ArrayList();
        for (Object contact : recentContacts) {
            String str = ((SelectorContactItem) contact).displayName;
            if (str == null) {
                str = "";
            }
            Locale locale = Locale.ROOT;
            if (a0.LJJIIJZLJL(str.toLowerCase(locale), query.toLowerCase(locale), false)) {
                arrayList.add(contact);
            }
        }
        List arrayList2 = new ArrayList();
        for (Object contact2 : followingContacts) {
            String str = ((SelectorContactItem) contact2).displayName;
            if (str == null) {
                str = "";
            }
            Locale locale = Locale.ROOT;
            if (a0.LJJIIJZLJL(str.toLowerCase(locale), query.toLowerCase(locale), false)) {
                arrayList2.add(contact2);
            }
        }
        List arrayList3 = new ArrayList();
        for (Object contact3 : friendContacts) {
            String str = ((SelectorContactItem) contact3).displayName;
            if (str == null) {
                str = "";
            }
            Locale locale = Locale.ROOT;
            if (a0.LJJIIJZLJL(str.toLowerCase(locale), query.toLowerCase(locale), false)) {
                arrayList3.add(contact3);
            }
        }
        List arrayList4 = new ArrayList();
        for (Object contact4 : groupContacts) {
            String str = ((SelectorContactItem) contact4).displayName;
            if (str == null) {
                str = "";
            }
            Locale locale = Locale.ROOT;
            if (a0.LJJIIJZLJL(str.toLowerCase(locale), query.toLowerCase(locale), false)) {
                arrayList4.add(contact4);
            }
        }

        // Each filtered contact becomes a search-page item; getExistingIds is recomputed for every
        // item rather than once per run.
        List items1 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
        for (Object candidate : arrayList) {
            SelectorContactItem item = LiveInviteSearchDataSource.buildItem(source, (SelectorContactItem) candidate, query, source.getExistingIds());
            items1.add(item);
        }
        List items2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList2, 10));
        for (Object candidate2 : arrayList2) {
            SelectorContactItem item2 = LiveInviteSearchDataSource.buildItem(source, (SelectorContactItem) candidate2, query, source.getExistingIds());
            items2.add(item2);
        }
        List items3 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList3, 10));
        for (Object candidate3 : arrayList3) {
            SelectorContactItem item3 = LiveInviteSearchDataSource.buildItem(source, (SelectorContactItem) candidate3, query, source.getExistingIds());
            items3.add(item3);
        }
        List items4 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList4, 10));
        for (Object candidate4 : arrayList4) {
            SelectorContactItem item4 = LiveInviteSearchDataSource.buildItem(source, (SelectorContactItem) candidate4, query, source.getExistingIds());
            items4.add(item4);
        }

        // The id sets come from the filtered contacts before buildItem, one set per list, and
        // later mark which ids each group has contributed.
        List idAcc = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
        for (Object contact5 : arrayList) {
            String contactId = ((SelectorContactItem) contact5).contactId;
            idAcc.add(contactId);
        }
        Set set = ListUtils17.toSet((Iterable) idAcc);
        List idAcc2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList2, 10));
        for (Object contact6 : arrayList2) {
            String contactId2 = ((SelectorContactItem) contact6).contactId;
            idAcc2.add(contactId2);
        }
        Set set2 = ListUtils17.toSet((Iterable) idAcc2);
        List idAcc3 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList3, 10));
        for (Object contact7 : arrayList3) {
            String contactId3 = ((SelectorContactItem) contact7).contactId;
            idAcc3.add(contactId3);
        }
        Set set3 = ListUtils17.toSet((Iterable) idAcc3);
        List idAcc4 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList3, 10));
        for (Object contact8 : arrayList3) {
            String contactId4 = ((SelectorContactItem) contact8).contactId;
            idAcc4.add(contactId4);
        }
        Set set4 = ListUtils17.toSet((Iterable) idAcc4);

        // Clearing first keeps ids from an earlier search out of this one. Example: recent matches
        // a, and following matches a and b; the merge keeps a from recent, skips the following
        // copy of a, and adds b.
        source.addedIds.clear();
        source.addedIds.addAll(set);

        // The recent group is added whole, so ids repeated inside it stay repeated.
        List merged = new ArrayList();
        merged.addAll(items1);
        for (Object item5 : items2) {
            String contactId5 = ((SelectorContactItem) item5).contactId;
            if (!source.addedIds.contains(contactId5)) {
                merged.add(item5);
            }
        }
        // A group's ids are added only after that group is merged, so each group is checked
        // against earlier groups but never against itself.
        source.addedIds.addAll(set2);

        for (Object item6 : items3) {
            String contactId6 = ((SelectorContactItem) item6).contactId;
            if (!source.addedIds.contains(contactId6)) {
                merged.add(item6);
            }
        }
        source.addedIds.addAll(set3);

        for (Object item7 : items4) {
            String contactId7 = ((SelectorContactItem) item7).contactId;
            if (!source.addedIds.contains(contactId7)) {
                merged.add(item7);
            }
        }
        source.addedIds.addAll(set4);

        // The merged list is copied into a new list before being wrapped with false and the fixed
        // cursor string remote_search_cursor.
        List copy = new ArrayList();
        copy.addAll(merged);
        SearchSuccessResult result = new SearchSuccessResult(copy, false, "remote_search_cursor");
        TraceLogger.end("LiveInviteSearchDataSourceProtocol@86f8.onSearch$2$1");
        return result;
    }

    // Makes a fresh job from the same captured source, query and lists, ignoring obj, so each
    // launch gets its own instance.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnSearchFilterJob(this.source, this.query, this.recentContacts, this.followingContacts, this.friendContacts, this.groupContacts, (Continuation) continuation);
    }

    // Creates a fresh instance through create and runs its body at once with Unit as the start
    // value.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
