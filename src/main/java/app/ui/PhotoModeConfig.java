/*
 * A lazily created, process-wide singleton that holds mutable photo-mode playback fields. The
 * timestamp, index, count and duration fields start at -1, and label starts as an empty string.
 * getInstance creates the instance on first use, and the volatile field publishes it fully built
 * to other threads. Callers read and write the plain fields directly. setReady is the only
 * listener method and updates one flag.
 */
package app.ui;

public final class PhotoModeConfig implements ConfigListener {
    public static volatile PhotoModeConfig instance;
    public boolean muted;
    public boolean released;
    public boolean loaded;
    public long timestamp = -1;

    public int index = -1;
    public int count = -1;
    public String label = "";
    public String source;
    public boolean paused;
    public PlayerManager callback;
    public int mode;

    public int duration = -1;
    public boolean ready;

    public PhotoModeConfig() {
    }

    /**
     * Double-checked locking: the unlocked first check skips the lock once an instance exists, and
     * the second check under the class lock stops two threads from each creating one.
     */
    public static PhotoModeConfig getInstance() {
        if (instance == null) {
            synchronized (PhotoModeConfig.class) {
                if (instance == null) {
                    instance = new PhotoModeConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public final void setReady(boolean value) {
        ready = value;
    }

}
