/*
 * Adapts a ManagePostsVM as a one-argument function reference to processEvent. An event carrying a
 * context opens post management with the source "settings_page"; every other event throws
 * NoWhenBranchException.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.top.cell.ManagePostsVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 设置 点击管理作品
public final class ManagePostsEventRef extends FunctionReferenceBase implements Function1 {
    public ManagePostsEventRef(Object o) {
        super(1, o, ManagePostsVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/top/cell/ManagePostsCellEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        ManagePostsEvents event = (ManagePostsEvents) p1;
        if (event instanceof ManagePostsEventContext) {
            ManagePostsVM managePostsVM = (ManagePostsVM) this.receiver;
            managePostsVM.openManagePosts(((ManagePostsEventContext) event).context, "settings_page");
            return Unit.INSTANCE;
        }
        // Also reached for a null event, and the receiver is never touched in that case.
        throw new NoWhenBranchException();
    }
}
