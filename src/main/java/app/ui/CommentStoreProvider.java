/*
 * Lazily creates AwemeService.instance on the first call and returns that same instance
 * afterwards.
 */
package app.ui;

public final class CommentStoreProvider {

    public static AwemeService getInstance() {
        if (AwemeService.instance == null) {
            AwemeService.instance = new AwemeService();
        }
        return AwemeService.instance;
    }
}
