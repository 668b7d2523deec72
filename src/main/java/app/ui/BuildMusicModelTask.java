/*
 * Produces the AVMusic model for a local audio file that an earlier step wrote to
 * musicInfo.musicPath. The path must be non-empty and must point to an existing file; otherwise
 * errCode and errMsg are set and a failure with z set to true is reported. When no model exists
 * yet, one is built from the file. A private clip is rebuilt under its existing name. Any other
 * model keeps its fields, except that its play URL list is replaced by musicUrl when one is given.
 * Every outcome is written back into the shared MusicInfo3.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import java.util.List;

public final class BuildMusicModelTask extends AbstractMusicTask {
    /**
     * Shared with the other tasks of the same download run, so this task reads their results from
     * it and writes its own result into it.
     */
    public final MusicInfo3 musicInfo;

    public BuildMusicModelTask(MusicInfo3 musicInfo3) {
        this.musicInfo = musicInfo3;
    }

    @Override
    public final MusicTaskType getTaskType() {
        return MusicTaskType.BUILD_MUSIC_MODEL;
    }

    @Override
    public final boolean shouldSkip() {
        return false;
    }

    @Override
    public final void doExecute(MusicTaskListener musicTaskListener) {
        LogTags6 logTags6 = LogTags6.MUSIC;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("start BuildMusicModelTask: musicId = ");
        newBuilder.append(this.musicInfo.musicId);
        newBuilder.append(", musicUrl = ");
        newBuilder.append(this.musicInfo.musicUrl);
        newBuilder.append(", musicPostUnavailable = ");
        newBuilder.append(this.musicInfo.musicPostUnavailable);
        newBuilder.append(", avMusic = ");
        AVMusic aVMusic = this.musicInfo.avMusic;
        newBuilder.append(aVMusic != null ? aVMusic.musicName : null);
        newBuilder.append(", musicPath = ");
        newBuilder.append(this.musicInfo.musicPath);
        ToolsLog.info(logTags6, StringBuilderUtils.toText(newBuilder));
        MusicInfo3 musicInfo3 = this.musicInfo;
        AVMusic aVMusic2 = musicInfo3.avMusic;
        String str = musicInfo3.musicPath;
        // Both a null and an empty path give -10001, for example when no earlier download step set
        // a path.
        if (str == null || TextUtils.isEmpty(str)) {
            this.musicInfo.errCode = -10001;
            this.musicInfo.errMsg = "musicPath is empty";
            if (musicTaskListener != null) {
                notifyFailure(musicTaskListener, true);
                return;
            }
            return;
        }
        // A path whose file is missing gives -10003, which sets it apart from the empty-path case.
        if (!FileUtils.fileExists(str)) {
            this.musicInfo.errCode = -10003;
            this.musicInfo.errMsg = "musicFile not exist";
            if (musicTaskListener != null) {
                notifyFailure(musicTaskListener, true);
            }
            return;
        }
        MusicInfo3 musicInfo4 = this.musicInfo;
        // An unset flag defaults to true, while a value that is already set, such as false from a
        // download callback, is kept.
        if (musicInfo4.musicPostUnavailable == null) {
            musicInfo4.musicPostUnavailable = Boolean.valueOf(true);
        }
        // With no model, the file is turned into a new one; a null result from buildMusic is
        // reported as -10006.
        if (aVMusic2 == null) {
            String str2 = musicInfo4.musicId;
            Context context = musicInfo4.context;
            AVMusic buildMusic = LocalMusicLoader.buildMusic(context, str, str2, null);
            if (buildMusic == null) {
                this.musicInfo.errCode = -10006;
                this.musicInfo.errMsg = "build music model failed";
                if (musicTaskListener != null) {
                    notifyFailure(musicTaskListener, true);
                }
                return;
            }
            this.musicInfo.avMusic = buildMusic;
            if (musicTaskListener != null) {
                notifySuccess(musicTaskListener);
            }
            return;
        }
        // A private clip is rebuilt from the local file and keeps its musicName; this branch fails
        // with -10007, not -10006, so the two build failures can be told apart.
        if (LocalMusicLoader.isPrivateClipInFullSong(aVMusic2)) {
            ToolsLog.info(logTags6, "BuildMusicModelTask: isPrivateClipInFullSong");
            MusicInfo3 musicInfo5 = this.musicInfo;
            String str3 = musicInfo5.musicId;
            Context context2 = musicInfo5.context;
            AVMusic buildMusic2 = LocalMusicLoader.buildMusic(context2, str, str3, aVMusic2.musicName);
            if (buildMusic2 == null) {
                this.musicInfo.errCode = -10007;
                this.musicInfo.errMsg = "build music model failed";
                if (musicTaskListener != null) {
                    notifyFailure(musicTaskListener, true);
                }
                return;
            }
            this.musicInfo.avMusic = buildMusic2;
            if (musicTaskListener != null) {
                notifySuccess(musicTaskListener);
            }
            return;
        }
        MusicInfo3 musicInfo6 = this.musicInfo;
        String str4 = musicInfo6.musicUrl;
        // Clearing the list first and then adding leaves musicUrl as its only entry, for example
        // [old1, old2] becomes [musicUrl]. When musicUrl is null or empty, the existing URLs are
        // left as they are.
        if (str4 != null && str4.length() > 0) {
            AVMusic aVMusic3 = musicInfo6.avMusic;
            if (aVMusic3 != null) {
                UrlModel playUrl = aVMusic3.getPlayUrl();
                if (playUrl != null) {
                    List<String> urlList = playUrl.getUrlList();
                    if (urlList != null) {
                        urlList.clear();
                    }
                }
            }
            AVMusic aVMusic4 = musicInfo6.avMusic;
            if (aVMusic4 != null) {
                UrlModel playUrl2 = aVMusic4.getPlayUrl();
                if (playUrl2 != null) {
                    List<String> urlList2 = playUrl2.getUrlList();
                    if (urlList2 != null) {
                        urlList2.add(str4);
                    }
                }
            }
        }
        // This path succeeds even when no URL was applied, because a model and a valid file are
        // already present.
        if (musicTaskListener != null) {
            notifySuccess(musicTaskListener);
        }
    }
}
