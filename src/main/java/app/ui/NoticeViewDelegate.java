/*
 * Callbacks a notice view uses to report a schema and to fetch entry information.
 */
package app.ui;

public interface NoticeViewDelegate {
    void getEnterFrom();
    void getEnterMethod();
    void reportSchema(String string);
    AvatarScene getEnterInfo();
}
