/*
 * Mutable animation flags and timings; ready is the only flag that starts true.
 */
package app.ui;

public final class RankListAnimState {
    public boolean dragging;
    public boolean settled;
    public long lastTime;
    public long delay;
    public String lastId;
    public boolean ready = true;
}
