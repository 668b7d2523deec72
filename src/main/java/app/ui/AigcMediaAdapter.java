/*
 * Feeds a grid of generated media items to a RecyclerView. getItemCount and onBindViewHolder read
 * the shared mediaItems, prompt, resultType and selectedPosition fields. onBindViewHolder sets
 * each row's image, status icons, duration label, aspect ratio and selected state from those
 * fields. selectItem changes the selection, rebinds every row, posts the chosen item to the grid
 * view's LiveData event and scrolls to it. onCreateViewHolder inflates the row layout, tags it and
 * detaches it from any parent it is still attached to.
 */
package app.ui;

import Y.ACListenerS60S0101000_30;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class AigcMediaAdapter extends BaseRecyclerAdapter {
    public final Context context;
    public final AigcReportGridView gridView;
    /**
     * Null means no row is selected, and any value that matches no row also leaves every row
     * unselected.
     */
    public Integer selectedPosition;
    /**
     * An empty list makes the adapter show placeholder rows rather than nothing, as getItemCount
     * shows.
     */
    public List<EditorProAIGCMediaItemModel> mediaItems = EmptyList.INSTANCE;
    /**
     * Read only in onBindViewHolder, where an empty string leaves the row's aspect ratio as it was
     * and a non-empty one is parsed into a width-to-height ratio.
     */
    public String prompt = "";
    /**
     * Read only when mediaItems is empty, to choose how many placeholder rows to show.
     */
    public CreationType resultType = CreationType.NONE;

    /**
     * The item is looked up with getOrNull and passed on as is, so the event can carry a null item
     * for a position with no entry.
     */
    public final void selectItem(int position, boolean isOperation) {
        Object mediaItem = ListUtils.getOrNull(position, this.mediaItems);
        this.selectedPosition = position;
        // Every row is rebound, not only the two whose state changed, so the old row loses its
        // highlight in the same pass.
        notifyDataSetChanged();
        MutableLiveData event = this.gridView.getEvent();
        // With no LiveData event on the grid view, the selection is only stored and drawn, and
        // nobody is notified.
        if (event != null) {
           Pair<Object, Boolean> pair = new Pair<>(mediaItem, isOperation);
           event.setValue(pair);
        }
        // Negative positions, such as -1, still update selection and rows but do not scroll.
        if (position > -1) {
           this.gridView.scrollToPosition(position);
        }
    }

    public AigcMediaAdapter(Context context, AigcReportGridView gridView) {
        this.context = context;
        this.gridView = gridView;
    }

    @Override
    public final int getItemCount() {
        // Placeholder rows: an empty TEXT_TO_VIDEO_RESULT grid shows 1 row, and any other result
        // type shows 4. These rows bind with a null item.
        if (this.mediaItems.isEmpty()) {
            if (this.resultType == CreationType.TEXT_TO_VIDEO_RESULT) {
                return 1;
            } else {
                return 4;
            }
        }
        return this.mediaItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AigcMediaViewHolder mediaViewHolder = (AigcMediaViewHolder) holder;
        // Null for placeholder rows, since their positions are past the end of the empty list.
        Object mediaItem = ListUtils.getOrNull(position, this.mediaItems);
        // Captured so that placeholder rows can never be drawn as selected further down.
        boolean isEmpty = this.mediaItems.isEmpty();
        String holderPicturePath = "";
        if (mediaItem != null) {
            holderPicturePath = ((EditorProAIGCMediaItemModel) mediaItem).holderPicturePath;
            // A null path on the model is treated the same as an empty one.
            if (holderPicturePath == null) {
                holderPicturePath = "";
            }
        }

        // 0 and 8 are the View.VISIBLE and View.GONE values. With a picture, the image is shown,
        // the icon tint is a0r and the lottie view is fully opaque. Without one, the image is
        // hidden, the tint is a0q and the lottie view is dimmed to 0.3.
        if (holderPicturePath.length() > 0) {
            ViewUtils.setVisibility(0, mediaViewHolder.imageView);
            mediaViewHolder.iconView.setTintColorRes(R.attr.a0r);
            ViewUtils.setAlpha(mediaViewHolder.lottieView, 1F);

            LightenImageRequestBuilder request = null;
            // A path that passes the URI check is loaded as a URL. Anything else is wrapped as a
            // local file path.
            if (UriUtils.isUri(holderPicturePath)) {
               request = ImageRequestFactory.fromUrl(holderPicturePath);
            } else {
               LocalFile localFile = new LocalFile(holderPicturePath);
               request = ImageRequestFactory.fromLocalFile(localFile);
            }
            // The target view must be set on the request before loadImage runs.
            request.target = mediaViewHolder.imageView;
            ViewUtils.loadImage(request);
        } else {
            ViewUtils.setVisibility(8, mediaViewHolder.imageView);
            mediaViewHolder.iconView.setTintColorRes(R.attr.a0q);
            ViewUtils.setAlpha(mediaViewHolder.lottieView, 0.3F);
        }

        // Status decides which indicator shows. LOADING shows the lottie view, ERROR shows the
        // icon, and in both cases loadingView is shown only when a picture path exists. Any other
        // status, a null status, or a placeholder row hides all three.
        if (mediaItem != null) {
            EditorProAIGCMediaItemModelStatus status = ((EditorProAIGCMediaItemModel) mediaItem).status;
            if (status != null) {
                switch (status) {
                case LOADING:
                    if (holderPicturePath.length() > 0) {
                       ViewUtils.setIconVisibility(mediaViewHolder.iconView, 8);
                       ViewUtils.setLottieVisibility(0, mediaViewHolder.lottieView);
                       ViewUtils.setViewVisibility(0, mediaViewHolder.loadingView);
                       break;
                    }
                    ViewUtils.setIconVisibility(mediaViewHolder.iconView, 8);
                    ViewUtils.setLottieVisibility(0, mediaViewHolder.lottieView);
                    ViewUtils.setViewVisibility(8, mediaViewHolder.loadingView);
                    break;
                case ERROR:
                    if (holderPicturePath.length() > 0) {
                       ViewUtils.setIconVisibility(mediaViewHolder.iconView, 0);
                       ViewUtils.setLottieVisibility(8, mediaViewHolder.lottieView);
                       ViewUtils.setViewVisibility(0, mediaViewHolder.loadingView);
                       break;
                    }
                    ViewUtils.setIconVisibility(mediaViewHolder.iconView, 0);
                    ViewUtils.setLottieVisibility(8, mediaViewHolder.lottieView);
                    ViewUtils.setViewVisibility(8, mediaViewHolder.loadingView);
                    break;
                default:
                    ViewUtils.setIconVisibility(mediaViewHolder.iconView, 8);
                    ViewUtils.setLottieVisibility(8, mediaViewHolder.lottieView);
                    ViewUtils.setViewVisibility(8, mediaViewHolder.loadingView);
                    break;
                }
            } else {
                ViewUtils.setIconVisibility(mediaViewHolder.iconView, 8);
                ViewUtils.setLottieVisibility(8, mediaViewHolder.lottieView);
                ViewUtils.setViewVisibility(8, mediaViewHolder.loadingView);
            }
        } else {
            ViewUtils.setIconVisibility(mediaViewHolder.iconView, 8);
            ViewUtils.setLottieVisibility(8, mediaViewHolder.lottieView);
            ViewUtils.setViewVisibility(8, mediaViewHolder.loadingView);
        }

        // Only T2V_TYPE items get a duration label, and only when param.duration is non-zero.
        if ((mediaItem != null ? ((EditorProAIGCMediaItemModel) mediaItem).type : null) == AIGCGenerationParamType.T2V_TYPE) {
            int duration = ((EditorProAIGCMediaItemModel) mediaItem).param.duration;
            if (duration != 0) {
               // Integer division drops the remainder, so a duration of 5500 gives 5.
               int roundToInt = (int) (duration / 1000);
               // The whole seconds are converted to double before formatting, so 5 is shown as
               // "5.0" in the nh4 string.
               String formatDuration = String.valueOf((double) roundToInt);
               mediaViewHolder.durationText.setText(this.context.getString(R.string.nh4, formatDuration));
               ViewUtils.setViewVisibility(0, mediaViewHolder.durationContainer);
            } else {
               ViewUtils.setViewVisibility(8, mediaViewHolder.durationContainer);
            }
        } else {
            ViewUtils.setViewVisibility(8, mediaViewHolder.durationContainer);
        }

        // A non-empty prompt sets the row's aspect ratio. An empty prompt leaves whatever ratio
        // the recycled row already had.
        if ((prompt.length() > 0)) {
            float ratio = 0.8f;
            try {
               // The pieces returned by LJJLI for the prompt and ":" are each parsed as a float.
               List dimensions = StringsKt.LJJLI(prompt, new String[]{":"}, 0, 6);
               ArrayList dimensionsList = new ArrayList(CollectionUtils.collectionSizeOrDefault(dimensions, 10));
               for (Object item : dimensions) {
                  dimensionsList.add(Float.valueOf(CastFloatProtector.parseFloat((String) item)));
               }
               // The first value is divided by the second and clamped to the range 0.8 to 1.2.
               // Pieces 9 and 16 give 0.5625, which becomes 0.8. Pieces 4 and 3 give 1.33, which
               // becomes 1.2. Pieces 1 and 1 give 1.0.
               ratio = MathUtils.clamp(((Number) ListProtector.get(dimensionsList, 0)).floatValue()
                       / ((Number) ListProtector.get(dimensionsList, 1)).floatValue(), 0.8f, 1.2f);
            } catch (NumberFormatException e) {
               // keep the default ratio
            }
            // In ConstraintLayout's dimensionRatio format, the leading H makes height follow
            // width, so a ratio of 1.2 becomes "H,1.2:1".
            String aspectRatio = "H," + ratio + ":1";
            ConstraintLayoutParams params = (ConstraintLayoutParams) mediaViewHolder.rootLayout.getLayoutParams();
            params.dimensionRatio = aspectRatio;
            // The params are set back on the view so the new ratio takes effect.
            ViewUtils.setLayoutParams(mediaViewHolder.rootLayout, params);
        }

        View view = mediaViewHolder.itemView;
        Integer num = this.selectedPosition;
        // True only when a selection exists, it equals this position and the list is not empty, so
        // placeholder rows are never selected.
        boolean isSelected = ((num == null) || (num != position)) || (isEmpty == true) ? false : true;
        view.setSelected(isSelected);

        // A new listener is attached on every bind, carrying this row's current position and the
        // adapter.
        ViewUtils.setOnClickListener(new ACListenerS60S0101000_30(position, this, 3), mediaViewHolder.itemView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated without attaching to parent, because RecyclerView adds item views itself.
        View root = ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()), R.layout.c0z, parent, false);
        ConstraintLayout rootLayout = (ConstraintLayout) root.findViewById(R.id.kns);
        SmartImageView imageView = (SmartImageView) root.findViewById(R.id.knk);
        View loadingView = root.findViewById(R.id.kno);
        TuxIconView iconView = (TuxIconView) root.findViewById(R.id.knm);
        LoadingAnimationView lottieView = (LoadingAnimationView) root.findViewById(R.id.knn);
        View durationContainer = root.findViewById(R.id.knr);
        TuxTextView durationText = (TuxTextView) root.findViewById(R.id.knq);
        RecyclerView.ViewHolder mediaViewHolder = new AigcMediaViewHolder(root, rootLayout, imageView, loadingView, iconView, lottieView, durationContainer, durationText);
        // Failures while copying the parent's tag are swallowed, so they cannot stop the holder
        // from being created.
        try {
            View itemView = mediaViewHolder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewHolderTags.getParentTag(parent));
            }
        } catch (Throwable e) {
        }
        // Stores the parent's hash code on the item view.
        mediaViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        // An item view that is still attached elsewhere would crash when added; detach it if enabled
        try {
            if (mediaViewHolder.itemView.getParent() != null) {
                // The setting defaults to true, and it stays true if reading the settings throws,
                // so by default the view is detached.
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance();
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    HookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(AigcMediaViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    ViewGroup itemParent = (ViewGroup) mediaViewHolder.itemView.getParent();
                    if (itemParent != null) {
                        ViewUtils.removeView(mediaViewHolder.itemView, itemParent);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here is logged and reported, but the holder is still returned.
            ExceptionLogger.log(e);
            CrashReporter.report(e);
        }
        // Records this holder class as the last one created.
        ViewHolderTracker.lastHolderClassName = AigcMediaViewHolder.class.getName();
        return mediaViewHolder;
    }
}
