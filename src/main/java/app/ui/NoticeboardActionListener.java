/*
 * Callback contract for a noticeboard session: start, update, submit, save, cancel, failure and
 * stop, most of them carrying the noticeboard data.
 */
package app.ui;

public interface NoticeboardActionListener {
    void onCancel();

    void onStart(NoticeboardData data);

    void onSubmit(NoticeboardData data, String str);

    void onSave(NoticeboardSaveInfo saveInfo, SaveAction saveAction);

    void onFailed(NoticeboardData data, EventMeta eventMeta, Integer num);

    void onUpdate(NoticeboardData data, String str);

    void onStop(NoticeboardData data);
}
