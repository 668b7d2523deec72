/*
 * Sends a billboard-delete analytics event to EffectBillboardDisplayHelper once the delete
 * finishes. A failure reports "billboard_delete_fail" with the reason, and a success reports
 * "billboard_delete_success" with an empty reason; both carry the stored billboard and owner ids.
 */
package app.ui;

public final class BillboardDeleteCallback2 implements BillboardResultCallback {

   public final String billboardId;
   public final String ownerId;


   public BillboardDeleteCallback2(String billboardId, String ownerId) {
      this.billboardId = billboardId;
      this.ownerId = ownerId;
   }

   @Override
   public final void onFailure(String reason) {
      // The third slot is left empty and the ids fill the last two, unlike the show callback,
      // which puts its three ids in slots three to five.
      EffectBillboardDisplayHelper.INSTANCE.reportBillboardEvent("billboard_delete_fail", reason, "", this.billboardId, this.ownerId);
   }

   @Override
   public final void onSuccess() {
      EffectBillboardDisplayHelper.INSTANCE.reportBillboardEvent("billboard_delete_success", "", "", this.billboardId, this.ownerId);
   }
}
