/*
 * Type token that captures the generic ReferenceLinkItemBridge list type, which CarryInUriSetter
 * passes to Gson for web_doc_list.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceLinkItemBridge;

import java.util.List;

public final class ReferenceLinkListTypeToken extends JsonTypeToken<List<? extends ReferenceLinkItemBridge>> {
}
