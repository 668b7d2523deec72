/*
 * Turns a user badge into formatted display text. The badge's key and default pattern are copied
 * into a new Text. Each plain string in the badge becomes a string-typed piece, and the result is
 * formatted with no extra context.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeText;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.common.TextPiece;

import java.util.ArrayList;
import java.util.List;

public final class BadgeTextFormatter {
    public static final BadgeTextFormatter instance = new BadgeTextFormatter();

    public static CharSequence fromBadgeText(BadgeText badge) {
        // A null badge yields null rather than an empty text.
        if (badge == null) {
            return null;
        }
        Text text = new Text();
        text.key = badge.key;
        text.defaultPattern = badge.defaultPattern;
        List<String> list = badge.pieces;
        // When the badge has no pieces, the Text's pieces are left unset and only the key and
        // pattern reach the formatter.
        if (list != null) {
            ArrayList<TextPiece> arrayList = new ArrayList<>();
            for (String str : list) {
                TextPiece textPiece = new TextPiece();
                textPiece.type = TextPieceType.STRING.getPieceType();
                textPiece.stringValue = str;
                arrayList.add(textPiece);
            }
            text.pieces = arrayList;
        }
        return TextPatternFormatter.formatText(text, null);
    }
}
