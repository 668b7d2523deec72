/*
 * Interface for a component that supplies a music business model and receives the music that gets
 * selected.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;

public interface AVMusicProvider {
    /**
     * 返回音乐业务模型
     */
    MusicBuzModel getBuzModel();

    /**
     * 监听音乐选择结果回调
     */
    void onMusicSelected(AVMusic music);
}
