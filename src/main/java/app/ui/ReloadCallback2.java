/*
 * No-argument callback that asks the preview settings fragment captured at construction to reload,
 * then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLivePreviewSettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadCallback2 extends Lambda implements Function0<Unit> {
    public final SubOnlyLivePreviewSettingFragment fragment;
    
    public ReloadCallback2(SubOnlyLivePreviewSettingFragment previewFragment) {
        super(0);
        fragment = previewFragment;
    }
    
    @Override
    public final Unit invoke() {
        fragment.reload();
        return Unit.INSTANCE;
    }
}
