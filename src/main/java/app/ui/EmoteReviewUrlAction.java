/*
 * Builds the review-list URL from the current page state and opens it through the action handler
 * service. The selection range sets how many emotes may be picked, and the ids of the cells
 * already of type 3 are sent as a comma-separated pre-selection.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubscriptionEmoteUrl;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmoteReviewUrlAction extends LambdaBase implements Function1 {
    public final SubWaveEmotePageViewModel viewModel;

    public final Context context;

    public EmoteReviewUrlAction(SubWaveEmotePageViewModel viewModel, Context context) {
        super(1);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object) {
        Pair selectionRange = ((SubWaveEmotePageState) object).selectionRange;
        // Both ends are read as Number, and end minus start gives the limit, so a range of (2, 7)
        // allows 5 selections.
        int start = ((Number)selectionRange.getFirst()).intValue();
        int end = ((Number)selectionRange.getSecond()).intValue();

        SchemeUrlBuilder provider = new SchemeUrlBuilder(LiveSubscriptionEmoteUrl.INSTANCE.getValue().getUserEmotesReviewList());
        // addIntParam takes the value first and the key second, which is the reverse of
        // addStringParam.
        provider.addIntParam(2, "emotes_review_scene");
        provider.addStringParam("sec_anchor_id", viewModel.getSource().secAnchorId);
        provider.addIntParam(end - start, "max_selection");

        StringBuilder builder = new StringBuilder("");
        // cells of type 3 are passed on as the pre-selection
        List<SubWaveEmoteCellData> selected = new ArrayList<>();
        for (Object item : ((SubWaveEmotePageState)object).emotesPageList) {
            if ((item instanceof SubWaveEmoteCellData) && ((SubWaveEmoteCellData) item).type == 3) {
                selected.add((SubWaveEmoteCellData) item);
            }
        }
        // Separators go only between ids: ids 10, 11, 12 give "10,11,12", a single id gives "10",
        // and no matching cells give an empty string.
        for (int index = 0; index < selected.size(); index++) {
            builder.append(selected.get(index).emote.emoteId);
            if (index != selected.size() - 1) {
                builder.append(",");
            }
        }
        provider.addStringParam("pre_selection", builder.toString());

        Uri uri = UriProtector.parse(provider.build());
        LiveServiceLocator.get(IActionHandlerService.class).handle(context, uri);
        return Unit.INSTANCE;
    }

}
