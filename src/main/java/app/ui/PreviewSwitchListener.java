/*
 * A CompoundButton.OnCheckedChangeListener whose kind picks one of five static handlers, with
 * target and toggle holding objects whose types depend on that kind. Kinds 0 to 2 run one
 * float-window flow for three hosts. Switching on without overlay permission reports the attempt,
 * unchecks the switch and shows a tips dialog tied to an event subscription that is disposed when
 * the dialog's dismiss stream ends. Otherwise the switch state and setFloatWindowEnabled follow
 * isChecked. Kind 3 toggles the caption setting with a one-time confirmation dialog, and kind 4
 * stores the float-window setting and sends an analytics event.
 */
package app.ui;

import Y.LiveActionDialogListener;
import Y.ConfirmClickListener;
import Y.DispatchConsumer;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.broadcast.floatwindow.FloatWindowTipsDialog;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragment;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheet;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.Map;

public class PreviewSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction; selects the handler in onCheckedChanged, and unknown values are
     * ignored.
     */
    public final int kind;
    /**
     * The host object the handler casts to: a widget, a settings fragment or sheet, or a sheet
     * initializer, depending on kind.
     */
    public Object target;
    /**
     * For kinds 0 to 3 this is the SwitchView2 whose checked state the handler sets; for kind 4 it
     * is a CallbackHolder6 that supplies the anchor and room ids.
     */
    public Object toggle;

    /**
     * The first argument becomes target and the second becomes toggle.
     */
    public PreviewSwitchListener(Object main, Object main2, int kind) {
        super();
        this.kind = kind;
        this.target = main;
        this.toggle = main2;
    }

    /**
     * Float-window flow for LiveFloatWindowWidget. Checking with permission, or unchecking,
     * mirrors isChecked onto the switch and the widget; checking without permission leads to the
     * dialog path below.
     */
    public static final void onCheckedChanged$0(PreviewSwitchListener listener, CompoundButton button, boolean isChecked) {
        if(isChecked) {
            View rootView = ((LiveFloatWindowWidget) listener.target).rootView;
            // With no rootView the permission check receives a null context.
            if(!PermissionChecker5.hasOverlayPermission(rootView != null ? rootView.getContext() : null)) {
                // The attempt is reported, then the switch is set back to unchecked, so it stays
                // off while the dialog path runs.
                FloatWindowUtils.reportEvent("switch_open");
                ((SwitchView2) listener.toggle).setChecked(false);
                LiveFloatWindowWidget widget = (LiveFloatWindowWidget) listener.target;
                DataChannel channel = widget.dataChannel;
                // Without a data channel or lifecycle owner, the handler stops here with the
                // switch unchecked and no dialog.
                if(channel != null && channel.lifecycleOwner != null) {
                    // This subject is passed to the dialog's dismiss listener and drives the
                    // cleanup attached below.
                    ApiCall2 dismissEvents = new SignalSubject<>();
                    FloatWindowTipsDialog dialog = new FloatWindowTipsDialog();
                    dialog.setOnDismissListener(new DismissListener6(dismissEvents, 0));
                    // The flag starts true and is shared with the DispatchConsumer together with
                    // the widget and the dialog.
                    BooleanHolder booleanRef = new BooleanHolder();
                    booleanRef.element = true;
                    DataChannel ownerChannel = widget.dataChannel;
                    EventStream events = EventCenter.get(ownerChannel != null ? ownerChannel.lifecycleOwner : null).stream;
                    DataChannel scopeChannel = widget.dataChannel;
                    // The event subscription is bound to the owner's lifecycle scope, and its
                    // handle is kept so the dismiss chain can dispose it.
                    SubscriptionHandle subscription = ((ScopedEventStream) events.bindTo(LifecycleScopes.from(scopeChannel != null ? scopeChannel.lifecycleOwner : null)))
                            .subscribe(new DispatchConsumer(booleanRef, widget, dialog, 0));
                    // Drop the event subscription once the dismiss stream ends.
                    ApiCall2 guardedEvents = dismissEvents.doFinally(new DisposeRunnable(subscription, 0));
                    // Subscribing to the guarded stream, also lifecycle-scoped, is what attaches
                    // the doFinally cleanup that ends the event subscription.
                    DataChannel disposeChannel = widget.dataChannel;
                    ((ScopedStream) guardedEvents.bindScope(LifecycleScopes.from(disposeChannel != null ? disposeChannel.lifecycleOwner : null))).subscribe();
                    // The dialog is shown only if the icon view and a fragment manager are found;
                    // otherwise the subscriptions are set up but no dialog appears.
                    LiveIconView iconView = widget.iconView;
                    if(iconView != null) {
                        FragmentManager manager = HostPageUtil.findFragmentManager(iconView, false);
                        if(manager != null) {
                            dialog.show(manager, "videoFloatWindowTipsDialog");
                        }
                    }
                }
            }
            else {
                ((SwitchView2) listener.toggle).setChecked(true);
                ((LiveFloatWindowWidget) listener.target).setFloatWindowEnabled(true);
            }
        }
        else {
            ((SwitchView2) listener.toggle).setChecked(false);
            ((LiveFloatWindowWidget) listener.target).setFloatWindowEnabled(false);
        }
    }

    /**
     * The same flow as kind 0 for the settings sheet, using variant tag 2. Each use looks up the
     * data channel again through DataChannelFragmentFinder, and the fragment manager is found from
     * the fragment's context.
     */
    public static final void onCheckedChanged$1(PreviewSwitchListener listener, CompoundButton button, boolean isChecked) {
        if(isChecked) {
            View rootView = ((BasePreviewSettingMainFragmentSheet) listener.target).rootView;
            if(!PermissionChecker5.hasOverlayPermission(rootView != null ? rootView.getContext() : null)) {
                FloatWindowUtils.reportEvent("switch_open");
                ((SwitchView2) listener.toggle).setChecked(false);
                BasePreviewSettingMainFragmentSheet mainFragment = (BasePreviewSettingMainFragmentSheet) listener.target;
                // If the lookup finds no channel or owner, the switch stays unchecked and no
                // dialog is shown.
                DataChannel channel = DataChannelFragmentFinder.find(mainFragment);
                if(channel != null && channel.lifecycleOwner != null) {
                    ApiCall2 dismissEvents = new SignalSubject<>();
                    FloatWindowTipsDialog dialog = new FloatWindowTipsDialog();
                    dialog.setOnDismissListener(new DismissListener6(dismissEvents, 2));
                    BooleanHolder longLinkFlag = new BooleanHolder();
                    longLinkFlag.element = true;
                    DataChannel ownerChannel = DataChannelFragmentFinder.find(mainFragment);
                    EventStream events = EventCenter.get(ownerChannel != null ? ownerChannel.lifecycleOwner : null).stream;
                    DataChannel scopeChannel = DataChannelFragmentFinder.find(mainFragment);
                    SubscriptionHandle subscription = ((ScopedEventStream) events.bindTo(LifecycleScopes.from(scopeChannel != null ? scopeChannel.lifecycleOwner : null)))
                            .subscribe(new DispatchConsumer(longLinkFlag, mainFragment, dialog, 2));
                    ApiCall2 guardedEvents = dismissEvents.doFinally(new DisposeRunnable(subscription, 2));
                    DataChannel disposeChannel = DataChannelFragmentFinder.find(mainFragment);
                    ((ScopedStream) guardedEvents.bindScope(LifecycleScopes.from(disposeChannel != null ? disposeChannel.lifecycleOwner : null))).subscribe();
                    // Without a fragment manager the dialog is never shown, even though both
                    // subscriptions are already active.
                    FragmentManager manager = HostPageUtil.findFragmentManagerByContext(mainFragment.getContext(), false);
                    if(manager != null) {
                        dialog.show(manager, "videoFloatWindowTipsDialog");
                    }
                }
            }
            else {
                ((SwitchView2) listener.toggle).setChecked(true);
                ((BasePreviewSettingMainFragmentSheet) listener.target).setFloatWindowEnabled(true);
            }
        }
        else {
            ((SwitchView2) listener.toggle).setChecked(false);
            ((BasePreviewSettingMainFragmentSheet) listener.target).setFloatWindowEnabled(false);
        }
    }

    /**
     * The same flow again for the settings fragment, with variant tag 1 passed to the dismiss
     * listener, consumer and dispose runnable.
     */
    public static final void onCheckedChanged$2(PreviewSwitchListener listener, CompoundButton button, boolean isChecked) {
        if(isChecked) {
            View rootView = ((BasePreviewSettingMainFragment) listener.target).rootView;
            if(!PermissionChecker5.hasOverlayPermission(rootView != null ? rootView.getContext() : null)) {
                FloatWindowUtils.reportEvent("switch_open");
                ((SwitchView2) listener.toggle).setChecked(false);
                BasePreviewSettingMainFragment mainFragment = (BasePreviewSettingMainFragment) listener.target;
                DataChannel channel = DataChannelFragmentFinder.find(mainFragment);
                if(channel != null && channel.lifecycleOwner != null) {
                    ApiCall2 dismissEvents = new SignalSubject<>();
                    FloatWindowTipsDialog dialog = new FloatWindowTipsDialog();
                    dialog.setOnDismissListener(new DismissListener6(dismissEvents, 1));
                    BooleanHolder longLinkFlag = new BooleanHolder();
                    longLinkFlag.element = true;
                    DataChannel ownerChannel = DataChannelFragmentFinder.find(mainFragment);
                    EventStream events = EventCenter.get(ownerChannel != null ? ownerChannel.lifecycleOwner : null).stream;
                    DataChannel scopeChannel = DataChannelFragmentFinder.find(mainFragment);
                    SubscriptionHandle subscription = ((ScopedEventStream) events.bindTo(LifecycleScopes.from(scopeChannel != null ? scopeChannel.lifecycleOwner : null)))
                            .subscribe(new DispatchConsumer(longLinkFlag, mainFragment, dialog, 1));
                    ApiCall2 guardedEvents = dismissEvents.doFinally(new DisposeRunnable(subscription, 1));
                    DataChannel disposeChannel = DataChannelFragmentFinder.find(mainFragment);
                    ((ScopedStream) guardedEvents.bindScope(LifecycleScopes.from(disposeChannel != null ? disposeChannel.lifecycleOwner : null))).subscribe();
                    FragmentManager manager = HostPageUtil.findFragmentManagerByContext(mainFragment.getContext(), false);
                    if(manager != null) {
                        dialog.show(manager, "videoFloatWindowTipsDialog");
                    }
                }
            }
            else {
                ((SwitchView2) listener.toggle).setChecked(true);
                ((BasePreviewSettingMainFragment) listener.target).setFloatWindowEnabled(true);
            }
        }
        else {
            ((SwitchView2) listener.toggle).setChecked(false);
            ((BasePreviewSettingMainFragment) listener.target).setFloatWindowEnabled(false);
        }
    }

    /**
     * isChecked is not used; the handler flips the stored CAPTION_ENABLED value instead. Example:
     * enabled with the popup not yet shown, it marks the popup shown, opens the dialog, logs a
     * show event and returns with captions still on; enabled with the popup already shown, it
     * turns captions off and sends to_status off.
     */
    public static final void onCheckedChanged$3(PreviewSwitchListener listener, CompoundButton button, boolean isChecked) {
        SettingKey<Boolean> captionEnabled = SettingsHolder9.CAPTION_ENABLED;
        if(captionEnabled.getValue().booleanValue()) {
            SettingKey<Boolean> popupShown = SettingsHolder9.CAPTION_OFF_POPUP_SHOWN;
            if(!popupShown.getValue().booleanValue()) {
                // First time captions are switched off: ask for confirmation once.
                popupShown.setValue(Boolean.TRUE);
                BasePreviewSettingMainFragmentSheetInitializer initializer = (BasePreviewSettingMainFragmentSheetInitializer) listener.target;
                SwitchView2 toggle = (SwitchView2) listener.toggle;
                LiveDialogBuilder builder = new LiveDialogBuilder(initializer.contentView.getContext());
                builder.setTitle(R.string.om7);
                builder.setMessage(R.string.om6);
                // The positive button receives the initializer, and the negative button receives
                // both the switch and the initializer.
                builder.setPositiveButton(R.string.om4, new ConfirmClickListener(initializer, 6));
                builder.setNegativeButton(R.string.om5, new LiveActionDialogListener(toggle, initializer, 1));
                ViewUtils5.showDialog(builder.create());
                LiveEvent event = LiveEventFactory.createEvent("livesdk_anchor_caption_off_popup");
                event.setChannelGlobals();
                event.putAllParams(initializer.buildEventParams());
                event.setEventType("show");
                event.send();
                return;
            }
        }
        // While suppressCaptionEvent is set, the flip and its event are skipped; the flag is
        // cleared at the end of this path, so it suppresses one call only, but the popup path
        // returns before reaching that reset.
        if(!((BasePreviewSettingMainFragmentSheetInitializer) listener.target).suppressCaptionEvent) {
            captionEnabled.setValue(!captionEnabled.getValue().booleanValue());
            LiveEvent event = LiveEventFactory.createEvent("livesdk_anchor_caption_icon_change");
            event.setChannelGlobals();
            Map<String, String> params = ((BasePreviewSettingMainFragmentSheetInitializer) listener.target).buildEventParams();
            // The status is read after the flip, so it reports the new value.
            String status = captionEnabled.getValue().booleanValue() ? "on" : "off";
            ((HashMap<String, String>) params).put("to_status", status);
            event.putAllParams(params);
            event.setEventType("show");
            event.send();
        }

        ((BasePreviewSettingMainFragmentSheetInitializer) listener.target).suppressCaptionEvent = false;
    }

    /**
     * Stores isChecked in floatWindowSetting, then sends an event carrying the anchor and room ids
     * from the toggle holder, the new state as 1 or 0, and the current overlay permission as 1 or
     * 0.
     */
    public static final void onCheckedChanged$4(PreviewSwitchListener listener, CompoundButton button, boolean isChecked) {
        ((ScreenShareWidget) listener.target).floatWindowSetting.setValue(isChecked);
        LiveEvent event = LiveEventFactory.createEvent(((ScreenShareWidget) listener.target).eventName);
        event.putValue(((CallbackHolder6) listener.toggle).anchorId.getValue(), "anchor_id");
        event.putValue("screen_share", "live_type");
        event.putValue(((Number) ((CallbackHolder6) listener.toggle).roomId.getValue()).longValue(), "room_id");
        event.putValue(isChecked ? 1 : 0, "to_status");
        event.putValue(LiveUtilsKt.isTrue(PermissionChecker5.hasOverlayPermission(DisplayUtils3.getHostContext())) ? 1 : 0, "overlay_permission");
        event.putValue("live_take_detail", "event_page");
        event.putValue(((ScreenShareWidget) listener.target).tabName, "tab_name");
        event.send();
    }

    /**
     * Passes the button and isChecked unchanged to the handler for this.kind.
     */
    @Override  // android.widget.CompoundButton$OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch(this.kind) {
            case 0: {
                PreviewSwitchListener.onCheckedChanged$0(this, button, isChecked);
                return;
            }
            case 1: {
                PreviewSwitchListener.onCheckedChanged$1(this, button, isChecked);
                return;
            }
            case 2: {
                PreviewSwitchListener.onCheckedChanged$2(this, button, isChecked);
                return;
            }
            case 3: {
                PreviewSwitchListener.onCheckedChanged$3(this, button, isChecked);
                return;
            }
            case 4: {
                PreviewSwitchListener.onCheckedChanged$4(this, button, isChecked);
                return;
            }
            default: {
                return;
            }
        }
    }
}
