/*
 * Sets up a location setting row: a label whose trailing link text opens the location-service
 * sheet, plus background work that prepares the switch. bindLocationSetting joins two strings,
 * styles and colours the second part, attaches a LocationSettingSpan to that same range, and puts
 * the text into the view with link handling. It then launches LocationSwitchInitContinuation on
 * the IO dispatcher, passing the permission state it read on the calling thread. reportToggle is a
 * separate static helper that sends one toggle-status event.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class LocationSettingHelper {
    public static final int DEFAULT_MODE = 0;

    /**
     * z chooses anchor or viewer for both the event page and the user type, and z2 chooses the
     * toggle status; putValue takes the value first and the key second.
     */
    public static void reportToggle(boolean z, boolean z2, DataChannel dataChannel) {
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_location_setting_toggle");
        createEvent.setEventPage(z ? "live_take_detail" : "live_detail");
        createEvent.putValue(z2 ? "toggle_on" : "toggle_off", "toggle_status");
        createEvent.putValue(z ? "anchor" : "viewer", "user_type");
        createEvent.setDataChannelLogs(dataChannel);
        createEvent.send();
    }

    public static final void bindLocationSetting(boolean z, View view, ScalableTextView scalableTextView, CompoundButton compoundButton, View view2, FragmentManager fragmentManager, SheetPresenter sheetPresenter, DataChannel dataChannel) {
        // A null root view returns early, so nothing is styled, shown or launched.
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        // Span logging is on only when no view2 is given, the row is for the anchor, the button is
        // a SwitchView and the host UI config is enabled.
        boolean z2 = view2 == null && z && compoundButton instanceof SwitchView && LiveHostSettingsUIConfig.enable();
        IHostAppContext hostAppContext = LiveServices.getService(IHostAppContext.class);
        // Null when the host app context service is not available, so the launched work gets an
        // unknown permission state instead of true or false.
        Boolean permissionGranted = hostAppContext != null ? Boolean.valueOf(hostAppContext.isLocationPermissionGranted(view.getContext())) : null;
        String stringResource = DisplayUtils.getStringResource(z ? R.string.x73 : R.string.x7_);
        String stringResource2 = DisplayUtils.getStringResource(R.string.u34);
        // Example: if the first string has 10 characters, every span below starts at index 10, the
        // joining space, and runs to the end, so it covers the space and the second string.
        int length = stringResource != null ? stringResource.length() : 0;
        SpannableString spannableString = new SpannableString(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(stringResource).append(' ').append(stringResource2)));
        TextStyleHelper.applyTextStyle(context, spannableString, length, spannableString.length(), 17, 8, 500);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ThemeAttributeResolver.resolveThemeColor(R.attr.esh, context));
        int length2 = spannableString.length();
        try {
            // Flag 17 is SPAN_INCLUSIVE_INCLUSIVE. Any exception from setSpan is swallowed, so the
            // label still shows, just without this colour.
            spannableString.setSpan(foregroundColorSpan, length, length2, 17);
        } catch (Throwable ignored) {
        }
        LocationSettingSpan locationSettingSpan = new LocationSettingSpan(fragmentManager, sheetPresenter, z2, compoundButton, dataChannel, z);
        int length3 = spannableString.length();
        try {
            // If this fails, the text is still displayed but the link part does not respond to
            // taps.
            spannableString.setSpan(locationSettingSpan, length, length3, 17);
        } catch (Throwable ignored) {
        }
        if (scalableTextView != null) {
            // LinkMovementMethod passes taps on to the clickable span, and a highlight colour of 0
            // makes the tap highlight transparent.
            scalableTextView.setLinksClickable(true);
            scalableTextView.setMovementMethod(LinkMovementMethod.getInstance());
            scalableTextView.setHighlightColor(0);
            scalableTextView.setText(spannableString);
        }
        TaskDispatcher dispatcher = DispatcherHolder.dispatcher;
        // The switch is set up on the IO dispatcher only after the text is in place, and it uses
        // the permission value read above rather than reading it again.
        CoroutineLauncher.launch(EmptyCoroutineScope.INSTANCE, IoDispatcher.INSTANCE, null, new LocationSwitchInitContinuation(z, dataChannel, permissionGranted, view, compoundButton, scalableTextView, view2, z2, null), 2);
    }
}
