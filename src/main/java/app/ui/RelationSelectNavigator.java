/*
 * Starts RelationSelectActivity from any context, passing the given extras, after notifying the
 * router page monitor and preparing the intent.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.im.sharepanel.impl.relations.ui.activity.RelationSelectActivity;

/**
 * Navigates to {@code RelationSelectActivity}.
 */
public final class RelationSelectNavigator {

    public static void openRelationSelect(Context context, Bundle extras) {
        // There is no null check on context, unlike the activity-based navigator.
        Intent intent = new Intent(context, RelationSelectActivity.class);
        intent.putExtras(extras);
        // The label given to the monitor marks this as a context-based startActivity call.
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(
                context, intent, "Context_startActivity_1");
        // The intent is prepared before launch so the hook starts the already prepared intent.
        IntentLauncher.prepare(intent, context);
        ApiCallHooks.startActivity(context, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzG3SDhT2DsSx9m1G5IYHvEV65AWt9aa4QI9Kz1f/FVMycEycbP1ImeM445beKLGl05DLkb5LDM8wHANQ==", null));
    }
}
