/*
 * Contact-permission store backed by a key-value repository opened from shared preferences;
 * clearing writes false under the contact-denied key.
 */
package app.ui;

import android.content.Context;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class FriendsSpStore implements ContactDeniedStore {

    public final Keva keva;

    @Override
    public void clearContactDenied() {
        this.keva.storeBoolean("read_contact_denied", false);
    }

    public FriendsSpStore(Context context) {
        // The repository is opened once per store instance, with mode 0.
        this.keva = KevaImpl.getRepoFromSp(context, "FriendsSharePreferences", 0);
    }
}
