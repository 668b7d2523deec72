/*
 * Contract for filling a notice dialog from a notice and for following the dialog's window attach
 * and detach.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;

public interface NoticeBinder {
    void bindNotice(MusNotice musNotice, NoticeActions notificationDialog);

    void onAttachedToWindow();

    void onDetachedFromWindow();
}
