/*
 * Threshold tests over a model score array, plus a helper that saves a raw pixel buffer as a PNG
 * report file. Every test returns false for a null array or one too short for the index it reads,
 * reads its threshold from the key-time live setting on each call, and passes when the score is at
 * or above that threshold. Kill tests need an overall kill score test and at least one source test
 * (self, teammate or enemy) to pass, and isAnyKeyEvent6 ORs the kill, victory and defeat tests.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.livesetting.game.GameKeytimeRecognitionLiveSetting;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import java.nio.Buffer;
import java.nio.ByteBuffer;

// Checks ending in 6 read the six-score layout of the optimized model, those ending in 8 the eight-score layout.
public final class RecognitionScoreChecks {

    public static final boolean isDefeatFrame8(float[] scores) {
        return scores != null && scores.length > FeatureIndex8.DEFEAT_TIME.getIdx() && scores[FeatureIndex8.DEFEAT_TIME.getIdx()] >= GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().modelScoreDefeatThreshold;
    }

    public static final boolean isDefeatFrame6(float[] scores) {
        return scores != null && scores.length > FeatureIndex6.DEFEAT_TIME.getIdx() && scores[FeatureIndex6.DEFEAT_TIME.getIdx()] >= GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().modelScoreDefeatThreshold;
    }

    public static final boolean isEnemyKillFrame8(float[] scores) {
        return scores != null && scores.length > FeatureIndex8.ENEMY_KILL.getIdx() && scores[FeatureIndex8.ENEMY_KILL.getIdx()] >= GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().modelScoreEnemyThreshold;
    }

    public static final boolean isEnemyKillFrame6(float[] scores) {
        return scores != null && scores.length > FeatureIndex6.ENEMY_KILL.getIdx() && scores[FeatureIndex6.ENEMY_KILL.getIdx()] >= GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().modelScoreEnemyThreshold;
    }

    public static final boolean isAnyKeyEvent6(float[] scores) {
        return isKillFrame6(scores) || isVictoryFrame6(scores) || isDefeatFrame6(scores);
    }

    public static final boolean isKillFrame8(float[] scores) {
        if (scores == null || scores.length <= FeatureIndex8.KILL_TIME.getIdx()) {
            return false;
        }
        // Both parts must pass: a KILL_TIME score above the kill threshold still fails if no self,
        // teammate or enemy score reaches its own threshold.
        return scores[FeatureIndex8.KILL_TIME.getIdx()] >= GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().modelScoreKillThreshold && (isSelfKillFrame8(scores) || isTeammateKillFrame8(scores) || isEnemyKillFrame8(scores));
    }

    public static final boolean isKillFrame6(float[] scores) {
        if (scores == null || scores.length <= FeatureIndex6.ENEMY_KILL.getIdx()) {
            return false;
        }
        // The six-score layout has no KILL_TIME slot, so the three source scores are summed and
        // compared with the kill threshold. With self 0.3, teammate 0.3 and enemy 0.1, the sum 0.7
        // passes a kill threshold of 0.6, but the frame still fails when each source threshold is
        // 0.5, since no single source reaches it.
        return scores[FeatureIndex6.SELF_KILL.getIdx()] + scores[FeatureIndex6.TEAMMATE_KILL.getIdx()] + scores[FeatureIndex6.ENEMY_KILL.getIdx()] >= GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().modelScoreKillThreshold && (isSelfKillFrame6(scores) || isTeammateKillFrame6(scores) || isEnemyKillFrame6(scores));
    }

    public static final boolean isSelfKillFrame8(float[] scores) {
        return scores != null && scores.length > FeatureIndex8.SELF_KILL.getIdx() && scores[FeatureIndex8.SELF_KILL.getIdx()] >= GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().modelScoreSelfThreshold;
    }

    public static final boolean isSelfKillFrame6(float[] scores) {
        return scores != null && scores.length > FeatureIndex6.SELF_KILL.getIdx() && scores[FeatureIndex6.SELF_KILL.getIdx()] >= GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().modelScoreSelfThreshold;
    }

    public static final boolean isTeammateKillFrame8(float[] scores) {
        return scores != null && scores.length > FeatureIndex8.TEAMMATE_KILL.getIdx() && scores[FeatureIndex8.TEAMMATE_KILL.getIdx()] >= GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().modelScoreTeammateThreshold;
    }

    public static final boolean isTeammateKillFrame6(float[] scores) {
        return scores != null && scores.length > FeatureIndex6.TEAMMATE_KILL.getIdx() && scores[FeatureIndex6.TEAMMATE_KILL.getIdx()] >= GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().modelScoreTeammateThreshold;
    }

    public static final boolean isVictoryFrame8(float[] scores) {
        return scores != null && scores.length > FeatureIndex8.VICTORY_TIME.getIdx() && scores[FeatureIndex8.VICTORY_TIME.getIdx()] >= GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().modelScoreVictoryThreshold;
    }

    public static final boolean isVictoryFrame6(float[] scores) {
        return scores != null && scores.length > FeatureIndex6.VICTORY_TIME.getIdx() && scores[FeatureIndex6.VICTORY_TIME.getIdx()] >= GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().modelScoreVictoryThreshold;
    }

    /**
     * Returns null when src is null or any step throws; otherwise returns what BitmapSaver gives
     * back, or null if the save itself throws.
     */
    public static final LocalFile createBitmapReport(ByteBuffer src, int width, int height, LiveRecordPath sp, String fileName) {
        if (src != null) {
            try {
                // ARGB_8888 uses four bytes per pixel, so src must hold at least width * height *
                // 4 bytes from its start; a 100 x 50 bitmap needs 20000 bytes.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                ((Buffer) src).rewind();
                // src was rewound just before, so the copy starts at position 0 even when earlier
                // reads moved its position.
                bitmap.copyPixelsFromBuffer(src);
                Bitmap.CompressFormat pngFormat = Bitmap.CompressFormat.PNG;
                ReportFileRequest request = new ReportFileRequest(fileName, sp, bitmap, false, pngFormat, 100, 780);
                LocalFile file = null;
                try {
                    file = BitmapSaver.saveBitmap(request);
                } catch (Exception e) {
                    // a failed save returns null, the bitmap is still recycled
                }
                // The bitmap is recycled after the save attempt whether the save succeeded or not.
                bitmap.recycle();
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
                return file;
            } catch (Exception e2) {
                // Failures before the save, such as a src too small for the bitmap, are logged
                // with the exception message and end in null.
                LiveLogger.error(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("genReportFile failure. exception=").append(e2.getMessage())));
            }
        }
        return null;
    }
}
