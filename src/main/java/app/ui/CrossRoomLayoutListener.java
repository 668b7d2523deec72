/*
 * Turns a computed window layout into mic-position entries for MultiHostCrossAdapterImpl. Windows
 * marked as empty views are dropped first. Each remaining window becomes a MicPositionContentInfo,
 * keyed by its stream id when that is non-empty and otherwise by its link-mic id. The whole
 * insertion-ordered map is handed to updateMicPositions in a single call.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.core.adapter.MultiHostCrossAdapterImpl;
import com.bytedance.android.livesdk.chatroom.interact.model.CohostLayoutWindowExtra;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class CrossRoomLayoutListener implements LayoutInfoListener {
    public final MultiHostCrossAdapterImpl adapter;

    public CrossRoomLayoutListener(MultiHostCrossAdapterImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onLayoutInfoCalculated(List<CoHostWindowLayoutInfo> layoutInfoList) {
        HashMap<String, MicPositionContentInfo> contentInfoMap = new LinkedHashMap<>();
        ArrayList<CoHostWindowLayoutInfo> filteredList = new ArrayList<>();
        
        // Keeps the input order, which becomes the map's iteration order.
        for(Object element : ((List)layoutInfoList)) {
            if (!((CoHostWindowLayoutInfo) element).isEmptyView) {
                filteredList.add(((CoHostWindowLayoutInfo) element));
            }
        }
        
        for (CoHostWindowLayoutInfo layoutInfo : filteredList) {
            String displayId = layoutInfo.linkMicId;
            if(displayId == null) {
                displayId = "";
            }
            // Captures the link-mic id before displayId may be replaced by the stream id, so the
            // entry value always carries the link-mic id (or an empty string).
            String finalDisplayId = displayId;
            String streamId = layoutInfo.streamId;
            String targetId = streamId != null ? streamId : "";

            boolean isValid = LiveStringUtils.isNotEmpty(((CharSequence) targetId));
            String extraStr = layoutInfo.cohostWindowExtra;
            boolean hasExtra = extraStr != null;
            String formattedStr = extraStr != null ? extraStr : "";

            // Content type defaults to 0. It is decoded from the window extra only when a stream
            // id exists and the extra string is non-null, and a null decode result also gives 0.
            int contentType = 0;
            if(isValid && hasExtra) {
                CohostLayoutWindowExtra extra = CoHostLayoutUtils.decodeWindowLayoutExtra(formattedStr);
                contentType = extra != null ? extra.contentType : 0;
            }

            if(isValid) {
                displayId = targetId;
            }

            // Windows with equal keys overwrite one another. This includes several windows with
            // neither id, which share the empty key. Example: stream id s1 with link-mic id u1
            // gives key s1 and a value whose id is u1.
            contentInfoMap.put(displayId, new MicPositionContentInfo(layoutInfo.position, contentType, finalDisplayId));

        }
        this.adapter.updateMicPositions(contentInfoMap);
    }
}
