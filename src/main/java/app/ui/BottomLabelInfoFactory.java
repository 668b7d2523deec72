/*
 * Summarizes a bottom bar's assembler map into a ContractMetaFcpInfo for a given name. For each
 * component type it reads the wrapper's extra, tag and node keys, derives the tag keys that are
 * neither extra nor node keys, and records a ContractMetaFcpData for that component. Tag, node and
 * other keys from all components, plus the extra keys of the GLOBAL component only, are collected
 * into lists and de-duplicated before the result is built.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.ContractMetaFcpData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BottomLabelInfoFactory {

    public static final LazyValue LAZY_PROVIDER = LazyFactory2.create(new LinkedHashMapSupplier());

    public static final ContractMetaFcpInfo buildLabelInfo(BottomBarLayoutProvider bottomBarLayoutProvider, String str) {
        ArrayList<ContractMetaFcpData> contracts = new ArrayList<>();
        ArrayList allTagKeys = new ArrayList();
        ArrayList globalExtraKeys = new ArrayList();
        ArrayList allNodeKeys = new ArrayList();
        ArrayList allOtherKeys = new ArrayList();
        // A null provider or null map yields empty key and contract lists, and the result still
        // carries str and its DebugRecorder entry.
        if (bottomBarLayoutProvider != null) {
            Map assemblerMap = bottomBarLayoutProvider.getAssemblerMap();
            if (assemblerMap != null) {
                for (Object item : assemblerMap.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    ComponentType5 componentType5 = (ComponentType5) entry.getKey();
                    List extraKeys = ListUtils10.toList(((FcpNodeWrapper) entry.getValue()).getExtraNodes().keySet());
                    List tagKeys = ListUtils10.toList(((FcpNodeWrapper) entry.getValue()).getTagNodes().keySet());
                    // For example tag keys [a, b, c] with extra keys [a] and node keys [c] give
                    // other keys [b].
                    List nodeKeys = ListUtils10.toList(((FcpNodeWrapper) entry.getValue()).getNodes().keySet());
                    // Tag keys that are neither extra nor node keys
                    List otherKeys = ListUtils10.minus(ListUtils10.minus(tagKeys, ListUtils10.toSet(extraKeys)), ListUtils10.toSet(nodeKeys));
                    // Lists are appended unfiltered, so keys shared by several components repeat
                    // until distinct is applied at the end.
                    allTagKeys.addAll(tagKeys);
                    allNodeKeys.addAll(nodeKeys);
                    allOtherKeys.addAll(otherKeys);
                    contracts.add(new ContractMetaFcpData(componentType5.getKey(), extraKeys, otherKeys, nodeKeys, tagKeys));
                    // Only the GLOBAL component's extra keys reach the global extra list.
                    if (componentType5 == ComponentType5.GLOBAL) {
                        globalExtraKeys.addAll(extraKeys);
                    }
                }
            }
        }
        // Arguments go as tag, global extra, other, node keys and then contracts, which differs
        // from the extra, other, node, tag order used for each ContractMetaFcpData.
        return new ContractMetaFcpInfo(str, ListUtils10.distinct(allTagKeys), ListUtils10.distinct(globalExtraKeys), ListUtils10.distinct(allOtherKeys), ListUtils10.distinct(allNodeKeys), contracts, DebugRecorder.findEntry(str));
    }
}
