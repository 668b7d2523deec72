/*
 * Builds a group name by joining name and id with a dash, as in "chat-42". When a0.LJJJ returns
 * true for the name it gives "defaultGroupName-42" instead.
 */
package app.ui;

import kotlin.text.a0;

public final class GroupNames {

    public static String buildGroupName(String groupName, String groupId) {
        return a0.LJJJ(groupName)
                ? StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("defaultGroupName-").append(groupId))
                : StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(groupName).append('-').append(groupId));
    }
}
