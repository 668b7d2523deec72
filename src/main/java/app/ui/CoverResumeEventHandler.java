package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.search.copyrightmute.ISearchCopyrightMuteService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoverResumeEventHandler extends LambdaBase implements Function2 {
    public CoverResumeEventHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoMusicCoverAssem videoMusicCoverAssem = (VideoMusicCoverAssem) obj;
        // A null payload leaves the assem unchanged and returns Unit.
        if (obj2 != null) {
            if (VersionGate.copyrightMuteEnabled) {
                videoMusicCoverAssem.isPlaying = true;
                videoMusicCoverAssem.showMuteState("holder_resume");
            } else {
                ISearchCopyrightMuteService service = videoMusicCoverAssem.getCopyrightMuteService();
                ItemHolder itemHolder = videoMusicCoverAssem.itemHolder;
                ((VideoItemParams) (itemHolder != null ? itemHolder.itemParams : null)).getAweme();
                ItemHolder itemHolder2 = videoMusicCoverAssem.itemHolder;
                // Both item-holder reads need a bound holder, since a null one becomes a null
                // params object that is then dereferenced.
                if (service.shouldMuteForEvent(((VideoItemParams) (itemHolder2 != null ? itemHolder2.itemParams : null)).mEventType)) {
                    videoMusicCoverAssem.isPlaying = true;
                    videoMusicCoverAssem.showMuteState("holder_resume");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
