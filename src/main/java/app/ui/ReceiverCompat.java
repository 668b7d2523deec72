/*
 * Static helpers that hand broadcast-receiver registration to ReceiverRegistrar and a
 * foreground-service start to ServiceLauncher. The flag bits in exported and the permission
 * argument decide which of two registrar calls is made.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class ReceiverCompat {
    public static Intent registerReceiverCompat(Context context, final BroadcastReceiver receiver, final IntentFilter filter, final String permission, final Handler handler, final int exported) {
        // Flag 4 set and no permission given: register with a permission resolved from the context
        if ((exported & 4) != 0 && permission == null) {
            return ReceiverRegistrar.registerReceiver(context, receiver, filter, ReceiverPermissions.resolvePermission(context), handler);
        } else {
            // Otherwise only bit 0 of the flags is forwarded: exported 5 with a permission passes
            // 5 & 1 = 1, and exported 4 with a permission passes 0.
            return ReceiverRegistrar.registerReceiverWithFlags(context, receiver, filter, permission, handler, exported & 1);
        }
    }

    public static ComponentName startForegroundServiceCompat(final Context context, final Intent intent) {
        return ServiceLauncher.startForegroundService(context, intent, new InvocationInfo("dTF6Tg0zW9KSVlgzQFyHafvE/Tf/OUpTd+iHazBjRtbZlh0=", new String[]{"01789"}));
    }
}
