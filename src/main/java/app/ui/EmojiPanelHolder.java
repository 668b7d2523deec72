/*
 * Inflates the emoji panel layout and wires an EmojiPanelAdapter into its RecyclerView. It then
 * fills the adapter with the given items and picks a layout manager and an item decoration. The
 * constructor runs in a fixed order: adapter and padding, data, span check, layout manager,
 * animator, decoration, then registration for configuration changes on the hosting activity. On a
 * configuration change, the same adapter is set again so item views are rebuilt. swapDecoration
 * reattaches the decoration so its spacing is applied again.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class EmojiPanelHolder extends PanelHolderBase implements PanelStateOwner, ConfigChangeListener3 {
    public final RecyclerView recyclerView;
    public final EmojiPanelAdapter adapter;
    /**
     * Stays null when the constructor returns early for a non-positive span count.
     */
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Also null in that early-return case, which makes swapDecoration do nothing.
     */
    public ItemSpacingDecoration5 decoration;

    @Override
    public PanelState getPanelState() {
        // Always returns null; this holder keeps no panel state of its own.
        return null;
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration configuration) {
        // Setting the same adapter again makes RecyclerView drop and rebind its views, so they
        // pick up the new configuration.
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public void swapDecoration() {
        // Acts only for linear layout managers, which includes GridLayoutManager. Removing and
        // then adding the same decoration moves it to the end of the decoration list and
        // invalidates item spacing.
        if (FeatureFlag.isEnabled() && decoration != null) {
            if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                recyclerView.removeItemDecoration(decoration);
                recyclerView.addItemDecoration(decoration);
            }
        }
    }

    public EmojiPanelHolder(
            PanelHost panelHost,
            ViewGroup viewGroup,
            ProfileBizItem bizItem,
            LinearLayoutManager linearLayoutManager,
            final QueuedMoveItemAnimator moveItemAnimator,
            final List<MixedStickerItem> mixedStickerItemList,
            ItemSpacingDecoration5 itemSpacingDecoration,
            final int spanCount,
            final int columnCount,
            final int panelMode,
            final Aweme aweme,
            final Boolean isWide) {
        super(viewGroup, R.layout.c5i);
        // Local copy that may be replaced by a default manager below.
        LinearLayoutManager linearLayoutManager2 = linearLayoutManager;
        recyclerView = rootView.findViewById(R.id.glu);
        Context context = viewGroup.getContext();
        Object tag = PhotoContextHelper.tags;
        adapter = new EmojiPanelAdapter(
                panelHost, bizItem, columnCount, panelMode, aweme, isWide);
        recyclerView.setAdapter(adapter);
        // Wide panels get 12 dp side padding. With clipping off, items scroll into that padding
        // instead of being cut at its edge.
        if (isWide) {
            int paddingSpace = DensityUtils9.dp(12.0);
            recyclerView.setPadding(paddingSpace, 0, paddingSpace, 0);
            recyclerView.setClipToPadding(false);
        } else if (panelMode == 2) {
            recyclerView.setClipToPadding(false);
        }
        // Copies the caller's items, so later changes to that list do not reach the adapter.
        adapter.items.clear();
        if (mixedStickerItemList != null) {
            adapter.items.addAll(mixedStickerItemList);
        }
        adapter.notifyDataSetChanged();
        // With no usable span count, the holder keeps its adapter and data but gets no layout
        // manager or decoration. It is also not registered for configuration changes.
        if (spanCount <= 0) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("return due to 0 span count ");
            sb.append(spanCount);
            sb.append(" ,size of emojiList: ");
            sb.append(mixedStickerItemList != null ? mixedStickerItemList.size() : 0);
            StringBuilderUtils.build(sb);
            return;
        }
        // A caller-supplied manager is used as given. Otherwise wide mode-2 panels scroll
        // horizontally in one row, and all other panels use a vertical grid of spanCount columns;
        // for example, 4 gives four items per row.
        if (linearLayoutManager == null) {
            if (isWide && panelMode == 2) {
                linearLayoutManager2 = new LinearLayoutManager(context, 0, false);
            } else {
                View lm = rootView;
                context = lm.getContext();
                linearLayoutManager2 = new GridLayoutManager(context, spanCount);
            }
        }
        layoutManager = linearLayoutManager2;
        // Falls back to DefaultItemDecoration when none is passed in.
        decoration = itemSpacingDecoration != null ? itemSpacingDecoration : new DefaultItemDecoration();

        // Without an animator, the RecyclerView's own default animator stays in place.
        if (moveItemAnimator != null) {
            recyclerView.setItemAnimator(moveItemAnimator);
        }

        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layoutManager);
        // Keyed by the activity's hash code; a context with no activity gets no configuration
        // callbacks.
        Activity hashComp = TuxDialogHelper.findActivity(viewGroup.getContext());
        if (hashComp != null) {
            ConfigurationObserverRegistry.addObserverForHash(hashComp.hashCode(), this);
        }
    }
}
