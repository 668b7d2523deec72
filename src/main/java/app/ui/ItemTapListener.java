/*
 * Debounced click handler that hands its item to the adapter's selection listener unless the
 * adapter is locked.
 */
package app.ui;

import android.view.View;

public final class ItemTapListener extends DebouncedClickListener9 {
    public final ProfileSectionAdapter owner;
    public final ServiceBioItem item;

    public ItemTapListener(ProfileSectionAdapter profileSectionAdapter, ServiceBioItem serviceBioItem) {
        super(300L);
        this.owner= profileSectionAdapter;
        this.item = serviceBioItem;
    }

    @Override
    public final void onClick(final   View view) {
        if (view == null) return;
        ProfileSectionAdapter adapter = owner;
        // The lock is read at click time, so locking the adapter after this listener is made still
        // blocks the tap.
        if (adapter.locked) return ;
        adapter.listener.onItemSelected(item);
    }
}
