/*
 * Callback contract with one hook for start and one for stop.
 */
package app.ui;

public interface CacheCallback {
    
    void onStart();
    
    void onStop();
}
