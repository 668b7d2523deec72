package app.ui;

import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeAssem;

public final class GroupChatNoticeController implements CollapseListener2 {

    public final GroupChatNoticeAssem assem;

    public GroupChatNoticeController(GroupChatNoticeAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onCollapseStart() {
        // Fetched from the assem per call rather than stored.
        CommonChatNoticeViewModel2 vm = assem.getCommonChatNoticeViewModel2();
        vm.setCollapsed(false);
    }

    @Override
    public void onAttach() {
        CommonChatNoticeViewModel2 vm = assem.getCommonChatNoticeViewModel2();
        vm.setCollapsed(true);
    }

    @Override
    public void onCollapseEnd() {
    }
}
