/*
 * Contract for deciding a recommend-label outcome from a word struct, a flag and a video, and for
 * showing or hiding the label text; DEFAULT exposes the RecommendLabelResult singleton.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.search.WordStruct;

public interface RecommendLabelHandler {
    public static final RecommendLabelResult DEFAULT = RecommendLabelResult.INSTANCE;

    void bindText(TuxTextView tuxTextView, String str, boolean z);

    RecommendLabelDecision decide(WordStruct wordStruct, boolean z, Aweme aweme);
}
