/*
 * Responds to memory level reports by tuning malloc and by locking, unlocking or reclaiming code
 * pages in two independent groups. Primary parameters drive the code-item calls and secondary
 * parameters drive the code-odex calls. A group acts only when its parameters exist, enableWhen is
 * positive and its BooleanHolder flag is set. The reclaim switch must also be at most 0, or
 * DelayedExecutor must be ready. The lock, unlock and reclaim checks within a group are separate,
 * so a single level can trigger more than one.
 */
package app.ui;

import com.bytedance.common.jato.JatoXL;
import com.bytedance.common.jato.boost.MalloptOptimizer;
import com.ss.android.ugc.aweme.experiment.NativeMemDexReclaimPara;

public final class MemoryReclaimCallback extends MemoryLevelCallback {
    public final NativeMemDexReclaimPara primaryPara;
    public final BooleanHolder primaryFlag;
    public final NativeMemDexReclaimPara secondaryPara;
    public final BooleanHolder secondaryFlag;

    public MemoryReclaimCallback(NativeMemDexReclaimPara primaryPara, BooleanHolder primaryFlag, NativeMemDexReclaimPara secondaryPara, BooleanHolder secondaryFlag) {
        this.primaryPara = primaryPara;
        this.primaryFlag = primaryFlag;
        this.secondaryPara = secondaryPara;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public final void onMemoryLevel(double memoryLevel) {
        // A positive malloc threshold triggers MalloptOptimizer.LIZ at or above that level, for
        // example threshold 80 with level 85.0.
        if (((Number) ReclaimConfigHolder.mallocThreshold.getValue()).intValue() > 0 && memoryLevel >= ((Number) ReclaimConfigHolder.mallocThreshold.getValue()).intValue()) {
            MalloptOptimizer.LIZ();
        }
        if (this.primaryPara != null && this.primaryPara.getEnableWhen() > 0 && this.primaryFlag.element && (((Number) ReclaimSwitchConfig.switchValue.getValue()).intValue() <= 0 || DelayedExecutor.isReady())) {
            // Locking applies at or below mlockMemoryLevel and needs a positive report: with a
            // lock level of 60, a report of 50 locks but 70 does not.
            if (this.primaryPara.getMlockMemoryLevel() > 0 && this.primaryPara.getMlockMemoryLevel() >= memoryLevel && memoryLevel > 0) {
                OptimizerHelper.mlockCodeItem(this.primaryPara.getMlockPercent());
            }
            // Unlocking applies at or above its level, so when the unlock level is at most the
            // lock level, both can run for the same report.
            if (this.primaryPara.getMUnlockMemoryLevel() > 0 && this.primaryPara.getMUnlockMemoryLevel() <= memoryLevel) {
                OptimizerHelper.munlockCodeItem(false);
            }
            // Reclaim needs a positive level that the report reaches and a positive percent.
            if (this.primaryPara.getReclaimLevel() > 0 && this.primaryPara.getReclaimLevel() <= memoryLevel && this.primaryPara.getReclaimPercent() > 0) {
                JatoXL.reclaimCodeItemV3(this.primaryPara.getReclaimPercent());
            }
        }
        // Same gating as the primary group, using the secondary flag and odex calls; the odex lock
        // also passes getMlockMaxKb.
        if (this.secondaryPara != null && this.secondaryPara.getEnableWhen() > 0 && this.secondaryFlag.element && (((Number) ReclaimSwitchConfig.switchValue.getValue()).intValue() <= 0 || DelayedExecutor.isReady())) {
            if (this.secondaryPara.getMlockMemoryLevel() > 0 && this.secondaryPara.getMlockMemoryLevel() >= memoryLevel && memoryLevel > 0) {
                OptimizerHelper.mlockCodeOdex(this.secondaryPara.getMlockPercent(), this.secondaryPara.getMlockMaxKb());
            }
            if (this.secondaryPara.getMUnlockMemoryLevel() > 0 && this.secondaryPara.getMUnlockMemoryLevel() <= memoryLevel) {
                OptimizerHelper.munlockCodeOdex(false);
            }
            if (this.secondaryPara.getReclaimLevel() > 0 && this.secondaryPara.getReclaimLevel() <= memoryLevel && this.secondaryPara.getReclaimPercent() > 0) {
                JatoXL.reclaimCodeOdexV4(this.secondaryPara.getReclaimPercent());
            }
        }
    }
}
