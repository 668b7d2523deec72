/*
 * Contract for comment item views that take status text, boxed padding values and a release call.
 */
package app.ui;

public interface CommentItemView {
    boolean isShowing();
    void onRelease();
    void setPadding(Integer left, Integer top, Integer right, Integer bottom);
    void setStatus(String status);
}
