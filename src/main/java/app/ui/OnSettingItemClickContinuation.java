/*
 * Continuation state for a suspending call in ArchiveSettingPageViewModel. It stores the resumed
 * result, sets the high bit of label and re-enters toggleSetting with itself as the continuation,
 * so the model can pick up from the saved label.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.settings.ArchiveSettingPageViewModel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.settings.ArchiveSettingPageViewModel", f = "ArchiveSettingPageViewModel.kt", l = {117, 133}, m = "onSettingItemClick$im_chatlist_impl_release")
public final class OnSettingItemClickContinuation extends _03Yr {
    public Object result;
    public int label;
    public final ArchiveSettingPageViewModel this$0;

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ArchiveSettingPageViewModel@ee96.onSettingItemClick$1");
        this.result = $result;
        // Integer.MIN_VALUE sets only bit 31, which leaves the low bits holding the saved label
        // untouched; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object toggleSetting = this.this$0.toggleSetting(null, this);
        TraceLogger.end("ArchiveSettingPageViewModel@ee96.onSettingItemClick$1");
        return toggleSetting;
    }

    public OnSettingItemClickContinuation(ArchiveSettingPageViewModel $receiver, _03KS<? super OnSettingItemClickContinuation> $completion) {
        super((_03KS) $completion);
        this.this$0 = $receiver;
    }
}
