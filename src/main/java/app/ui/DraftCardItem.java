/*
 * Draft list entry that wraps a CKEDraftInfo together with a moderation status and template
 * capabilities. It meets ModerationDraftHolder by exposing the draft info and accepting status
 * updates. Its capabilities start as DraftCapabilitiesData(0) until DraftCardDataLoadJob replaces
 * them.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

public final class DraftCardItem implements ModerationDraftHolder {
   public final CKEDraftInfo draftInfo;
   /**
    * Stays 0 until setModerationStatus is called.
    */
   public int moderationStatus;
   /**
    * Replaced as a whole object by the load job rather than changed field by field.
    */
   public DraftCapabilitiesData capabilities;

   @Override
   public final CKEDraftInfo draftInfoWrapper() {
      return this.draftInfo;
   }

   @Override
   public final void setModerationStatus(int status) {
      this.moderationStatus = status;
   }

   public DraftCardItem(CKEDraftInfo draftInfo) {
      this.draftInfo = draftInfo;
      this.capabilities = new DraftCapabilitiesData(0);
   }
}
