/*
 * Subclass of TextPiece that adds no fields or behavior.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.common.TextPiece;

public final class LiveTextPiece extends TextPiece {
}
