/*
 * Holds one mutable static LiveWidget reference, shared through the class.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.LiveWidget;

public final class CompetitionWidgetHolder {

    public static LiveWidget widget;
}
