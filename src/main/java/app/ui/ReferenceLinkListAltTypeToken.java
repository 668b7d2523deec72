/*
 * Empty type token that captures List<? extends ReferenceLinkItemBridge> for generic JSON parsing,
 * the same type as ReferenceLinkListTypeToken.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceLinkItemBridge;

import java.util.List;

public final class ReferenceLinkListAltTypeToken extends JsonTypeToken<List<? extends ReferenceLinkItemBridge>> {
}
