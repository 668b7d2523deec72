package app.ui;

/**
 * Auto post intent without parameters.
 */
public final class LoadAutoPostList extends AutoPostIntent {
    /**
     * Single shared instance; equals is inherited, so it compares by identity.
     */
    public static final LoadAutoPostList INSTANCE = new LoadAutoPostList();
}
