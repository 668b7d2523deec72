/*
 * Exposes draft info and accepts an integer moderation status.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

public interface ModerationDraftHolder {
    CKEDraftInfo draftInfoWrapper();

    void setModerationStatus(int i);
}
