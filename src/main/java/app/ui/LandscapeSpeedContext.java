/*
 * Holder with final references to a landscape speed assem, its video item params, a context and a
 * vibrator, so they can be passed around as one value. The fields are set once in the constructor,
 * without null checks.
 */
package app.ui;

import android.content.Context;
import android.os.Vibrator;

import com.ss.android.ugc.aweme.feed.landscape.cell.assem.speed.LandscapeCellSpeedAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class LandscapeSpeedContext {
    public final LandscapeCellSpeedAssem speedAssem;
    public final Vibrator vibrator;
    public final VideoItemParams itemParams;
    public final Context appContext;

    public LandscapeSpeedContext(LandscapeCellSpeedAssem landscapeCellSpeedAssem, VideoItemParams videoItemParams, Context context, Vibrator vibrator) {
        this.speedAssem = landscapeCellSpeedAssem;
        this.itemParams = videoItemParams;
        this.appContext = context;
        this.vibrator = vibrator;
    }
}
