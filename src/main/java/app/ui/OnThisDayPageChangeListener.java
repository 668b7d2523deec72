/*
 * Handles ViewPager callbacks for the On This Day card preview, reading and updating state held on
 * the shared scene. Scroll-state changes are forwarded to the current page object when it
 * implements OnStateChangedListener. A page selection swaps the action buttons, reports the slide
 * and keeps a per-page AIGC label type. It also saves and restores edit-model settings for each
 * creation mode. Every path ends by recording the new position as the scene's currentPage, which
 * all later comparisons treat as the previous page.
 */
package app.ui;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.aweme.creative.model.AIGCInfo;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.CreationOnThisDayPreviewScene;
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene;

import java.util.ArrayList;
import java.util.HashMap;

public final class OnThisDayPageChangeListener implements LiveRoomPageListener {
    public final OnThisDayCardPreviewScene scene;
    public final ViewPager pager;

    public OnThisDayPageChangeListener(ViewPager pager, OnThisDayCardPreviewScene scene) {
        this.scene = scene;
        this.pager = pager;
    }

    /**
     * Pager states 1 (dragging) and 0 (idle) map to true and false, and state 2 (settling) is
     * ignored.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
        PagerAdapter adapter = pager.getAdapter();
        OnStateChangedListener listener = null;
        Object item;
        if (adapter != null) {
            ViewPager pager = this.pager;
            // The object that LJJII returns for the current index is used only when it implements
            // OnStateChangedListener.
            item = adapter.LJJII(pager.getCurrentItem(), pager);
        } else {
            item = null;
        }
        if (item instanceof OnStateChangedListener) {
            listener = (OnStateChangedListener) item;
        }
        if (state != 0) {
            if (state == 1 && listener != null) {
                listener.onStateChanged(true);
            }
        } else if (listener != null) {
            listener.onStateChanged(false);
            return;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The log is written before currentPage changes, so it shows the new position next to the
        // previous page and the media count.
        ToolsLog.log(CopyrightLogTag.LOG_TAG, "OnThisDayCardPreviewScene",
                StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("onPageSelected: ").append(position).append(", ").append(scene.currentPage)
                        .append(", ").append(scene.mediaList.size())));

        OnThisDayPreviewCallback previewCallback = scene.previewListener;
        if (previewCallback != null) {
            previewCallback.updateSelection(false, false);
        }
        OnThisDayCardPreviewScene sceneForSwitch = scene;
        SceneSwitchCallback sceneSwitch = sceneForSwitch.sceneSwitchCallback;
        if (sceneSwitch != null) {
            sceneSwitch.onSceneChanged(sceneForSwitch.getCurrentCardScene());
        }
        // Positions at or past the media count are extra pages beyond the media cards. For
        // example, with 3 media, position 3 lands here: recall buttons appear, and a slide is
        // reported only if the page really changed. The method then returns early, skipping AIGC
        // and creation-mode handling.
        if (position >= scene.mediaList.size()) {
            OnThisDayCardPreviewScene pageScene = scene;
            if (pageScene.currentPage != position) {
                pageScene.switchToRecallMediaButtons();
                OnThisDayTracker tracker = OnThisDayTracker.INSTANCE;
                OnThisDayCardPreviewScene targetScene = scene;
                VideoPublishEditModel model = targetScene.editModel;
                int previousPage = targetScene.currentPage;
                ArrayList<ForwardMedia> list = targetScene.mediaList;
                tracker.getClass();
                OnThisDayTracker.reportSlide(model, previousPage, position, list);
            }
            OnThisDayCardPreviewScene targetScene = scene;
            targetScene.currentPage = position;
            targetScene.editModel.creativeModel.onThisDayData.setCurselectMediaPos(position);
            return;
        }
        OnThisDayCardPreviewScene pageScene = scene;
        pageScene.getClass();
        // In a non-creation scene, publish buttons come back only when the user leaves an extra
        // page for a media page. In a creation scene, the buttons follow whether the current card
        // is a player scene.
        if (!(pageScene instanceof CreationOnThisDayPreviewScene)) {
            OnThisDayCardPreviewScene targetScene = scene;
            int previousPage = targetScene.currentPage;
            if (previousPage != position && previousPage >= targetScene.mediaList.size()) {
                scene.switchToPublishButtons();
            }
        } else if (pageScene.getCurrentCardScene() instanceof OnThisDayBasePlayerScene) {
            pageScene.switchToPublishButtons();
        } else {
            pageScene.switchToRecallMediaButtons();
        }
        OnThisDayCardPreviewScene targetScene = scene;
        int previousPage = targetScene.currentPage;
        // AIGC labels are swapped only on a real page change; reselecting the same page keeps the
        // current label.
        if (previousPage != position) {
            OnThisDayTracker tracker = OnThisDayTracker.INSTANCE;
            VideoPublishEditModel model = targetScene.editModel;
            ArrayList<ForwardMedia> list = targetScene.mediaList;
            tracker.getClass();
            OnThisDayTracker.reportSlide(model, previousPage, position, list);
            OnThisDayCardPreviewScene creationScene = scene;
            AIGCInfo aigcInfo = creationScene.editModel.creativeModel.privacySettingModel.aigcInfo;
            // The current label is stored under the old index before currentPage is overwritten,
            // so returning to that page later restores it.
            creationScene.aigcLabelTypes.put(creationScene.currentPage, aigcInfo.AIGCLabelType);
            if (scene.aigcLabelTypes.containsKey(position)) {
                Object value = scene.aigcLabelTypes.get(position);
                // A key mapped to null is treated as broken state and throws instead of clearing
                // the label.
                if (value == null) {
                    "Required value was null.".toString();
                    throw new IllegalArgumentException("Required value was null.");
                }
                aigcInfo.AIGCLabelType = ((Number) value).intValue();
            } else {
                OnThisDaySettingsHelper settingsHelper = OnThisDaySettingsHelper.INSTANCE;
                OnThisDayCardPreviewScene snapshotScene = scene;
                VideoPublishEditModel model1 = snapshotScene.editModel;
                ForwardMedia media = (ForwardMedia) ListUtils17.getOrNull(position, snapshotScene.mediaList);
                settingsHelper.getClass();
                // With no media found for the position, the label keeps the previous page's value.
                if (media != null) {
                    model1.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType = media.getOriginVideoAIGCLabelType();
                }
            }
        }
        int creationMode = scene.getCreationModeForPage(position);
        OnThisDayCardPreviewScene creationScene = scene;
        // Pages that share a creation mode share edit settings, so only the position is recorded.
        if (creationScene.lastCreationMode == creationMode) {
            creationScene.currentPage = position;
            creationScene.editModel.creativeModel.onThisDayData.setCurselectMediaPos(position);
            return;
        }
        // Before changing mode, the current edit settings are saved under the mode of the page
        // being left. For example, going from page 0 (mode A) to page 1 (mode B) saves A. With no
        // B snapshot yet, permissions are reset to defaults. Going back saves B and restores A.
        HashMap<Integer, EditModelSnapshot> map = creationScene.editModelSnapshots;
        Integer key = creationScene.getCreationModeForPage(creationScene.currentPage);
        VideoPublishEditModel model = scene.editModel;
        map.put(key, new EditModelSnapshot(model));
        scene.updateCreationMode();
        if (scene.editModelSnapshots.containsKey(creationMode)) {
            EditModelSnapshot snapshot = scene.editModelSnapshots.get(creationMode);
            if (snapshot != null) {
                snapshot.restore(scene.editModel);
            }
        } else {
            OnThisDaySettingsHelper settingsHelper = OnThisDaySettingsHelper.INSTANCE;
            VideoPublishEditModel model1 = scene.editModel;
            settingsHelper.getClass();
            OnThisDaySettingsHelper.resetPermissions(model1);
        }
        OnThisDayCardPreviewScene snapshotScene = scene;
        // lastCreationMode is updated here so the next selection compares against the mode now in
        // effect.
        snapshotScene.lastCreationMode = creationMode;
        snapshotScene.currentPage = position;
        snapshotScene.editModel.creativeModel.onThisDayData.setCurselectMediaPos(position);
    }
}
