/*
 * Returns the AdSessionController session of the notice assem's host activity. When the assem has
 * no host activity it returns null, so callers see null rather than an exception.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainpagefragment.notification.NoticeAssem;

import kotlin.jvm.functions.Function0;

public final class NoticeContextLazy extends LambdaBase implements Function0 {
    public final NoticeAssem assem;

    public NoticeContextLazy(NoticeAssem noticeAssem) {
        super(0);
        this.assem = noticeAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HostActivity2 activity = FragmentUtils2.getHostActivity(this.assem);
        if (activity == null) {
            return null;
        }
        return AdSessionController.getSession(activity);
    }
}
