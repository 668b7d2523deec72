/*
 * Reacts to ANR state changes. When the ANR value reaches triggerLevel, it reclaims code odex
 * pages and may memory-lock them. The reclaimed flag records that a lock was applied, so each lock
 * is undone once. The unlock comes either when an ANR report falls below a positive
 * unlockThreshold or when the ANR clears and unlockThreshold is not negative.
 */
package app.ui;

import com.bytedance.common.jato.JatoXL;
import com.bytedance.sysoptimizer.anr.AnrListener;
import com.ss.android.ugc.aweme.experiment.WhenAnrDexReclaimPara;

public final class AnrReclaimListener implements AnrListener {
    public final int triggerLevel;
    public final int reclaimPercent;
    public final int mlockPercent;
    public final WhenAnrDexReclaimPara anrPara;
    public final int unlockThreshold;
    /**
     * Set only after mlockCodeOdex runs; a reclaim with mlockPercent 0 leaves it false, so no
     * unlock follows.
     */
    public boolean reclaimed;

    public AnrReclaimListener(int triggerLevel, int reclaimPercent, int mlockPercent, WhenAnrDexReclaimPara anrPara, int unlockThreshold) {
        this.triggerLevel = triggerLevel;
        this.reclaimPercent = reclaimPercent;
        this.mlockPercent = mlockPercent;
        this.anrPara = anrPara;
        this.unlockThreshold = unlockThreshold;
    }

    @Override
    public final void onAnrChange(boolean anrOccurred, int anrValue) {
        if (anrOccurred) {
            // For example, with triggerLevel 3, reclaimPercent 20, mlockPercent 0 and anrValue 5,
            // it reclaims 20% without locking.
            if (anrValue >= this.triggerLevel) {
                if (this.reclaimPercent > 0) {
                    JatoXL.reclaimCodeOdexV4(this.reclaimPercent);
                }
                if (this.mlockPercent > 0) {
                    OptimizerHelper.mlockCodeOdex(this.mlockPercent, this.anrPara.getMlockMaxKb());
                    this.reclaimed = true;
                    return;
                }
                return;
            }
            // ANR values at or above unlockThreshold but below triggerLevel change nothing.
            if (anrValue < this.unlockThreshold && this.unlockThreshold > 0 && this.reclaimed) {
                OptimizerHelper.munlockCodeOdex(true);
                this.reclaimed = false;
                return;
            }
            return;
        }
        if (this.reclaimed && this.unlockThreshold >= 0) {
            OptimizerHelper.munlockCodeOdex(true);
            this.reclaimed = false;
        }
    }
}
