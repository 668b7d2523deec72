/*
 * Looks up the TabChangeManager for the notice assem's host activity, passing the activity through
 * even when it is null.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainpagefragment.notification.NoticeAssem;

import kotlin.jvm.functions.Function0;

public final class NoticeAssemResolver extends LambdaBase implements Function0 {
    public final NoticeAssem assem;

    public NoticeAssemResolver(NoticeAssem noticeAssem) {
        super(0);
        this.assem = noticeAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return TabChangeManagerProvider.getTabChangeManager(FragmentUtils2.getHostActivity(this.assem));
    }
}
