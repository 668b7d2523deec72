/*
 * Singleton logger, built with the tags "playlist" and "mix_feed", that formats playlist events
 * into one-line messages and passes each to the inherited log method.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlaylistLogger extends BaseLogger {
    public static final PlaylistLogger INSTANCE = new PlaylistLogger();

    public PlaylistLogger() {
        super("playlist", "mix_feed");
    }

    public final void logDeletePlaylist(String str, String str2) {
        log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("delete playlist: ").append(str).append(", reason: ").append(str2)));
    }

    public final void logLoadDetail(String str, String str2) {
        log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("load detail for: ").append(str).append(", reason: ").append(str2)));
    }

    /**
     * str3 is optional and null leaves out the reason part. For example, ("p1", "ok", null) logs
     * "playlistId: p1, watch history read result: ok".
     */
    public final void logWatchHistoryRead(String str, String str2, String str3) {
        log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("playlistId: ").append(str).append(", watch history read result: ").append(str2).append(str3 != null ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(", reason: ").append(str3)) : "")));
    }

    /**
     * Same layout as the read variant; a null str3 again drops the reason part.
     */
    public final void logWatchHistoryWrite(String str, String str2, String str3) {
        log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("playlistId: ").append(str).append(", watch history write result: ").append(str2).append(str3 != null ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(", reason: ").append(str3)) : "")));
    }

    /**
     * list must not be null, since size and iteration are both used on it. An empty list logs a
     * video count of 0 and no ids.
     */
    public final void logLoadVideos(int i, String str, String str2, String str3, List<Aweme> list) {
        StringBuilder append = new StringBuilder().append("load videos for: ").append(str).append(", item id is: ").append(str2).append(", pullType: ").append(i).append(", reason: ").append(str3).append(", video count: ").append(list.size()).append(", video ids: ");
        // Collects each Aweme's aid in list order, and the ids are then joined with the ","
        // separator.
        ArrayList arrayList = new ArrayList(CollectionUtils.capacityFor(list, 10));
        Iterator<Aweme> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getAid());
        }
        log(append.append(ListUtils.joinToString$default(arrayList, ",", null, null, null, 62)).toString());
    }
}
