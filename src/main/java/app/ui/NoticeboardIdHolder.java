/*
 * Setters for NoticeboardController's static noticeboard id and aux stream id; each one stores the
 * value and then publishes it as a string on the matching subject.
 */
package app.ui;

public final class NoticeboardIdHolder {

    public static void setNoticeboardId(Long l) {
        NoticeboardController.currentNoticeboardId = l;
        // A null id is published as an empty string, so subscribers never receive null.
        String str = "";
        NoticeboardController.mediaNodeIdSubject.onNext(l != null ? l.toString() : str);
    }

    public static void setAuxStreamId(String str) {
        NoticeboardController.auxStreamId = str;
        NoticeboardController.auxStreamIdSubject.onNext(str == null ? "" : str);
    }
}
