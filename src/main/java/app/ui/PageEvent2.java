/*
 * Immutable pager event carrying an action, its source, a page position and a progress value; post
 * and postSticky send it through EventBus3 and return the same instance, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PageEvent2 implements IEvent {
    public final ScrollAction2 type;
    public final SelectSource source;
    public final int position;
    public final float progress;

    public PageEvent2(ScrollAction2 type, SelectSource source, int position, float progress) {
        this.type = type;
        this.source = source;
        this.position = position;
        this.progress = progress;
    }

    @Override
    public final IEvent post() {
        EventBus3.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus3.postSticky(this);
        return this;
    }
}
