/*
 * Each invoke returns the current contacts from ContactServiceHolder, acting as a no-argument
 * Kotlin function.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImContactLoader extends Lambda implements Function0 {
    public ImContactLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reading Companion runs IMContactApi's static initialization before the holder is
        // queried.
        IMContactApi.Companion.getClass();
        return ContactServiceHolder.getInstance().getContacts();
    }
}
