/*
 * Holds two avatar players over one surface, a speak player and a quiet player, and switches
 * between them. init builds both from an AvatarSource4, picking VirtualAvatarInterPlayer or
 * VirtualAvatarPlayer by its flag; setSurfaceHolder then hands both the same holder; start, pause
 * and handleSpeak decide which one plays; release frees both. The paused flag, set by pause and
 * cleared by start, gates handleSpeak so that speech changes cannot resume playback while paused.
 * Every method null-checks the players, so calls before or without a successful init do nothing to
 * them.
 */
package app.ui;

import android.content.Context;
import android.view.SurfaceHolder;

import webcast.data.multi_guest_social_data.Avatar;

public final class AvatarDoubleHolder extends AvatarHolderBase {
    /**
     * Set by pause and cleared by start; while true, handleSpeak only logs a warning.
     */
    public boolean paused;
    /**
     * Null until init succeeds; a null source in init leaves it null.
     */
    public AvatarPlayerBase quietPlayer;
    /**
     * Fixed at construction; decides which player start resumes, speakPlayer when true and
     * quietPlayer when false.
     */
    public final boolean speakEnabled;
    public AvatarPlayerBase speakPlayer;

    /**
     * Releases both players but leaves the fields pointing at them; AvatarSurfaceCallback calls
     * this when the surface is destroyed.
     */
    public final void release() {
        Logger26.info("VirtualAvatarDoubleHolder", "release");
        AvatarPlayerBase avatarPlayerBase = this.speakPlayer;
        if (avatarPlayerBase != null) {
            avatarPlayerBase.release();
        }
        AvatarPlayerBase avatarPlayerBase2 = this.quietPlayer;
        if (avatarPlayerBase2 != null) {
            avatarPlayerBase2.release();
        }
    }

    /**
     * The boolean picks the player and params classes: true gives VirtualAvatarInterPlayer with
     * AvatarPlayerParams, false gives VirtualAvatarPlayer with AvatarPlayerParamsLegacy. In both
     * branches the two players share context, live core, needPush flag and resolution, and differ
     * only in mode string and file path.
     */
    public final void init(Context context, LiveCoreImpl liveCoreImpl, AvatarSource4 avatarSource4, boolean z) {
        // A null source logs the live core and the source, then returns with both players still
        // null, so later start, pause and handleSpeak calls reach no player.
        if (avatarSource4 == null) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("liveCore=");
            newBuilder.append(liveCoreImpl);
            newBuilder.append(" , avatarAsset=");
            newBuilder.append(avatarSource4);
            Logger26.error("VirtualAvatarDoubleHolder", StringBuilderUtils.release(newBuilder));
            return;
        }
        // When needPush is true the source is prepared before any player is built; the same flag
        // then goes into both players' params, replacing their default of true.
        boolean bool = LiveUtilsKt.toBoolean(avatarSource4.needPush());
        if (bool) {
            avatarSource4.prepare();
        }
        StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
        newBuilder2.append("init player needPush:");
        newBuilder2.append(bool);
        Logger26.info("VirtualAvatarDoubleHolder", StringBuilderUtils.release(newBuilder2));
        if (z) {
            AvatarPlayerParams avatarPlayerParams = new AvatarPlayerParams(context);
            avatarPlayerParams.mode = "speak";
            Avatar avatar = avatarSource4.avatar;
            long avatarId;
            // A missing Avatar gives id 0, e.g. a source whose avatar is null builds both players
            // with avatarId 0.
            if (avatar != null) {
                avatarId = avatar.avatarId;
            } else {
                avatarId = 0;
            }
            avatarPlayerParams.avatarId = avatarId;
            avatarPlayerParams.filePath = avatarSource4.speakFilePath();
            avatarPlayerParams.needPush = bool;
            avatarPlayerParams.avatarAsset = avatarSource4.resolution;
            avatarPlayerParams.liveCore = liveCoreImpl;
            this.speakPlayer = new VirtualAvatarInterPlayer(context, avatarPlayerParams);
            AvatarPlayerParams avatarPlayerParams2 = new AvatarPlayerParams(context);
            avatarPlayerParams2.mode = "quiet";
            Avatar avatar2 = avatarSource4.avatar;
            long avatarId2;
            if (avatar2 != null) {
                avatarId2 = avatar2.avatarId;
            } else {
                avatarId2 = 0;
            }
            avatarPlayerParams2.avatarId = avatarId2;
            avatarPlayerParams2.filePath = avatarSource4.quietFilePath();
            avatarPlayerParams2.needPush = bool;
            avatarPlayerParams2.avatarAsset = avatarSource4.resolution;
            avatarPlayerParams2.liveCore = liveCoreImpl;
            this.quietPlayer = new VirtualAvatarInterPlayer(context, avatarPlayerParams2);
            return;
        }
        // Same pair of players as the branch above, built through the legacy params and player
        // classes.
        AvatarPlayerParamsLegacy avatarPlayerParamsLegacy = new AvatarPlayerParamsLegacy(context);
        avatarPlayerParamsLegacy.mode = "speak";
        Avatar avatar3 = avatarSource4.avatar;
        long avatarId3;
        if (avatar3 != null) {
            avatarId3 = avatar3.avatarId;
        } else {
            avatarId3 = 0;
        }
        avatarPlayerParamsLegacy.avatarId = avatarId3;
        avatarPlayerParamsLegacy.filePath = avatarSource4.speakFilePath();
        avatarPlayerParamsLegacy.liveCore = liveCoreImpl;
        avatarPlayerParamsLegacy.needPush = bool;
        avatarPlayerParamsLegacy.avatarAsset = avatarSource4.resolution;
        this.speakPlayer = new VirtualAvatarPlayer(context, avatarPlayerParamsLegacy);
        AvatarPlayerParamsLegacy avatarPlayerParamsLegacy2 = new AvatarPlayerParamsLegacy(context);
        avatarPlayerParamsLegacy2.mode = "quiet";
        Avatar avatar4 = avatarSource4.avatar;
        long avatarId4;
        if (avatar4 != null) {
            avatarId4 = avatar4.avatarId;
        } else {
            avatarId4 = 0;
        }
        avatarPlayerParamsLegacy2.avatarId = avatarId4;
        avatarPlayerParamsLegacy2.filePath = avatarSource4.quietFilePath();
        avatarPlayerParamsLegacy2.needPush = bool;
        avatarPlayerParamsLegacy2.avatarAsset = avatarSource4.resolution;
        avatarPlayerParamsLegacy2.liveCore = liveCoreImpl;
        this.quietPlayer = new VirtualAvatarPlayer(context, avatarPlayerParamsLegacy2);
    }

    /**
     * Fixes the buffer size to i by i2, then gives the same holder to both players so they draw
     * into one surface at that size. Players are only reached if they already exist, so init must
     * run first; players built by a later init get no holder.
     */
    public final void setSurfaceHolder(SurfaceHolder surfaceHolder, int i, int i2) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("setSurfaceHolder ");
        newBuilder.append(surfaceHolder);
        Logger26.info("VirtualAvatarDoubleHolder", StringBuilderUtils.release(newBuilder));
        surfaceHolder.setFixedSize(i, i2);
        AvatarPlayerBase avatarPlayerBase = this.speakPlayer;
        if (avatarPlayerBase != null) {
            avatarPlayerBase.surfaceHolder = surfaceHolder;
        }
        AvatarPlayerBase avatarPlayerBase2 = this.quietPlayer;
        if (avatarPlayerBase2 != null) {
            avatarPlayerBase2.surfaceHolder = surfaceHolder;
        }
    }

    /**
     * True pauses quietPlayer and then starts speakPlayer; false pauses speakPlayer and then
     * starts quietPlayer. The running player is paused before the other starts, so the two are not
     * asked to play at once.
     */
    public final void handleSpeak(boolean z) {
        if (this.paused) {
            Logger26.warn("VirtualAvatarDoubleHolder", "paused, not handleSpeak");
        } else if (z) {
            AvatarPlayerBase avatarPlayerBase = this.quietPlayer;
            if (avatarPlayerBase != null) {
                avatarPlayerBase.pause();
            }
            AvatarPlayerBase avatarPlayerBase2 = this.speakPlayer;
            if (avatarPlayerBase2 != null) {
                avatarPlayerBase2.start();
            }
        } else {
            AvatarPlayerBase avatarPlayerBase3 = this.speakPlayer;
            if (avatarPlayerBase3 != null) {
                avatarPlayerBase3.pause();
            }
            AvatarPlayerBase avatarPlayerBase4 = this.quietPlayer;
            if (avatarPlayerBase4 != null) {
                avatarPlayerBase4.start();
            }
        }
    }

    /**
     * Sets paused before pausing, so a handleSpeak call arriving afterwards is ignored; both
     * players are paused whichever one was running.
     */
    public final void pause() {
        Logger26.info("VirtualAvatarDoubleHolder", "pause");
        this.paused = true;
        AvatarPlayerBase avatarPlayerBase = this.speakPlayer;
        if (avatarPlayerBase != null) {
            avatarPlayerBase.pause();
        }
        AvatarPlayerBase avatarPlayerBase2 = this.quietPlayer;
        if (avatarPlayerBase2 != null) {
            avatarPlayerBase2.pause();
        }
    }

    public AvatarDoubleHolder(boolean z) {
        this.speakEnabled = z;
    }

    /**
     * Clears paused and resumes only the player chosen by speakEnabled, e.g. with speakEnabled
     * false it starts quietPlayer and leaves speakPlayer untouched until handleSpeak switches
     * them.
     */
    public final void start() {
        Logger26.info("VirtualAvatarDoubleHolder", "start");
        this.paused = false;
        if (this.speakEnabled) {
            AvatarPlayerBase avatarPlayerBase = this.speakPlayer;
            if (avatarPlayerBase != null) {
                avatarPlayerBase.start();
                return;
            }
            return;
        }
        AvatarPlayerBase avatarPlayerBase2 = this.quietPlayer;
        if (avatarPlayerBase2 != null) {
            avatarPlayerBase2.start();
        }
    }
}
