/*
 * Fan-out listener that forwards each onError and onTemplatesLoaded call to every listener in the
 * list, in list order.
 */
package app.ui;

import java.util.List;

public final class CompositeTemplateListener<DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA> implements
    TemplateListener2<DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA> {
    /**
     * Stored by reference, not copied, so later changes to the caller's list change who is
     * notified.
     */
    public final List<TemplateListener2<DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA>> listeners;

    public CompositeTemplateListener(List<? extends TemplateListener2<DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA>> listeners) {
        this.listeners = (List) listeners;
    }

    @Override
    public final void onError(ERROR_DATA error) {
        // A listener that throws stops delivery to those after it; a null list fails here with
        // NullPointerException.
        for (TemplateListener2<DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA> listener : this.listeners) {
            listener.onError(error);
        }
    }

    @Override
    public final void onTemplatesLoaded(TemplateGroup group, List templates) {
        for (TemplateListener2<DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA> listener : this.listeners) {
            listener.onTemplatesLoaded(group, templates);
        }
    }
}
