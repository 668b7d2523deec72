/*
 * Implements all three ContactListener callbacks with empty bodies, so any event passed in has no
 * effect.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.List;

public final class NoopContactCallback implements ContactListener {
    public void onContactsChanged(List<IMContact> contacts, String ext, Integer version, Double timestamp, Double latency) {}
    public void onResult(String key, List data) {}
    public void onError(Throwable e) {}
}
