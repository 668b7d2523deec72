/*
 * A pair of callbacks that a slash item receives when it is bound and when it is unbound.
 */
package app.ui;

public interface BindableSlashItem {

    void onBind();
    void onUnbind();

}
