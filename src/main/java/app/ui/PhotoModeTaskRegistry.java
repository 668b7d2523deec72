/*
 * Holds a fixed, ordered list of eight task providers, created anew for each registry, with
 * auto-dubbing placed last.
 */
package app.ui;

import java.util.List;

public final class PhotoModeTaskRegistry {

    public final List<PhotoModeTaskProvider> providers;

    public PhotoModeTaskRegistry() {
        this.providers = ListUtils.asList(new PhotoModeTaskProvider[]{new CaptionItemsProvider(), new TranslationItemProvider(), new FilterTaskProvider(), new MusicTaskProvider(), new PhotoModeTranslationProvider(), new TranslationTaskProvider(), new DubbingVoiceProvider(), new AutoDubbingTaskProvider()});
    }

}
