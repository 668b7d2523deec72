/*
 * Groups several ConditionalAction instances behind one ConditionalAction. check asks each in list
 * order and reports true if at least one succeeded, so an empty list yields false. release
 * forwards to each in the same order. SparkExternalGuideHandler receives one of these from the
 * guide holder.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

public final class CompositeHandler implements ConditionalAction {
    public final List<ConditionalAction> handlers;

    public CompositeHandler(final List<? extends ConditionalAction> handlers) {
        // The unchecked cast stores the caller's list itself, so later changes to that list show
        // through here.
        this.handlers = (List<ConditionalAction>) handlers;
    }

    @Override
    public boolean check() {
        boolean check = false;
        final Iterator<ConditionalAction> iterator = this.handlers.iterator();
        
        // Every handler is asked, even after one has already succeeded.
        while (iterator.hasNext()) {
            if (iterator.next().check()) {
                check = true;
            }
        }
        return check;
    }

    @Override
    public void release() {
        final Iterator<ConditionalAction> iterator = this.handlers.iterator();
        
        while (iterator.hasNext()) {
            iterator.next().release();
        }
    }
}
