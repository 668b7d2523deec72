package app.ui;

/**
 * Observer that fetches the given template on the owner whenever the observed value changes.
 */
public final class ObserverAdapter<T> implements ValueObserver {
    public final TemplateFeedFragment owner;
    public final String templateId;

    public ObserverAdapter(TemplateFeedFragment owner, String templateId) {
        this.owner = owner;
        this.templateId = templateId;
    }

    @Override
    public final void onChanged(Object value) {
        // The new value is ignored. Every change, including to null, refetches the same
        // templateId.
        this.owner.fetchTemplate(this.templateId);
    }
}
