/*
 * RecyclerView adapter that shows one row per contact, with an avatar, a name and an action
 * button. Rows bind from the contacts list and an optional search keyword, which highlights
 * matches in the name. A click on the action button travels through the holder's
 * ContactClickForwarder back to onContactClick. onCreateViewHolder also tags each row and detaches
 * it if inflation left it attached to a parent.
 */
package app.ui;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactListAdapter extends RecyclerAdapter {
    /**
     * When this is null or empty, names are shown without highlighting.
     */
    public String keyword;
    public final Function1<IMContact, Unit> onContactClick;
    public List<? extends IMContact> contacts;

    public ContactListAdapter(Function1<? super IMContact, Unit> function1) {
        this.onContactClick = (Function1<IMContact, Unit>) function1;
        // Starts empty, so getItemCount is 0 until a list is assigned.
        this.contacts = EmptyList2.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.contacts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
        // Indexes outside the current list are ignored and leave the row's old content in place.
        if (i >= 0) {
            if (i < this.contacts.size()) {
                BaseContact baseContact = (IMContact) ListProtector.get(this.contacts, i);
                String str = this.keyword;
                // Children are looked up under contentView on every bind, and any missing one is
                // skipped rather than failing.
                RemoteImageView remoteImageView = (RemoteImageView) contactViewHolder.contentView.findViewById(R.id.ba1);
                TextView textView = (TextView) contactViewHolder.contentView.findViewById(R.id.m_a);
                ContactActionButton actionButton = (ContactActionButton) contactViewHolder.contentView.findViewById(R.id.u2c);
                if (remoteImageView != null) {
                    ImageLoader10.loadAvatar(remoteImageView, baseContact.getDisplayAvatar());
                }
                if (str != null) {
                    if (str.length() != 0) {
                        if (textView != null) {
                            // A null display name sets null text, which clears the field, instead
                            // of highlighting.
                            SpannableString spannableString = null;
                            String displayName = baseContact.getDisplayName();
                            if (displayName != null) {
                                spannableString = TextHighlighter.highlightKeyword(displayName, str);
                            }
                            textView.setText(spannableString);
                        }
                    } else if (textView != null) {
                        textView.setText((CharSequence) baseContact.getDisplayName());
                    }
                } else if (textView != null) {
                    textView.setText((CharSequence) baseContact.getDisplayName());
                }
                if (actionButton != null) {
                    // Captures the contact bound now; holder.onClick forwards it through
                    // ContactClickForwarder to onContactClick.
                    ViewUtils5.setClickListener(actionButton, view -> contactViewHolder.onClick.invoke((IMContact) baseContact));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ContactViewHolder contactViewHolder = new ContactViewHolder(ViewUtils5.inflate(ViewUtils5.createInflater(viewGroup.getContext()), R.layout.fk3, viewGroup, false), new ContactClickForwarder(this));
        // Tagging failures of any kind are swallowed so they never stop holder creation.
        try {
            View view = contactViewHolder.itemView;
            if (view != null) {
                view.setTag(R.id.ec2, ViewTagHelper.tagFor(viewGroup));
            }
        } catch (Throwable unused) {
        }
        // Stores the parent's hash code on the row.
        contactViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // RecyclerView rejects a new holder whose itemView already has a parent, so such a
            // view is detached here. The check is gated by the catch_onCreateViewHolder_crash
            // setting, which defaults to true and stays true if reading it throws.
            if (contactViewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(ContactViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) contactViewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeFromParent(contactViewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Errors during the parent check are reported to both reporters, and the holder is
            // still returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Records the last created holder class in the shared static CrashContext state.
        CrashContext.viewHolderClassName = ContactViewHolder.class.getName();
        return contactViewHolder;
    }
}
