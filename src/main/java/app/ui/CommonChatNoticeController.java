package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem;

public final class CommonChatNoticeController implements CollapseListener2 {

    public final CommonChatNoticeAssem assem;

    public CommonChatNoticeController(CommonChatNoticeAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onCollapseStart() {
        // Each call asks the assem for its view model, so no stale reference is kept here.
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
