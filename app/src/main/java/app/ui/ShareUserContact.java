/*
 * Declares a final IMContact subclass that adds no members of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

public final class ShareUserContact extends IMContact {}
