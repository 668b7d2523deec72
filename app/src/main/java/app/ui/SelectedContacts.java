/*
 * Mutable list of IM contacts shared process-wide through a static field; it starts empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.ArrayList;
import java.util.List;

public final class SelectedContacts {
    public static final List<IMContact> contacts = new ArrayList<>();
}
