/*
 * Renders a CountState onto a VideoDiggAssem's digg UI: the count text view fho, the selected
 * state of icon fhh, and the accessibility description on fhz. When DiggCompleteHandler has set
 * notifyDescBottom, it also posts the selected flag to the description-bottom view model. Every
 * non-null state is logged, and a null CountState leaves the UI untouched.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.assem.desc.bottom.DescBottomViewModel;
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem;
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiggStateBinder extends LambdaBase implements Function2 {
    public DiggStateBinder() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        VideoDiggAssem videoDiggAssem = (VideoDiggAssem) receiver;
        CountState countState = (CountState) arg;
        videoDiggAssem.getClass();
        if (countState != null) {
            // A hidden count uses visibility 4 (View.INVISIBLE), so the view keeps its layout
            // space instead of collapsing.
            if (!countState.showCount) {
                VisibilityHelper.setVisibility(videoDiggAssem.getContentView().findViewById(R.id.fho), 4, EventKeyFactory.ofPair("Feed", "digg_assem", 1, null));
            } else {
                // Shows the count with visibility 0 (View.VISIBLE) and the precomputed countText.
                try {
                    ViewUtils.setViewVisibility((TuxTextView) videoDiggAssem.getContentView().findViewById(R.id.fho), 0);
                    ((TextView) videoDiggAssem.getContentView().findViewById(R.id.fho)).setText(countState.countText);
                } catch (NullPointerException e) {
                    // Fall back to the count formatted by the view model.
                    TextView textView = (TextView) videoDiggAssem.getContentView().findViewById(R.id.fho);
                    // The fallback text is the view model's formatting of a zero count for the
                    // current aweme, passed through mapZeroNumToString. The failure is then
                    // reported and logged, not rethrown.
                    VideoDiggVM diggVM = videoDiggAssem.getDiggVM();
                    VideoItemParams item = (VideoItemParams) diggVM.getItem();
                    String count = diggVM.formatDiggCount(0L, item != null ? item.getAweme() : null);
                    textView.setText(count != null ? diggVM.mapZeroNumToString(count) : null);
                    FeedLogger.INSTANCE.reportError("common_feed", e);
                    ViewUtils.logException(e);
                }
            }
            ((ImageView) videoDiggAssem.getContentView().findViewById(R.id.fhh)).setSelected(countState.selected);
            // Reads back the selection just set, so the description always matches the icon.
            if (videoDiggAssem.getContentView().findViewById(R.id.fhh).isSelected()) {
                videoDiggAssem.getContentView().findViewById(R.id.fhz).setContentDescription(ResourceHelper.getStringRes(R.string.b1c));
            } else {
                View findViewById = videoDiggAssem.getContentView().findViewById(R.id.fhz);
                // The unselected description replaces the "number" placeholder with countText. For
                // example, a countText of 12 puts 12 into that slot of the b0q string.
                String stringRes = ResourceHelper.getStringRes(R.string.b0q);
                String valueOf = String.valueOf(countState.countText);
                String str = "number";
                findViewById.setContentDescription(PlaceholderUtils.replacePlaceholders(stringRes, MapsKt.mapOf(new Pair<>(str, valueOf))));
            }
            if (videoDiggAssem.notifyDescBottom) {
                DescBottomViewModel descBottomViewModel = (DescBottomViewModel) videoDiggAssem.descBottomViewModelLazy.getValue();
                if (descBottomViewModel != null) {
                    LiveData liveData = descBottomViewModel.diggSelectedLiveData;
                    // If the view model or its LiveData is missing, the post is skipped. postValue
                    // delivers asynchronously, so observers see the value after this method
                    // returns.
                    if (liveData != null) {
                        ((MutableLiveData) liveData).postValue(countState.selected);
                    }
                }
            }
            // Logs container and content visibility, the item's aid (an empty string when null),
            // the selection and the count text.
            Logger logger = (Logger) videoDiggAssem.loggerLazy.getValue();
            StringBuilder sb = new StringBuilder("showDiggState containerView: ");
            sb.append(videoDiggAssem.getContainerView().getVisibility());
            String str2 = " contentView: ";
            sb.append(str2);
            sb.append(videoDiggAssem.getContentView().getVisibility());
            sb.append(" aid: ");
            ItemHolder itemHolder = videoDiggAssem.itemHolder;
            String aid = ((VideoItemParams) (itemHolder != null ? itemHolder.item : null)).getAweme().getAid();
            sb.append(aid == null ? "" : aid);
            sb.append(", selected: ");
            sb.append(countState.selected);
            sb.append(", diggCount: ");
            sb.append(countState.countText);
            logger.log(sb.toString());
        }
        return Unit.INSTANCE;
    }
}
