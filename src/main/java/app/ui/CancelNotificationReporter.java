/*
 * Reports a cancel_dm_notification tracking event with the entry source and the chat type
 * converted to its string form.
 */
package app.ui;

import kotlin.Pair;

public final class CancelNotificationReporter {

    public static final int DEFAULT_VALUE = 0;

    public static void cancelDmNotification(final CancelNotificationReporter reporter, final String enterFromMob, final int chatType) {
        ServiceLocator15 serviceLocator = ServiceLocator15.instance;
        serviceLocator.getSenderInfo();
        // Throws NullPointerException early when reporter is null.
        reporter.getClass();

        // Exactly two parameters are sent: enter_from and chat_type.
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("enter_from", enterFromMob);
        String chatTypeString = ChatTypeMapper.toChatTypeString(chatType);
        pairArr[1] = new Pair("chat_type", chatTypeString);

        EventTracker43.trackEventAll("cancel_dm_notification", MapUtilsKt.mapOfPairs(pairArr));
    }
}
