/*
 * Builds single-shot results for contact and conversation search, and subscribe runs one of four
 * bodies chosen by kind. Kinds 0 and 1 parse a uid and a leading integer from query and ask the
 * ConversationStore2 held in data to load a page, with a callback wrapped around the emitter. Kind
 * 2 filters the IMUsers in data by follow and follower status and fuzzy-matches query against one
 * field after another. It tags each hit with a search type and match metadata, then sorts the
 * hits. Kind 3 looks users up by query in the contact repository and may add the signed-in user.
 */
package app.ui;

import app.lambda.SwitchingComparator;

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;
import com.ss.android.ugc.aweme.im.sharepanel.impl.experiment.ShareSimpleFuzzySearchConfig;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.socialsharesearch.api.ISocialSearchService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.a0;

public class ContactSearchSource2 implements SingleSource {
    // Selects which of the merged subscribe bodies runs.
    public final int kind;

    /**
     * Search text for kinds 2 and 3, which call methods on it directly, so it must be non-null
     * there; for kinds 0 and 1 it is the text that the uid and first segment are parsed from.
     */
    public String query;

    /**
     * A ConversationStore2 for kinds 0 and 1, and for kinds 2 and 3 a List whose IMUser elements
     * are searched while other elements are skipped.
     */
    public Object data;

    public ContactSearchSource2(Object arg1, String arg2, int arg3) {
        this.kind = arg3;
        this.data = arg1;
        this.query = arg2;
    }

    /**
     * The model argument is not stored; skipList becomes query and forwardList becomes data.
     */
    public ContactSearchSource2(SearchRelationModel model, String skipList, List forwardList, int k) {
        super();
        this.kind = k;
        this.query = skipList;
        this.data = forwardList;
    }

    /**
     * Rejects a non-positive uid or a negative first segment through tryOnError; the message
     * reports only uid even when the segment caused the rejection. Otherwise this method signals
     * nothing itself, and the page load's callback, built around the emitter, completes it.
     */
    public static final void emitSingleConversation(ContactSearchSource2 source, ResolveEmitter emitter) {
        long uid = ImSettingsHelper.getSettingLong(source.query);
        int firstSegment = ImSettingsHelper.parseFirstSegmentInt(source.query);
        if((uid <= 0) || ((firstSegment < 0))) {
            emitter.tryOnError(new IllegalArgumentException("createSingleConversation() uid invalid: uid = " + uid));
            return;
        }

        // The emitter is cast to DownloadEmitter for the callback, so callers must pass one; uid
        // is handed to loadPage as its decimal text.
        ConversationStore2 store = (ConversationStore2)source.data;
        String uidText = String.valueOf(uid);
        store.loadPage(firstSegment, new ConversationCallback3(((DownloadEmitter)emitter), 4), uidText);
    }

    /**
     * Same checks and page load as emitSingleConversation; only the tag given to
     * ConversationCallback3 differs, 18 instead of 4.
     */
    public static final void emitSingleConversationWithType(ContactSearchSource2 source, ResolveEmitter emitter) {
        long uid = ImSettingsHelper.getSettingLong(source.query);
        int firstSegment = ImSettingsHelper.parseFirstSegmentInt(source.query);
        if((uid <= 0) || ((firstSegment < 0))) {
            emitter.tryOnError(new IllegalArgumentException("createSingleConversation() uid invalid: uid = " + uid));
            return;
        }

        ConversationStore2 store = (ConversationStore2)source.data;
        String uidText = String.valueOf(uid);
        store.loadPage(firstSegment, new ConversationCallback3(((DownloadEmitter)emitter), 18), uidText);
    }

    /**
     * Succeeds with the matched users sorted by UserSearchTypeComparator. When the social search
     * service or its organization data source is null, the emitter is not called at all.
     */
    public static final void getMsgConversationList(ContactSearchSource2 source, ResolveEmitter emitter) {
        ISocialSearchService.Companion.getClass();
        ISocialSearchService searchService = SocialSearchServiceHolder.get();
        if(searchService != null) {
            OrganizationDataSource matcher = searchService.getOrganizationDataSource();
            if(matcher != null) {
                String lowerQuery = source.query.toLowerCase(Locale.ROOT);

                List sourceItems = (List)source.data;
                ArrayList imUsers = new ArrayList<>();
                for(Object item : sourceItems) {
                    if(item instanceof IMUser) {
                        imUsers.add(item);
                    }
                }

                if(imUsers.isEmpty()) {
                    emitter.onSuccess(EmptyImmutableList.INSTANCE);
                }

                // Holds each user whose first matching field scores above zero; a hit ends that
                // user's pass, so one pass adds a user at most once.
                ArrayList results = new ArrayList<>();

                List allItems = (List)source.data;
                ArrayList allUsers = new ArrayList<>();
                for(Object item : allItems) {
                    if(item instanceof IMUser) {
                        allUsers.add(item);
                    }
                }

                // A candidate needs a non-null contact util service that reports it not eligible,
                // and must not be blocked. Its follow status must be in followStatusList, or else
                // its follower status must be in followerStatusList.
                ArrayList candidates = new ArrayList<>();
                for(Object item : allUsers) {
                    IMUser user = (IMUser)item;
                    IIMContactUtilService.Companion.getClass();
                    IIMContactUtilService contactUtilService = ContactUtilServiceHolder.get();
                    if(contactUtilService != null && !contactUtilService.isUserEligible(user) && !user.isBlock()) {
                        LazyValue configHolder = FuzzySearchConfigs.simpleConfig;
                        ShareSimpleFuzzySearchConfig config = (ShareSimpleFuzzySearchConfig)configHolder.getValue();
                        List followStatusList;
                        // A missing config or list counts as empty, so with no config neither
                        // status test can pass and no user becomes a candidate.
                        if(config == null || (followStatusList = config.followStatusList) == null) {
                            followStatusList = EmptyImmutableList.INSTANCE;
                        }

                        if(!followStatusList.contains(user.getFollowStatus())) {
                            ShareSimpleFuzzySearchConfig followerConfig = (ShareSimpleFuzzySearchConfig)configHolder.getValue();
                            List followerStatusList;
                            if(followerConfig == null || (followerStatusList = followerConfig.followerStatusList) == null) {
                                followerStatusList = EmptyImmutableList.INSTANCE;
                            }

                            if(!followerStatusList.contains(user.getFollowerStatus())) {
                                continue;
                            }
                        }

                        candidates.add(item);
                    }
                }

                ShareSimpleFuzzySearchConfig limitConfig = (ShareSimpleFuzzySearchConfig)FuzzySearchConfigs.simpleConfig.getValue();
                // The count handed to ListUtils.take comes from upperLimit, or 0 when the config
                // is missing, and only the taken users are matched below.
                for(Iterator iterator = ListUtils.take(candidates, limitConfig != null ? limitConfig.upperLimit : 0).iterator(); iterator.hasNext();) {
                    IMUser user = (IMUser)iterator.next();
                    // Field lengths are checked against the query length minus and plus one, with
                    // the lower bound floored at 0: query "abc" gives 2 and 4, and an empty query
                    // gives 0 and 1.
                    int minLength = source.query.length() - 1;
                    if(minLength < 0) {
                        minLength = 0;
                    }

                    int maxLength = source.query.length() + 1;

                    String alias = AliasGenerator.generate(user);
                    // Fields are tried in a fixed order and the first score above 0.0 wins: alias
                    // (only when fuzzy search is enabled), unique id or short id, remark name,
                    // contact name, contact name pinyin, nickname. In that order the winner sets
                    // searchType to 0, 1, 5, 2, 2 and 3. It also sets MatchMeta's second argument,
                    // which doubles as the map key, to 0, 2, 0, 1, none and 1.
                    if(FuzzySearchConfig.isEnabled() && StringParser.isNotEmpty(alias) && ContactSearchSourceKtCompat2.isWithinRange(minLength, maxLength, alias)) {
                        MatchResult4 aliasMatch = matcher.fetchOrganizations(lowerQuery, alias);
                        if(aliasMatch.score > 0.0) {
                            user.searchType = 0;
                            MatchMeta aliasMeta = new MatchMeta(matcher, 0, alias == null ? "" : alias, aliasMatch);
                            // Clearing before putAll leaves only the winning field's entry in the
                            // map returned by getAllMatchMetaCopy, and the same MatchMeta becomes
                            // the primary one.
                            user.getAllMatchMetaCopy().clear();
                            Map aliasMetaMap = user.getAllMatchMetaCopy();
                            Integer aliasKey = 0;
                            aliasMetaMap.putAll(PairMaps.mapOf(new Pair<>(aliasKey, aliasMeta)));
                            user.setPrimaryMatchMetaCopy(aliasMeta);
                            results.add(user);
                            continue;
                        }
                    }

                    String uniqueId = user.getUniqueId();
                    String shortId = user.getShortId();
                    // Short id is tried only when unique id is empty or out of range. A unique id
                    // that passes the range test but scores 0 skips short id and falls through to
                    // remark name.
                    if(StringParser.isNotEmpty(uniqueId) && ContactSearchSourceKtCompat2.isWithinRange(minLength, maxLength, uniqueId)) {
                        MatchResult4 uniqueIdMatch = matcher.fetchOrganizations(lowerQuery, uniqueId);
                        if(uniqueIdMatch.score > 0.0) {
                            user.searchType = 1;
                            MatchMeta uniqueIdMeta = new MatchMeta(matcher, 2, uniqueId, uniqueIdMatch);
                            user.getAllMatchMetaCopy().clear();
                            Map uniqueIdMetaMap = user.getAllMatchMetaCopy();
                            Integer uniqueIdKey = 2;
                            uniqueIdMetaMap.putAll(PairMaps.mapOf(new Pair<>(uniqueIdKey, uniqueIdMeta)));
                            user.setPrimaryMatchMetaCopy(uniqueIdMeta);
                            results.add(user);
                            continue;
                        }
                    }
                    else if(StringParser.isNotEmpty(shortId) && ContactSearchSourceKtCompat2.isWithinRange(minLength, maxLength, shortId)) {
                        MatchResult4 shortIdMatch = matcher.fetchOrganizations(lowerQuery, shortId);
                        if(shortIdMatch.score > 0.0) {
                            user.searchType = 1;
                            MatchMeta shortIdMeta = new MatchMeta(matcher, 2, shortId, shortIdMatch);
                            user.getAllMatchMetaCopy().clear();
                            Map shortIdMetaMap = user.getAllMatchMetaCopy();
                            Integer shortIdKey = 2;
                            shortIdMetaMap.putAll(PairMaps.mapOf(new Pair<>(shortIdKey, shortIdMeta)));
                            user.setPrimaryMatchMetaCopy(shortIdMeta);
                            results.add(user);
                            continue;
                        }
                    }

                    String remarkName = user.getRemarkName();
                    if(StringParser.isNotEmpty(remarkName) && ContactSearchSourceKtCompat2.isWithinRange(minLength, maxLength, remarkName)) {
                        MatchResult4 remarkMatch = matcher.fetchOrganizations(lowerQuery, remarkName);
                        if(remarkMatch.score > 0.0) {
                            user.searchType = 5;
                            MatchMeta remarkMeta = new MatchMeta(matcher, 0, remarkName, remarkMatch);
                            user.getAllMatchMetaCopy().clear();
                            Map remarkMetaMap = user.getAllMatchMetaCopy();
                            Integer remarkKey = 0;
                            remarkMetaMap.putAll(PairMaps.mapOf(new Pair<>(remarkKey, remarkMeta)));
                            user.setPrimaryMatchMetaCopy(remarkMeta);
                            results.add(user);
                            continue;
                        }
                    }

                    String contactName = user.getContactName();
                    if(StringParser.isNotEmpty(contactName) && ContactSearchSourceKtCompat2.isWithinRange(minLength, maxLength, contactName)) {
                        MatchResult4 contactMatch = matcher.fetchOrganizations(lowerQuery, contactName);
                        if(contactMatch.score > 0.0) {
                            user.searchType = 2;
                            MatchMeta contactMeta = new MatchMeta(matcher, 1, contactName, contactMatch);
                            user.getAllMatchMetaCopy().clear();
                            Map contactMetaMap = user.getAllMatchMetaCopy();
                            Integer contactKey = 1;
                            contactMetaMap.putAll(PairMaps.mapOf(new Pair<>(contactKey, contactMeta)));
                            user.setPrimaryMatchMetaCopy(contactMeta);
                            results.add(user);
                            continue;
                        }
                    }

                    // Convert the query for pinyin matching when it contains characters other than plain ones.
                    String pinyinQuery = source.query;
                    // Recomputed for each user: as soon as any character fails isPlainChar, the
                    // whole query is converted once by PinyinConverter.toPinyin and the scan
                    // stops. An all-plain query is used as is, without the lowercasing applied to
                    // lowerQuery.
                    for(int index = 0; index < pinyinQuery.length(); index++) {
                        if(!PinyinConverter.isPlainChar(pinyinQuery.charAt(index))) {
                            pinyinQuery = PinyinConverter.toPinyin(pinyinQuery);
                            break;
                        }
                    }

                    String contactNamePinyin = user.getContactNamePinyin();
                    if(StringParser.isNotEmpty(contactNamePinyin) && ContactSearchSourceKtCompat2.isWithinRange(minLength, maxLength, contactNamePinyin)
                            && matcher.fetchOrganizations(pinyinQuery, contactNamePinyin).score > 0.0) {
                        // A pinyin hit sets searchType 2 but leaves the user's match metadata as
                        // it was, unlike every other field.
                        user.searchType = 2;
                        results.add(user);
                    }
                    else {
                        // Nickname is the last field tried, so a miss here just leaves the user
                        // out of results.
                        String nickName = user.getNickName();
                        if(StringParser.isNotEmpty(nickName) && ContactSearchSourceKtCompat2.isWithinRange(minLength, maxLength, nickName)) {
                            MatchResult4 nickMatch = matcher.fetchOrganizations(lowerQuery, nickName);
                            if(nickMatch.score > 0.0) {
                                user.searchType = 3;
                                MatchMeta nickMeta = new MatchMeta(matcher, 1, nickName, nickMatch);
                                user.getAllMatchMetaCopy().clear();
                                Map nickMetaMap = user.getAllMatchMetaCopy();
                                Integer nickKey = 1;
                                nickMetaMap.putAll(PairMaps.mapOf(new Pair<>(nickKey, nickMeta)));
                                user.setPrimaryMatchMetaCopy(nickMeta);
                                results.add(user);
                            }
                        }
                    }
                }

                // Sorting is skipped for an empty list; the results, empty or not, are then
                // emitted.
                if(!results.isEmpty()) {
                    SortUtils.sortWith(results, UserSearchTypeComparator.INSTANCE);
                }

                emitter.onSuccess(results);
            }
        }
    }


    /**
     * Succeeds with the repository's matches for query among the IMUsers in data. The signed-in
     * user is added when their display name passes a0.LJJIIJZLJL, and the list is then sorted with
     * SwitchingComparator around that user.
     */
    public static final void getSearchForwardList(ContactSearchSource2 source, ResolveEmitter emitter) {
        ArrayList results = new ArrayList<>();
        IMContactApi.Companion.getClass();
        ScopedIMUserRepo userRepo = IMContactApiHolder.get().getUserRepo();
        List sourceItems = (List)source.data;

        ArrayList imUsers = new ArrayList<>();
        for(Object item : sourceItems) {
            if(item instanceof IMUser) {
                imUsers.add(item);
            }
        }

        List matched = ListUtils.toList(userRepo.getUsersByIds(source.query, imUsers, true));
        // When FuzzySearchConfigs.hasThreshold() is true, each match has its metadata map cleared
        // and its primary meta set to null; the loop treats every element as an IMContact.
        if(FuzzySearchConfigs.hasThreshold()) {
            for(IMContact contact : (List<IMContact>)matched) {
                contact.getAllMatchMetaCopy().clear();
                contact.setPrimaryMatchMetaCopy(null);
            }
        }

        results.addAll(matched);
        IMUserCompanion companion = IMUser.Companion;
        User currentUser = ((ICurrentUserService) ServiceLocator15.instance.get()).getCurrentUser();
        companion.getClass();
        // fromUser may yield null, in which case only the repository matches are emitted.
        IMUser self = IMUserCompanion.fromUser(currentUser);
        if(self != null) {
            String query = source.query;
            String displayName = UserNicknames.displayNameOf(UserNicknames.nicknames, self, self.getDisplayName());
            // A null display name becomes empty text, and both sides are lowercased with
            // Locale.ROOT before a0.LJJIIJZLJL compares them with false as its third argument.
            String name = displayName == null ? "" : displayName;
            Locale locale = Locale.ROOT;
            if(a0.LJJIIJZLJL(name.toLowerCase(locale), query.toLowerCase(locale), false)) {
                results.add(self);
                // The self entry is appended last, so the SwitchingComparator built from self with
                // tag 6 decides where it ends up; with a single result no sort is needed.
                if(results.size() > 1) {
                    SortUtils.sortWith(results, new SwitchingComparator(self, 6));
                }
            }
        }

        emitter.onSuccess(results);
    }

    @Override
    public final void subscribe(ResolveEmitter<Conversation> emitter) {
        // Kinds 0 to 3 each delegate to one static method; any other kind returns without calling
        // the emitter, so its subscriber gets no result.
        switch (kind) {
            case 0: {
                ContactSearchSource2.emitSingleConversation(((ContactSearchSource2)this), ((ResolveEmitter)emitter));
                return;
            }
            case 1: {
                ContactSearchSource2.emitSingleConversationWithType(((ContactSearchSource2)this), ((ResolveEmitter)emitter));
                return;
            }
            case 2: {
                ContactSearchSource2.getMsgConversationList(((ContactSearchSource2)this), ((ResolveEmitter)emitter));
                return;
            }
            case 3: {
                ContactSearchSource2.getSearchForwardList(((ContactSearchSource2)this), ((ResolveEmitter)emitter));
                return;
            }
        }
        return;
    }
}
