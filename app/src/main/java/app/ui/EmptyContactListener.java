/*
 * ContactListener that ignores every callback, so contact changes, results and errors passed to it
 * are all discarded.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.List;

public final class EmptyContactListener implements ContactListener {
    public void onContactsChanged(List<IMContact> contacts, String ext, Integer version, Double timestamp, Double latency) {  }
    public void onResult(String key, List data) {  }
    public void onError(Throwable e) { }
}
