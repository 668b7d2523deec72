/*
 * Declares a handler that acts on an action-link component tapped inside a view and reports a
 * boolean result.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.message.template.component.ActionLinkComponent;

public interface ActionLinkHandler {
    boolean handleActionLink(View view, ActionLinkComponent actionLinkComponent);
}
