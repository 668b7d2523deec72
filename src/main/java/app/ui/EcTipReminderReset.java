/*
 * Shared instance whose clearEcTip writes false to the need_show_ec_tip_in_living_room key in
 * KevaStore8, so the e-commerce tip is no longer flagged to show.
 */
package app.ui;

public final class EcTipReminderReset implements RenderLifecycle2 {

    public static final EcTipReminderReset INSTANCE = new EcTipReminderReset();

    @Override
    public final void clearEcTip() {
        KevaStore8.store.storeBoolean("need_show_ec_tip_in_living_room", false);
    }

}
