/*
 * Holds one CollectMusicManager, created eagerly in a static field.
 */
package app.ui;

public final class CollectMusicManagerHolder {

    public static final CollectMusicManager manager = new CollectMusicManager();
}
