/*
 * Builds a GiftChallengeSettings for one group number of a gift page, made of a label, a
 * challenge-tab flag and a description. Text from the page's matching group wins. When that text
 * is empty, the label falls back to configured values for groups 1 to 3, and the description falls
 * back to a configured value for group 1 only. findGroupInTab supplies the matching group for both
 * lookups.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;

import java.util.List;

public final class GiftGroupTabResolver {

    public static GiftChallengeSettings buildTabLabel(int groupInTab, GiftPage page) {

        String challengeLabel = "";
        boolean isChallengeTab = false;

        GiftPage.GiftGroupInTab groupData = findGroupInTab(groupInTab, page);
        CharSequence challengeTitle = TextFormatter4.formatText(groupData != null ? groupData.title : null, "");

        if (challengeTitle != null && challengeTitle.length() > 0) {
            challengeLabel = challengeTitle.toString();
            // A page title marks the challenge tab only for group 1; for example, group 2 with
            // title "X" gives label "X" and flag false.
            isChallengeTab = groupInTab == 1;
        } else if (groupInTab == 0) {
            challengeLabel = "";
        } else if (groupInTab == 1) {
            challengeLabel = GiftChallengeSettings.settingKeyOne.getValue();
            isChallengeTab = true;
        } else if (groupInTab == 2) {
            challengeLabel = GiftChallengeSettings.settingKeyTwo.getValue();
        } else if (groupInTab == 3) {
            challengeLabel = GiftChallengeSettings.settingKeyThree.getValue();
        } else {
            challengeLabel = "";
        }

        String challengeDescription = "";
        GiftPage.GiftGroupInTab descriptionGroup = findGroupInTab(groupInTab, page);
        CharSequence description = TextFormatter4.formatText(descriptionGroup != null ? descriptionGroup.description : null, "");

        if (description != null && description.length() > 0) {
            challengeDescription = description.toString();
        } else if (groupInTab == 1) {
            challengeDescription = GiftChallengeSettings.settingKeyFour.getValue();
        } else {
            challengeDescription = "";
        }

        return new GiftChallengeSettings(challengeLabel, isChallengeTab, challengeDescription);
    }

    /**
     * Linear scan where the first group with the number wins, and a null list or no match gives
     * null; page itself must be non-null, since its list is read directly.
     */
    public static GiftPage.GiftGroupInTab findGroupInTab(int targetGroup, GiftPage page) {
        List<GiftPage.GiftGroupInTab> groups = page.groupsInTab;
        if (groups == null) {
            return null;
        }
        for (Object item : groups) {
            GiftPage.GiftGroupInTab group = (GiftPage.GiftGroupInTab) item;
            if (group.groupInTab == targetGroup) {
                return group;
            }
        }
        return null;
    }
}
