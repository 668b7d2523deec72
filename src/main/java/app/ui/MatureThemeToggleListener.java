/*
 * Two-argument callback for a mature-theme switch change: the second argument is the new value,
 * which is logged when turned off, written to the publish config as 1 or 0, and used to refresh
 * the shared CellConfig3's visibility.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatureThemeToggleListener extends LambdaBase implements Function2 {
    public final VideoPublishEditModel model;
    public final String pageName;
    public final CellConfig3 cell;


    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Map<String, String> buildEnterParams = PublishTrackParams.buildEnterParams(this.model, this.pageName);
        if (!booleanValue) {
            EventLogger13.trackEventAll("turn_off_mature_themes", buildEnterParams);
        }
        this.model.getCreativeFlowData().getPublishConfig().setMatureTheme(booleanValue ? 1 : 0);
        // Once PublishConfirmListener.onManualSwitch has set changed, every later toggle keeps the
        // cell hidden.
        this.cell.visible = !this.cell.changed;
        return Unit.INSTANCE;
    }

    public MatureThemeToggleListener(VideoPublishEditModel videoPublishEditModel, CellConfig3 cellConfig3) {
        super(2);
        this.model = videoPublishEditModel;
        this.pageName = "video_edit_page";
        this.cell = cellConfig3;
    }

}
