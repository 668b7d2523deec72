/*
 * Marker Aweme subtype with no fields, which DividerInserter appends and InitVisibleItemInserter
 * stops at.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class DividerAweme extends Aweme {
}
