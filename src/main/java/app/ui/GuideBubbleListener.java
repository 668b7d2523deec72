/*
 * Full bubble lifecycle callbacks: show, click, disappear, hide, and dismiss with a reason code
 * and optional string extras.
 */
package app.ui;

import java.util.Map;

public interface GuideBubbleListener {
    void onBubbleShow(GuideBubbleInfo event);

    void onBubbleClick(GuideBubbleInfo event);

    void onBubbleDisappear(GuideBubbleInfo event);

    void onBubbleDismiss(GuideBubbleInfo event, int dismissReason, Map<String, String> extra);

    void onBubbleHide(GuideBubbleInfo event);
}
