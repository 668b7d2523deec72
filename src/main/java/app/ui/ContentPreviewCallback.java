/*
 * Contract for a preview host: it reports whether content is editable and opens a preview of a
 * list of content items with extra strings and a string map.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

import java.util.List;
import java.util.Map;

public interface ContentPreviewCallback {
    boolean isEditable();

    void openPreview(List<? extends TakoContentPreviewItem> list, int i, String str, boolean z, List<String> list2, Map<String, String> map, String str2);
}
