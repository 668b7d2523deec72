/*
 * Index click handler for a list of video covers that opens the brief sheet for the cover at the
 * clicked position. It looks up that cover twice: first for its briefInfo, then for its
 * pgcBriefInfo. For each one that has a non-null aweme id, it calls
 * SubOnlyVideoSheetHelper.openAwemeBrief with the view's context, the source id and the entry
 * source.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SOVBriefInfo;
import com.bytedance.android.pgcsdk.subscribe.model.SOPBriefInfo;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public class AwemeBriefClickListener implements OnPerkIndexClickListener {

    public final List<PgcSubOnlyVideoCover> briefs;
    public final PgcSubOnlyPostView view;
    public final Long sourceId;
    public final String enterFrom;

    public AwemeBriefClickListener(
            List<PgcSubOnlyVideoCover> briefs,
            PgcSubOnlyPostView view,
            Long sourceId,
            String enterFrom
    ) {
        this.briefs = briefs;
        this.view = view;
        this.sourceId = sourceId;
        this.enterFrom = enterFrom;
    }

    @Override
    public void onPerkIndexClick(int position) {

        // Both lookups use the same position, and the second does not depend on whether the first
        // opened a sheet.
        SOVBriefInfo briefInfo = ListProtector.get(
                briefs,
                position
        ).briefInfo;
        if (briefInfo != null) {
            String awemeId = briefInfo.awemeId;
            if (awemeId != null) {
                SubOnlyVideoSheetHelper.openAwemeBrief(
                        view.getContext(),
                        sourceId,
                        awemeId,
                        enterFrom
                );
            }
        }


        // This runs even after the briefInfo branch has opened a sheet, so a cover with both brief
        // types set leads to two openAwemeBrief calls.
        SOPBriefInfo briefInfoV2 = ListProtector.get(
                briefs,
                position
        ).pgcBriefInfo;
        if (briefInfoV2 == null) {
            return;
        }

        String awemeId = briefInfoV2.awemeId;
        if (awemeId == null) {
            return;
        }
        SubOnlyVideoSheetHelper.openAwemeBrief(
                view.getContext(),
                sourceId,
                awemeId,
                enterFrom
        );
    }
}
