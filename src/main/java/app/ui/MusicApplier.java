/*
 * Static operations on the music attached to a MusicBuzModel and on the current music held by the
 * commerce tools music service. setCurrentMusic1 and setCurrentMusic2 log the music and push it to
 * that service, and setCurrentMusic2 also stores it in the model. clearCurrentMusic sets both to
 * null. setMusicLoopList records the loop flag and limit, then either empties the extend list or
 * has updateMusicModeLoopList fill it with deep copies that cover the limit. Extend entries are
 * added one at a time by addExtendMusic and read back by getExtendMusicAt.
 */
package app.ui;

import com.ss.android.ugc.aweme.commerce.tools.music.ICommerceToolsMusicService;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Center class for music operations
 */
public final class MusicApplier {
    public static List<? extends AVMusic> sharedMusicList;
    public static String currentMusicKey = "";
    /**
     * Every method is static and every field is static, so this instance carries no state.
     */
    public static final MusicApplier INSTANCE = new MusicApplier();

    /**
     * Appends musicToAdd to the extend list of the music extracted from model, then writes that
     * music back into model. It returns early when musicToAdd is null or no music can be
     * extracted, and it creates the list first if it is missing. Duplicates are not checked, so
     * adding the same music twice gives two entries.
     */
    public static void addExtendMusic(MusicBuzModel model, AVMusic musicToAdd) {
        if (musicToAdd == null) {
            return;
        }
        AVMusic localAVMusic = MusicBeanUtilKt.extractAVMusic(model);
        if (localAVMusic == null) {
            return;
        }

        if (localAVMusic.getExtendMusicList() == null) {
            localAVMusic.setExtendMusicList(new ArrayList<>());
        }
        List<AVMusic> extendList = localAVMusic.getExtendMusicList();
        if (extendList != null) {
            extendList.add(musicToAdd);
        }
        if (model != null) {
            MusicBeanUtilKt.updateAVMusic(model, localAVMusic);
        }
    }

    /**
     * Takes the entry at index from the model's extend model list through ListUtils17.getOrNull
     * and extracts its music. It returns null for a null model, for a negative index, or when
     * getOrNull yields null.
     */
    public static final AVMusic getExtendMusicAt(MusicBuzModel model, int index) {
        AVMusic music = null;
        if (model != null && index >= 0) {
            MusicBuzModel extendModel = (MusicBuzModel) ListUtils17.getOrNull(index, MusicIdUtils2.getExtendModelList(model));
            if (extendModel != null) {
                music = MusicBeanUtilKt.extractAVMusic(extendModel);
            }
        }
        return music;
    }

    /**
     * Clears the service's current music first, then the model's music. The service is cleared
     * even when the model is null.
     */
    public static final void clearCurrentMusic(MusicBuzModel musicBuzModel) {
        ServiceManager.get().getService(ICommerceToolsMusicService.class).updateCurrentMusic(null, null);
        if (musicBuzModel != null) {
            MusicBeanUtilKt.updateAVMusic(musicBuzModel, null);
        }
    }

    /**
     * Logs the music over two lines, with every field null-guarded so a null music logs nulls,
     * then makes it the service's current music. Unlike setCurrentMusic2, it leaves every
     * MusicBuzModel alone.
     */
    @DataCenterEntry
    public static final void setCurrentMusic1(AVMusic music) {
        ToolsLog.info(
                MusicLogger.INSTANCE,
                StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MusicDataCenter.setCurrentMusic1-->")
                        .append("name:" + (music != null ? music.musicName : null) +
                                " music_id:" + (music != null ? music.getMusicId() : null) +
                                " musicLogId:" + (music != null && music.getLogPb() != null ? music.getLogPb().getImprId() : null) +
                                " isPgc:" + (music != null ? Boolean.valueOf(music.isPgc()) : null) +
                                " isLocalMusic:" + (music != null ? Boolean.valueOf(music.isLocalMusic()) : null) +
                                " matchedPGCSoundInfo.name:" + ((music != null && music.getMatchedPGCSoundInfo() != null) ? music.getMatchedPGCSoundInfo().getTitle() : null) +
                                " isRenamedUGC:" + (music != null ? Boolean.valueOf(music.getIsRenamedUGC()) : null) +
                                " isCollected:" + (music != null ? Boolean.valueOf(music.isCollected()) : null)
                        )
                )
        );
        ToolsLog.info(
                MusicLogger.INSTANCE,
                StringBuilderUtils.buildString(
                        StringBuilderUtils.newBuilder().append("MusicDataCenter.setCurrentMusic1-->")
                                .append(
                                        "musicStart:" + (music != null ? Integer.valueOf(music.getMusicStart()) : null) +
                                                " musicEndTime:" + (music != null ? Integer.valueOf(music.getMusicEndTime()) : null) +
                                                " musicEndFromCut:" + (music != null ? Integer.valueOf(music.getMusicEndFromCut()) : null)
                                )
                )
        );
        ServiceManager.get().getService(ICommerceToolsMusicService.class).updateCurrentMusic(music, null);
    }

    /**
     * Logs the music, including the extend list size and the model's hashCode, then stores it in
     * the model and in the service.
     */
    public static final void setCurrentMusic2(
            AVMusic music,
            boolean isPhotoMvModeMusic,
            MusicBuzModel musicBuzModel
    ) {
        ToolsLog.info(
                MusicLogger.INSTANCE,
                StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MusicDataCenter.setCurrentMusic2-->")
                        .append("name:" + (music != null ? music.musicName : null) +
                                " music_id:" + (music != null ? music.getMusicId() : null) + " musicLogId:" +
                                (music != null && music.getLogPb() != null ? music.getLogPb().getImprId() : null) +
                                " duration:" + (music != null ? Integer.valueOf(music.getDuration()) : null) +
                                " isPgc:" + (music != null ? Boolean.valueOf(music.isPgc()) : null) +
                                " isLocalMusic:" + (music != null ? Boolean.valueOf(music.isLocalMusic()) : null) +
                                " matchedPGCSoundInfo.name:" + ((music != null && music.getMatchedPGCSoundInfo() != null) ?
                                music.getMatchedPGCSoundInfo().getTitle() : null) +
                                " isRenamedUGC:" + (music != null ? Boolean.valueOf(music.getIsRenamedUGC()) : null) +
                                " isCollected:" + (music != null ? Boolean.valueOf(music.isCollected()) : null) +
                                " extendSize:" + ((music != null && music.getExtendMusicList() != null) ? music.getExtendMusicList().size() : null) +
                                " musicBuzModel:" + (musicBuzModel != null ? Integer.valueOf(musicBuzModel.hashCode()) : null))
                )
        );
        ToolsLog.info(
                MusicLogger.INSTANCE,
                StringBuilderUtils.buildString(
                        StringBuilderUtils.newBuilder()
                                .append("MusicDataCenter.setCurrentMusic2-->")
                                .append(
                                        "musicStart:" + (music != null ? Integer.valueOf(music.getMusicStart()) : null) +
                                                " musicEndTime:" + (music != null ? Integer.valueOf(music.getMusicEndTime()) : null) +
                                                " musicEndFromCut:" + (music != null ? Integer.valueOf(music.getMusicEndFromCut()) : null) +
                                                " isUnlimitedMusic:" + (music != null ? Boolean.valueOf(music.isUnlimitedMusic()) : null)
                                )
                )
        );
        // A null music is still written into the model, which clears it, and the photo MV flag is
        // set either way.
        if (musicBuzModel != null) {
            MusicBeanUtilKt.updateAVMusic(musicBuzModel, music);
            musicBuzModel.isPhotoMvModeMusic = isPhotoMvModeMusic;
        }
        // Choosing a real music clears unSelectMusic, while a null music leaves it as it was.
        if (music != null && musicBuzModel != null) {
            musicBuzModel.unSelectMusic = null;
        }
        // The service is updated even when musicBuzModel is null.
        ServiceManager.get().getService(ICommerceToolsMusicService.class).updateCurrentMusic(music, null);
    }

    /**
     * Stores isLoop and maxDuration on the model first, even when the model holds no music. After
     * that it changes the music only when the music's loop state differs from isLoop.
     */
    public static void setMusicLoopList(MusicBuzModel musicBuzModel, boolean isLoop, int maxDuration) {
        updateCurMusicLoopStatus(musicBuzModel, isLoop, maxDuration);
        AVMusic music = MusicBeanUtilKt.extractAVMusic(musicBuzModel);
        if (music == null) {
            return;
        }

        ToolsLog.info(
                MusicLogger.INSTANCE,
                StringBuilderUtils.buildString(
                        StringBuilderUtils.newBuilder()
                                .append("MusicDataCenter.setMusicLoopList-->")
                                .append(
                                        "name:" + music.musicName + " music_id:" + music.getMusicId() +
                                                " isLoop:" + isLoop + " avMusicIsLoop:" + music.isLoopMusic() +
                                                " maxDuration:" + maxDuration
                                )
                )
        );
        // Read from the model so that setCurrentMusic2 writes the same photo MV flag back.
        boolean isPhotoMvModeMusic = musicBuzModel != null ? musicBuzModel.isPhotoMvModeMusic : false;
        // When turning loop off, a looping music loses its copies and is set again, and a music
        // that is not looping needs no change.
        if (!isLoop) {
            if (music.isLoopMusic()) {
                List<AVMusic> extendList = music.getExtendMusicList();
                if (extendList != null) {
                    extendList.clear();
                }
                setCurrentMusic2(music, isPhotoMvModeMusic, musicBuzModel);
            }
            return;
        }
        // A music that is already looping keeps its current copies, even if maxDuration has
        // changed.
        if (!music.isLoopMusic()) {
            // updateMusicModeLoopList returns the same instance it is given, so setCurrentMusic2
            // always receives this music, whether or not copies were added.
            AVMusic loopMusic = updateMusicModeLoopList(music, true, maxDuration);

            setCurrentMusic2(loopMusic, isPhotoMvModeMusic, musicBuzModel);
        }
    }

    /**
     * Logs the loop flag and limit and stores them on the model. A null model gets only the log
     * entry.
     */
    public static void updateCurMusicLoopStatus(
            MusicBuzModel musicBuzModel,
            boolean shouldMusicLoop,
            int maxDuration
    ) {
        ToolsLog.info(
                MusicLogger.INSTANCE,
                StringBuilderUtils.buildString(
                        StringBuilderUtils.newBuilder()
                                .append("MusicDataCenter.updateCurMusicLoopStatus-->")
                                .append("shouldMusicLoop:" + shouldMusicLoop + " maxDuration:" + maxDuration)
                )
        );
        if (musicBuzModel != null) {
            musicBuzModel.shouldMusicLoop = shouldMusicLoop;
            musicBuzModel.musicMaxLoopDuration = maxDuration;
        }
    }

    /**
     * Fills the music's extend list with deep copies so that the original plus its copies cover
     * maxDuration. On every path it returns the same music it was given.
     */
    public static AVMusic updateMusicModeLoopList(
            AVMusic music,
            boolean isLoop,
            int maxDuration
    ) {
        ToolsLog.info(
                MusicLogger.INSTANCE,
                StringBuilderUtils.buildString(
                        StringBuilderUtils.newBuilder()
                                .append("MusicDataCenter.updateMusicModeLoopList-->")
                                .append("name:" + (music != null ? music.musicName : null) + " music_id:" +
                                        (music != null ? music.getMusicId() : null) + " isLoop:" + isLoop + " maxDuration:" + maxDuration)
                )
        );
        if (maxDuration <= 0 || music == null) {
            return music;
        }
        // With isLoop false, the only effect is emptying the extend list of a looping music.
        if (!isLoop) {
            if (music.isLoopMusic()) {
                List<AVMusic> extendList = music.getExtendMusicList();
                if (extendList != null) {
                    extendList.clear();
                }
                return music;
            }
            return music;
        }
        // The segment length is the shorter of the full and trimmed durations. For example, 60000
        // and 15000 give 15000.
        int min = Math.min(music.getDuration(), music.getTrimmedMusicDuration());
        // a non-positive segment length could never reach maxDuration
        if (min <= 0 || maxDuration <= min) {
            // This branch is also taken when one segment already fills the limit, for example min
            // 15000 with maxDuration 15000 or less, and then the extend list stays as it was.
            return music;
        }
        // Old copies of a looping music are dropped before the new list is built.
        if (music.isLoopMusic()) {
            List<AVMusic> extendList = music.getExtendMusicList();
            if (extendList != null) {
                extendList.clear();
            }
        }
        ArrayList<AVMusic> list = new ArrayList<>();
        music.setMaxLoopDuration(maxDuration);
        // one copy for every further segment needed to fill maxDuration
        for (int elapsed = min; elapsed < maxDuration; elapsed += min) {
            list.add(music.deepCopy());
        }
        // At least one copy always exists here, because min is below maxDuration, so the new list
        // is always installed.
        boolean hasCopies = !list.isEmpty();
        if (hasCopies) {
            music.setExtendMusicList(list);
        }
        return music;
    }
}
