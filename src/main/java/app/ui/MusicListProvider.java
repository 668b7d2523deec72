/*
 * Returns either a one-item list with the music the panel controller currently holds, marked
 * selected, or an empty list. getMusicList reads three injected values through delegates created
 * in the constructor: the controller's music state, the panel config's request parameters and
 * search flag, and the presenter's selected music. The current music is offered only when it is
 * not stripped, converts to a MusicModel, passes the unlimited-only and template checks, and the
 * presenter has no selection or one made outside the recommended tab.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.Collections;
import java.util.List;

public final class MusicListProvider extends MusicListSource implements DiContainerOwner {
    public final DiContainer diContainer;
    public final PropertyDelegate3 paramsDelegate;
    public final PropertyDelegate3 musicControllerDelegate;
    public final PropertyDelegate3 panelDelegate;
    public static final PropertyRef<Object>[] PROPERTIES;

    // Property references passed to the delegates when resolving the injected values.
    static {
        PropertyRef[] properties = new PropertyRef[3];
        properties[0] = new PropertyRefImpl(MusicListProvider.class, "params",
                "getParams()Lcom/ss/android/ugc/aweme/port/in/music/InitParams;", 0);
        properties[1] = new PropertyRefImpl(MusicListProvider.class, "musicLogicPresenter",
                "getMusicLogicPresenter()Lcom/ss/android/ugc/aweme/port/in/IAnotherMusicService$IMusicLogicPresenter;",
                0);
        properties[2] = new PropertyRefImpl(MusicListProvider.class, "verticalMusicView",
                "getVerticalMusicView()Lcom/ss/android/ugc/aweme/tools/music/music/vertical/VerticalMusicView;", 0);
        PROPERTIES = properties;
    }

    @Override
    public final List<MusicModel> getMusicList() {
        PropertyRef<Object>[] propertyArr = PROPERTIES;
        PropertyRef<Object> property2 = propertyArr[1];
        MusicPanelController musicPanelController = (MusicPanelController) musicControllerDelegate.getValue(this, property2);
        // extractAVMusic may return null, and then the empty list is returned.
        AVMusic avMusic = MusicBeanUtilKt.extractAVMusic(musicPanelController.getMusicState().getMusic());
        if (avMusic != null) {
            StripMusicModel stripMusicModel = avMusic.getStripMusicModel();
            // A null strip model counts as not stripped, so only music explicitly marked stripped
            // is skipped here.
            if (stripMusicModel == null || !stripMusicModel.getStrippedMusic()) {
                MusicModel musicModel = AVMusicConverter.toMusicModel(avMusic);
                if (musicModel != null) {
                    PropertyRef<Object> property3 = propertyArr[0];
                    // Passes when the request is not unlimited-only, or when it is a replace-music
                    // request. For example, unlimitedOnly true with replace false gives the empty
                    // list. requestParamProvider is invoked again for each part of the test.
                    if (!((MusicPanelConfig2) paramsDelegate.getValue(this, property3)).requestParamProvider.invoke().getUnlimitedOnly() || ((MusicPanelConfig2) paramsDelegate.getValue(this, property3)).requestParamProvider.invoke().isReplaceMusic()) {
                        // Music that is not a multi-music template always passes. Template
                        // multi-music passes only when the config's showSearch flag is set.
                        boolean should = !musicModel.isMultiMusicFromTemplate() ||
                                (musicModel.isMultiMusicFromTemplate() && ((MusicPanelConfig2) paramsDelegate.getValue(this, property3)).showSearch);
                        if (should) {
                            MusicModel selectedMusic = ((MusicPanelPresenter4) panelDelegate.getValue(this, propertyArr[2])).getSelectedMusic();
                            // A selection made on the recommended tab blocks the current music. No
                            // selection, or one from a non-recommended tab, lets it through.
                            if (selectedMusic == null || selectedMusic.getMusicSelectedFromNonRecommendedTab()) {
                                // The converted model is marked selected before it is returned, so
                                // callers receive it already flagged.
                                musicModel.setSelected( true);
                                return Collections.singletonList(musicModel);
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to the shared empty list.
        return EmptyList2.INSTANCE;
    }

    @Override
    public final DiContainer getDiContainer() {
        return diContainer;
    }

    public MusicListProvider(DiContainer diContainer) {
        this.diContainer = diContainer;
        // The delegate order matches PROPERTIES: config at index 0, controller at 1, presenter at
        // 2.
        this.paramsDelegate = DiProvider.provide(diContainer, MusicPanelConfig2.class, null);
        this.musicControllerDelegate = DiProvider.provide(diContainer, MusicPanelController.class, null);
        this.panelDelegate = DiProvider.provide(diContainer, MusicPanelPresenter4.class, null);
    }


}
