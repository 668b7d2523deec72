/*
 * Static helpers that subscribe API calls with logging consumers and map model class names to
 * snake-case strings, module names and key prefixes.
 */
package app.ui;

import Y.LogApiConsumer;

public final class LiveModelUtils {
    /**
     * One timestamp is taken so both consumers share it. The request-side consumer gets (str, now,
     * str2, 0), and the subscribe-side consumer gets the two names swapped along with 1.
     */
    public static final DraftTask subscribeBoth(ApiCall2 apiCall2, String str, String str2) {
        long now = Clock.now();
        return apiCall2.subscribeRequest(new LogApiConsumer(str, now, str2, 0)).subscribe(new LogApiConsumer(str2, now, str, 1));
    }

    public static final DraftTask getGuestShowdownState(ApiCall2 apiCall2) {
        return apiCall2.subscribe(ErrorConsumer8.INSTANCE);
    }

    /**
     * Lowercases the first character and turns each later uppercase letter into an underscore
     * followed by its lowercase form. For example, "PlaybookGuestModel" becomes
     * "playbook_guest_model" and "ABc" becomes "a_bc"; an empty string gives "".
     */
    public static final String toSnakeCase(String str) {
        StringBuilder sb = new StringBuilder();
        char[] charArray = str.toCharArray();

        int i = 0;
        for (char c : charArray) {
            if (!Character.isUpperCase(c) || i <= 0) {
                if (i == 0) {
                    c = Character.toLowerCase(c);
                }
                sb.append(c);
            } else {
                sb.append('_');
                sb.append(Character.toLowerCase(c));
            }
            i++;
        }

        return sb.toString();
    }

    /**
     * Both guest showdown names map to one module and three names map to playbook. Any other name
     * yields an empty string, and a null str throws NullPointerException in the string switch.
     */
    public static final String getModuleName(String str) {
        switch (str) {
            case "GuestShowdownAnchorModel":
                return "guest_showdown";
            case "GuestShowdownGuestModel":
                return "guest_showdown";
            case "PlaybookAnchorModel":
            case "PlaybookGoLiveAnchorLisViewPresenter":
            case "PlaybookGuestModel":
                return "playbook";
            default:
                return "";
        }
    }

    /**
     * Uses the same name table as getModuleName but returns the module name followed by an
     * underscore, and an empty string for unknown names.
     */
    public static final String getModuleKeyPrefix(String str) {
        switch (str) {
            case "GuestShowdownAnchorModel":
                return "guest_showdown_";
            case "GuestShowdownGuestModel":
                return "guest_showdown_";
            case "PlaybookAnchorModel":
            case "PlaybookGoLiveAnchorLisViewPresenter":
            case "PlaybookGuestModel":
                return "playbook_";
            default:
                return "";
        }
    }
}
