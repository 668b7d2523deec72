/*
 * Shows e-sports highlight videos as a grid of cards, each with a cover image, a title and a
 * subtitle, inside a RecyclerView. The adapter reads its rows from the public items list, which
 * starts empty. onCreateViewHolder inflates a row and sizes its cover, then wires the
 * click-and-exposure config through HighlightHolderBinder. onBindViewHolder stores the row's item
 * on the holder, loads the cover and attaches a HighlightVideoClickListener. The holder's item
 * field is the state that the id provider, the show reporter and the click listener all read.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.xtab.XTabESportsHighlightCard;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class HighlightAdapter extends RecyclerAdapter {
    public final XTabESportsHighlightCard card;
    /**
     * Owners replace this list to change the rows, and getItemCount reports its size, so the
     * adapter must be notified after each swap.
     */
    public List<ESportsHighLightItemUiState> items = EmptyList2.INSTANCE;

    public HighlightAdapter(XTabESportsHighlightCard card) {
        super();
        this.card = card;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HighlightViewHolder highlightViewHolder = (HighlightViewHolder) viewHolder;
        ESportsHighLightItemUiState item = ListProtector.get(this.items, position);
        // Kept on the holder so that HighlightItemIdProvider and HighlightVideoShowReporter read
        // whichever item is bound now, not the item bound when the holder was created.
        highlightViewHolder.item = item;
        ImageRequestBuilder4 imageRequestBuilder4 = ImageLoader2.getInstance().request(item.cover);
        imageRequestBuilder4.retryEnabled = true;
        imageRequestBuilder4.scaleType = ImageView.ScaleType.CENTER_CROP;
        imageRequestBuilder4.withAspectRatio(DisplayUtils3.dpToPx(8.0f));
        imageRequestBuilder4.into(highlightViewHolder.image);
        highlightViewHolder.title.setText(item.title);
        highlightViewHolder.subtitle.setText(item.subtitle);
        View view = highlightViewHolder.itemView;
        // A new listener is set on each bind, so a click always opens the item bound last.
        ViewUtils5.setOnClickListener(new HighlightVideoClickListener(this, this.card, item), view);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = ViewUtils5.inflate(ViewUtils5.from(parent.getContext()), R.layout.gp_, parent, false);
        HighlightViewHolder highlightViewHolder = new HighlightViewHolder(inflate);
        // Configured once per holder, not per bind; the binder reads holder.item lazily, so reuse
        // of the holder stays correct.
        ViewClickUtils.configure(highlightViewHolder.itemView, new HighlightHolderBinder(highlightViewHolder, this.card));
        // Two columns share the screen width less 32dp of margins. Example: a 1080px screen where
        // 32dp is 96px gives (1080 - 96) / 2 = 492, and the cover height becomes (int) (492 *
        // 1.586) = 780px.
        int screenWidth = (ScreenUtils11.getScreenWidth() - ((int) DisplayUtils3.dpToPx(32.0f))) / 2;
        highlightViewHolder.image.getLayoutParams().height = (int) (screenWidth * 1.586f);
        try {
            View view = highlightViewHolder.itemView;
            if (view != null) {
                // Any failure while finding the fragment is swallowed, so tagging never stops the
                // holder from being created.
                view.setTag(R.id.ec2, ViewTagHelper.findFragment(parent));
            }
        } catch (Throwable th) {
            // tagging is best-effort
        }
        highlightViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // The row was inflated with attachToRoot false, so it should have no parent. If it
            // does, and the setting is on (true by default or when it can't be read), the case is
            // reported and the view is detached. Anything thrown here is reported and not
            // rethrown.
            if (highlightViewHolder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance().getClass();
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused) {
                    // keep the default
                }
                if (catchCrash) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    stringBuffer.append(HighlightViewHolder.class.getName());
                    stringBuffer.append(" parent ");
                    stringBuffer.append(parent.getClass().getName());
                    stringBuffer.append(" viewType ");
                    stringBuffer.append(viewType);
                    ErrorReporter22.report(stringBuffer.toString());
                    ViewGroup viewGroup = (ViewGroup) highlightViewHolder.itemView.getParent();
                    if (viewGroup != null) {
                        ViewUtils5.removeFromParent(highlightViewHolder.itemView, viewGroup);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter2.reportException(e);
            ErrorReporter5.logError(e);
        }
        // Records the holder class most recently created, overwriting the previous value.
        CrashContext.holderClassName = HighlightViewHolder.class.getName();
        return highlightViewHolder;
    }
}
