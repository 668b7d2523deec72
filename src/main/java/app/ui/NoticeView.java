package app.ui;

import android.content.Context;

import X._03KS;

/**
 * A message request notice that can be prepared, checked and shown.
 */
public interface NoticeView {
    /**
     * Types must be distinct within one engine; duplicates are not added.
     */
    MessageRequestNoticeType getType();

    void prepare(Context context);

    void show(Context context);

    Object shouldShow(Context context, _03KS<? super Boolean> continuation);
}
