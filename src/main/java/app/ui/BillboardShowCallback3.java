/*
 * Sends a billboard-show analytics event once a show attempt finishes. A failure reports
 * "billboard_show_fail" with the reason, and a success reports "billboard_on_screen" with an empty
 * reason; both carry the billboard, owner and room ids.
 */
package app.ui;

public final class BillboardShowCallback3 implements BillboardResultCallback {

   public final String billboardId;
   public final String ownerId;
   public final String roomId;


   public BillboardShowCallback3(String billboardId, String ownerId, String roomId) {
      this.billboardId = billboardId;
      this.ownerId = ownerId;
      this.roomId = roomId;
   }

   @Override
   public final void onFailure(String reason) {
      // The ids take slots three to five here, with no empty placeholder as the delete callback
      // has.
      EffectBillboardDisplayHelper.INSTANCE.reportBillboardEvent("billboard_show_fail", reason, this.billboardId, this.ownerId, this.roomId);
   }

   @Override
   public final void onSuccess() {
      EffectBillboardDisplayHelper.INSTANCE.reportBillboardEvent("billboard_on_screen", "", this.billboardId, this.ownerId, this.roomId);
   }
}
