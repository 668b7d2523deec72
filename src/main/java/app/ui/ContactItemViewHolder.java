/*
 * Generic contact view holder that only passes its item view to the base class; because bindItem
 * is empty, binding changes nothing.
 */
package app.ui;

import android.view.View;

public final class ContactItemViewHolder<ITEM> extends BaseContactViewHolder<ITEM> {

    public ContactItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindItem(ITEM contact, ITEM oldContact, int position, ActivityStatusParams status) {
    }
}
