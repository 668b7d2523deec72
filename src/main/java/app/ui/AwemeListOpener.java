/*
 * Item click handler that opens a subscriber-only video through the host settings service. For the
 * cover at the clicked position it needs a brief with an aweme id, a source id and an entry
 * source, and it drops the click if any of them is null. Otherwise IHostSetting.openSubOnlyVideo
 * receives the view's context, the aweme id, the source id unboxed to a long and the entry source.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SOVBriefInfo;
import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public class AwemeListOpener implements AwemeItemClickListener {

    public final List<SubOnlyVideoCover> covers;
    public final SubOnlyVideoView view;
    public final Long sourceId;
    public final String enterFrom;

    public AwemeListOpener(
            List<SubOnlyVideoCover> covers,
            SubOnlyVideoView view,
            Long sourceId,
            String enterFrom
    ) {
        this.covers = covers;
        this.view = view;
        this.sourceId = sourceId;
        this.enterFrom = enterFrom;
    }

    @Override
    public void onItemClick(int position) {
        SOVBriefInfo briefInfo = ListProtector.get(
                covers,
                position
        ).briefInfo;
        if (briefInfo == null) {
            return;
        }

        String awemeId = briefInfo.awemeId;
        if (awemeId == null) {
            return;
        }

        View view1 = view;
        Long sourceId1 = sourceId;
        String enterFrom1 = enterFrom;

        Context context = view1.getContext();

        // Checking here keeps the unboxing of sourceId1 into a long below from throwing on null.
        if (sourceId1 == null || enterFrom1 == null) {
            return;
        }

        IHostSetting hostSetting = ServiceLocator26.getService(
                IHostSetting.class
        );

        long pgcId = sourceId1;
        hostSetting.openSubOnlyVideo(context, awemeId, pgcId, enterFrom1);
    }
}
