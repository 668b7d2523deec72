/*
 * Callback pair reporting either a loaded contact or the failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.BaseContact;

public interface ContactLoadCallback {
    void onError(Throwable error);

    void onSuccess(BaseContact contact);
}
