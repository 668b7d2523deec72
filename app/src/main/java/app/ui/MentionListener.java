/*
 * Callback receiving the user id of a tapped mention.
 */
package app.ui;

public interface MentionListener {
    void onMentionClick(String str);
}
