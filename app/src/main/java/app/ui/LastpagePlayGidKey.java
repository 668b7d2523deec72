/*
 * EventParam binding the name lastpage_play_gid to String values, with INSTANCE as the shared
 * copy.
 */
package app.ui;

public final class LastpagePlayGidKey extends EventParam<String> {
    public static final LastpagePlayGidKey INSTANCE = new LastpagePlayGidKey();

    public LastpagePlayGidKey() {
        super("lastpage_play_gid");
    }
}
