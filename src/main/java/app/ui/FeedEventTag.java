/*
 * Provides one shared instance of an AdSettingBase subclass that adds nothing of its own.
 */
package app.ui;

public final class FeedEventTag extends AdSettingBase {

    public static final FeedEventTag instance = new FeedEventTag();

    public FeedEventTag() {
        super();
    }
}
