/*
 * Holds the shared strategy object that FirstFrameTask stores under session ids.
 */
package app.ui;

public final class FirstFrameStatHolder {
    
    public static WatchGameLiveInitResolutionStrategy instance;
}
