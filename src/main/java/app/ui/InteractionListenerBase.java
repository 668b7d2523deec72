/*
 * Adapter with empty defaults for every poll listener hook, so subclasses override only the hooks
 * they need.
 */
package app.ui;

public abstract class InteractionListenerBase implements InteractionListener {
    @Override
    public void onEnter(PollInfo2 info) {}
    @Override
    public void onExit(PollInfo2 info) {}
    @Override
    public void onUpdate(PollInfo2 info) {}
    @Override
    public void onReset() {}
    @Override
    public void onRefresh(PollInfo2 info) {}
}
