/*
 * Starts the AIGC generation draft activity with an offline task's details packed into intent
 * extras. The intent is reported to the router monitor, prepared by IntentLauncher and launched
 * through ApiCallHooks.startActivity, the same sequence AiLivePhotoLauncher uses.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationDraftCompatActivity;

public final class AigcGenerationNavigator {
    /**
     * Parameters map to extras in order: str task_id, str2 task_status, str3 image_uri, j
     * elapsed_waiting_time, i estimated_waiting_time, str4 req_key, str5 req_json. The receiving
     * activity must read these same keys.
     */
    public static void launch(Context context, String str, String str2, String str3, long j, int i, String str4, String str5, CreativeInfo creativeInfo, AIGCOfflineModel aIGCOfflineModel) {
        Intent intent = new Intent(context, AIGCGenerationDraftCompatActivity.class);
        intent.putExtra("task_id", str);
        intent.putExtra("task_status", str2);
        intent.putExtra("image_uri", str3);
        intent.putExtra("elapsed_waiting_time", j);
        intent.putExtra("estimated_waiting_time", i);
        intent.putExtra("req_key", str4);
        intent.putExtra("req_json", str5);
        // The cast selects the Parcelable overload of putExtra; creativeInfo must implement
        // Parcelable, or the cast throws ClassCastException.
        intent.putExtra("creative_info", (Parcelable) creativeInfo);
        intent.putExtra("aigc_offline_model", aIGCOfflineModel);
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
        IntentLauncher.prepare(intent, context);
        ApiCallHooks.startActivity(context, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6S6ZpzBzjZpGDlHrqJcl8/bMCE7OXqfKqgqGG8mhUPhhpY7BT0PQu6cWMDHR76f7jA7cNjfpM3O", null));
    }
}
