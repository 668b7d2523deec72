/*
 * Stateless singleton mapper that turns a list of MusicModel into a list of AVMusic through the
 * music service. Before converting, it clears isBestMatch on the first model that is flagged as
 * best match and whose id passes LongValueChecker. Models the service maps to null are dropped, so
 * the result can be shorter than the input.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.ArrayList;
import java.util.List;

public final class MusicModelsTransformer<T, R> implements ResultMapper4 {
    public static final MusicModelsTransformer INSTANCE = new MusicModelsTransformer();

    @Override
    public final Object apply(Object t) {
        List<MusicModel> models = (List<MusicModel>) t;
        MusicModel bestMatch = null;
        for (MusicModel model : models) {
            if (model.isBestMatch && LongValueChecker.isValid(model.getId())) {
                bestMatch = model;
                break;
            }
        }
        if (bestMatch != null) {
            // Only that first match is cleared; any later flagged models keep the flag.
            bestMatch.isBestMatch = false;
        }

        ArrayList<AVMusic> result = new ArrayList<>();
        for (MusicModel model : models) {
            AVMusic avMusic = MusicServiceHolder.INSTANCE
                    .getMusicService().transformMusicModel(model);
            if (avMusic != null) {
                result.add(avMusic);
            }
        }
        return result;
    }
}
