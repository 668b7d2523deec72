/*
 * An AutoPickView that can also take an AILiveAction through register.
 */
package app.ui;

public interface ResourceSource extends AutoPickView {
   void register(AILiveAction func);
}
