/*
 * Read-only view of a banner: its start time, end time and duration, a numeric banner type and its
 * text.
 */
package app.ui;

public interface BannerData2 {
    Long getStartTime();

    Long getEndTime();

    Long getDuration();

    Integer getBannerType();

    String getText();
}
