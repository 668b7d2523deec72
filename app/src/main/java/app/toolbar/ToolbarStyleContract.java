/*
 * Toolbar style contract: height, top and bottom padding, visibility and a boolean-dependent icon
 * resource.
 */
package app.toolbar;

import app.config.UiConfig;

public interface ToolbarStyleContract extends UiConfig {
    int getHeight();

    int getIconRes(boolean z);

    int getPaddingBottom();

    int getPaddingTop();

    boolean isVisible();
}
