/*
 * Builds a static map once, when the class is loaded, from each audio service factory's fully
 * qualified class name to one shared instance of that factory. getFactory looks a factory up by
 * that name.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.audio.IAudioServiceFactory;
import com.ss.android.ugc.aweme.services.user.AudioUserPortraitServiceFactory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 以工厂类名为键的音频服务工厂表.
 */
public final class AudioServiceFactoryRegistry {
    /**
     * LinkedHashMap keeps insertion order, so iteration yields the five factories in the order
     * registered below. The map is public and mutable, so other code can add or replace entries.
     */
    public static final Map<String, IAudioServiceFactory<?>> factories = new LinkedHashMap<>();

    static {
        // Keys come from Class.getName(), so a lookup must pass the full binary name such as
        // app.ui.MemeSongServiceFactory, not the simple class name.
        EnhancedAudioServiceFactory enhancedFactory = new EnhancedAudioServiceFactory();
        String enhancedName = EnhancedAudioServiceFactory.class.getName();
        factories.put(enhancedName, enhancedFactory);
        StandardAudioServiceFactory standardFactory = new StandardAudioServiceFactory();
        String standardName = StandardAudioServiceFactory.class.getName();
        factories.put(standardName, standardFactory);
        TtsServiceImpl ttsFactory = new TtsServiceImpl();
        String ttsName = TtsServiceImpl.class.getName();
        factories.put(ttsName, ttsFactory);
        AudioUserPortraitServiceFactory portraitFactory = new AudioUserPortraitServiceFactory();
        String portraitName = AudioUserPortraitServiceFactory.class.getName();
        factories.put(portraitName, portraitFactory);
        MemeSongServiceFactory memeSongFactory = new MemeSongServiceFactory();
        String memeSongName = MemeSongServiceFactory.class.getName();
        factories.put(memeSongName, memeSongFactory);
    }

    /**
     * Returns null for a name that was never registered. The return type is raw, so callers cast
     * the service they obtain.
     */
    public static IAudioServiceFactory getFactory(String name) {
        return factories.get(name);
    }
}
