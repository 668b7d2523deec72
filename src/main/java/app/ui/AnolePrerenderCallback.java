/*
 * Callback that receives the outcome of a prerender attempt.
 */
package app.ui;

public interface AnolePrerenderCallback {
    void onPrerenderResult(AnolePrerenderResult result);
}
