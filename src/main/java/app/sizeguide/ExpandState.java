/*
 * Adds one boolean query, isExpanded, to the UiConfig contract.
 */
package app.sizeguide;

import uiconfig.UiConfig;

public interface ExpandState extends UiConfig {
    boolean isExpanded();
}
