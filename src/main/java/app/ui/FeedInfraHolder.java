/*
 * Holds one mutable static ExposureReporter2 reference, which is null until assigned.
 */
package app.ui;

public final class FeedInfraHolder {

    public static ExposureReporter2 sharedService;
}
