/*
 * Single-method callback that takes an IM contact, an action string and a no-argument function
 * returning Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ContactActionCallback {
    void onContactAction(IMContact contact, String action, Function0<Unit> onComplete);
}
