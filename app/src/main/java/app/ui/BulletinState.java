package app.ui;

/**
 * The state of the bulletin board (its info and resources, quota, post settings, subscriber
 * count), each value read by a property reference.
 */
public class BulletinState {
    public Object barEntranceFromResource;
    public Object bulletinInfo;
    public long bulletinQuota;
    public java.util.List bulletinResourceEntry;
    public OneShot downloadToastResource;
    public java.util.List functionSettingList;
    public java.util.List plusPostSetting;
    public java.util.List quickPostSetting;
    public Object resourceInfos;
    public long subscribeCount;
    public Object baLabelInStyle3;
}
