/*
 * Waits for the next global layout of a view, then unregisters itself and, if the assem has a
 * FissionPopupWindowHelp, marks its view as laid out.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.tiktok.homepage.mainpagefragment.dialog.FissionPopupWindowHelp;
import com.bytedance.tiktok.homepage.mainpagefragment.notification.NoticeAssem;

public final class NoticeAssemGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final NoticeAssem assem;

    public NoticeAssemGlobalLayoutListener(View view, NoticeAssem assem) {
        this.view = view;
        this.assem = assem;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing the listener first makes it one-shot; otherwise every later layout pass would
        // run it again.
        ViewUtils5.removeGlobalLayoutListener(this.view.getViewTreeObserver(), this);
        FissionPopupWindowHelp help = this.assem.fissionPopupWindowHelp;
        if (help != null) {
            help.viewLaidOut = true;
        }
    }
}
