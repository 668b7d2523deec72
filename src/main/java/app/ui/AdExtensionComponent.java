/*
 * Owns two presenters for one ad view holder, an extension-layer presenter and a survey presenter,
 * and tears them down at lifecycle points. getPlayerTip and getRewardTask create and cache them on
 * first call, so the lifecycle callbacks only touch presenters that were requested, and a null
 * field means there is nothing to clean. unBind does the full teardown: it calls LIZ(null) on the
 * survey job, unregisters the survey presenter from EventBus, releases the Anole slot, clears slot
 * config and scene, releases the panel height controller, detaches the layout listener and view
 * tag, and resets the play task manager. onDestroy repeats only the EventBus unregistration and
 * the task reset.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.IAnoleManager;
import com.ss.android.ugc.aweme.commercialize.video.IVideoPlayTaskManager;

import kotlin.text.a0;

import kotlinx.coroutines.JobSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告扩展层组件
 * 管理广告扩展层的生命周期
 * 
 * 包含：
 * - 广告扩展层组件 (layerPresenter)
 * - 调查问卷任务 (surveyPresenter)
 */
public final class AdExtensionComponent implements AdNode {

    /**
     * The holder given at construction, also handed to each presenter when it is first created.
     */
    public final HasAdView hasAdView;
    /**
     * Null until getRewardTask is first called.
     */
    public AceSurveyPresenter surveyPresenter;
    /**
     * Null until getPlayerTip is first called.
     */
    public AdExtensionLayerPresenter layerPresenter;

    public AdExtensionComponent(final AdViewHolder adViewHolder) {
        this.hasAdView = adViewHolder;
    }

    @Override
    public final Object getOwner() {
        return hasAdView;
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final void bind() {
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void unBind() {
        final AceSurveyPresenter presenter = surveyPresenter;
        if (presenter != null) {
            final JobSupport job = presenter.job;
            if (job != null) {
                job.LIZ(null);
            }
            // The isRegistered guard lets unBind run whether or not the presenter registered, and
            // after onDestroy has already unregistered it.
            if (EventBus.getDefault().isRegistered(presenter)) {
                EventBus.getDefault().unregister(presenter);
            }
        }

        final AdExtensionLayerPresenter layer = layerPresenter;
        if (layer != null) {
            final ExtensionLayerBase extensionLayer = layer.getExtensionLayer();
            // 当前槽位已挂载时通知 Anole 释放
            if (!a0.LJJJ(extensionLayer.getSlotName())
                    && SlotListParser.parse(extensionLayer.slotConfig).contains(extensionLayer.getSlotName())) {
                // Host and manager may each be null; then the slot is left registered and teardown
                // continues.
                final AnoleHost anoleHost = extensionLayer.getAnoleHost();
                if (anoleHost != null) {
                    final IAnoleManager manager = anoleHost.getAnoleManager();
                    if (manager != null) {
                        manager.unregisterSlot(extensionLayer.getSlotName());
                    }
                }
            }
            // Cleared only after the slot check above, which reads it.
            extensionLayer.slotConfig = null;
            layer.resetScene();
            final LayerParams params = layer.layerParams;
            final FloatCallbackHolder callbackHolder;
            if (params != null) {
                callbackHolder = params.callbackHolder;
            } else {
                callbackHolder = null;
            }
            // The holder is stored as a FloatCallbackHolder, so it is released only when it is a
            // PanelHeightController; instanceof is false for null, which also covers missing
            // params.
            if (callbackHolder instanceof PanelHeightController) {
                final PanelHeightController controller = (PanelHeightController) callbackHolder;
                if (controller != null) {
                    controller.release();
                }
            }
            // Listener removal and tag clearing are both skipped when the presenter never set a
            // layer view.
            final View view = layer.layerView;
            if (view != null) {
                view.removeOnLayoutChangeListener(layer.layoutChangeListener);
            }
            final View layerView = layer.layerView;
            if (layerView != null) {
                layerView.setTag(null);
            }
            // The manager is fetched through the presenter's holder with getValue and reset only
            // when non-null.
            final IVideoPlayTaskManager taskManager = (IVideoPlayTaskManager) layer.videoPlayTaskManager.getValue();
            if (taskManager != null) {
                taskManager.reset();
            }
        }
    }

    /**
     * Lighter than unBind: no job call, slot release, scene reset or view cleanup, only EventBus
     * unregistration and the task reset.
     */
    @Override
    public final void onDestroy() {
        final AceSurveyPresenter presenter = surveyPresenter;
        if (presenter != null && EventBus.getDefault().isRegistered(presenter)) {
            EventBus.getDefault().unregister(presenter);
        }

        final AdExtensionLayerPresenter layer = layerPresenter;
        if (layer != null) {
            final IVideoPlayTaskManager taskManager = (IVideoPlayTaskManager) layer.videoPlayTaskManager.getValue();
            if (taskManager != null) {
                taskManager.reset();
            }
        }
    }

    /**
     * Returns the cached layer presenter, building it from hasAdView on the first call and storing
     * it for later calls and for unBind.
     */
    @Override
    public final AdExtensionLayerPresenter getPlayerTip() {
        final AdExtensionLayerPresenter presenter = layerPresenter;
        if (presenter != null) {
            return presenter;
        }
        return layerPresenter = new AdExtensionLayerPresenter(hasAdView);
    }

    /**
     * Same lazy creation as getPlayerTip, for the survey presenter.
     */
    @Override
    public final AdSubComponent getRewardTask() {
        if (surveyPresenter == null) {
            surveyPresenter = new AceSurveyPresenter(hasAdView);
        }
        return surveyPresenter;
    }

    /**
     * position is ignored; on any page change the layer marks the ad shown and, if it is no longer
     * showing, hides the hint text view when one exists.
     */
    @Override
    public final void onPageChanged(final int position) {
        final AdExtensionLayerPresenter layer = layerPresenter;
        if (layer != null) {
            layer.markAdShown();
            if (!layer.isShowing()) {
                final TuxTextView hintTextView = layer.hintTextView;
                if (hintTextView != null) {
                    ViewUtils2.setVisibility(hintTextView, 8);
                }
            }
        }
    }
}
