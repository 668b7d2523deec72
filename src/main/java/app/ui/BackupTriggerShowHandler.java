/*
 * A one-argument callback that ignores its argument and passes 0, the value of View.VISIBLE, with
 * the captured assem's backup trigger to ViewUtils.setVisibility.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.commonfeed.component.bottombutton.MiniDramaBottomButtonBackupTriggerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 将兜底触发器的状态置为 0。
 */
public final class BackupTriggerShowHandler extends Lambda implements Function1 {
    public final MiniDramaBottomButtonBackupTriggerAssem assem;

    public BackupTriggerShowHandler(MiniDramaBottomButtonBackupTriggerAssem assem0) {
        super(1);
        this.assem = assem0;
    }

    @Override
    public Object invoke(Object it) {
        ViewUtils.setVisibility(0, assem.getBackupTrigger());
        // Returns Unit because Function1 must yield a value.
        return Unit.INSTANCE;
    }
}
