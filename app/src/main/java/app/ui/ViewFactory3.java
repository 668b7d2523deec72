package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Builds the frames of the message cards' prebuilt layouts in code: a frame of a given id, with
 * margins given in dp as start, top, end, bottom.
 */
public final class ViewFactory3 {
    private ViewFactory3() {
    }

    /** Match-parent width, wrap-content height, the margins converted from dp to pixels. */
    public static FrameLayout.LayoutParams createLayoutParams(List<?> margins) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(margin(margins, 0));
        params.topMargin = margin(margins, 1);
        params.setMarginEnd(margin(margins, 2));
        params.bottomMargin = margin(margins, 3);
        return params;
    }

    public static View createView(Context context, int id, FrameLayout.LayoutParams params) {
        FrameLayout frame = new FrameLayout(context);
        frame.setId(id);
        frame.setLayoutParams(params);
        return frame;
    }

    /** The frame that holds a card's text. */
    public static View getContainerText(Context context, List<?> margins) {
        return createView(context, com.ss.android.ugc.tiktok.lite.R.id.container_text, createLayoutParams(margins));
    }

    private static int margin(List<?> margins, int index) {
        if (margins == null || index >= margins.size() || !(margins.get(index) instanceof Number)) {
            return 0;
        }
        return (int) DpConverter.dp2px((Number) margins.get(index));
    }
}
