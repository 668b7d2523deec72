/*
 * Row holder that keeps the inflated root, the click callback used by the action button, and the
 * content container whose children ContactListAdapter binds.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final Function1<IMContact, Unit> onClick;
    public final View contentView;

    public ContactViewHolder(View view, ContactClickForwarder contactClickForwarder) {
        super(view);
        this.root = view;
        this.onClick = contactClickForwarder;
        // The layout must contain this id, because binding calls findViewById on contentView.
        this.contentView = view.findViewById(R.id.m_2);
    }
}
