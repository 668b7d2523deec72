/*
 * Sends a tracking event when a billboard show fails or the billboard reaches the screen, tagged
 * with the room, billboard and host ids.
 */
package app.ui;

public final class BillboardShowCallback2 implements BillboardDisplayCallback {
    public final String $hostId;
    public final String $id;
    public final String $roomId;

    /**
     * Arguments arrive as room id, billboard id, host id, in that order, and are stored under
     * those names.
     */
    public BillboardShowCallback2(String str, String str2, String str3) {
        this.$roomId = str;
        this.$id = str2;
        this.$hostId = str3;
    }

    @Override
    public final void onFailure(String str) {
        BillboardEffectHelper billboardEffectHelper = BillboardEffectHelper.instance;
        String str2 = this.$roomId;
        String str3 = this.$id;
        String str4 = this.$hostId;
        billboardEffectHelper.getClass();
        // The error message fills the second argument; on success that slot is an empty string and
        // the event name changes.
        BillboardEffectHelper.trackBillboardEvent("billboard_show_fail", str, str2, str3, str4);
    }

    @Override
    public final void onSuccess() {
        BillboardEffectHelper billboardEffectHelper = BillboardEffectHelper.instance;
        String str = this.$roomId;
        String str2 = this.$id;
        String str3 = this.$hostId;
        billboardEffectHelper.getClass();
        BillboardEffectHelper.trackBillboardEvent("billboard_on_screen", "", str, str2, str3);
    }
}
