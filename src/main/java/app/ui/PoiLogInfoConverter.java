/*
 * Turns POI detail log parameters into a PoiVideoDetailHierarchyData event-params object.
 */
package app.ui;

public final class PoiLogInfoConverter {
    public static final PoiVideoDetailHierarchyData toEventParams(PoiLogParams params) {
        // An argument that is already hierarchy data is returned as is, without building a new
        // object.
        if ((Object) params instanceof PoiVideoDetailHierarchyData) {
            return (PoiVideoDetailHierarchyData) (Object) params;
        }
        // Otherwise each getter reads the assem's current detail context, so a missing context
        // yields nulls and false for restricted. The fifteenth argument is fixed at null and the
        // last at 256 * 1024, which is 262144.
        return new PoiVideoDetailHierarchyData(params.getEnterMethod(),
                params.getEnterFrom(),
                params.getInitialEnterFrom(),
                params.getInitialEnterMethod(),
                params.getInitialGroupId(),
                params.getPoiContext(),
                params.getAnchor(),
                params.getGroupId(),
                params.getAuthorId(),
                params.getLogPb(),
                params.getPreviousPage(),
                params.getPoiId(),
                params.getExtraParams(),
                params.getCanFallback(),
                null,
                params.getAnchorExtra(),
                params.isRestricted(),
                params.getTypeLevel(),
                256 * 1024);
    }
}
