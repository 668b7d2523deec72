/*
 * Pairs a host view with a key into that host's data store; the constructor accepts null for
 * either.
 */
package app.ui;

public class MixDataHandle {
    public final GameDetailMixPageHostView host;
    public final String key;

    public MixDataHandle(GameDetailMixPageHostView gameDetailMixPageHostView, String str) {
        this.host = gameDetailMixPageHostView;
        this.key = str;
    }
}
