package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

import app.event.ToolbarItemConfig;

/**
 * Toolbar item holder that passes false as its base component's last flag. When bound to an item
 * whose action type is 1800, it may reveal an extra icon view and report an event for the edit
 * model. The model is read through a delegate injected from the DI container at construction. The
 * static property array supplies the reference that the delegate's getValue call receives.
 */
public final class PublishEditToolbarItemHolder extends EditToolbarComponent {
    public static final KProperty<Object>[] $$delegatedProperties;
    public View aliveIconView;
    public final LifecycleOwner lifecycleOwner;
    public final PropertyDelegate3 modelDelegate;

    static {
        $$delegatedProperties = new KProperty[]{new PropertyReference(PublishEditToolbarItemHolder.class, "model", "getModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0)};
    }

    public PublishEditToolbarItemHolder(LifecycleOwner lifecycleOwner, DiContainer diContainer, int i, int j, int k) {
        super(lifecycleOwner, diContainer, i, j, k, false);
        this.lifecycleOwner = lifecycleOwner;
        this.modelDelegate = DiProvider.inject(this.diContainer, VideoPublishEditModel.class, null);
    }

    @Override
    public final void bindConfig(ToolbarItemConfig toolbarItemConfig) {
        View findViewById;
        super.bindConfig(toolbarItemConfig);
        // Items with other action types get only the base binding.
        if (toolbarItemConfig.actionType.getType() == 1800) {
            // The icon is revealed only when the prompt check is enabled and the settings flag,
            // which defaults to true, reads false.
            if (PromptUtils.isEnabled() && !SettingsManager.getInstance().getBoolean(31744, "studio_ai_alive_icon_default_white", true, false)) {
                View view = this.itemView;
                // If no item view exists yet, the lookup yields null, so aliveIconView becomes
                // null and no visibility change is made.
                if (view != null) {
                    findViewById = view.findViewById(R.id.xhb);
                } else {
                    findViewById = null;
                }
                // aliveIconView changes only when the condition above holds, so otherwise it keeps
                // whatever an earlier bind stored.
                this.aliveIconView = findViewById;
                if (findViewById != null) {
                    ViewUtils5.setVisibility(0, findViewById);
                }
            }
            // The report does not depend on the icon condition. It is skipped only when the model
            // is excluded.
            if (!EditModelUtils.isExcluded((VideoPublishEditModel) this.modelDelegate.getValue(this, $$delegatedProperties[0]))) {
                AiLivePhotoEventReporter.report((VideoPublishEditModel) this.modelDelegate.getValue(this, $$delegatedProperties[0]));
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
    }
}
