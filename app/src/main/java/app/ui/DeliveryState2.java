/*
 * Holds public delivery-tracking fields and a static slot for the shared DeliveryTracker2, which
 * PerfServiceLocator.getDeliveryTracker fills on first request.
 */
package app.ui;

public final class DeliveryState2 {
    public static int count;
    public int codeA;

    public boolean flagA;
    public boolean flagB;
    public boolean flagC;

    public String textA = "";
    public String textB = "";
    public String textC = "";

    public long timeA;
    public long timeB;
    public long timeC;

    public static DeliveryTracker2 instance;
}
