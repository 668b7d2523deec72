/*
 * Marker Aweme subtype with no fields, added as a spacer item by PlaceholderInserter and
 * SquareItemInserter.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SpacerAweme extends Aweme {
}
