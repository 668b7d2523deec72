/*
 * RecyclerView adapter for MarkedViewer rows. setData copies the given list into both items and
 * sourceItems, then refreshes all rows; items alone drives the count and binding.
 * onCreateViewHolder inflates layout gqq into a MarkedUserViewHolder carrying the adapter's list
 * type, data channel and lifecycle owner. It also tags the view and detaches it if it already has
 * a parent. The payload overload does all binding: button text and style come from the
 * anchor-marked flag, ItemActionListener clicks are attached, the avatar is loaded, and name and
 * tag text depend on list type.
 */
package app.ui;

import app.lambda.ItemActionListener;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MarkedUserAdapter extends RecyclerAdapter {
    public final DataChannel dataChannel;
    public final BroadcastDialogPage listType;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Refilled by setData in step with items.
     */
    public final List<MarkedViewer> sourceItems;
    public List<MarkedViewer> items;
    public Function1<? super Boolean, Unit> onToggle;

    public MarkedUserAdapter(DataChannel dataChannel,
                             BroadcastDialogPage listType,
                             LifecycleOwner lifecycleOwner) {
        this.dataChannel = dataChannel;
        this.listType = listType;
        this.lifecycleOwner = lifecycleOwner;
        // Both lists start empty, so getItemCount returns 0 until setData runs.
        this.items = (List) new ArrayList();
        this.sourceItems = (List) new ArrayList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which does all binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        MarkedUserViewHolder markedHolder = (MarkedUserViewHolder) holder;
        MarkedViewer viewer = ListProtector.get(items,position);
        // A payload stops binding early only in the non-anchor branch; for an anchor, the whole
        // row is rebound even on a payload update.
        boolean hasPayloads = !payloads.isEmpty();

        // Handle optionContainer
        if (!LiveUtilsKt.isAnchorWithFlag(markedHolder.dataChannel)) {
            LiveUtilsKt.setVisible(markedHolder.optionContainer);
            markedHolder.actionButton.setText(
                    (viewer.user != null && viewer.user.isAnchorMarked) ? R.string.w0l : R.string.w0i
            );
            markedHolder.actionButton.applyStyle(
                    (viewer.user != null && viewer.user.isAnchorMarked) ? R.style.a6k : R.style.a64
            );
            
            if (hasPayloads) {
                return;
            }
            // The click listener is attached on full binds only; payload binds keep the one set
            // earlier on this holder.
            ClickBinder2.bindClickListener(
                    new ItemActionListener(viewer, markedHolder, 0x39),  // 0x39 = 57
                    markedHolder.actionButton
            );
        } else {
            LiveUtilsKt.setGone(markedHolder.optionContainer);
        }

        // Handle avatarView
        ViewUtils5.setImageClickListener(
                markedHolder.avatarView,
                new ItemActionListener(viewer, markedHolder, 0x3a)  // 0x3a = 58
        );
        ImageModel avatarThumb = viewer.avatarThumb;
        // A null avatarThumb falls back to drawable el6, so a recycled view never keeps the
        // previous row's image.
        if (avatarThumb != null) {
            ImageLoader.loadImage(markedHolder.avatarView, avatarThumb);
        } else {
            markedHolder.avatarView.setImageResource(R.drawable.el6);
        }

        // Handle userNameView
        ViewUtils5.setTextClickListener(
                markedHolder.userNameView,
                new ItemActionListener(viewer, markedHolder, 0x3b)  // 0x3b = 59
        );
        // The marked-viewer list shows the formatted displayId with nickName, plus tag below.
        // Other lists show displayId, with nickName below.
        if (markedHolder.listType == BroadcastDialogPage.MARKED_VIEWER_LIST) {
            markedHolder.userNameView.setText(
                    UserNameFormatter.format(viewer.displayId, viewer.nickName)
            );
        } else {
            markedHolder.userNameView.setText(viewer.displayId);
        }

        // Handle userTagView
        ViewUtils5.setTextClickListener(
                markedHolder.userTagView,
                new ItemActionListener(viewer, markedHolder, 0x3c)  // 0x3c = 60
        );
        if (markedHolder.listType == BroadcastDialogPage.MARKED_VIEWER_LIST) {
            markedHolder.userTagView.setText(viewer.tag);
        } else {
            markedHolder.userTagView.setText(viewer.nickName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the item view to its parent
        // itself.
        View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.gqq, parent, false);
        
        // Create MarkedUserViewHolder with the required 4 parameters
        RecyclerView.ViewHolder holder = new MarkedUserViewHolder(
                view,
                listType,               // BroadcastDialogPage
                dataChannel,            // DataChannel
                lifecycleOwner          // LifecycleOwner
        );
        
        // Copies the parent's ec2 tag onto the item view; any failure is swallowed so holder
        // creation still succeeds.
        try {
            if (holder.itemView != null) {
                holder.itemView.setTag(
                        R.id.ec2,
                        ViewTagHelper.getTag(parent)
                );
            }
        } catch (Throwable t) {
            // Ignore tag setting errors
        }
        
        // Tag the item view with the parent's hash code
        holder.itemView.setTag(R.id.xrv, parent.hashCode());
        
        // View hook for getParent crash prevention
        try {
            // A freshly inflated view should have no parent, and adding one that has a parent
            // makes ViewGroup throw. Such a view is logged and detached unless the
            // catch_onCreateViewHolder_crash setting, which defaults to true, turns this off.
            if (holder.itemView.getParent() != null) {
                boolean shouldProtect = true;
                try {
                    // If reading the setting throws, shouldProtect stays true and the guard still
                    // runs.
                    shouldProtect = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) { }
                
                if (shouldProtect) {
                    StringBuffer sb = new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(MarkedUserViewHolder.class.getName())
                            .append(" parent ")
                            .append(parent.getClass().getName())
                            .append(" viewType ")
                            .append(viewType);
                    ErrorReporter22.logError(sb.toString());
                    
                    ViewGroup itemParent = (ViewGroup) holder.itemView.getParent();
                    if(itemParent!=null)
                        ViewUtils5.removeViewFromParent(holder.itemView, itemParent);
                }
            }
        } catch (Exception e) {
            // Any failure inside the guard goes to both reporters and never prevents the holder
            // from being returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        
        // Record the holder class for crash context
        CrashContext.lastViewHolderName = MarkedUserViewHolder.class.getName();
        
        return holder;
    }

    /**
     * Clears both lists before copying, so a second call replaces the rows rather than appending.
     * A null data makes ArrayList.addAll throw after the lists are already cleared.
     * notifyDataSetChanged redraws every row, with no diffing.
     */
    public final void setData(List<MarkedViewer> data) {
        items.clear();
        sourceItems.clear();
        sourceItems.addAll(data);
        items.addAll(data);
        notifyDataSetChanged();
    }
}
