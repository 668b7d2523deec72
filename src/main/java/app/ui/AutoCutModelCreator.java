/*
 * Rebuilds an AutoCutModel from a Parcel by reading each field in a fixed sequence and passing the
 * values, in that same sequence, to the AutoCutModel constructor. Lists are stored as an int count
 * followed by that many nested records, each decoded by its element type's CREATOR. Optional
 * values are preceded by an int flag, where zero means null and nothing more is read. Booleans are
 * stored as ints, and any nonzero value counts as true. A Parcel carries no field names, so the
 * reads must mirror the write order exactly; one misplaced read shifts every later value.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.AutoCutAsyncRenderModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutSoundSyncModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;
import com.ss.android.ugc.aweme.creative.model.AutoCutTitle;
import com.ss.android.ugc.aweme.creative.model.ReusedMusicInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

public final class AutoCutModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int themeCount = source.readInt();
        ArrayList themeList = new ArrayList(themeCount);
        // A negative count makes the ArrayList constructor above throw IllegalArgumentException
        // before this loop runs. A zero count gives an empty, non-null list.
        for (int i = 0; i != themeCount; i++) {
            themeList.add(AutoCutThemeData.CREATOR.createFromParcel(source));
        }
        int mediaCount = source.readInt();
        ArrayList mediaList = new ArrayList(mediaCount);
        for (int i2 = 0; i2 != mediaCount; i2++) {
            mediaList.add(AutoCutMediaModel.CREATOR.createFromParcel(source));
        }
        // This second media list uses the same element type as the one before it, so only its
        // position in the stream separates the two.
        int secondMediaCount = source.readInt();
        ArrayList secondMediaList = new ArrayList(secondMediaCount);
        for (int i3 = 0; i3 != secondMediaCount; i3++) {
            secondMediaList.add(AutoCutMediaModel.CREATOR.createFromParcel(source));
        }
        String musicPath = source.readString();
        int musicStartTime = source.readInt();
        int musicEndTime = source.readInt();
        boolean repeatable = source.readInt() != 0;
        boolean showWatermark = source.readInt() != 0;
        int extraMediaCount = source.readInt();
        ArrayList extraMediaList = new ArrayList(extraMediaCount);
        for (int i4 = 0; i4 != extraMediaCount; i4++) {
            extraMediaList.add(AutoCutMediaModel.CREATOR.createFromParcel(source));
        }
        String authorName = source.readString();
        String authorNickname = source.readString();
        // There is no presence flag before this record, so the stream must always hold one at this
        // point.
        AutoCutSoundSyncModel soundSyncModel = AutoCutSoundSyncModel.CREATOR.createFromParcel(source);
        int imageWidth = source.readInt();
        int imageHeight = source.readInt();
        boolean hasOriginalSound = source.readInt() != 0;
        AutoCutAsyncRenderModel asyncRenderModel = AutoCutAsyncRenderModel.CREATOR.createFromParcel(source);
        String musicTag = source.readString();
        ArrayList reusedMusicList;
        // The flag separates a null list from an empty one: flag 0 gives null and reads no count,
        // while flag 1 with count 0 gives an empty list.
        if (source.readInt() == 0) {
            reusedMusicList = null;
        } else {
            int reusedMusicCount = source.readInt();
            reusedMusicList = new ArrayList(reusedMusicCount);
            for (int i5 = 0; i5 != reusedMusicCount; i5++) {
                reusedMusicList.add(AutoCutMediaModel.CREATOR.createFromParcel(source));
            }
        }
        String theme = source.readString();
        ArrayList titleList;
        if (source.readInt() == 0) {
            titleList = null;
        } else {
            int titleCount = source.readInt();
            titleList = new ArrayList(titleCount);
            for (int i6 = 0; i6 != titleCount; i6++) {
                titleList.add(AutoCutTitle.CREATOR.createFromParcel(source));
            }
        }
        // For example, the ints 1 and 42 give Integer 42. A single 0 gives null and leaves the
        // following int unread.
        Integer hashTagId = source.readInt() == 0 ? null : Integer.valueOf(source.readInt());
        String hashTagName = source.readString();
        String enterFrom = source.readString();
        int imageAlbumHeight = source.readInt();
        // The presence flag is read as an int, but the value is read as a long, so the two reads
        // consume different widths.
        Long mediaDuration = source.readInt() == 0 ? null : Long.valueOf(source.readLong());
        boolean hasVideoCutEffect = source.readInt() != 0;
        String mvId = source.readString();
        int mvNamedTimes = source.readInt();
        int hdrSceneType = source.readInt();
        int likeSoundsCount = source.readInt();
        // Duplicate strings collapse into one entry, so the set can end up smaller than the count
        // read, and read order is not kept.
        HashSet likeSounds = new HashSet(likeSoundsCount);
        for (int i7 = 0; i7 != likeSoundsCount; i7++) {
            likeSounds.add(source.readString());
        }
        boolean lyricStartAt0 = source.readInt() != 0;
        boolean lyricAllowLyricsChange = source.readInt() != 0;
        ReusedMusicInfo reusedMusicInfo = source.readInt() == 0
            ? null : ReusedMusicInfo.CREATOR.createFromParcel(source);
        int mvSoundsInfoCount = source.readInt();
        // A LinkedHashSet keeps the read order while still dropping duplicates. It fits the
        // HashSet variable because it extends HashSet.
        HashSet mvSoundsInfo = new LinkedHashSet(mvSoundsInfoCount);
        for (int i8 = 0; i8 != mvSoundsInfoCount; i8++) {
            mvSoundsInfo.add(source.readString());
        }
        // The arguments follow the constructor's parameter order. Swapping two values of the same
        // type, such as musicStartTime and musicEndTime, would still compile but give wrong data.
        return new AutoCutModel(themeList, mediaList, secondMediaList, musicPath, musicStartTime,
            musicEndTime, repeatable, showWatermark, extraMediaList, authorName, authorNickname,
            soundSyncModel, imageWidth, imageHeight, hasOriginalSound, asyncRenderModel, musicTag,
            reusedMusicList, theme, titleList, hashTagId, hashTagName, enterFrom, imageAlbumHeight,
            mediaDuration, hasVideoCutEffect, mvId, mvNamedTimes, hdrSceneType, likeSounds,
            lyricStartAt0, lyricAllowLyricsChange, reusedMusicInfo, mvSoundsInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        // The framework uses this to size typed arrays, and every element starts as null.
        return new AutoCutModel[size];
    }
}
