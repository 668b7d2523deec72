package app.ui;

import app.listener.MergedClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds a list of AvatarItem entries to avatar cells. Each cell shows the item's title and icon,
 * marks the selected item with a mark, a border and an alternate name label, and gets a click
 * listener built from this adapter and the item. Cells are inflated from one layout and tagged
 * with their parent. A show event with the item's extra params is sent each time a bound cell is
 * attached to the window. The items list lives here and is read by position in the count, bind and
 * attach callbacks.
 */
public final class GameAvatarAdapter extends RecyclerAdapter {
    public final ArrayList<AvatarItem> items = new ArrayList<>();
    /**
     * The click listener built while binding receives this adapter, so this callback is reachable
     * from it.
     */
    public Function1<? super AvatarItem, Unit> onItemClick;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GameAvatarViewHolder gameAvatarViewHolder = (GameAvatarViewHolder) viewHolder;
        // The holder cast assumes every view holder came from onCreateViewHolder here.
        AvatarItem avatarItem = (AvatarItem) ListProtector.get(this.items, i);
        gameAvatarViewHolder.nameView.setText(avatarItem.title);
        // Both labels get the same text, so switching selection only changes which one is visible.
        gameAvatarViewHolder.selectedNameView.setText(avatarItem.title);
        String str = avatarItem.iconUrl;
        ImageView imageView = gameAvatarViewHolder.avatarView;
        ImageRequestBuilder url = ImageLoader.getBuilder().setUrl(str);
        // Retry is enabled before into() starts the load, so it applies to this request.
        url.retryEnabled = true;
        url.into(imageView);
        if (avatarItem.selected) {
            // INVISIBLE (4) rather than GONE keeps the hidden views' space, so toggling selection
            // does not shift the cell's layout.
            ViewUtils.setVisibility(0, gameAvatarViewHolder.selectedMark);
            ViewUtils.setVisibility(0, gameAvatarViewHolder.selectedBorder);
            ViewUtils.setViewVisibility(gameAvatarViewHolder.nameView, 4);
            ViewUtils.setViewVisibility(gameAvatarViewHolder.selectedNameView, 0);
        } else {
            ViewUtils.setVisibility(4, gameAvatarViewHolder.selectedMark);
            ViewUtils.setVisibility(4, gameAvatarViewHolder.selectedBorder);
            ViewUtils.setViewVisibility(gameAvatarViewHolder.nameView, 0);
            ViewUtils.setViewVisibility(gameAvatarViewHolder.selectedNameView, 4);
        }
        View view = gameAvatarViewHolder.itemView;
        ViewUtils.setClickListener(new MergedClickListener(this, avatarItem, 15), view);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated without attaching it to the parent; RecyclerView adds it itself.
        View view = ViewUtils.inflate(ViewUtils.from(viewGroup.getContext()), R.layout.fyz, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new GameAvatarViewHolder(view);
        try {
            View itemView = viewHolder.itemView;
            if (itemView != null) {
                // Failures while tagging with the parent's tag are swallowed so that creating a
                // cell cannot fail here.
                itemView.setTag(R.id.ec2, ViewTagHelper.getTag(viewGroup));
            }
        } catch (Throwable th) {
            // ignored
        }
        // Stores the parent's hash code on the item view to record which RecyclerView created it.
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // A freshly created item view must not already have a parent; detach it if it does
            if (viewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    // The detach guard defaults to on; if reading the setting throws, it stays on.
                    z = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                    // keep the default
                }
                if (z) {
                    CrashLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(GameAvatarViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) viewHolder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils.removeView(viewHolder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Errors during the check are reported and handled instead of propagating out of view
            // creation.
            ExceptionReporter.report(e);
            ExceptionHandler.handle(e);
        }
        // Records the last holder class created, for crash context.
        CrashContext.lastViewHolderName = GameAvatarViewHolder.class.getName();
        return viewHolder;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        // A holder attached without a valid binding position (-1) sends no event.
        if (bindingAdapterPosition == -1) {
            return;
        }
        AvatarItem avatarItem = (AvatarItem) ListProtector.get(this.items, bindingAdapterPosition);
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_bottombar_live_rec_show");
        createEvent.putAllParams(avatarItem.extra);
        // Every event from this adapter is marked as being in the more list, and is_select mirrors
        // the item's selected flag.
        createEvent.putValue("1", "is_in_more_list");
        createEvent.putValue(!avatarItem.selected ? "0" : "1", "is_select");
        createEvent.send();
    }
}
