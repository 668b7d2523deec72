/*
 * Tracking-data contract: a settable event name, start, end, duration and timestamp values, page,
 * item, shop and SKU ids, plus a count and a ratio.
 */
package app.ui;

public interface MixMallTrackSourceA {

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

    public Long getCount();

    public Double getRatio();
}
