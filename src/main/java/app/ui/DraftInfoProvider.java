/*
 * Contract for supplying a CKEDraftInfo together with an integer draft version.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

public interface DraftInfoProvider {
    CKEDraftInfo getDraftInfo();

    int getDraftVersion();
}
