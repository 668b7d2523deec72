/*
 * Contract for describing a bottom bar: a node assembler for each container type, plus a list of
 * keys.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

import java.util.List;
import java.util.Map;

public interface BottomBarLayoutProvider {
    Map<FcpContainerType, NodeAssembler<? extends FcpNodeProtocol>> getAssemblerMap();

    List<String> getKeys();
}
