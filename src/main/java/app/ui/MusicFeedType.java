/*
 * Two music feed kinds, declared with integer values 0 and 1.
 */
package app.ui;

public enum MusicFeedType {
    HotMusic(0),
    ProfileStory(1);

    private MusicFeedType(int value) {
    }
}
