/*
 * Shared function that takes a LinkMicCrossLinker as its argument and returns its
 * groupWillJoinInviterList() result; an argument of any other type throws ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicCrossLinker;

import kotlin.jvm.functions.Function1;

public final class GroupWillJoinInviterListGetter extends FunctionReferenceBase implements Function1 {
    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final GroupWillJoinInviterListGetter INSTANCE = new GroupWillJoinInviterListGetter();

    @Override 
    public final Object invoke(Object obj) {
        LinkMicCrossLinker linker = (LinkMicCrossLinker) obj;
        return linker.groupWillJoinInviterList();
    }

    public GroupWillJoinInviterListGetter() {
        super(1, LinkMicCrossLinker.class, "groupWillJoinInviterList", 
              "groupWillJoinInviterList()Ljava/util/List;", 0);
    }
}
