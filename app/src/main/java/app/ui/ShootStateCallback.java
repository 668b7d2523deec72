/*
 * Contract exposing a StickyDispatcher shoot state, recording and paused setters, and a release
 * call.
 */
package app.ui;

public interface ShootStateCallback
{
    StickyDispatcher getShootState();
    
    void setRecording(boolean p0);
    
    void setPaused(boolean p0);
    
    void release();
}
