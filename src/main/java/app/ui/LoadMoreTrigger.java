/*
 * Cache supply strategy that fires after a load-more. start registers its status-check listener
 * with the shared manager and stop removes it, so the two calls must be paired. The count field is
 * shared with that listener.
 */
package app.ui;

public final class LoadMoreTrigger extends CacheSupplyStrategy {

    public int count;

    public final StatusCheckListener listener = new StatusCheckListener(this);

    @Override
    public final LoadTriggerType getTriggerType() {
        return LoadTriggerType.AFTER_LOAD_MORE;
    }

    @Override
    public final void start() {
        ManagerHolder.sharedInstance.register(this.listener);
    }

    @Override
    public final void stop() {
        ManagerHolder.sharedInstance.listeners.remove(this.listener);
        // stop resets the counter, so a later start begins again from zero.
        this.count = 0;
    }
}
