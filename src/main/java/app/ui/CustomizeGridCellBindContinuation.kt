/*
 * Loads the preview for the given bubble style on the cell, between TraceLogger begin and end
 * calls that share one label.
 */
package app.ui

import com.ss.android.ugc.aweme.models.MessageBubbleStyle
import com.ss.android.ugc.aweme.ui.sheet.CustomizeGridCell

suspend fun CustomizeGridCell.bindItemViewPreview(style: MessageBubbleStyle) {
    TraceLogger.begin("CustomizeGridCell@ac6f.onBindItemView\$1");
    loadPreview(style);
   TraceLogger.end("CustomizeGridCell@ac6f.onBindItemView\$1");
}
