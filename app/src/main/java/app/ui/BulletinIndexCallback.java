/*
 * Callback with one method, invoked with the new page index.
 */
package app.ui;

public interface BulletinIndexCallback {

    public void onPageChanged(int index);

}
