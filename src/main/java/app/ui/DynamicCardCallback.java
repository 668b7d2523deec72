/*
 * Lifecycle contract for a dynamic message card: binding it to a message and template, then
 * reporting attach, visibility, hide and show, reload and retry events.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate;

public interface DynamicCardCallback {
    void bind(Message2 message2, DynamicCardTemplate dynamicCardTemplate);

    boolean isAttached();

    boolean isVisible();

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onHide();

    void onReload();

    void onRetry();

    void onShow2();
}
