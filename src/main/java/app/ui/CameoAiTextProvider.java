/*
 * Supplies title, subtitle and hint strings from the AI resource service under the DEFAULT key,
 * each from its own string resource, and asks the same service to prefetch one named resource. A
 * missing service or a null text gives an empty string, so the getters never return null.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.common.AIResourceService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;

public final class CameoAiTextProvider implements RecordSource {
    @Override
    public final String getTitle() {
        String text;
        AIResourceService resourceService = AIKitServiceLocator.getResourceService();
        // The assignment inside the condition runs only when the service exists; short-circuiting
        // skips getText otherwise.
        return (resourceService == null || (text = resourceService.getText(AIConfigKey.DEFAULT, R.string.cy5)) == null) ? "" : text;
    }

    @Override
    public final String getSubtitle() {
        String text;
        AIResourceService resourceService = AIKitServiceLocator.getResourceService();
        return (resourceService == null || (text = resourceService.getText(AIConfigKey.DEFAULT, R.string.cy7)) == null) ? "" : text;
    }

    @Override
    public final String getHint() {
        String text;
        AIResourceService resourceService = AIKitServiceLocator.getResourceService();
        return (resourceService == null || (text = resourceService.getText(AIConfigKey.DEFAULT, R.string.cyh)) == null) ? "" : text;
    }

    @Override
    public final void prefetch() {
        AIResourceService aIKitResourceService = AIKitServiceLocator.getResourceService();
        if (aIKitResourceService != null) {
            // Without a service, prefetch does nothing.
            aIKitResourceService.prefetchResources(Collections.singletonList("ai_theater_creation_img_res"));
        }
    }
}
