/*
 * Sends a performance event named "Package" for a target object, carrying the page's show
 * entrance, the target's hash code and a link id; when the host service gives no sink, nothing is
 * sent.
 */
package app.ui;

public final class PackageMonitor {
   public static void reportPackageEvent(Object target, PackagePageState state) {
      PerfEventSink sink = ReporterHolder2.getHostService();
      if (sink != null) {
         int hashCode = target.hashCode();
         int linkId;
         SubscribePackagePageData pageInfo;
         String entrance;
         if (state != null) {
            pageInfo = state.pageInfo;
            if (pageInfo != null) {
               // With page info present, the link id comes from resolveLinkId; without it, the
               // fallback 1000 is used, the same value as for a null state.
               linkId = pageInfo.resolveLinkId();
            } else {
               linkId = 1000;
            }

            // Page info is read from state a second time; a null page info or a null showEntrance
            // both leave the entrance as an empty string.
            pageInfo = state.pageInfo;
            if (pageInfo != null) {
               String showEntrance = pageInfo.showEntrance;
               if (showEntrance != null) {
                  entrance = showEntrance;
               } else {
                  entrance = "";
               }
            } else {
               entrance = "";
            }
         } else {
            // Fallback link id when no page info is available
            linkId = 1000;
            entrance = "";
         }

         sink.onNamedEvent("Package", new PerfEventWithName(entrance, hashCode, linkId));
      }
   }
}
