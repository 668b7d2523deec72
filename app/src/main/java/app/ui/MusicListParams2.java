package app.ui;

import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

public final class MusicListParams2 {
    public List<? extends MusicModel> musicList;
    public long cursor;
    public final int pageSize;
    public final int pageCount;
    public final boolean autoPlay;
    public final boolean showPlaceholder;
    public final String searchKeyword;
    public final LogPbBean logPb;

    /**
     * Bits of mask replace arguments with defaults: 2 cursor 0, 4 pageSize 0, 8 pageCount 0, 16
     * autoPlay false, 32 showPlaceholder false, 64 keyword "", 256 logPb null. For example,
     * mask = 6 resets cursor and pageSize to 0. The list is always taken as given.
     */
    public MusicListParams2(List<? extends MusicModel> musicList, long j, int i, int i2, boolean z, boolean z2, String str, LogPbBean logPbBean, int mask) {
        long j2 = (mask & 2) != 0 ? 0L : j;
        int i4 = (mask & 4) != 0 ? 0 : i;
        int i5 = (mask & 8) != 0 ? 0 : i2;
        boolean z3 = (mask & 16) != 0 ? false : z;
        boolean z4 = (mask & 32) != 0 ? false : z2;
        String str2 = (mask & 64) != 0 ? "" : str;
        LogPbBean logPbBean2 = (mask & 256) != 0 ? null : logPbBean;


        this.musicList = musicList;
        this.cursor = j2;
        this.pageSize = i4;
        this.pageCount = i5;
        this.autoPlay = z3;
        this.showPlaceholder = z4;
        this.searchKeyword = str2;
        this.logPb = logPbBean2;

    }

    public MusicListParams2() {
        // Always throws NullPointerException. Instances must come from the nine-argument
        // constructor.
        throw null;
    }
}
