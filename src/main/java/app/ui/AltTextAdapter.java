/*
 * Lists one editable alt-text entry per image in a RecyclerView. The adapter keeps two parallel
 * lists, imageDataList and textList, that are read at the same position, and the item count comes
 * from textList alone. Binding a row loads a 100dp center-cropped thumbnail from the image's
 * source path, puts the stored text in the edit field while the row's watcher is detached, and
 * feeds the counter the current length and a limit of 300. Creating a row inflates one layout,
 * tags the item view with its page and its parent's hash, and, when the crash-hook setting allows
 * it, detaches an item view that already has a parent.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.shortvideo.component.alttext.AltTextViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class AltTextAdapter extends ListAdapterBase3 {
    public final AltTextViewModel viewModel;
    public final Context context;
    /**
     * Position n in imageDataList describes the image whose alt text is at position n in textList,
     * so the two lists must be kept the same length and order.
     */
    public final List<SingleImageData> imageDataList;
    public final List<String> textList;

    @Override
    public final long getItemId(final int n) {
        // The item id is simply the position, so an item's id changes when entries before it are
        // inserted or removed.
        return n;
    }

    @Override
    public final int getItemCount() {
        // Only textList decides the count, so imageDataList needs at least as many entries for
        // binding to find an image at every position.
        return ((ArrayList) textList).size();
    }

    public AltTextAdapter(final AltTextViewModel viewModel, final Context context) {
        super(new EqualsComparator());
        this.viewModel = viewModel;
        this.context = context;
        imageDataList = new ArrayList<>();
        textList = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final AltTextViewHolder altTextViewHolder = (AltTextViewHolder) viewHolder;
        final SingleImageData singleImageData = ListProtector.get(imageDataList, n);
        String str = ListProtector.get(textList, n);
        altTextViewHolder.getClass();
        final Context context = altTextViewHolder.context;
        final ImageRequest5 request = ImageRequestFactory4.fromFile(new LocalFile(singleImageData.getSrcImageInfo().getPath()));
        request.context = context;
        request.target = altTextViewHolder.imageView;
        // Both override dimensions are 100dp converted to pixels and rounded, for example 300px on
        // a density-3 screen.
        request.overrideWidth = DimensionUtils2.roundToInt(DpConverter2.dpToPx(100));
        request.overrideHeight = DimensionUtils2.roundToInt(DpConverter2.dpToPx(100));
        request.scaleType = ImageScaleType.CENTER_CROP;
        ViewUtils5.display(request);
        // The watcher is removed before setText and added back after it, so filling the field from
        // textList does not reach the holder's watcher as if the user had typed.
        altTextViewHolder.editText.removeTextChangedListener(altTextViewHolder.textWatcher);
        final SearchEditText editText = altTextViewHolder.editText;
        // A null entry is shown as an empty field.
        if (str == null) {
            str = "";
        }
        editText.setText(str);
        altTextViewHolder.editText.addTextChangedListener(altTextViewHolder.textWatcher);
        final MessageView messageView = altTextViewHolder.messageView;
        // The counter length is whatever text is now in the field, or 0 when no Editable comes
        // back.
        final Editable editable = TextUtils6.getText(altTextViewHolder.editText, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhn83ImYMTDPTsmamgDkfPXLMYnNSBr0VbDeBtHp/k76Q=", null));
        int length;
        if (editable != null) {
            length = editable.length();
        } else {
            length = 0;
        }
        messageView.currentLength = length;
        messageView.maxLength = 300;
        messageView.updateCounter();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // The row is inflated with attachToRoot false; RecyclerView attaches it itself later.
        View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(viewGroup.getContext()), R.layout.cxu, viewGroup, false);
        RecyclerView.ViewHolder holder = new AltTextViewHolder(view, viewModel, context);
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Any failure while tagging the page is swallowed, so a tagging problem never
                // stops the holder from being created.
                itemView.setTag(R.id.ec2, ViewHolderTags.pageTag(viewGroup));
            }
        } catch (Throwable ignored) {}
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // A freshly created item view must not already be attached; detach it if a crash hook is enabled
        try {
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance().getClass();
                    // The detach hook stays on unless the setting can be read and is false; a
                    // failed read keeps the default of true.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {}
                if (catchCrash) {
                    HookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(AltTextViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(n).toString());
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeView(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Failures in the parent check are reported to both monitors, and the holder is still
            // returned.
            ExceptionMonitor.report(e);
            CrashReporter.report(e);
        }
        // Records the class name of the most recently created holder in a shared static field.
        ViewHolderTracker.lastHolderName = AltTextViewHolder.class.getName();
        return holder;
    }
}
