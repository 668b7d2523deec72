/*
 * Contract for an anchor's outflow: building its extra tracking parameters from a video, and
 * handling a click on it.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

/**
 * 锚点外流点击处理与埋点参数构建
 */
public interface AnchorOutflowHandler {
    Map<String, String> buildParams(Aweme aweme);

    void onOutflowClick(Context context, View view);
}
