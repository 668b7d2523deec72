/*
 * Shared function that takes a LinkMicCrossLinker as its argument and returns its
 * groupInvitedList() result; an argument of any other type throws ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicCrossLinker;

import kotlin.jvm.functions.Function1;

public final class GroupInvitedListGetter extends FunctionReferenceBase implements Function1 {
    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final GroupInvitedListGetter INSTANCE = new GroupInvitedListGetter();

    @Override
    public final Object invoke(Object receiver) {
        LinkMicCrossLinker linker = (LinkMicCrossLinker) receiver;
        return linker.groupInvitedList();
    }

    public GroupInvitedListGetter() {
        super(1, LinkMicCrossLinker.class, "groupInvitedList", 
              "groupInvitedList()Ljava/util/List;", 0);
    }
}
