/*
 * Task that holds a bulletin view, its text and the bulletin data. When LIZ runs, it sends two
 * reports through the view's data channel. The first is an event with the bulletin text, the flags
 * true and false, an empty string and a new empty map. The second is a notice report keyed by the
 * view's bulletin key, with the bulletin's notice type.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

import java.util.LinkedHashMap;

public final class RankBulletinClickTask
        extends BaseTask9 {
    public final BulletinView bulletinView;
    public final String bulletinText;
    public final RankListV2Response.Bulletin bulletin;

    public RankBulletinClickTask(
            BulletinView view,
            String text,
            RankListV2Response.Bulletin bulletin
    ) {
        this.bulletinView = view;
        this.bulletinText = text;
        this.bulletin = bulletin;
    }
    
    @Override
    public final void LIZ() {
        // A fresh LinkedHashMap is passed on each run, so no extra parameters carry over between
        // runs.
        EventReporter21.report(
                this.bulletinView.dataChannel,
                this.bulletinText,
                true,
                false,
                "",
                new LinkedHashMap<>()
        );

        RankReporter.reportNotice(
                this.bulletinView.bulletinKey,
                bulletinView.dataChannel,
                bulletin.noticeType
        );
    }
}
