/*
 * Sends the feed_search_box_avoid event with position homepage_hot and an avoid_type string.
 * Server-driven avoids send the server reason number as text. Every other type is first collapsed
 * to a reporting category, and that category's mob string is sent.
 */
package app.ui;

public final class AvoidReporter {
    public static final AvoidReporter INSTANCE = new AvoidReporter();

    public static void reportAvoid(AvoidType avoidType, Integer serverReason) {
        String value;
        if (avoidType == AvoidType.AVOID_INT_BY_SERVER) {
            // String.valueOf on a null Integer yields the text "null", so a missing server reason
            // is sent as that word.
            value = String.valueOf(serverReason);
        } else {
            AvoidType mapped;
            // A null avoidType passes the check above and then fails here with a
            // NullPointerException.
            switch (avoidType) {
                case AVOID_INT_BY_SERVER:
                case OTHER:
                    mapped = AvoidType.OTHER;
                    break;
                // The three threshold-style types share one category; for example,
                // SHOW_THRESHOLD_REACHED reports the mob string of REACHED_EXIT_COUNT.
                case CLICK_THRESHOLD_REACHED:
                case REACHED_EXIT_COUNT:
                case SHOW_THRESHOLD_REACHED:
                    mapped = AvoidType.REACHED_EXIT_COUNT;
                    break;
                case SCREEN_TIME:
                    mapped = AvoidType.SCREEN_TIME;
                    break;
                case SCREEN_LIVE:
                    mapped = AvoidType.SCREEN_LIVE;
                    break;
                case MULTI_PHOTO:
                    mapped = AvoidType.MULTI_PHOTO;
                    break;
                case FULL_SCREEN_AD:
                    mapped = AvoidType.FULL_SCREEN_AD;
                    break;
                case NORMAL_AD:
                    mapped = AvoidType.NORMAL_AD;
                    break;
                case NEW_USER_GUIDANCE:
                    mapped = AvoidType.NEW_USER_GUIDANCE;
                    break;
                // Any enum constant without a case here makes reporting throw.
                default:
                    throw new UnmatchedBranchException();
            }

            value = mapped.getMobString();
            // A null mob string is sent as empty text instead of null.
            if(value == null){value = "";}
        }

        ParamsBuilder builder2 = new ParamsBuilder();

        String position = "homepage_hot";
        builder2.putSanitized("position", position);
        builder2.putSanitized("avoid_type", value);

        EventTracker43.trackEventAll("feed_search_box_avoid", builder2.params);
    }
}
