/*
 * Defines the iab_notice_click event in the ad_wap_stat category at class load. Its only grouped
 * parameter holds just click_type from ClickTypeParams.
 */
package app.ui;

public final class IabNoticeClickEvent extends EventBase2 {
    public static final EventDefinition2 event;

    static {
        IabNoticeClickEvent iabClick = new IabNoticeClickEvent();
        EventParam5[] params = new EventParam5[1];
        EventParam5[] clickParams = new EventParam5[1];
        NamedTransform clickType = ClickTypeParams.clickType;
        clickParams[0] = clickType;
        params[0] = iabClick.buildParam(clickParams);
        event = EventBase2.define("ad_wap_stat", "iab_notice_click", null, params);
    }
}
