/*
 * Runs one of two layout-time setups chosen by `type`. Mode 0 waits until the owner's left pane
 * has a positive right edge. It then builds a sticker manager over the left and right panes,
 * restores every saved add-yours sticker, shows a guide under a persistent limit, and unregisters
 * itself. Until that pane is placed, each layout pass returns without doing anything and the
 * listener stays attached. Mode 1 uses a resource list view as `owner` and a panel fragment as
 * `callback`. It syncs the panel with the current slot, reports the selection and visible items,
 * then detaches and clears the fragment's stored layout listener.
 */
package app.ui;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.creative.model.editorpro.EPAnchorData;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public class GlobalLayoutListener6 implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which owner-specific layout handler runs.
    public final int type;
    public Object owner;
    public Object callback;

    public GlobalLayoutListener6(Object owner, Object callback, int type) {
        this.type = type;
        this.owner = owner;
        this.callback = callback;
    }

    public static final void onGlobalLayoutAddYours(GlobalLayoutListener6 self) {
        // A right edge of 0 means the pane is not yet placed; the method returns and retries on a
        // later layout pass.
        if (((AddYoursStickerHelper) self.owner).stickerListener.leftPane.getRight() > 0) {
            Function1 cb = (Function1) self.callback;
            Context ctx = ((AddYoursStickerHelper) self.owner).sceneHost.getSceneContext();
            // A missing scene context throws out of the layout pass, and because the listener is
            // still attached the same check runs again on the next pass.
            if (ctx == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            FrameLayout leftPaneRef = ((AddYoursStickerHelper) self.owner).stickerListener.leftPane;
            FrameLayout rightPaneRef = ((AddYoursStickerHelper) self.owner).stickerListener.rightPane;
            ArrayList<StickerConfig> list = new ArrayList<>();
            StickerType4 type = StickerType4.ADD_YOURS;
            Pair float2FloatSuffixRange2 = new Pair(Float.valueOf(0.8f), Float.valueOf(1.2f));
            StickerComponentFactory2 factory = new StickerComponentFactory2(14);
            // The list holds a single config, for the ADD_YOURS sticker type only.
            list.add(new StickerConfig(type, 0, true, false, false, true, false, null, float2FloatSuffixRange2, false, false, false, false, false, false, factory, false, 1828738));
            StickerConfig2 uiConfig = new StickerConfig2(0, null, null, 0, null, null, false, false, false, false, list, EditorMode3.VIDEO_PUBLISH_PREVIEW, false, false, false, false, 0, false, false, 1042431);
            EditorStateWrapper stateWrapper = new EditorStateWrapper((AddYoursStickerHelper) self.owner);
            SceneHost sceneHost = ((AddYoursStickerHelper) self.owner).sceneHost;
            ((AddYoursStickerHelper) self.owner).stickerSource = new StickerManager(ctx, leftPaneRef, rightPaneRef, uiConfig, stateWrapper, sceneHost);
            ((AddYoursStickerHelper) self.owner).stickerSource.addStickerListener(new PublishPreviewStickerListener((AddYoursStickerHelper) self.owner));
            StickerManager stickerSource = ((AddYoursStickerHelper) self.owner).stickerSource;
            if (stickerSource != null) {
                stickerSource.initService();
            }
            // The optional callback receives the root view only after the manager exists.
            if (cb != null) {
                cb.invoke(((AddYoursStickerHelper) self.owner).stickerListener.mView);
            }
            // Each saved model is committed into the manager. A model is skipped when there is no
            // manager or `replaceSticker` returns null.
            for (AddYoursStickerModel model : ((AddYoursStickerHelper) self.owner).editModel.creativeModel.stickerModel.addYoursStickerModels) {
                StickerManager stickerSource2 = ((AddYoursStickerHelper) self.owner).stickerSource;
                if (stickerSource2 != null) {
                    StickerModel stickerModel = stickerSource2.replaceSticker(model, CommitMode.COMMIT);
                    if (stickerModel != null) {
                        // The shared counter is read and incremented for each restored sticker
                        // while below 3. With a stored count of 2 and two stickers, the first
                        // shows the guide and stores 3, and the second is skipped.
                        if (((Keva) LazyHolder6.lazyValue.getValue()).getInt("add_yours_guide_show_count", 0) < 3) {
                            StickerManager stickerSource3 = ((AddYoursStickerHelper) self.owner).stickerSource;
                            if (stickerSource3 != null) {
                                new StickerActionHandler(stickerSource3).showGuide(true, ((AddYoursStickerHelper) self.owner).sceneHost.getString(R.string.cdc), stickerModel.getId(), GuideAnchor.BOTTOM, null, null, null, null, null);
                            }
                            Keva keva = (Keva) LazyHolder6.lazyValue.getValue();
                            keva.storeInt("add_yours_guide_show_count", ((Keva) LazyHolder6.lazyValue.getValue()).getInt("add_yours_guide_show_count", 0) + 1);
                        }
                    }
                }
            }
            // Unregisters only on this success path, so the setup runs once after the pane is
            // placed.
            ViewUtils.removeOnGlobalLayout(((AddYoursStickerHelper) self.owner).stickerListener.mView.getViewTreeObserver(), self);
        }
    }

    public static final void onGlobalLayoutMagicPanel(GlobalLayoutListener6 self) {
        RecyclerView listView = ((ResourceListView) self.owner).getRecyclerView();
        ViewTreeObserver target = listView != null ? listView.getViewTreeObserver() : null;
        // If the fragment's view is gone or destroyed, or the list's observer is missing or dead,
        // it only clears the stored listener. It removes that listener from the observer only when
        // the observer is still alive.
        if (((MagicPanelFragment) self.callback).mView == null || ((MagicPanelFragment) self.callback).mViewDestroyed || target == null || !target.isAlive()) {
            if (((MagicPanelFragment) self.callback).layoutListener != null && target != null && target.isAlive()) {
                ViewUtils.removeOnGlobalLayout(target, ((MagicPanelFragment) self.callback).layoutListener);
            }
            ((MagicPanelFragment) self.callback).layoutListener = null;
            return;
        }
        EditorContext2 session = ((MagicPanelFragment) self.callback).getSession();
        if (session != null) {
            NLETrackSlot slot = session.getCurrentSlot();
            if (slot != null) {
                ((MagicPanelFragment) self.callback).refreshItemsForSlot(slot);
                // An IMAGE type selects the "photo" tab; every other type selects "video".
                String tabTag = MagicSlotUtils.resolveI2VType(slot) == ResourceType3.IMAGE ? "photo" : "video";
                ((MagicPanelFragment) self.callback).selectTab(tabTag);
                ((MagicPanelFragment) self.callback).slotResolved = true;
            }
        }
        MagicPanelListener panelListener = ((MagicPanelFragment) self.callback).getPanelListener();
        SelectedItemState selectedItem = (SelectedItemState) ((MagicPanelFragment) self.callback).selectedItemData.getValue();
        EPAnchorData epAnchorData;
        String effectId;
        // With no selection or no anchor, `notifySelected` still runs, with a null id.
        if (selectedItem != null && (epAnchorData = selectedItem.anchor) != null) {
            effectId = epAnchorData.effectId;
        } else {
            effectId = null;
        }
        panelListener.notifySelected(effectId, false);
        RecyclerView.LayoutManager layoutManager = listView != null ? listView.getLayoutManager() : null;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager != null) {
                ResourceListView rv = (ResourceListView) self.owner;
                MagicPanelFragment panelFragment = (MagicPanelFragment) self.callback;
                // Both ends of the range are inclusive: first 2 and last 5 report items 2, 3, 4
                // and 5.
                IntRange range = new IntRange(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition());
                ResourceListView resourceListView = rv;
                EffectItemAdapter adapter = resourceListView.getResourceListAdapter();
                if (adapter != null) {
                    int index = 0;
                    for (Object obj : adapter.getResourceItems()) {
                        int index2 = index + 1;
                        // The index goes negative only if the count wraps past Integer.MAX_VALUE.
                        if (index < 0) {
                            CollectionChecks.throwIndexOverflow();
                            throw null;
                        } else {
                            ResourceItem item = (ResourceItem) obj;
                            boolean shouldReport = index >= range.getStart();
                            if (index <= range.getEndInclusive() && shouldReport) {
                                panelFragment.getPanelListener().onItemVisible(item, index);
                            }
                            index = index2;
                        }
                    }
                }
            }
        }
        // Detaches the fragment's stored listener and clears the field, ending further layout
        // callbacks through that reference.
        if (((MagicPanelFragment) self.callback).layoutListener != null && target != null && target.isAlive()) {
            ViewUtils.removeOnGlobalLayout(target, ((MagicPanelFragment) self.callback).layoutListener);
        }
        ((MagicPanelFragment) self.callback).layoutListener = null;
    }

    @Override
    public final void onGlobalLayout() {
        // An unknown `type` ignores the layout pass.
        switch (type) {
            case 0:
                onGlobalLayoutAddYours(this);
                return;
            case 1:
                onGlobalLayoutMagicPanel(this);
                return;
        }
    }
}
