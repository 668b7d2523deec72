/*
 * Supplies a one-item list holding the cached music from the injected panel config. The
 * constructor gets a DiProvider delegate for MusicPanelConfig2. getMusicList reads the config
 * through that delegate with PROPERTIES[0] on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.Collections;
import java.util.List;

public final class CurrentMusicProvider extends MusicListSource implements DiContainerOwner {
    public final DiContainer diContainer;
    public final PropertyDelegate3 paramsProvider;
    public static final PropertyRef<Object>[] PROPERTIES;

    // Property reference passed to the delegate when resolving the injected params.
    static {
        PropertyRef[] properties = new PropertyRef[1];
        properties[0] = new PropertyRefImpl(CurrentMusicProvider.class, "params",
                "getParams()Lcom/ss/android/ugc/aweme/port/in/music/InitParams;", 0);
        PROPERTIES = properties;
    }

    @Override
    public final List<MusicModel> getMusicList() {
        // If no cached music is set, this throws IllegalArgumentException instead of returning an
        // empty list. Callers must only use this provider when a cached music exists.
        MusicModel musicModel = ((MusicPanelConfig2) paramsProvider.getValue(this, PROPERTIES[0])).cacheConfig.cachedMusic;
        if (musicModel != null) {
            return Collections.singletonList(musicModel);
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    @Override
    public final DiContainer getDiContainer() {
        return diContainer;
    }

    public CurrentMusicProvider(DiContainer diContainer) {
        this.diContainer = diContainer;
        // The delegate is created once here, and getMusicList resolves the config through it.
        this.paramsProvider = DiProvider.provide(diContainer, MusicPanelConfig2.class, null);
    }
}
