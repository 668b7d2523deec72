/*
 * Identifies a song by its song id and singer id. A token can be compared with other tokens and
 * with two song model types. A model matches only when it has the same song id and a non-null
 * singer whose id also matches.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.KaraokeSong;

public final class KaraokeSongToken {
    public final long songId;
    public final long singerId;

    public KaraokeSongToken(long songId, long singerId) {
        this.songId = songId;
        this.singerId = singerId;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(songId) + hash(singerId). This matches token-to-token equality,
        // which compares the same two fields.
        return (ViewUtils2.hashLong(this.songId) * 31) + ViewUtils2.hashLong(this.singerId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KaraokeSongToken) {
            KaraokeSongToken karaokeSongToken = (KaraokeSongToken) obj;
            return this.songId == karaokeSongToken.songId && this.singerId == karaokeSongToken.singerId;
        }
        // a token also matches song models with the same song and singer
        if (obj instanceof KaraokeSongInfo) {
            KaraokeSongInfo karaokeSongInfo = (KaraokeSongInfo) obj;
            if (this.songId == karaokeSongInfo.id) {
                KaraokeSinger singer = karaokeSongInfo.singer;
                // A song model with no singer never matches, even when the song id agrees.
                if (singer != null && this.singerId == singer.id) {
                    return true;
                }
            }
            return false;
        }
        // Objects of any other type fall back to Object equality, which is true only for this same
        // instance.
        if (!(obj instanceof KaraokeSong)) {
            return super.equals(obj);
        }
        KaraokeSong song = (KaraokeSong) obj;
        if (this.songId == song.id) {
            User singer = song.singer;
            if (singer != null && this.singerId == singer.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return StringUtils.build(StringUtils.newBuilder().append("KaraokeSongToken(songId=").append(this.songId)
                .append(", singerId=").append(this.singerId).append(')'));
    }
}
