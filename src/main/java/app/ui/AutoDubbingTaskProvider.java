/*
 * Supplies the auto-dubbing entry for the photo mode task list. When the auto-dubbing setting is
 * off it returns the shared empty list. Otherwise it returns one SubtitleDNTParams whose flag is 1
 * if the item supports dubbing or already has translated audio, and whose source string depends on
 * whether the translation feature is enabled.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.translation.service.IAutoDubbingService;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public final class AutoDubbingTaskProvider implements PhotoModeTaskProvider {
    @Override
    public final List<TaskParam> createTasks(WeakReference<Context> weakReference, Aweme aweme, String str, long j) {
        if (!AutoDubbingSettings.isEnabled()) {
            return EmptyTaskList.INSTANCE;
        }
        IAutoDubbingService autoDubbingService = AutoDubbingServiceProvider.get();
        int enabled = 0;
        boolean supportsDubbing;
        // A missing service counts as no dubbing support, but the translated-audio check still
        // runs.
        if (autoDubbingService != null) {
            supportsDubbing = autoDubbingService.supportsAutoDubbing(aweme);
        } else {
            supportsDubbing = false;
        }
        boolean hasTranslatedAudio = AwemeService.getInstance().hasTranslatedAudio(aweme);
        String dntSource;
        if (supportsDubbing || hasTranslatedAudio) {
            enabled = 1;
            if (supportsDubbing || hasTranslatedAudio) {
                // This is reached only when one flag is true, so a source is always set here; when
                // both flags are false the params carry 0 and null.
                dntSource = TranslationServiceProxy.INSTANCE.isTranslationFeatureEnabled() ? "manual_dnt" : "user_lang_model";
            } else {
                dntSource = null;
            }
        } else {
            dntSource = null;
        }
        return Collections.singletonList(new SubtitleDNTParams(enabled, dntSource));
    }
}
