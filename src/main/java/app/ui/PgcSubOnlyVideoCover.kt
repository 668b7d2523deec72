/*
 * Bundles what one sub-only cover card needs: two optional brief infos, a dp size and privilege
 * detail data.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SOVBriefInfo
import com.bytedance.android.pgcsdk.subscribe.model.SOPBriefInfo
import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse

data class PgcSubOnlyVideoCover(
    val briefInfo: SOVBriefInfo?,
    val subOnlyPostsBriefInfo: SOPBriefInfo?,
    val widthDP: Int,
    val heightDP: Int,
    val privilegeDetailResponse: PGCGetSubPrivilegeDetailResponse.Data,
) {
    /**
     * Prints under the SubOnlyVideoCover label with sovBriefInfo and subPrivilegeDetailResponse as
     * keys.
     */
    override fun toString() =
        "SubOnlyVideoCover(sovBriefInfo=$briefInfo, subOnlyPostsBriefInfo=$subOnlyPostsBriefInfo, widthDP=$widthDP, heightDP=$heightDP, subPrivilegeDetailResponse=$privilegeDetailResponse)"
}
