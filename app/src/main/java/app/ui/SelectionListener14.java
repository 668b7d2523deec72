package app.ui;

/**
 * A single-method callback taking a NoticeState2, so a lambda can implement it.
 */
public interface SelectionListener14 {
    public void onSelected(NoticeState2 noticeState2);
}
