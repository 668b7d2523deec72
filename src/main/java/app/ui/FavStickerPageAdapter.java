/*
 * Binds a FavStickerPageCell to StickerPageDelegate. Clicks in the popular, recent and favourites
 * sections become a StickerParam tagged with the matching enter method and the FAVOURITE action,
 * which is sent to the cell's event view model; clicks in other sections are dropped. The adapter
 * also opens the social avatar creation flow using the current page item's source and scene,
 * removes a banner chunk from the cell's list, and drives the header's loading dots. Size, columns
 * and scale are read from the cell and its panel view model.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.FavStickerPageCell;

import java.util.ArrayList;
import java.util.List;

public final class FavStickerPageAdapter implements StickerPageDelegate {

    public final FavStickerPageCell value;

    public FavStickerPageAdapter(FavStickerPageCell cell) {
        this.value = cell;
    }

    /**
     * getItem is read once for each field. When it returns null, both source and generationScene
     * are sent as null, while the caller's uid and both flags pass through unchanged.
     */
    @Override
    public final void requestSocialAvatar(String uid, boolean autoOpen, boolean showGuide) {
        FavStickerPageItem item;
        FavStickerPageItem item1;
        IMStickerApi.instance.getStickerService().getImSocialAvatarService().getSocialAvatarApi()
                .enterCreationFlow(new EnterSocialAvatarCreationFlowParam(null, uid,
                        (item = (FavStickerPageItem) this.value.getItem()) != null ? item.source : null,
                        (item1 = (FavStickerPageItem) this.value.getItem()) != null ? item1.generationScene : null,
                        null, autoOpen, showGuide, null, 337));
    }

    @Override
    public final void removeSocialChunk() {
        // Collects every chunk that is an AiMojiBannerComponent and passes the list to
        // _0zQT.LJJJLIIL. Only a non-null result is removed from the recycler view.
        List<PowerPageBase> chunks = this.value.getRecyclerView().getAllChunks();
        ArrayList list = new ArrayList<>();

        for (Object chunk : chunks) {
            if (chunk instanceof AiMojiBannerComponent) {
                list.add(chunk);
            }
        }

        PowerPageBase powerPageBase = (PowerPageBase) _0zQT.LJJJLIIL(list);
        if (powerPageBase != null) {
            this.value.getRecyclerView().removeChunk(powerPageBase);
        }
    }

    /**
     * A null section type, or any section other than the three mapped ones, returns early without
     * selecting anything. Items that are not GeneralStickerItem are also skipped.
     */
    @Override
    public final void onStickerClick(StickerListItem stickerListItem, Rect rect) {
        StickerEnterMethod stickerEnterMethod;
        SectionType sectionType;
        sectionType = stickerListItem.getSectionType();

        if (sectionType != null) {
            switch (sectionType) {
                case POPULAR:
                    stickerEnterMethod = StickerEnterMethod.FAVOURITE_TAB_POPULAR;
                    break;
                case RECENT:
                    stickerEnterMethod = StickerEnterMethod.FAVOURITE_TAB_RECENT;
                    break;
                default:
                    return;
                case FAVORITE:
                    stickerEnterMethod = StickerEnterMethod.FAVOURITE_TAB_FAVOURITES;
                    break;
            }

            if (stickerListItem instanceof GeneralStickerItem) {
                StickerParam stickerParam = new StickerParam(((GeneralStickerItem) stickerListItem).stickerItem, stickerEnterMethod, null, rect, null, null, StickerAction.FAVOURITE.getValue(), null, 180);
                this.value.getImStickerEventViewModel().selectSticker(stickerParam);
            }
        }
        return;
    }

    /**
     * The header view comes from headerViewLazy. Showing sets visibility 0 (View.VISIBLE) before
     * starting the animation; hiding stops the animation first and then sets 8 (View.GONE).
     */
    @Override
    public final void setLoading(boolean loading) {
        LoadingDotsView loadingDotsView = (LoadingDotsView) this.value.headerViewLazy.getValue();
        if (loading) {
            ViewUtils.setVisibility(0, loadingDotsView);
            loadingDotsView.startAnimation();
            return;
        }
        loadingDotsView.stopAnimation();
        ViewUtils.setVisibility(8, loadingDotsView);
    }

    @Override
    public final Float getPanelScale() {
        return this.value.getStickerPanelAssemViewModel().getPanelState().scale;
    }

    @Override
    public final int getColumnCount() {
        return this.value.panelSizing.columnCount;
    }

    @Override
    public final int getItemSize() {
        return this.value.panelSizing.size;
    }
}
