/*
 * Builds VTagInfoMetaEntity tag metadata from one of two inputs: a search tag API response, or the
 * visual search info carried by an aweme. Both builders choose the info struct the same way,
 * preferring aweme.getVisualSearchInfo() over the vsi argument. They take the fallback and remote
 * enable flags from the chosen struct and mark the source as API or AWEME.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.feed.model.search.AwemeV1SearchVtagResponse;
import com.ss.android.ugc.aweme.feed.model.search.VTagStruct;
import com.ss.android.ugc.aweme.feed.model.search.VisualSearchInfoStruct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AwemeTagResultFactory {
    /**
     * Returns null when neither aweme nor vsi supplies visual search info, or when the response is
     * null. The tags and bubble params come from the response, and the impr id comes from the
     * response's log pb, or is null if that is absent.
     */
    public static VTagInfoMetaEntity fromResponse(Aweme aweme, AwemeV1SearchVtagResponse response, VisualSearchInfoStruct vsi) {
        VisualSearchInfoStruct searchInfoStruct;
        if (aweme != null && (searchInfoStruct = aweme.getVisualSearchInfo()) != null) {
            vsi = searchInfoStruct;
        } else if (vsi == null) {
            return null;
        }
        if (response == null) {
            return null;
        }
        List<VTagStruct> vt = response.tags;
        Map<String, String> params = response.takoBubbleData;
        Boolean useFallback = vsi.getFallbackVtagEnable();
        Boolean useRemote = vsi.getRemoteVtagEnable();
        LogPbBean logPb = response.logPb;
        return new VTagInfoMetaEntity(vt, params, useFallback, useRemote,
                logPb != null ? logPb.getImprId() : null, VTagSource.API);
    }

    /**
     * Uses only the info struct and the aweme, with no bubble params. Returns null only when
     * neither aweme nor vsi supplies visual search info.
     */
    public static VTagInfoMetaEntity fromAwemeInfo(Aweme aweme, VisualSearchInfoStruct vsi) {
        VisualSearchInfoStruct searchInfoStruct;
        if (aweme == null || (searchInfoStruct = aweme.getVisualSearchInfo()) == null) {
            if (vsi == null) {
                return null;
            } else {
                searchInfoStruct = vsi;
            }
        }
        List<VTagStruct> vt = searchInfoStruct.getVtags();
        List<VTagStruct> vtGain = null;
        // A null vtags list stays null in the entity instead of becoming empty, and the order of
        // the tags is kept.
        if (vt != null) {
            vtGain =
                    new ArrayList<>(CollectionUtils2.capacityFor(vt, 10));
            for (VTagStruct vTagStruct : vt) {
                // Tags with an empty tag id are added as they are; every other tag is replaced by
                // a copy built from its own fields.
                if (!StringUtils13.isEmpty(vTagStruct.getTagId())) {
                    vTagStruct = vTagStruct.copy(vTagStruct.tagUid, vTagStruct.getTagUid(), vTagStruct.tagName,
                            vTagStruct.unifiedTagId, vTagStruct.tagSpace, vTagStruct.tagType, vTagStruct.tagTargetChannel,
                            vTagStruct.score, vTagStruct.sortScore, vTagStruct.tagCoord, vTagStruct.bbox, vTagStruct.start, vTagStruct.end,
                            vTagStruct.penetrateInfo, vTagStruct.dynamicFrameInfoList);
                }
                vtGain.add(vTagStruct);
            }
        }
        Boolean useFallback = searchInfoStruct.getFallbackVtagEnable();
        Boolean useRemote = searchInfoStruct.getRemoteVtagEnable();

        // The stored id is aid, a slash, then the impr id, with any missing part replaced by an
        // empty string. For example, aid 123 and impr id abc give 123/abc, and a null aweme gives
        // just /.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        String imprIdFin = "";
        String aid = aweme != null ? aweme.getAid() : null;
        if (aid == null) {
            aid = "";
        }
        sb.append(aid).append('/');
        if (aweme != null) {
            LogPbBean logPb = aweme.getLogPbBean();
            if (logPb != null) {
                String imprId = logPb.getImprId();
                if (imprId != null) {

                    imprIdFin = imprId;
                }
            }
        }
        sb.append(imprIdFin);
        String imprId = StringBuilderUtils.finish(sb);

        return new VTagInfoMetaEntity(vtGain, null, useFallback, useRemote, imprId, VTagSource.AWEME);
    }

}
