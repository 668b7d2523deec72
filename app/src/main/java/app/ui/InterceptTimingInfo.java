/*
 * Holds nullable first and second counts and times, each null until assigned.
 */
package app.ui;

public final class InterceptTimingInfo {
    public Integer firstCount = null;
    public Integer secondCount = null;
    public Long firstTime = null;
    public Long secondTime = null;
}
