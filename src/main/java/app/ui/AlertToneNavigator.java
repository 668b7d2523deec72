/*
 * Opens the notification alert tone chooser screen for a single tone item. The item is serialized
 * to JSON and placed in a Bundle together with fixed save-mode and entry-source strings.
 * FragmentRouter then opens MessageNotificationToneChooseFragment with that Bundle and the given
 * context.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneItem;
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneChooseFragment;

import kotlin.Pair;

public final class AlertToneNavigator {
    public static void openAlertToneChooser(final Context context, final AlertToneItem item) {
        Bundle arguments = BundleUtils.bundleOf(
                new Pair<>("alert_tone_item", JsonUtils.toJson(item)),
                new Pair<>("save_mode", "whole"),
                new Pair<>("enter_from_source", "notification_settings_page")
        );
        FragmentRouter.Companion.open(
                context,
                MessageNotificationToneChooseFragment.class,
                arguments,
                Integer.MIN_VALUE,
                null, null, null
        );
    }
}
