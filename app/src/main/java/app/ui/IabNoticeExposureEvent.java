/*
 * Registers the iab_notice_exposure event under ad_wap_stat, with one parameter built from a fresh
 * instance.
 */
package app.ui;

public final class IabNoticeExposureEvent extends EventBase2 {
    public static final EventDefinition2 exposureEvent = EventBase2.define("ad_wap_stat", "iab_notice_exposure", null, new EventParam5[]{new IabNoticeExposureEvent().buildParam()});
}
