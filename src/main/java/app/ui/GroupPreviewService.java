/*
 * Declares a group preview service: per-id checks and lookups for showing a preview, its popup
 * layout and display metadata, plus recording displays and clear. fetchPreviewFlags takes a
 * Continuation and returns Object, the Kotlin suspend convention, resolving to a pair of booleans.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.GroupLayoutPopupInfo;
import com.ss.android.ugc.aweme.publicgroup.data.GroupPreviewDisplayMeta;

import java.util.List;

import kotlin.Pair;

public interface GroupPreviewService {
    void clear();

    GroupLayoutPopupInfo getLayoutPopupInfo(String str);

    boolean shouldShowPreview(String str);

    Object fetchPreviewFlags(Continuation<? super Pair<Boolean, Boolean>> continuation);

    List<GroupPreviewDisplayMeta> getDisplayMetas(String str, String str2);

    void recordDisplay(int i, String str);

    boolean isEnabled();
}
