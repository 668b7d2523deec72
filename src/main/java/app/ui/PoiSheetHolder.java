/*
 * Holds one revisit sheet controller, created with the holder and never replaced.
 */
package app.ui;

public final class PoiSheetHolder {
    public final PoiRevisitSheetController controller = new PoiRevisitSheetController();
}
