/*
 * Click handler for one photo-mode row, built with 600 and true for its base class. It sends the
 * item to the adapter's listener only when the item's text is not empty, so rows still in the
 * loading state ignore clicks.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class PhotoModeClickListener extends DebouncedClickListener15 {
    public final PhotoModeTextAdapter adapter;
    /**
     * The index captured at bind time; it is not read again when the click happens.
     */
    public final int position;

    public PhotoModeClickListener(PhotoModeTextAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
        super(600, true);
    }

    @Override
    public void onDebouncedClick(View view) {
        PhotoModeTextAdapter photoModeTextAdapter = this.adapter;
        // An empty text means the row is still a loading placeholder, so the click is dropped.
        if (ListProtector.get(photoModeTextAdapter.items, this.position).text.length() > 0) {
            PhotoModeTextAdapter owner = this.adapter;
            PhotoModeListener2 listener = owner.listener;
            if (listener != null) {
                listener.onItemClicked(ListProtector.get(owner.items, this.position));
            }
        }
    }
}
