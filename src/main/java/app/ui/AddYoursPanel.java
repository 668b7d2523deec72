/*
 * Helpers for the add-yours UI. setupRecycler turns a FadingEdgeRecyclerView2 into a horizontal
 * topic list: it fades only the trailing edge, installs a horizontal LinearLayoutManager and an
 * AddYoursTopicAdapter, then adds an edge spacing decoration. createStickerView fills in a default
 * label and icon, dims candidate-state stickers, and hands an AddYoursButtonConfig to
 * AddYoursStickerView.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddYoursPanel {

    public static final AddYoursPanel INSTANCE;
    /**
     * Starts as (0, 0); it is public and not final, so other code can replace it.
     */
    public static Pair<Integer, Integer> defaultPair;

    static {
        AddYoursPanel panel = new AddYoursPanel();
        INSTANCE = panel;
        defaultPair = new Pair<>(0, 0);
    }

    public static void setupRecycler(List<? extends AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText> topics,
                                     FadingEdgeRecyclerView2 recyclerView,
                                     Function1<Integer, Unit> onItemClick,
                                     boolean showIcon) {
        FadingEdgeRecyclerView2 fadingView = recyclerView;
        boolean isRtl = ViewPaddingUtils.isRtl(fadingView.getContext());
        // In RTL the trailing edge is the left one, so only the left edge gets the token strength;
        // in LTR only the right edge does.
        if (isRtl) {
            fadingView.setHorizontalFadeStrengths(ButtonDimenTokens.getFadeEdgeToken(), 0.0f);
        } else {
            fadingView.setHorizontalFadeStrengths(0.0f, ButtonDimenTokens.getFadeEdgeToken());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(fadingView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fadingView.setLayoutManager(layoutManager);
        fadingView.setAdapter(new AddYoursTopicAdapter(fadingView, topics, onItemClick, showIcon));
        // addItemDecoration appends, so a second call on the same view stacks another decoration,
        // while the layout manager and adapter are replaced.
        fadingView.addItemDecoration(new EdgeSpacingDecoration6(fadingView, 0));
    }

    public static AddYoursStickerView createStickerView(Context context, Integer buttonText, boolean isTwoPersonResult,
                                                        boolean isPending, AddYoursStickerModel stickerModel,
                                                        Function0<Unit> onClick) {
        // A null buttonText falls back to string cd0; isTwoPersonResult swaps the camera icon for
        // the two-person icon.
        int textRes = buttonText != null ? buttonText : R.string.cd0;
        int iconRes = isTwoPersonResult ? R.raw.icon_two_person_large_fill : R.raw.icon_camera_plus_fill;
        boolean isCandidate = stickerModel.isCandidateState();
        float alpha;
        // Candidate-state stickers are drawn at 0.8 alpha, all others at 1.0.
        if (stickerModel.isCandidateState()) {
            alpha = 0.8f;
        } else {
            alpha = 1.0f;
        }
        AddYoursButtonConfig config = new AddYoursButtonConfig(
                iconRes, textRes, null, onClick, alpha, false, isPending, isCandidate, 3136991);
        return new AddYoursStickerView(context, config);
    }
}
