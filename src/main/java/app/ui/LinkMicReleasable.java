/*
 * Session listener that can also be told to release what it holds.
 */
package app.ui;

public interface LinkMicReleasable extends LinkSessionListener {
    void release();
}
