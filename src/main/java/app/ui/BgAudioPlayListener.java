/*
 * Turns background-audio playback callbacks for one item into tracking and cleanup. Play-start and
 * seek callbacks become events through BgAudioLogger, a pause becomes a play-end report through
 * BackgroundPlayManager.reportPlayEnd, and exit releases the player cache and removes the
 * listener. The only state shared with the manager is playManager.playStartTime. This listener
 * writes it when audio starts and reads it when audio pauses. Progress, stop, resume, switch,
 * error and volume callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class BgAudioPlayListener implements BgAudioCallback {
        /**
         * getAid() fills group_id and the author uid fills author_id in every event this listener
         * logs.
         */
        public final com.ss.android.ugc.aweme.feed.model.Aweme aweme;
        /**
         * Sent as the enter_from parameter of play-start events and passed to reportPlayEnd.
         * Operation events leave it out.
         */
        public final String battleId;
        /**
         * The only state used on it is playStartTime, which is written on play and read on pause.
         */
        public final BackgroundPlayManager playManager;
        /**
         * May be null, which is checked before it runs on pause code 6.
         */
        public final Runnable autoEndAction;
        /**
         * Used only in the pause report, never in BgAudioLogger events.
         */
        public final String enterFrom;


        public BgAudioPlayListener(
            Aweme aweme,
            String battleId,
            BackgroundPlayManager playManager,
            Runnable autoEndAction,
            String enterFrom
        ) {
            this.aweme = aweme;
            this.battleId = battleId;
            this.playManager = playManager;
            this.autoEndAction = autoEndAction;
            this.enterFrom = enterFrom;
        }


        /**
         * @description: 进入后台播放
         */
        @Override
        public final void onEnterBgPlay() {
            BackgroundPlayManager.logger.log("onEnterBgAudioPlay");
            // Mask 936 nulls status, operation, duration and toast. So only group_id, enter_from
            // (filled from battleId), author_id and action_position APP are sent.
            BgAudioLogger.logEvent(
                    BgAudioLogger.INSTANCE,
                    "bcg_audio_play_start",
                    aweme.getAid(),
                    battleId,
                    AwemeExtKt.getAuthorUid(aweme),
                    null,
                    AudioSource.APP,
                    null,
                    null,
                    null,
                    936
            );
        }


        @Override
        public final void onBgAudioProgress(Integer position, Long total) {
            // ignore
        }


        @Override
        public final void onBgAudioStop() {
            // ignore
        }


        /**
         * @description: 音频开始播放
         */
        @Override
        public final void onBgAudioPlay(int code) {
            BackgroundPlayManager.logger.log(StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append("onBgAudioPlay ")
                            .append(code)));
            // Same event and mask as onEnterBgPlay, except that action_position here is SYSTEM.
            BgAudioLogger.logEvent(
                    BgAudioLogger.INSTANCE,
                    "bcg_audio_play_start",
                    aweme.getAid(),
                    battleId,
                    AwemeExtKt.getAuthorUid(aweme),
                    null,
                    AudioSource.SYSTEM,
                    null,
                    null,
                    null,
                    936
            );
            // Set after logging. onBgAudioPause later passes this to reportPlayEnd as the start
            // time, and onEnterBgPlay does not set it.
            playManager.playStartTime = System.currentTimeMillis();
        }


        @Override
        public final void onBgAudioResume() {
            // ignore
        }


        /**
         * @description: 音频快进
         */
        @Override
        public final void onBgAudioForward() {
            // Mask 876 nulls enter_from, status, source, duration and toast, leaving group_id,
            // author_id and operation_type FORWARD.
            BgAudioLogger.logEvent(
                    BgAudioLogger.INSTANCE,
                    "bcg_audio_operation",
                    aweme.getAid(),
                    null,
                    AwemeExtKt.getAuthorUid(aweme),
                    null,
                    null,
                    OperationType.FORWARD,
                    null,
                    null,
                    876
            );
        }


        /**
         * @description: 音频暂停
         */
        @Override
        public final void onBgAudioPause(int code) {
            BackgroundPlayManager.logger.log(StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append("onBgAudioPause ")
                            .append(code)));
            OperationType operationType;
            // 5 记为被杀死，6 记为自动结束
            switch (code) {
                case 5:
                    operationType = OperationType.KILL;
                    break;
                case 6:
                    // Runs synchronously, before the end is reported.
                    if (autoEndAction != null) {
                        autoEndAction.run();
                    }
                    operationType = OperationType.AUTO_END;
                    break;
                default:
                    operationType = OperationType.PAUSE;
            }
            // Uses playStartTime as last written. If onBgAudioPlay never ran, the report carries
            // whatever value the manager already held.
            BackgroundPlayManager.reportPlayEnd(
                    aweme,
                    battleId,
                    enterFrom,
                    playManager.playStartTime,
                    operationType
            );
        }


        @Override
        public final void onBgAudioSwitch() {
            // ignore
        }


        /**
         * @description: 音频快退
         */
        @Override
        public final void onBgAudioRewind() {
            // Same shape and mask as onBgAudioForward, with operation_type REWIND.
            BgAudioLogger.logEvent(
                    BgAudioLogger.INSTANCE,
                    "bcg_audio_operation",
                    aweme.getAid(),
                    null,
                    AwemeExtKt.getAuthorUid(aweme),
                    null,
                    null,
                    OperationType.REWIND,
                    null,
                    null,
                    876
            );
        }


        @Override
        public final void onBgAudioError() {
            // ignore
        }


        @Override
        public final void onBgAudioVolume() {
            // ignore
        }


        /**
         * @description: 音频播放结束
         */
        @Override
        public final void onBgAudioExit(int code) {
            BackgroundPlayManager.logger.log(StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append("onExitBgAudioPlay ")
                            .append(code)));
            // Exit logs no tracking event. It releases the cache provider first and then removes
            // this listener from AudioPlayerHolder.
            PlayerCacheProvider playerCacheProvider = PlayerCacheProvider.get();
            playerCacheProvider.release();
            AudioPlayerHolder.removeListener(this);
        }


        /**
         * @description: 音频进度条拖动
         */
        @Override
        public final void onBgAudioDrag() {
            // Logged with mask 876, like forward and rewind, with operation_type DRAG.
            BgAudioLogger.logEvent(
                    BgAudioLogger.INSTANCE,
                    "bcg_audio_operation",
                    aweme.getAid(),
                    null,
                    AwemeExtKt.getAuthorUid(aweme),
                    null,
                    null,
                    OperationType.DRAG,
                    null,
                    null,
                    876
            );
        }
    }
