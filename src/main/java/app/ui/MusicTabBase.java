/*
 * Shared base for music panel tabs. bindDiContainer must run first, because it stores the
 * container and pulls the panel config, edit model and presenter from it. getRequestParam and
 * isUnlimitedOnly call the config's request parameter provider on each call. notifyMusicSelected
 * launches a coroutine on the presenter's scope. The update, refresh, collection and page-hidden
 * hooks do nothing unless a subclass overrides them.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.music.model.IMusicRequestParam;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public abstract class MusicTabBase implements MusicTab2 {
    public MusicPanelConfig2 params;
    public VideoPublishEditModel editModel;
    public MusicPanelPresenter4 musicPanel;
    public DiContainer diContainer;

    /**
     * Returns the bound config, or null before bindDiContainer runs.
     */
    public final MusicPanelConfig2 getParams() {
        MusicPanelConfig2 config = this.params;
        if (config != null) {
            return config;
        }
        return null;
    }

    public final IMusicRequestParam getRequestParam() {
        // There is no null check on the config here, so calling this before bindDiContainer throws
        // NullPointerException.
        return getParams().requestParamProvider.invoke();
    }

    public final boolean isUnlimitedOnly() {
        return getRequestParam().getUnlimitedOnly();
    }


    /**
     * Unlike getParams, the require accessors throw IllegalArgumentException instead of returning
     * null.
     */
    public final DiContainer requireDiContainer() {
        DiContainer container = this.diContainer;
        if (container == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return container;
    }

    public final MusicPanelPresenter4 requireMusicPanel() {
        MusicPanelPresenter4 panel = this.musicPanel;
        if (panel == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return panel;
    }

    @Override
    public final void bindDiContainer(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.params = diContainer.get(MusicPanelConfig2.class, null);
        this.editModel = (VideoPublishEditModel) diContainer.resolve(null, VideoPublishEditModel.class);
        this.musicPanel = (MusicPanelPresenter4) diContainer.resolve(null, MusicPanelPresenter4.class);
        // Resolved for its side effect only; the result is not kept.
        diContainer.resolve(null, FlagHolder101.class);
    }

    public final void notifyMusicSelected(MusicModel musicModel, boolean forceSelect) {
        MusicPanelPresenter4 musicPanel = this.musicPanel;
        LifecycleCoroutineScope lifecycleCoroutineScope = musicPanel != null ? musicPanel.getScope() : null;
        // With no presenter or no scope, nothing is launched and the selection notice is dropped
        // silently.
        if (lifecycleCoroutineScope != null) {
            CoroutineLauncher6.launch(lifecycleCoroutineScope, CoroutineDispatchers.defaultDispatcher, null, new LyricEffectToggleContinuation(this, forceSelect, musicModel, null), 2);
        }
    }

    @Override
    public void updateKeyword(String str, boolean z) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onCollectionChanged(MusicModel musicModel, MusicModel.CollectionType collectionType) {
    }

    @Override
    public void onPageHidden() {
    }
}
