/*
 * Music request parameters for the video shoot page, built from a ShortVideoContext plus explicit
 * values. The constructor copies the given values, then derives the loop flag and the maximum loop
 * duration from the context's creative model, the record config's max shooting duration and
 * MusicLoopHelper's loop mode; a null context leaves them false and 0. Getters mostly return
 * stored fields or fixed constants, and the challenge id is read from the app session on each
 * call. Setters let callers change the loop flag, loop duration, pinned music id and no-wait flag
 * after construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicObject;
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.List;
import java.util.Map;

public final class MusicRequestParams2 implements IMusicRequestParam {
    /**
     * Read through its element on every getRecommendExtra call, so a value placed into the box
     * after construction is what callers see.
     */
    public final ValueBox<Map<String, Object>> recommendExtra;
    public final String contentSource;
    public final String resourceId;
    public final String shootWay;
    public final String musicId;
    public final String contentType;
    public boolean musicLoop;
    public final boolean replaceMusic;
    public boolean noWaitFrameResult;
    public final boolean unlimitedOnly;
    public String pinnedMusicId;
    public final String effectId;
    public final long maxMusicDuration;
    public final String creationId;
    public final boolean uploadClickNext;
    public int musicMaxLoopDuration;

    public MusicRequestParams2(ShortVideoContext shortVideoContext, String shootWay, String contentType, String contentSource, String effectId, String resourceId, boolean unlimitedOnly, long maxMusicDuration, boolean replaceMusic, ValueBox<Map<String, Object>> recommendExtra, String creationId, String musicId, boolean uploadClickNext) {
        this.shootWay = shootWay;
        this.contentType = contentType;
        this.contentSource = contentSource;
        this.effectId = effectId;
        this.resourceId = resourceId;
        this.unlimitedOnly = unlimitedOnly;
        this.maxMusicDuration = maxMusicDuration;
        this.replaceMusic = replaceMusic;
        this.recommendExtra = recommendExtra;
        this.creationId = creationId;
        this.musicId = musicId;
        this.uploadClickNext = uploadClickNext;
        boolean unlimitedMusic = false;
        CreativeModel creativeModel;
        MusicBuzModel musicBuzModel;
        // True only when the context, creative model and musicBuzModel are all non-null and
        // shouldMusicLoop is set; any null link gives false.
        this.musicLoop = shortVideoContext != null && (creativeModel = shortVideoContext.creativeModel) != null && (musicBuzModel = creativeModel.musicBuzModel) != null && musicBuzModel.shouldMusicLoop;
        int maxLoopDuration = 0;
        if (shortVideoContext != null) {
            List<String> list = PublishParamUtils.duetTags;
            boolean currentDurationMode = shortVideoContext.cameraComponentModel.mCurrentDurationMode;
            // The camera model's duration mode flag is negated before it is passed to the
            // resolver.
            long maxShootingDuration = ServiceLocator30.getInstance().getRecordConfig().getMaxDurationResolver().getMaxShootingDuration(!currentDurationMode, shortVideoContext);
            CreativeModel creativeModel2 = shortVideoContext.creativeModel;
            MusicBuzModel musicBuzModel2;
            MusicObject musicObject;
            // Null when any link down to the music object is missing; a null music counts as not
            // unlimited and, outside loop mode, gives a shoot duration of 0.
            AVMusic music = (creativeModel2 == null || (musicBuzModel2 = creativeModel2.musicBuzModel) == null || (musicObject = musicBuzModel2.music) == null) ? null : MusicBeanUtilKt.extractAVMusic(musicObject);
            int shootDuration = MusicLoopHelper.isLoopMode2() ? MusicLoopHelper.getLoopShootDuration() : music != null ? music.getShootDuration() : 0;
            // A resolver result of zero or less falls back to the camera model's max duration, and
            // the chosen value is narrowed to int.
            int maxDuration = (int) (maxShootingDuration <= 0 ? shortVideoContext.cameraComponentModel.mMaxDuration : maxShootingDuration);
            if (music != null) {
                unlimitedMusic = music.isUnlimitedMusic();
            }
            // Outside loop mode the max loop duration stays 0. With maxDuration 60000 and
            // shootDuration 10000: unlimited music gives 60000. A loop duration of 15000 exceeds
            // the shoot duration, giving min(60000, 15000) = 15000. A loop duration of 8000 does
            // not, so shoot modes 16 and 29 give min(60000, min(8000, 10000)) = 8000, and any
            // other mode gives min(60000, 10000) = 10000.
            if (MusicLoopHelper.isLoopMode2()) {
                if (unlimitedMusic) {
                    maxLoopDuration = maxDuration;
                } else {
                    int loopDuration = (int) PublishParamUtils.getMusicLoopDuration(music, shortVideoContext);
                    if (loopDuration > shootDuration) {
                        maxLoopDuration = Math.min(maxDuration, loopDuration);
                    } else {
                        int shootMode = shortVideoContext.shootMode;
                        maxLoopDuration = (shootMode == 16 || shootMode == 29) ? Math.min(maxDuration, Math.min(loopDuration, shootDuration)) : Math.min(maxDuration, shootDuration);
                    }
                }
            }
        }
        this.musicMaxLoopDuration = maxLoopDuration;
    }

    @Override
    public String getChallengeId() {
        // Takes the challenge at index 0 of the session list and returns its cid, or null when
        // getOrNull yields nothing.
        AVChallenge aVChallenge = (AVChallenge) ListUtils17.getOrNull(0, AppSession.getInstance().challenges);
        if (aVChallenge != null) {
            return aVChallenge.cid;
        }
        return null;
    }

    @Override
    public String getContentSource() {
        return this.contentSource;
    }

    @Override
    public String getContentType() {
        return this.contentType;
    }

    @Override
    public String getCreationId() {
        return this.creationId;
    }

    @Override
    public String getEffectId() {
        return this.effectId;
    }

    @Override
    public String getEnterFrom() {
        // Fixed value, independent of any constructor input.
        return "video_shoot_page";
    }

    @Override
    public Long getFirstMusicId() {
        return null;
    }

    @Override
    public String getMicroAppId() {
        return "";
    }

    @Override
    public long getMaxMusicDuration() {
        return this.maxMusicDuration;
    }

    @Override
    public String getMusicID() {
        return this.musicId;
    }

    @Override
    public int getMusicMaxLoopDuration() {
        return this.musicMaxLoopDuration;
    }

    @Override
    public int getMusicTag() {
        return 0;
    }

    @Override
    public boolean isMusicLoop() {
        return this.musicLoop;
    }

    /**
     * Replaces the value the constructor derived from the shooting context.
     */
    @Override
    public void setMusicMaxLoopDuration(int duration) {
        this.musicMaxLoopDuration = duration;
    }

    @Override
    public void setMusicLoop(boolean musicLoop) {
        this.musicLoop = musicLoop;
    }

    @Override
    public void setNoWaitFrameResult(boolean noWaitFrameResult) {
        this.noWaitFrameResult = noWaitFrameResult;
    }

    @Override
    public void setPinnedMusicId(String pinnedMusicId) {
        this.pinnedMusicId = pinnedMusicId;
    }

    @Override
    public String getShootWay() {
        return this.shootWay;
    }

    @Override
    public int getSoundPageScene() {
        return 0;
    }

    @Override
    public String getTextContent() {
        return null;
    }

    @Override
    public String getItemId() {
        return null;
    }

    @Override
    public boolean getCanFetchingSimilarSong() {
        return false;
    }

    @Override
    public boolean getDisableCache() {
        return false;
    }

    @Override
    public String getInfoStickerList() {
        return null;
    }

    @Override
    public String getMvId() {
        return null;
    }

    @Override
    public Map<String, Object> getRecommendExtra() {
        return this.recommendExtra.element;
    }

    @Override
    public Long getReplaceMusicIndex() {
        return null;
    }

    @Override
    public String getResourceId() {
        return this.resourceId;
    }

    @Override
    public String getPinnedMusicId() {
        return this.pinnedMusicId;
    }

    @Override
    public boolean getNoWaitFrameResult() {
        return this.noWaitFrameResult;
    }

    /**
     * Reports the same stored value as getMaxMusicDuration.
     */
    @Override
    public long getVideoDuration() {
        return this.maxMusicDuration;
    }

    @Override
    public boolean getUnlimitedOnly() {
        return this.unlimitedOnly;
    }

    @Override
    public boolean isReplaceMusic() {
        return this.replaceMusic;
    }

    @Override
    public String getStrippedMetasongId() {
        return null;
    }

    @Override
    public boolean isUploadClickNext() {
        return this.uploadClickNext;
    }

    @Override
    public boolean isEditPageImageMode() {
        return false;
    }
}
