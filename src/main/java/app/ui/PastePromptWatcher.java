/*
 * Text watcher for the address paste box that switches controls depending on whether the text is
 * empty. Null or empty text reports "paste", shows the paste button and hides the anchor view with
 * id kdc. Any text reports "fill" and "clear", hides the paste button, shows the anchor, and
 * enables the loading view only once the text reaches holder.minPasteLength. The anchor is found
 * under the holder's itemView on first use and cached on the holder.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.AddressPasteViewHolder;
import com.ss.android.ugc.tiktok.lite.R;

public final class PastePromptWatcher extends TextWatcherAdapter2 {
    public final AddressPasteViewHolder holder;

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean z;
        boolean z2;
        View view = null;
        if (editable == null || editable.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            this.holder.reportEventOnce("paste");
            ActionButton pasteButton = this.holder.getPasteButton();
            if (pasteButton != null) {
                ViewUtils5.setVisibility(0, pasteButton);
            }
            AddressPasteViewHolder addressPasteViewHolder = this.holder;
            View anchor = addressPasteViewHolder.anchor;
            // If the anchor is not cached, it is looked up and cached. When it is still null,
            // hiding is skipped, and the null cache makes the next call search again.
            if (anchor == null) {
                View itemView = addressPasteViewHolder.itemView;
                if (itemView != null) {
                    view = itemView.findViewById(R.id.kdc);
                }
                addressPasteViewHolder.anchor = view;
                anchor = view;
                if (view == null) {
                    return;
                }
            }
            ViewUtils5.setVisibility(8, anchor);
            return;
        }
        this.holder.reportEventOnce("fill");
        this.holder.reportEventOnce("clear");
        ActionButton pasteButton2 = this.holder.getPasteButton();
        if (pasteButton2 != null) {
            ViewUtils5.setVisibility(8, pasteButton2);
        }
        AddressPasteViewHolder addressPasteViewHolder2 = this.holder;
        View anchor2 = addressPasteViewHolder2.anchor;
        if (anchor2 == null) {
            View itemView2 = addressPasteViewHolder2.itemView;
            if (itemView2 != null) {
                view = itemView2.findViewById(R.id.kdc);
            }
            addressPasteViewHolder2.anchor = view;
            if (view != null) {
                ViewUtils5.setVisibility(0, view);
            }
        } else {
            ViewUtils5.setVisibility(0, anchor2);
        }
        ActionButton loadingView = this.holder.getLoadingView();
        if (loadingView != null) {
            // Example: with minPasteLength 10, nine characters leave the loading view disabled and
            // ten enable it.
            if (editable.length() < this.holder.minPasteLength) {
                z2 = false;
            } else {
                z2 = true;
            }
            loadingView.setEnabled(z2);
        }
    }

    public PastePromptWatcher(AddressPasteViewHolder addressPasteViewHolder) {
        this.holder = addressPasteViewHolder;
    }
}
