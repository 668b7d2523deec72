/*
 * Attaches a scroll listener that logs visible items of a commerce music list through the given
 * logger, event key and callback. It works only for a RecyclerView laid out by a
 * LinearLayoutManager.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.commercialize.media.impl.logging.CommerceMusicLogger;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

public final class CommerceMusicScrollHelper {
    public static final int DEFAULT = 0;

    public static void attachScrollLogger(CommerceMusicLogger commerceMusicLogger, EventKey eventKey, RecyclerView recyclerView, Function2 function2) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager is treated as absent, so nothing is attached and the call
        // returns silently.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (linearLayoutManager != null) {
            // A fresh map and reference are made for each attachment and handed only to this
            // listener, so separate lists never share logging state.
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            ObjectRef objectRef = new ObjectRef<>();
            recyclerView.addOnScrollListener(new VisibleItemLogger(linearLayoutManager, objectRef, linkedHashMap, commerceMusicLogger, eventKey, function2));
        }
    }
}
