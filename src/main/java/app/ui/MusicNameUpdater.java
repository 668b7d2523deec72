/*
 * Acts as a two-argument function that records a music id's display name in the music entity and
 * then rebuilds the entity's panel from the names the entity lists for that id. A call whose name
 * has no text, or whose id is null, changes nothing, and every call returns Unit.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.MusicEntity;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MusicNameUpdater
implements Function2 {

    public final MusicEntity entity;

    public MusicNameUpdater(MusicEntity musicEntity) {
        this.entity = musicEntity;
    }
    @Override
    public final Object invoke(Object musicIdObj, Object musicNameObj) {
        // Unchecked casts: arguments of any other type throw ClassCastException.
        Long musicId = (Long) musicIdObj;
        String musicName = (String) musicNameObj;
        if (LiveUtilsKt.hasText(musicName) && musicId != null) {
            // The name goes into the map before getMusicNames is called, so the list is built from
            // the updated map.
            entity.musicNames.put(musicId, musicName);
            BasePlaybookEntity base = entity;
            // Title and empty text are read from the same string resource.
            String title = DisplayUtils3.getStringResource(R.string.q0e);
            String emptyText = DisplayUtils3.getStringResource(R.string.q0e);
            List<String> displayNames = entity.getMusicNames(musicId);
            PlayEntityUiConfig config =
                new PlayEntityUiConfig(
                    title,
                    emptyText,
                    R.attr.dza,
                    R.attr.dza,
                    displayNames,
                    null, 0, null, false, null, 3968);
            // The panel is refreshed with the new config and the entity's own info object.
            base.updatePanel(config, entity.entityInfo.info);
        }
        return Unit.INSTANCE;
    }
}
