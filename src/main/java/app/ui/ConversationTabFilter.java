/*
 * Decides whether one conversation belongs in a message-request tab and satisfies that tab's
 * grouped filter options. matches first gathers what its checks need, using the tab and option
 * sets held by ConversationPartitioner. That can mean fetching the other user through getUserSync
 * and, when the user lacks account info, running FetchB2CAccountInfoTask through
 * BlockingTaskRunner. It then tests the tab against role labels, business checks or stored
 * per-conversation scores. Finally it requires every option group to have at least one passing
 * option.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class ConversationTabFilter {
    /**
     * Returns false as soon as the tab fails or an option group has no passing option, and true
     * otherwise. Setting bit 4 in flags (for example 4 or 12) drops the supplied user, so the user
     * is fetched again whenever the tab or options need one.
     */
    public static boolean matches(MessageRequestFilterIdentifier messageRequestFilterIdentifier, Conversation conversation, IMUser user, int flags) {
        if ((flags & 4) != 0) {
            user = null;
        }
        Set<FilterOption> set = ConversationPartitioner.allFilterOptions;
        // The nested option groups are flattened here only to decide which extra data to load; the
        // matching below walks the nested groups.
        Iterable unwrappedFilters = IterableHelpers.unwrap(IterableUtils.flatten(messageRequestFilterIdentifier.getFilterOptions()));
        MessageRequestTab tab = messageRequestFilterIdentifier.getTabType();
        // The user is looked up only for tabs or filter options that depend on user data.
        boolean needsUser = ConversationPartitioner.userTabTypes.contains(tab);
        if (!needsUser) {
            for (Object option : unwrappedFilters) {
                if (ConversationPartitioner.userLookupOptions.contains(option)) {
                    needsUser = true;
                    break;
                }
            }
        }
        // The lookup key is the other participant's uid, turned into a string; a null conversation
        // passes null to getOtherUid. Every later check uses whatever user this returns.
        if (needsUser && user == null) {
            user = ContactServiceProvider.get().getUserRepository()
                    .getUserSync(String.valueOf(ImSettingsHelper.getOtherUid(conversation != null ? conversation.getConversationId() : null)), null,
                    "im_message_request_list");
        }
        MessageRequestTab type = messageRequestFilterIdentifier.getTabType();
        boolean needsB2CInfo = ConversationPartitioner.b2cTabTypes.contains(type);
        if (!needsB2CInfo) {
            for (Object option : unwrappedFilters) {
                if (ConversationPartitioner.userFilterOptions.contains(option)) {
                    needsB2CInfo = true;
                    break;
                }
            }
        }
        if (needsB2CInfo) {
            IMUserBizInfo bizInfo;
            // A null user, missing biz info or missing account info each trigger the task, and the
            // task is built with the user even when that user is null.
            if (user == null || (bizInfo = user.getImUserBizInfo()) == null
                    || bizInfo.getUserB2CAccountInfo() == null) {
                try {
                    // The task runs here, before role labels are read, so any change it makes to
                    // the user is in place for the checks below.
                    BlockingTaskRunner.run(new FetchB2CAccountInfoTask(user, null));
                } catch (Exception e) {
                    // Failures are ignored; the user is matched with the data at hand.
                }
            }
        }
        MessageRequestTab tabType = messageRequestFilterIdentifier.getTabType();
        // Role types are collected once for the tab switch; the option loop below collects them
        // again for each option.
        List<UserRoleLabel> roleLabels = BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getUserRoleLabels(user);
        ArrayList roles = new ArrayList<>(IterableUtils.typeList(roleLabels, 10));
        for (UserRoleLabel roleLabel : roleLabels) {
            roles.add(roleLabel.type);
        }
        boolean tabMatches;
        // A tab not listed here throws UnmatchedBranchException instead of matching.
        switch (tabType) {
            case ALL_WITHOUT_STORY_REACTIONS:
                tabMatches = true;
                // A null or non-spam conversation always matches. A spam one matches only while
                // the callback held by spamCheckRef is still reachable and returns true.
                if (conversation != null && ConversationSpamStatus.isSpam(conversation)) {
                    Reference reference = ConversationSpamStatus.spamCheckRef;
                    Function0 function = reference != null ? (Function0) reference.get() : null;
                    tabMatches = function != null && (Boolean) function.invoke();
                }
                break;
            case MESSAGE_REQUEST_SPAM:
                tabMatches = conversation != null && ConversationSpamStatus.isSpam(conversation);
                break;
            case BUSINESS:
                // With business chat enabled, any one of three narrower checks qualifies the user;
                // otherwise the single isBusinessAccount check decides.
                if (MessageRequestPriority.isBusinessChatEnabled()) {
                    tabMatches = BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getBusinessChecks().isBusinessUser(user)
                            || BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getBusinessChecks().isBusinessCreator(user)
                            || BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getBusinessChecks().isShopSeller(user);
                } else {
                    tabMatches = BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getBusinessChecks().isBusinessAccount(user);
                }
                break;
            case CREATOR:
                tabMatches = BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getBusinessChecks().isCreator(user);
                break;
            case NEW_FOLLOWER:
                // Any of four follower roles qualifies, but WITH_MUTUAL_FRIEND does not; a user
                // whose only role is LONG_TIME_FOLLOWER matches.
                tabMatches = roles.contains(UserRole.SUBSCRIBER) || roles.contains(UserRole.HIGH_LEVEL_MEMBER)
                        || roles.contains(UserRole.LONG_TIME_FOLLOWER) || roles.contains(UserRole.ONE_WAY_FOLLOWER);
                break;
            case SUBSCRIBER:
                tabMatches = roles.contains(UserRole.SUBSCRIBER);
                break;
            case HIGH_LEVEL_MEMBER:
                tabMatches = roles.contains(UserRole.HIGH_LEVEL_MEMBER);
                break;
            case LONG_TIME_FOLLOWER:
                tabMatches = roles.contains(UserRole.LONG_TIME_FOLLOWER);
                break;
            case ONE_WAY_FOLLOWER:
                tabMatches = roles.contains(UserRole.ONE_WAY_FOLLOWER);
                break;
            case WITH_MUTUAL_FRIEND:
                tabMatches = roles.contains(UserRole.WITH_MUTUAL_FRIEND);
                break;
            case PRIORITY:
                tabMatches = false;
                if (conversation != null) {
                    String value = ImSettingsHelper.getSettingValue(conversation.getConversationId(), ConversationScoreKey.PRIORITY_SCORE.getKey());
                    Double parsed;
                    double score;
                    // A missing or unparsable score counts as 0.0. The score must strictly exceed
                    // the threshold and the conversation must have unread messages. With a
                    // threshold of 0.5, a score of 0.7 with 2 unread matches, while a score of
                    // exactly 0.5, or any unread count of 0, does not.
                    if (value != null && (parsed = FloatParser.parseDouble(value)) != null) {
                        score = parsed;
                    } else {
                        score = 0.0;
                    }
                    tabMatches = score > MessageRequestPriority.getPriorityThreshold() && conversation.getUnreadCount() > 0L;
                }
                break;
            case AI_REPLIED:
                tabMatches = conversation != null && AiServiceProvider.get().getReplyHelper().hasAiReply(conversation);
                break;
            case ALL:
            // ALL and RISKY accept every conversation, leaving the decision to the option groups.
            case RISKY:
                tabMatches = true;
                break;
            default:
                throw new UnmatchedBranchException();
        }
        if (!tabMatches) {
            return false;
        }
        // Every filter group must contain at least one option that the conversation satisfies.
        List<List<FilterOption>> filterGroups = messageRequestFilterIdentifier.getFilterOptions();
        // An empty group list skips the loop and the method returns true.
        if (!(filterGroups instanceof Collection) || !filterGroups.isEmpty()) {
            groups:
            for (List<FilterOption> group : filterGroups) {
                // An empty group can never be satisfied, so it fails the whole match.
                if (group.isEmpty()) {
                    return false;
                }
                for (FilterOption option : group) {
                    // Role labels are fetched again for every option, even within the same group.
                    List<UserRoleLabel> optionRoleLabels = BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getUserRoleLabels(user);
                    ArrayList optionRoles = new ArrayList<>(IterableUtils.typeList(optionRoleLabels, 10));
                    for (UserRoleLabel roleLabel : optionRoleLabels) {
                        optionRoles.add(roleLabel.type);
                    }
                    boolean optionMatches;
                    // An option not listed here throws UnmatchedBranchException.
                    switch (option) {
                        case ALL_BUSINESS:
                        case ALL_FOLLOWER:
                        case ALL_CREATORS:
                        case ALL_OTHER:
                            // Catch-all options satisfy their group outright, so a group that
                            // contains one always passes.
                            optionMatches = true;
                            break;
                        case BUSINESS_SHOP_SELLERS:
                            optionMatches = BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getBusinessChecks().isShopSeller(user);
                            break;
                        case BUSINESS_CREATOR_NETWORKS:
                            optionMatches = BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getBusinessChecks().isCreatorNetwork(user);
                            break;
                        case FOLLOWER_SUBSCRIBER:
                            optionMatches = optionRoles.contains(UserRole.SUBSCRIBER);
                            break;
                        case FOLLOWER_HIGH_LEVEL_MEMBER:
                            optionMatches = optionRoles.contains(UserRole.HIGH_LEVEL_MEMBER);
                            break;
                        case FOLLOWER_LONG_TIME_FOLLOWER:
                            optionMatches = optionRoles.contains(UserRole.LONG_TIME_FOLLOWER);
                            break;
                        case CREATORS_WITH_FOLLOWERS_RANGE_10K_50K:
                            // Each range option passes its lower and upper follower counts to
                            // FollowerRangeMatcher; the last one passes null in place of an upper
                            // bound.
                            optionMatches = FollowerRangeMatcher.isInFollowerRange(user, 10000, 50000);
                            break;
                        case CREATORS_WITH_FOLLOWERS_RANGE_50K_100K:
                            optionMatches = FollowerRangeMatcher.isInFollowerRange(user, 50000, 100000);
                            break;
                        case CREATORS_WITH_FOLLOWERS_RANGE_100K_1M:
                            optionMatches = FollowerRangeMatcher.isInFollowerRange(user, 100000, 1000000);
                            break;
                        case CREATORS_WITH_FOLLOWERS_MORE_THAN_1M:
                            optionMatches = FollowerRangeMatcher.isInFollowerRange(user, 1000000, null);
                            break;
                        case OTHER_VERIFIED_ACCOUNT: {
                            String customVerify;
                            String enterpriseVerifyReason;
                            if (user != null) {
                                customVerify = user.getCustomVerify();
                                enterpriseVerifyReason = user.getEnterpriseVerifyReason();
                            } else {
                                customVerify = null;
                                enterpriseVerifyReason = null;
                            }
                            // Either the verification fields or either business check is enough; a
                            // null user still reaches these calls with null fields.
                            optionMatches = VerificationUtils.isVerified(customVerify, enterpriseVerifyReason)
                                    || BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getBusinessChecks().isBusinessAccount(user)
                                    || BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getBusinessChecks().isBusinessCreator(user);
                            break;
                        }
                        case OTHER_POTENTIAL_PAID_OFFERS:
                            optionMatches = false;
                            // This is scored only when offer detection is on and there is a
                            // conversation. The stored score must strictly exceed
                            // potentialThreshold, and a missing or unparsable score counts as 0.0.
                            if (MessageRequestPriority.isOfferDetectionEnabled() && conversation != null) {
                                String value = ImSettingsHelper.getSettingValue(conversation.getConversationId(), ConversationScoreKey.POTENTIAL_PAID_OFFERS.getKey());
                                Double parsed;
                                double score;
                                if (value != null && (parsed = FloatParser.parseDouble(value)) != null) {
                                    score = parsed;
                                } else {
                                    score = 0.0;
                                }
                                optionMatches = score > MessageRequestPriorityConfigHolder.getPriorityConfig().potentialThreshold;
                            }
                            break;
                        case OTHER_COLLABORATION_INVITES:
                            optionMatches = false;
                            // Same scheme as the paid-offers option, using the
                            // collaboration-invites score and collaborationInvitesThreshold.
                            if (MessageRequestPriority.isOfferDetectionEnabled() && conversation != null) {
                                String value = ImSettingsHelper.getSettingValue(conversation.getConversationId(), ConversationScoreKey.COLLABORATION_INVITES.getKey());
                                Double parsed;
                                double score;
                                if (value != null && (parsed = FloatParser.parseDouble(value)) != null) {
                                    score = parsed;
                                } else {
                                    score = 0.0;
                                }
                                optionMatches = score > MessageRequestPriorityConfigHolder.getPriorityConfig().collaborationInvitesThreshold;
                            }
                            break;
                        case OTHER_SERVICE_PLUS:
                            // A null conversation fails without calling the menu service.
                            optionMatches = conversation != null
                                    && BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getMenuService().isServicePlusConversation(conversation);
                            break;
                        default:
                            throw new UnmatchedBranchException();
                    }
                    if (optionMatches) {
                        // One passing option settles its group, and the loop moves on to the next
                        // group.
                        continue groups;
                    }
                }
                // Reached when no option in the group passed. For a user who is not a shop seller,
                // the groups [[FOLLOWER_SUBSCRIBER, ALL_OTHER], [BUSINESS_SHOP_SELLERS]] pass the
                // first group through ALL_OTHER but fail here on the second.
                return false;
            }
        }
        // Reached when the tab matched and every group had a passing option, or when there were no
        // groups at all.
        return true;
    }
}
