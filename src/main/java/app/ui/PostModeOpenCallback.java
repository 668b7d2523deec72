/*
 * Router callback for opening the post detail page. On failure it calls the optional callback with
 * a null gesture and builds an error message. On success it reports a navigation event with the
 * entry type and resets LayoutPreloader3's last preload time to 0.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.AbsOpenResultCallback;
import com.ss.android.ugc.aweme.model.PostModeDetailParams;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostModeOpenCallback extends AbsOpenResultCallback {

    public final PostModeDetailParams params;
    public final Function1<ExitGesture, Unit> callback;

    public PostModeOpenCallback(PostModeDetailParams postModeDetailParams, Function1<? super ExitGesture, Unit> function1) {
        this.params = postModeDetailParams;
        this.callback = (Function1<ExitGesture, Unit>) function1;
    }

    @Override
    public final void onFail(String str, String str2) {
        Function1<ExitGesture, Unit> function1 = this.callback;
        if (function1 != null) {
            // The callback gets null as the gesture, since no page was shown.
            function1.invoke((ExitGesture) null);
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("navigator aweme://postdetail ");
        newBuilder.append("error ");
        newBuilder.append(str);
        newBuilder.append(", ");
        newBuilder.append(str2);
        StringBuilderUtils.build(newBuilder);
    }

    @Override
    public final void onSuccess(Intent intent) {
        HashMap map = new HashMap();
        String str = this.params.eventType;
        // A missing event type is reported as an empty enter_type instead of being left out of the
        // map.
        if (str == null) {
            str = "";
        }
        map.put("enter_type", str);
        PhotoSlideStatsReporter.reportEvent("navigator_photomode_fullpage", map);
        // Clears this shared static field after every successful open.
        LayoutPreloader3.lastPreloadTime = 0;
    }
}
