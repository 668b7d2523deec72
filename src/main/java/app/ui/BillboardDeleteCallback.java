/*
 * Turns the outcome of a billboard delete into a tracking event carrying the room and host ids.
 */
package app.ui;

public final class BillboardDeleteCallback implements BillboardDisplayCallback {
    public final String $hostId;
    public final String $roomId;

    /**
     * Argument order matters: the first argument is the room id and the second is the host id.
     */
    public BillboardDeleteCallback(String str, String str2) {
        this.$roomId = str;
        this.$hostId = str2;
    }

    @Override
    public final void onFailure(String str) {
        BillboardEffectHelper billboardEffectHelper = BillboardEffectHelper.instance;
        String str2 = this.$roomId;
        String str3 = this.$hostId;
        billboardEffectHelper.getClass();
        // The failure message goes in the second argument and the third is empty, whereas the show
        // callback puts a billboard id there.
        BillboardEffectHelper.trackBillboardEvent("billboard_delete_fail", str, "", str2, str3);
    }

    @Override
    public final void onSuccess() {
        BillboardEffectHelper billboardEffectHelper = BillboardEffectHelper.instance;
        String str = this.$roomId;
        String str2 = this.$hostId;
        billboardEffectHelper.getClass();
        BillboardEffectHelper.trackBillboardEvent("billboard_delete_success", "", "", str, str2);
    }
}
