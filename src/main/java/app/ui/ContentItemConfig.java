/*
 * Card config that pairs a content assem provider with a view.
 */
package app.ui;

import android.view.View;

public final class ContentItemConfig extends BaseCardConfig {

    public ContentAssemProvider provider;

    public View view;
}
