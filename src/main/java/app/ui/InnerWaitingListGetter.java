/*
 * Shared function that takes a LinkMicCrossLinker as its argument and returns its
 * innerWaitingList() result; an argument of any other type throws ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicCrossLinker;

import kotlin.jvm.functions.Function1;

public final class InnerWaitingListGetter extends FunctionReferenceBase implements Function1 {
    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final InnerWaitingListGetter INSTANCE = new InnerWaitingListGetter();

    @Override 
    public final Object invoke(Object obj) {
        LinkMicCrossLinker linker = (LinkMicCrossLinker) obj;
        return linker.innerWaitingList();
    }

    public InnerWaitingListGetter() {
        super(1, LinkMicCrossLinker.class, "innerWaitingList", 
              "innerWaitingList()Ljava/util/List;", 0);
    }
}
