/*
 * Wraps NoticeAssem's destroyNotificationCountView as a zero-argument function. invoke takes the
 * bound assem from receiver, asks its notice count tab badge service to destroy the count view,
 * and returns Unit.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainpagefragment.notification.NoticeAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DestroyNoticeCountViewFunction extends FunctionReferenceBase implements Function0 {
    public DestroyNoticeCountViewFunction(NoticeAssem assem) {
        super(0, assem, NoticeAssem.class, "destroyNotificationCountView", "destroyNotificationCountView()V", 0);
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((NoticeAssem) this.receiver).getNoticeCountTabBadgePresentService().destroyCountView();
        return Unit.INSTANCE;
    }
}
