/*
 * Filters conversations and accepts one only when the fake-write experiment's avatar flag is on
 * and the conversation is non-null and temporary.
 */
package app.ui;

import com.bytedance.ies.im.core.api.experiment.GroupFakeWriteExperimentData;

public final class GroupFakeWriteChecker implements GroupMessageFilter {
    public static final GroupFakeWriteChecker INSTANCE = new GroupFakeWriteChecker();

    public GroupFakeWriteChecker() {
    }

    @Override
    public boolean accept(ImConversation conversation) {
        // The experiment flag is read first, so the lazy config loads even for a null
        // conversation.
        return ((GroupFakeWriteExperimentData) GroupFakeWriteConfig.experimentLazy.getValue()).getAvatar() && conversation != null && conversation.isTemp();
    }
}
