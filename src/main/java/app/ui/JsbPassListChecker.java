/*
 * Decides whether a url/host pair from a WEB or LYNX bridge context appears in the pass list that
 * JsbPassListHolder.getJsbPassList supplies. matchesFullPass needs each value to equal an entry of
 * the full lists, while matchesPartialPass accepts a pair when a0.LJJIIJZLJL returns true for some
 * path entry and for some host entry of the partial lists. Both methods treat any null level of
 * the list model as an empty list, so a missing section rejects every pair. The path test always
 * runs first, and the host lists are read only when it passes.
 */
package app.ui;

import com.ss.android.ugc.tiktok.location_api.service.experiment.JsbPassListFullPartialData;
import com.ss.android.ugc.tiktok.location_api.service.experiment.JsbPassListHostPathData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.a0;

public final class JsbPassListChecker {
    /**
     * Returns true only when url equals one path entry and host equals one host entry in the full
     * lists of the context's section, compared with String.equals through List.contains. For
     * example, with full paths ["/poi_order_detail/template.js"] and hosts ["fe_poi_ls_lynx"], the
     * pair ("/poi_order_detail/template.js", "fe_poi_ls_lynx") passes, but the same url with a
     * query appended fails.
     */
    public static boolean matchesFullPass(BridgeContext context, String url, String host) {
        // A null url or host is rejected before the settings are read, so the later contains calls
        // never see null.
        if (url == null) {
            return false;
        }
        if (host == null) {
            return false;
        }
        // Only WEB and LYNX have lists; every other BridgeContext value reaches default and is
        // rejected.
        switch (context) {
            case WEB:
                // JsbPassListHolder.getJsbPassList().web.full.path and .host
                JsbPassListFullPartialData webModel = JsbPassListHolder.getJsbPassList().web;
                JsbPassListHostPathData webFull;
                List<String> paths;
                // The assignment chain stops at the first null among the section, its full part
                // and its path list; the empty replacement list then makes the contains test fail,
                // so a settings payload missing any of these rejects every url.
                if (webModel == null || (webFull = webModel.full) == null || (paths = webFull.path) == null) {
                    paths = new ArrayList<>();
                }
                if (!paths.contains(url)) {
                    return false;
                }
                // Reached only after the url matched; the host list comes from its own
                // getJsbPassList call, so it is resolved independently of the path lookup.
                JsbPassListFullPartialData webHostModel = JsbPassListHolder.getJsbPassList().web;
                JsbPassListHostPathData webHostFull;
                List<String> hosts;
                if (webHostModel == null || (webHostFull = webHostModel.full) == null || (hosts = webHostFull.host) == null) {
                    hosts = new ArrayList<>();
                }
                return hosts.contains(host);
            // Same two-step exact test as WEB, applied to the lynx section of the model.
            case LYNX:
                JsbPassListFullPartialData lynxModel = JsbPassListHolder.getJsbPassList().lynx;
                JsbPassListHostPathData lynxFull;
                List<String> lynxPaths;
                if (lynxModel == null || (lynxFull = lynxModel.full) == null || (lynxPaths = lynxFull.path) == null) {
                    lynxPaths = new ArrayList<>();
                }
                if (!lynxPaths.contains(url)) {
                    return false;
                }
                JsbPassListFullPartialData lynxHostModel = JsbPassListHolder.getJsbPassList().lynx;
                JsbPassListHostPathData lynxHostFull;
                List<String> lynxHosts;
                if (lynxHostModel == null || (lynxHostFull = lynxHostModel.full) == null || (lynxHosts = lynxHostFull.host) == null) {
                    lynxHosts = new ArrayList<>();
                }
                return lynxHosts.contains(host);
            default:
                return false;
        }
    }

    /**
     * Returns true when a0.LJJIIJZLJL(url, entry, false) is true for at least one partial path
     * entry and a0.LJJIIJZLJL(host, entry, false) is true for at least one partial host entry; url
     * and host are always passed as the first argument and the list entry as the second.
     */
    public static boolean matchesPartialPass(BridgeContext context, String url, String host) {
        if (url == null) {
            return false;
        }
        if (host == null) {
            return false;
        }
        switch (context) {
            case WEB:
                JsbPassListFullPartialData webModel = JsbPassListHolder.getJsbPassList().web;
                JsbPassListHostPathData webPartial;
                List<String> paths;
                // As in matchesFullPass, a null section, partial part or path list becomes an
                // empty list, which leaves pathMatch false and rejects the pair.
                if (webModel == null || (webPartial = webModel.partial) == null || (paths = webPartial.path) == null) {
                    paths = new ArrayList<>();
                }
                boolean pathMatch = false;
                Iterator pathIt = paths.iterator();
                while (pathIt.hasNext()) {
                    String pathEntry = (String) pathIt.next();
                    // The loop breaks on the first entry for which the call returns true, so later
                    // entries are not tested.
                    if (a0.LJJIIJZLJL(url, pathEntry, false)) {
                        pathMatch = true;
                        break;
                    }
                }
                // No path entry matched, so the host lists are never read.
                if (!pathMatch) {
                    return false;
                }

                JsbPassListFullPartialData webHostModel = JsbPassListHolder.getJsbPassList().web;
                JsbPassListHostPathData webHostPartial;
                List<String> hosts;
                if (webHostModel == null || (webHostPartial = webHostModel.partial) == null || (hosts = webHostPartial.host) == null) {
                    hosts = new ArrayList<>();
                }
                boolean hostMatch = false;
                Iterator hostIt = hosts.iterator();
                while (hostIt.hasNext()) {
                    String hostEntry = (String) hostIt.next();
                    if (a0.LJJIIJZLJL(host, hostEntry, false)) {
                        hostMatch = true;
                        break;
                    }
                }
                // An empty host list leaves hostMatch false.
                return hostMatch;
            // Mirrors the WEB branch against the lynx section's partial lists.
            case LYNX:
                JsbPassListFullPartialData lynxModel = JsbPassListHolder.getJsbPassList().lynx;
                JsbPassListHostPathData lynxPartial;
                List<String> lynxPaths;
                if (lynxModel == null || (lynxPartial = lynxModel.partial) == null || (lynxPaths = lynxPartial.path) == null) {
                    lynxPaths = new ArrayList<>();
                }
                boolean lynxPathMatch = false;
                Iterator lynxPathIt = lynxPaths.iterator();
                while (lynxPathIt.hasNext()) {
                    String lynxPathEntry = (String) lynxPathIt.next();
                    if (a0.LJJIIJZLJL(url, lynxPathEntry, false)) {
                        lynxPathMatch = true;
                        break;
                    }
                }
                if (!lynxPathMatch) {
                    return false;
                }

                JsbPassListFullPartialData lynxHostModel = JsbPassListHolder.getJsbPassList().lynx;
                JsbPassListHostPathData lynxHostPartial;
                List<String> lynxHosts;
                if (lynxHostModel == null || (lynxHostPartial = lynxHostModel.partial) == null || (lynxHosts = lynxHostPartial.host) == null) {
                    lynxHosts = new ArrayList<>();
                }
                boolean lynxHostMatch = false;
                Iterator lynxHostIt = lynxHosts.iterator();
                while (lynxHostIt.hasNext()) {
                    String lynxHostEntry = (String) lynxHostIt.next();
                    if (a0.LJJIIJZLJL(host, lynxHostEntry, false)) {
                        lynxHostMatch = true;
                        break;
                    }
                }
                return lynxHostMatch;
            default:
                return false;
        }
    }
}
