/*
 * Marker Aweme subtype with no fields, which LoginGatedInserter inserts before the first
 * square-type item.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class LoginPromptAweme extends Aweme {
}
