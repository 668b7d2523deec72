/*
 * Drives an icon slot inside a fragment's toolbar. onPanelOpen records the bind time, finds the
 * icon, label, badge and placeholder views, hides the root and defers further setup to
 * SlotTaskQueue. observeModel, called directly or through bindModel, then subscribes these views
 * to the slot view model's LiveData under the fragment's lifecycle and sets the click listener.
 * onPanelClose removes those observers and tears down the controller. The hasBadge flag, read from
 * the data channel on open, decides whether the title view is looked up, whether label state is
 * observed and which icon applyIcon shows.
 */
package app.ui;

import app.lambda.ClickListenerLambda91;
import app.lambda.ObserverLambda181;
import app.lambda.ObserverLambda204;
import app.lambda.RunnableLambda83;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.slot.IIconSlot;
import com.bytedance.android.livesdk.ui.BaseFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class FragmentIconSlotPresenter implements ToolbarCallback, IconSlotHost {
    /**
     * The fragment given to the constructor. Every LiveData observer is registered against it, and
     * on close the controller is removed from its lifecycle.
     */
    public final LifecycleOwner lifecycleOwner;
    public boolean isDelayed;
    public long bindTime;
    public IIconSlot.SlotViewModel slotViewModel;
    public final Context context;
    public ScalableTextView2 titleView;
    public View placeholderView;
    /**
     * True only when the channel holds Boolean.TRUE for IconSlotFlagChannel; a missing or false
     * value gives false.
     */
    public boolean hasBadge;
    public ToolbarView rootView;
    public TextView labelView;
    public ImageView badgeIcon;
    public LiveIconView iconView;
    public IconSlotController slotController;
    public DataChannel dataChannel;

    public FragmentIconSlotPresenter(Context context, BaseFragment baseFragment) {
        this.context = context;
        this.lifecycleOwner = baseFragment;
    }

    @Override
    public final boolean isAnimating() {
        return true;
    }

    public final void hideViews() {
        ViewUtils5.setImageViewVisibility(8, this.badgeIcon);
        ViewUtils5.setTextViewVisibility(this.labelView, 8);
        ViewUtils5.setViewVisibility(8, this.placeholderView);
    }

    /**
     * 初始化绑定的视图与数据通道
     */
    @Override
    public final void onPanelOpen(ToolbarView toolbar, DataChannel dataChannel) {
        this.bindTime = SystemClock.uptimeMillis();
        // Boolean.TRUE.equals tolerates a null channel value, where unboxing it would throw.
        this.hasBadge = Boolean.TRUE.equals(dataChannel.get(IconSlotFlagChannel.class));
        this.rootView = toolbar;
        this.iconView = (LiveIconView) toolbar.findViewById(R.id.xhc);
        this.labelView = (TextView) toolbar.findViewById(R.id.xh1);
        this.badgeIcon = (ImageView) toolbar.findViewById(R.id.xgz);
        this.placeholderView = toolbar.findViewById(R.id.xh9);
        this.rootView.setVisibility(8);
        this.dataChannel = dataChannel;
        // When hasBadge is false the title view is not looked up and keeps whatever it held
        // before, which is null on first open.
        if (hasBadge) {
            this.titleView = (ScalableTextView2) toolbar.findViewById(R.id.xhk);
        }
        // Further setup is posted to SlotTaskQueue with this presenter and the channel instead of
        // running inline.
        SlotTaskQueue.INSTANCE.post(new RunnableLambda83(this, dataChannel, 3), dataChannel);
    }

    @Override
    public final void onBindComplete() {
    }

    @Override
    public final long getDuration() {
        return 500L;
    }

    /**
     * 释放观察者与控制器资源
     */
    @Override
    public final void onPanelClose(ToolbarView toolbar, DataChannel dataChannel) {
        IIconSlot.SlotViewModel model = this.slotViewModel;
        if (model != null) {
            model.removeObservers(this.lifecycleOwner);
        }
        // Only the channel reference is dropped; view references and hasBadge stay until the next
        // onPanelOpen replaces them.
        this.dataChannel = null;
        IconSlotController controller = this.slotController;
        if (controller != null) {
            controller.onDestroy();
            this.lifecycleOwner.getLifecycle().removeObserver(this.slotController);
        }
    }

    /**
     * 设置插槽图标；启用时优先使用第二个图标，并为特定图标着色与设置背景
     */
    public final void applyIcon(Drawable defaultIcon, Drawable filledIcon) {
        // The filled icon is used only if hasBadge is true and it is non-null. For example,
        // hasBadge true with a null filled icon takes the default branch with full styling.
        if (hasBadge && filledIcon != null) {
            this.iconView.setIcon(filledIcon);
            if (filledIcon instanceof IconDrawable) {
                // The filled icon only gets the tint; background, layer and scale changes apply
                // only to the default icon.
                filledIcon.setTint(ResUtils.getColor(this.iconView.getContext(), R.color.aa4));
            }
        } else {
            this.iconView.setIcon(defaultIcon);
            if (defaultIcon instanceof IconDrawable) {
                IconDrawable iconDrawable = (IconDrawable) defaultIcon;
                iconDrawable.setTint(ResUtils.getColor(this.iconView.getContext(), R.color.aa4));
                int backgroundColor = ResUtils.getColor(this.iconView.getContext(), R.color.a66);
                // A color of 0, fully transparent, clears the background rather than wrapping it
                // in a ColorDrawable.
                if (backgroundColor == 0) {
                    iconDrawable.setBackground(null);
                } else {
                    iconDrawable.setBackground(new ColorDrawable(backgroundColor));
                }
                IconLayer layer = iconDrawable.state.layer;
                // The layer is enabled once; update and invalidate run only on the change from
                // disabled to enabled.
                if (!layer.enabled) {
                    layer.enabled = true;
                    layer.update();
                    layer.hostView.invalidate();
                }
                // 0.6666667 is two thirds and is used for both icon scale and content scale.
                // Content is updated and redrawn only when its scale actually changes.
                iconDrawable.setIconScale(0.6666667F);
                if (iconDrawable.contentScale != 0.6666667F) {
                    iconDrawable.contentScale = 0.6666667F;
                    iconDrawable.update();
                    iconDrawable.invalidateSelf();
                    return;
                }
            }
        }
    }

    @Override
    public final void setListener(SlotConfig2 listener) {
    }

    @Override
    public final boolean isExpanded() {
        return true;
    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setEnabledState(boolean enabled) {
    }

    @Override
    public final void bindChannel(DataChannel dataChannel) {
    }

    @Override
    public final void onChannelChanged(DataChannel dataChannel) {
    }

    @Override
    public final View getAnchorView() {
        return this.iconView;
    }

    @Override
    public final void onMenuShown() {
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onShow() {
    }

    /**
     * 绑定插槽条目中的主持者与模型
     */
    @Override
    public final void bindModel(FrameSlotEntry frameSlotEntry, IIconSlot.SlotViewModel slotViewModel) {
        // Delegates with the entry's presenter, so the rootView precondition of observeModel
        // applies here too.
        observeModel(frameSlotEntry.presenter, slotViewModel);
    }

    /**
     * 将 UI 与 ViewModel 的 LiveData 进行绑定
     */
    @Override
    public final void observeModel(LeadsGenPresenter leadsGenPresenter, IIconSlot.SlotViewModel slotViewModel) {
        // The model is stored even when rootView is null, so onPanelClose can still remove its
        // observers. Observers attach only after onPanelOpen has set rootView.
        this.slotViewModel = slotViewModel;
        if (slotViewModel != null && this.rootView != null) {
            slotViewModel.isBound.setValue(Boolean.TRUE);
            slotViewModel.slotState.observe(this.lifecycleOwner, new ObserverLambda181(this, leadsGenPresenter, 2));
            slotViewModel.showState.observe(this.lifecycleOwner, new ObserverLambda204(this, 2));
            slotViewModel.iconState.observe(this.lifecycleOwner, new ObserverLambda181(this, slotViewModel, 3));
            slotViewModel.textState.observe(this.lifecycleOwner, new ObserverLambda181(this, slotViewModel, 4));
            slotViewModel.tagState.observe(this.lifecycleOwner, new ObserverLambda181(this, slotViewModel, 5));
            slotViewModel.dotState.observe(this.lifecycleOwner, new ObserverLambda181(this, slotViewModel, 6));
            // labelState is observed only when hasBadge was true at open, matching the conditional
            // title view lookup.
            if (hasBadge) {
                slotViewModel.labelState.observe(this.lifecycleOwner, new ObserverLambda204(this, 0));
            }
            slotViewModel.animationState.observe(this.lifecycleOwner, new ObserverLambda181(this, slotViewModel, 7));
            slotViewModel.extraIconState.observe(this.lifecycleOwner, new ObserverLambda181(this, slotViewModel, 1));
            slotViewModel.enableState.observe(this.lifecycleOwner, new ObserverLambda204(this, 1));
            this.rootView.setOnClickListener(new ClickListenerLambda91(this, leadsGenPresenter, slotViewModel, 0));
        }
    }
}
