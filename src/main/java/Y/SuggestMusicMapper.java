/*
 * Converts a SuggestMusicList into MusicListParams2, carrying the music list, the milliseconds
 * elapsed since startTime, a music type, the cursor, hasMore and the recommend flag. Kinds 0 and 1
 * give the same result, with kind 1 writing the type rule as one expression. Any other kind
 * returns null.
 */
package Y;

import app.ui.MusicListParams2;
import app.ui.ResultMapper4;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList;

import java.util.List;

public class SuggestMusicMapper implements ResultMapper4 {
    public final int kind;
    public long startTime;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                SuggestMusicList suggestMusicList = (SuggestMusicList) obj;
                List<MusicModel> musicModels = suggestMusicList.musicList;
                // Elapsed time is measured when the mapping runs. For example, startTime 1000 and
                // a current time of 1250 give a delay of 250.
                long delay = System.currentTimeMillis() - this.startTime;
                Integer musicTypeInt = suggestMusicList.musicType;
                // The music type is 2 only when the response says 2. A null or any other value,
                // such as 1, maps to 3.
                int musicType = 3;
                if (musicTypeInt != null) {
                    int musicTypeValue = musicTypeInt.intValue();
                    if (musicTypeValue != 2) {
                        musicType = 3;
                    } else {
                        musicType = 2;
                    }
                }
                int cursor = suggestMusicList.cursor;
                boolean hasMore = suggestMusicList.hasMore;
                boolean isRecommend = suggestMusicList.fromRecommend;
                // The two nulls and 448 are passed as fixed arguments, and kind 1 passes the same
                // values.
                return new MusicListParams2(musicModels, delay, musicType, cursor, hasMore, isRecommend
                        , null, null, 448);
            }
            case 1: {
                SuggestMusicList suggestMusicList = (SuggestMusicList) obj;
                List<MusicModel> musicModels = suggestMusicList.musicList;
                long delay = System.currentTimeMillis() - this.startTime;
                // Same mapping as kind 0: null gives 3, 2 gives 2 and anything else gives 3.
                // Comparing the Integer with 2 unboxes it, so the null check must come first.
                int musicType = suggestMusicList.musicType==null?3:suggestMusicList.musicType==2?2:3;
                int cursor = suggestMusicList.cursor;
                boolean hasMore = suggestMusicList.hasMore;
                boolean isRecommend = suggestMusicList.fromRecommend;
                return new MusicListParams2(musicModels, delay, musicType, cursor, hasMore, isRecommend
                        , null, null, 448);
            }
        }
        return null;
    }

    public SuggestMusicMapper(long startTime, int kind) {
        this.kind = kind;
        this.startTime = startTime;
    }
}
