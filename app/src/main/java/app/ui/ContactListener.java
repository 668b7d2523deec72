/*
 * Callback interface that receives either a contacts list with four extra values, a keyed result
 * list, or an error.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.List;

public interface ContactListener {

    void onContactsChanged(List<IMContact> contacts, String ext, Integer version,  Double timestamp, Double latency) ;
    void onResult(String key, List data);
    void onError(Throwable e);
}
