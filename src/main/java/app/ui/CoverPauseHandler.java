package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.search.copyrightmute.ISearchCopyrightMuteService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoverPauseHandler extends LambdaBase implements Function2 {
    public CoverPauseHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoMusicCoverAssem videoMusicCoverAssem = (VideoMusicCoverAssem) obj;
        // A null payload means there is no pause to handle, so the assem is left untouched.
        if (obj2 == null) {
            return Unit.INSTANCE;
        }
        if (VersionGate.copyrightMuteEnabled) {
            videoMusicCoverAssem.isPlaying = false;
            videoMusicCoverAssem.showMusicCover("holder_pause");
        } else {
            ISearchCopyrightMuteService service = videoMusicCoverAssem.getCopyrightMuteService();
            ItemHolder itemHolder = videoMusicCoverAssem.itemHolder;
            ((VideoItemParams) (itemHolder != null ? itemHolder.itemParams : null)).getAweme();
            ItemHolder itemHolder2 = videoMusicCoverAssem.itemHolder;
            // This path needs a bound itemHolder, because a null holder gives null params and the
            // cast result is then dereferenced.
            if (service.shouldMuteForEvent(((VideoItemParams) (itemHolder2 != null ? itemHolder2.itemParams : null)).mEventType)) {
                videoMusicCoverAssem.isPlaying = false;
                videoMusicCoverAssem.showMusicCover("holder_pause");
            }
        }
        return Unit.INSTANCE;
    }
}
