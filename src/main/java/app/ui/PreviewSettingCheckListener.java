/*
 * When a preview setting switch is toggled, launches a PreviewSettingCheckCoroutine in the
 * lifecycle scope of the owner's lifecycle owner. The coroutine receives the view, the new checked
 * state and the anchor id, setting name and switch view captured at construction.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;

public final class PreviewSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each toggle starts its own coroutine with the state at that moment, and nothing here
        // cancels an earlier one.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner.lifecycleOwner), null, null, new PreviewSettingCheckCoroutine(view, isChecked, owner, anchorId, settingName, switchView, null), 3);
    }

    public final BasePreviewSettingMainFragmentSheetInitializer owner;
    public final View view;
    public final String anchorId;
    public final String settingName;
    public final SettingSwitchView switchView;

    public PreviewSettingCheckListener(BasePreviewSettingMainFragmentSheetInitializer owner, View view, String anchorId, String settingName, SettingSwitchView switchView) {
        this.owner = owner;
        this.view = view;
        this.anchorId = anchorId;
        this.settingName = settingName;
        this.switchView = switchView;
    }
}
