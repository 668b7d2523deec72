/*
 * Declares the data each action-sheet card exposes: its id, type and key, the action it triggers,
 * its tracking config and extra params, and layout and styling values such as margin, padding,
 * background, theme and width and height strings.
 */
package app.ui;

import com.bytedance.pipo.stellar.base.model.BackgroundDO;
import com.bytedance.pipo.stellar.base.model.MarginDO;
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO;

import java.util.Map;

/**
 * Basic interface for cards
 */
public interface ActionSheetCard extends DiffItem2 {
    String getId();

    String getType();

    String getKey();

    Map<String, Object> getExtraParams();

    StellarActionDO getAction();

    TrackingConfig getTrackingConfig();

    MarginDO getMargin();

    MarginDO getPadding();

    BackgroundDO getBackground();

    CardTheme getTheme();

    String getWidth();

    String getHeight();
}
