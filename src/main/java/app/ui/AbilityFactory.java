/*
 * Turns a parsed flow config into ability objects, one for each node whose id it recognizes, in
 * the order the nodes appear. Four ids (consent_box, deep_link, swipe_up and age_gate) also
 * receive the journey context; every other known id gets only the node's filters. Unknown ids are
 * reported to PageAbilityTracker and dropped, so the result can be shorter than the config. An
 * empty flow gives an empty list, and a repeated id gives two separate instances.
 */
package app.ui;

import com.ss.android.ugc.aweme.configuration.models.NUAbilityNode;
import com.ss.android.ugc.aweme.configuration.models.NUJFlow;

import java.util.ArrayList;
import java.util.List;

public final class AbilityFactory {
    /**
     * Returns a raw List whose elements are typed as Object, so callers must cast each entry to
     * the ability type they expect.
     */
    public static List createAbilities(JourneyContext context, NUJFlow config) {
        List<Object> abilities = new ArrayList<>();

        // Walking config.flow in order keeps the result in config order, for example consent_box
        // then login gives that order. A null flow list makes the for-each throw
        // NullPointerException.
        for (NUAbilityNode node : config.flow) {
            String id = node.id;
            Object ability;
            // A String switch matches by equals, so ids must match exactly, including case. A node
            // with a null id throws NullPointerException here instead of reaching the default
            // branch.
            switch (id) {
                case "consent_box":
                    ability = new ConsentBoxAbility(context, node.filters);
                    break;
                case "server_delay":
                    ability = new ServerDelayAbility(node.filters);
                    break;
                case "deep_link":
                    ability = new DeepLinkAbility(context, node.filters);
                    break;
                case "interest_list":
                    ability = new InterestListAbility(node.filters);
                    break;
                case "consent_box_page":
                    ability = new ConsentBoxPageAbility(node.filters);
                    break;
                case "content_language":
                    ability = new ContentLanguageAbility(node.filters);
                    break;
                case "slogan_consent_box_page":
                    ability = new SloganConsentPageAbility(node.filters);
                    break;
                case "skippable_login":
                    ability = new SkippableLoginAbility(node.filters);
                    break;
                case "slogan_page":
                    ability = new SloganPageAbility(node.filters);
                    break;
                case "ad_subscription":
                    ability = new AdSubscriptionAbility(node.filters);
                    break;
                case "free_trial":
                    ability = new FreeTrialAbility(node.filters);
                    break;
                case "m2_one_tap_login":
                    ability = new OneTapLoginAbility(node.filters);
                    break;
                case "consent_box_page_hu":
                    ability = new ConsentBoxPageHuAbility(node.filters);
                    break;
                case "swipe_up":
                    ability = new SwipeUpAbility(context, node.filters);
                    break;
                case "login":
                    ability = new LoginAbility(node.filters);
                    break;
                case "ad_choice":
                    ability = new AdChoiceAbility(node.filters);
                    break;
                case "second_push_popup":
                    ability = new SecondPushPopupAbility(node.filters);
                    break;
                case "private_account":
                    ability = new PrivateAccountAbility(node.filters);
                    break;
                case "follow_trending_creators":
                    ability = new FollowTrendingCreatorsAbility(node.filters);
                    break;
                case "push_popup_background":
                    ability = new PushPopupBackgroundAbility(node.filters);
                    break;
                case "age_gate":
                    ability = new AgeGateAbility(context, node.filters);
                    break;
                case "privacy_for_teens":
                    ability = new PrivacyForTeensAbility(node.filters);
                    break;
                case "push_popup":
                    ability = new PushPopupAbility(node.filters);
                    break;
                case "store_age_check":
                    ability = new StoreAgeCheckAbility(node.filters);
                    break;
                // Every id without a case lands here, including misspellings and ids that differ
                // only in case from a known one.
                default:
                    // Unknown ability ids are reported and skipped.
                    PageAbilityTracker tracker = PageAbilityTracker.INSTANCE;
                    String unknownId = node.id;
                    tracker.getClass();
                    PageAbilityTracker.trackAbility(unknownId);
                    // The continue skips the add below, so an unknown node never leaves a null
                    // entry in the list.
                    continue;
            }
            // Reached only after a matching case has assigned ability, so every element added is
            // non-null.
            abilities.add(ability);
        }
        return abilities;
    }
}
