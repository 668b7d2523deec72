/*
 * One-method callback that BulletinPreLayoutTask passes into its pre-layout callback.
 */
package app.ui;

public interface BulletinFinishCallback {
    void onFinish();
}
