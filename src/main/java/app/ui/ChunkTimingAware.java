/*
 * Lets a result receive the ChunkBuffer; bindRequest calls setStats with the response's buffer.
 */
package app.ui;

public interface ChunkTimingAware {
    void setStats(ChunkBuffer chunkBuffer);
}
