/*
 * Holds a player key, null until set, and a keepAlive flag.
 */
package app.ui;

public final class PlayerKeyHolder {
    public String playerKey = null;
    public boolean keepAlive = false;
}
