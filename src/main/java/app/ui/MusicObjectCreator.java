/*
 * Rebuilds a MusicObject from a Parcel by reading every field in one fixed sequence and passing
 * them to its constructor in that sequence. The writer of the parcel must emit exactly this order
 * and these types, because a Parcel has no field names. A single extra or missing read shifts
 * every later value. Primitives, strings, Serializable models, nested Parcelables and two optional
 * lists are all read from the same stream, and the last part is handed to MusicCompatModel's own
 * creator.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicCompatModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicObject;
import com.ss.android.ugc.aweme.music.model.FullSongDetail;
import com.ss.android.ugc.aweme.music.model.MatchedPGCSoundInfo;
import com.ss.android.ugc.aweme.music.model.MatchedSoundInfo;
import com.ss.android.ugc.aweme.music.model.MemeSongInfo;
import com.ss.android.ugc.aweme.music.model.MusicBeat;
import com.ss.android.ugc.aweme.music.model.MusicHighPrecisionDuration;
import com.ss.android.ugc.aweme.shortvideo.model.MemeSongModel;

import java.util.ArrayList;

public final class MusicObjectCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long id = parcel.readLong();
        String title = parcel.readString();
        String artist = parcel.readString();
        int type = parcel.readInt();
        int source = parcel.readInt();
        int status = parcel.readInt();
        // Serializable reads return Object, so each cast assumes the writer stored that model type
        // at this position; a different object here would throw ClassCastException.
        UrlModel coverLarge = (UrlModel) parcel.readSerializable();
        UrlModel coverMedium = (UrlModel) parcel.readSerializable();
        UrlModel coverThumb = (UrlModel) parcel.readSerializable();
        // Booleans travel as ints: 0 means false and any other value means true.
        boolean isOriginal = parcel.readInt() != 0;
        // Nested Parcelables are loaded with MusicObject's class loader, so their classes must be
        // reachable from it.
        MusicHighPrecisionDuration duration = (MusicHighPrecisionDuration) parcel.readParcelable(MusicObject.class.getClassLoader());
        String album = parcel.readString();
        boolean isPgc = parcel.readInt() != 0;
        boolean isCommercial = parcel.readInt() != 0;
        // The nullable Boolean uses a presence flag. A flag of 0 yields null and reads nothing
        // more; otherwise the next int gives the value. For example, ints 1, 0 give Boolean.FALSE,
        // and a single 0 gives null.
        int nullableFlag = parcel.readInt();
        Boolean isExplicit = nullableFlag == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        boolean isLocal = parcel.readInt() != 0;
        boolean isRestricted = parcel.readInt() != 0;
        String copyright = parcel.readString();
        MatchedPGCSoundInfo pgcInfo = (MatchedPGCSoundInfo) parcel.readSerializable();
        MatchedSoundInfo matchedInfo = (MatchedSoundInfo) parcel.readSerializable();
        long startTime = parcel.readLong();
        int matchCount = parcel.readInt();
        String lyricUrl = parcel.readString();
        String lyricText = parcel.readString();
        int sort = parcel.readInt();
        boolean isLiked = parcel.readInt() != 0;
        boolean isDownloadable = parcel.readInt() != 0;
        MusicBeat beat = (MusicBeat) parcel.readParcelable(MusicObject.class.getClassLoader());
        int bpm = parcel.readInt();
        int loopCount = parcel.readInt();
        String genre = parcel.readString();
        int language = parcel.readInt();
        boolean isVerified = parcel.readInt() != 0;
        boolean isTrending = parcel.readInt() != 0;
        String region = parcel.readString();
        UrlModel waveform = (UrlModel) parcel.readSerializable();
        boolean isHot = parcel.readInt() != 0;
        float volume = parcel.readFloat();
        UrlModel cover = (UrlModel) parcel.readSerializable();
        UrlModel previewCover = (UrlModel) parcel.readSerializable();
        int ratio = parcel.readInt();
        ArrayList tags;
        // The list is encoded as a presence flag, a count, then that many Serializable items. For
        // example, ints 1, 2 followed by two objects give a list of two, and a leading 0 gives
        // null with no count read.
        if (parcel.readInt() == 0) {
            tags = null;
        } else {
            int tagCount = parcel.readInt();
            tags = new ArrayList(tagCount);
            // The loop stops only when index equals the count, so a negative count would never end
            // it.
            for (int index = 0; index != tagCount; index++) {
                tags.add(parcel.readSerializable());
            }
        }
        int rank = parcel.readInt();
        int score = parcel.readInt();
        boolean isBanned = parcel.readInt() != 0;
        boolean isPremium = parcel.readInt() != 0;
        MemeSongInfo memeInfo = (MemeSongInfo) parcel.readSerializable();
        MemeSongModel memeModel = (MemeSongModel) parcel.readSerializable();
        FullSongDetail fullDetail = (FullSongDetail) parcel.readSerializable();
        int playCount = parcel.readInt();
        boolean isFavorite = parcel.readInt() != 0;
        boolean isFollowing = parcel.readInt() != 0;
        // This list uses the same flag, count and items layout as the tags list above.
        ArrayList list = null;
        if (parcel.readInt() != 0) {
            int extraCount = parcel.readInt();
            list = new ArrayList(extraCount);
            for (int index = 0; index != extraCount; index++) {
                list.add(parcel.readSerializable());
            }
        }
        String shareUrl = parcel.readString();
        String webUrl = parcel.readString();
        boolean isMuted = parcel.readInt() != 0;
        int level = parcel.readInt();
        boolean isHidden = parcel.readInt() != 0;
        String remark = parcel.readString();
        long createTime = parcel.readLong();
        long updateTime = parcel.readLong();
        // MusicCompatModel's creator reads its own fields from the current parcel position, so
        // this must stay the final read.
        MusicCompatModel extraModel = MusicCompatModel.CREATOR.createFromParcel(parcel);
        return new MusicObject(id, title, artist, type, source, status, coverLarge, coverMedium, coverThumb, isOriginal, duration,
                album, isPgc, isCommercial, isExplicit, isLocal, isRestricted, copyright, pgcInfo, matchedInfo, startTime,
                matchCount, lyricUrl, lyricText, sort, isLiked, isDownloadable, beat, bpm, loopCount, genre, language,
                isVerified, isTrending, region, waveform, isHot, volume, cover, previewCover, ratio, tags, rank, score,
                isBanned, isPremium, memeInfo, memeModel, fullDetail, playCount, isFavorite, isFollowing, list, shareUrl, webUrl,
                isMuted, level, isHidden, remark, createTime, updateTime, extraModel);
    }

    /**
     * Returns a typed MusicObject array of the requested length, as Parcel requires when it
     * unmarshals arrays.
     */
    @Override
    public final Object[] newArray(int size) {
        return new MusicObject[size];
    }
}
