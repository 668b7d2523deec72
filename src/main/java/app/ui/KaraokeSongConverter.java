/*
 * Maps karaoke song models into KaraokeSongInfo view objects. convert resolves the add status,
 * picks the first usable media URL for audio, accompaniment and lyrics, and attaches singer
 * details. convertRequest runs convert on a requested song, then adds the request count and one
 * avatar image per requester, after trimming or padding the requester list.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.KaraokeSong;

import java.util.List;

import kotlin.text.StringsKt;

import webcast.data.ReqSong;

public final class KaraokeSongConverter {

    /**
     * Returns KaraokeSongInfo.EMPTY for a null song; a null addStatus is derived from
     * song.isAdded.
     */
    public static final KaraokeSongInfo convert(KaraokeSong song, AddStatus addStatus) {
        AddStatus finalStatus = addStatus;
        KaraokeSongInfo info = KaraokeSongInfo.EMPTY;
        if (song == null) {
            return info;
        }
        
        if (finalStatus == null) {
            finalStatus = song.isAdded ? AddStatus.ADDED : AddStatus.UN_ADD;
        }
        
        com.bytedance.android.live.base.model.user.User singer = song.singer;
        // -1 stands for a missing singer in the id later passed to NamedImageItem.
        long singerId = singer != null ? singer.getId() : -1L;
        
        KaraokeSong2 audioInfoWrapper = KaraokeSong2.EMPTY;
        // Audio stays KaraokeSong2.EMPTY unless both a vid and a non-blank URL exist. For example,
        // urls ["", "  ", "b"] selects "b", while a list of only blank strings leaves url null and
        // keeps EMPTY.
        if(song.audioInfo != null) {
            com.bytedance.android.livesdk.model.AudioStruct audioStruct = song.audioInfo;
            String vid = audioStruct.vid;
            List<String> urls = audioStruct.audioUrls;
            String url = null;
            if (urls != null) {
                // first URL that is not blank
                for (String candidate : urls) {
                    if (!StringsKt.isBlank(candidate)) {
                        url = candidate;
                        break;
                    }
                }
            }
            if (vid != null && url != null) {
               audioInfoWrapper = new KaraokeSong2(vid, url);
            }
        }

        KaraokeSong2 accompanimentWrapper = KaraokeSong2.EMPTY;
        // Accompaniment follows the same rule as audio, using accompanimentUrls.
        if(song.accompanimentInfo != null) {
            com.bytedance.android.livesdk.model.AccompanimentStruct accompStruct = song.accompanimentInfo;
            String vid = accompStruct.vid;
            List<String> urls = accompStruct.accompanimentUrls;
            String url = null;
            if (urls != null) {
                // first URL that is not blank
                for (String candidate : urls) {
                    if (!StringsKt.isBlank(candidate)) {
                        url = candidate;
                        break;
                    }
                }
            }
            if (vid != null && url != null) {
                accompanimentWrapper = new KaraokeSong2(vid, url);
            }
        }

        LyricSource lyricSource = LyricSource.DUMMY;
        // Lyrics also need a non-null lyricType; a missing vid, URL or type leaves
        // LyricSource.DUMMY.
        if(song.lyricInfo != null) {
            com.bytedance.android.livesdk.model.LyricStruct lyricStruct = song.lyricInfo;
            String vid = lyricStruct.vid;
            List<String> urls = lyricStruct.klyricUrls;
            String url = null;
            if (urls != null) {
                // first URL that is not blank
                for (String candidate : urls) {
                    if (!StringsKt.isBlank(candidate)) {
                        url = candidate;
                        break;
                    }
                }
            }
            Integer type = lyricStruct.lyricType;
            if (vid != null && url != null && type != null) {
                lyricSource = new LyricSource(vid, url, type.intValue());
            }
        }

        // isYouSingRequest chooses between REQUESTED and NOT_REQUESTED, while isRequest is passed
        // through unchanged.
        KaraokeSongInfo resultSong = new KaraokeSongInfo(
            song.id,
            audioInfoWrapper,
            accompanimentWrapper,
            lyricSource,
            song.title,
            song.displayArtist,
            song.duration,
            song.coverUrls,
            song.isFavorite,
            finalStatus,
            song.isRequest,
            song.isYouSingRequest ? RequestStatus.REQUESTED : RequestStatus.NOT_REQUESTED
        );
        
        String singerName = UserNameFormatter.format(song.singer);
        com.bytedance.android.live.base.model.user.User singerUser = song.singer;
        com.bytedance.android.live.base.model.ImageModel singerImage = singerUser != null ? singerUser.getAvatarThumb() : null;
        
        // The singer item is set even without a singer, in which case it carries id -1 and a null
        // image.
        resultSong.singer = new NamedImageItem(singerId, singerName, singerImage);
        
        return resultSong;
    }

    /**
     * Returns EMPTY when the request or its song is null.
     */
    public static final KaraokeSongInfo convertRequest(ReqSong request, AddStatus status) {
        KaraokeSongInfo baseInfo = KaraokeSongInfo.EMPTY;
        if (request == null || request.song == null) return baseInfo;
        
        KaraokeSongInfo result = convert(request.song, status);
        if (result == null) return baseInfo;
        
        // reqCount is narrowed to int, so values beyond int range wrap.
        int count = (int) request.reqCount;
        result.viewerCount = count;
        
        // userList must be non-null, since its size is read directly.
        List<User> users = request.userList;
        int currentSize = users.size();
        
        List<User> processedUsers;
        // The requester list is fitted to the count: extra users are cut to the first count, and a
        // list shorter than three is padded with blank User objects up to min(count, 3). For
        // example, count 5 with one user pads to three, count 2 with one user pads to two, and
        // count 5 with four users stays at four.
        if (currentSize > count) {
             processedUsers = users.subList(0, count);
        } else if (currentSize < count && currentSize < 3) {
            int needed = Math.min(count, 3);
            for (int i = currentSize; i < needed; i++) {
                // Padding appends to request.userList itself, so the caller's request object is
                // changed.
                users.add(new com.bytedance.android.live.base.model.user.User());
            }
            processedUsers = users;
        } else {
             processedUsers = users;
        }
        
        // Adds one image per fitted user, in order, using a new empty ImageModel when a user has
        // no avatar thumb.
        for (com.bytedance.android.live.base.model.user.User u : processedUsers) {
            com.bytedance.android.live.base.model.ImageModel img = u.getAvatarThumb();
            if (img == null) img = new com.bytedance.android.live.base.model.ImageModel();
            result.getImageModels().add(img);
        }
        
        return result;
    }
}
