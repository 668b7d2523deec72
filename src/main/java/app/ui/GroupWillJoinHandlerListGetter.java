/*
 * Shared function that takes a LinkMicCrossLinker as its argument and returns its
 * groupWillJoinHandlerList() result; an argument of any other type throws ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicCrossLinker;

import kotlin.jvm.functions.Function1;

public final class GroupWillJoinHandlerListGetter extends FunctionReferenceBase implements Function1 {
    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final GroupWillJoinHandlerListGetter INSTANCE = new GroupWillJoinHandlerListGetter();

    @Override 
    public final Object invoke(Object obj) {
        LinkMicCrossLinker linker = (LinkMicCrossLinker) obj;
        return linker.groupWillJoinHandlerList();
    }

    public GroupWillJoinHandlerListGetter() {
        super(1, LinkMicCrossLinker.class, "groupWillJoinHandlerList", 
              "groupWillJoinHandlerList()Ljava/util/List;", 0);
    }
}
