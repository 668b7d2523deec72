/*
 * Exposes NoticeAssem's isNotificationCountViewNotShow as a zero-argument function. invoke calls
 * that method on the bound assem held in receiver and returns the boxed boolean result.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainpagefragment.notification.NoticeAssem;

import kotlin.jvm.functions.Function0;

public final class NoticeAssemNotShowFunction extends FunctionReferenceBase implements Function0 {
    public NoticeAssemNotShowFunction(NoticeAssem assem) {
        super(0, assem, NoticeAssem.class, "isNotificationCountViewNotShow", "isNotificationCountViewNotShow()Z", 0);
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((NoticeAssem) this.receiver).isNotificationCountViewNotShow();
    }
}
