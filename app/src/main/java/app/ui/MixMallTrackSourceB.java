/*
 * Same tracking contract as MixMallTrackSourceA, but without count and ratio and with a source
 * string instead.
 */
package app.ui;

public interface MixMallTrackSourceB {

    public void setEventName(String s);

    public String getEventName();

    public Long getStartTime();

    public Long getEndTime();

    public Long getDuration();

    public Long getTimestamp();

    public String getPageId();

    public String getItemId();

    public String getShopId();

    public String getSkuId();

    public String getSource();
}
