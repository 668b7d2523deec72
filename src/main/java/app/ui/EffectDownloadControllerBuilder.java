/*
 * Collects a download limit, a policy and a lifecycle owner in public fields, then build passes
 * them to a new EffectDownloadController and fills any gaps with defaults.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.effect.download.EffectDownloadController;

public final class EffectDownloadControllerBuilder {

    public Integer maxDownloads;

    public EffectDownloadPolicy policy;

    public LifecycleOwner lifecycleOwner;

    public EffectDownloadControllerBuilder() {
        maxDownloads = Integer.valueOf(0);
    }

    public EffectDownloadController build() {
        Integer limit = maxDownloads;
        // The constructor sets 0, so the limit of 3 applies only if a caller sets maxDownloads
        // back to null.
        int value = (limit != null) ? limit.intValue() : 3;
        EffectDownloadPolicy activePolicy = policy;
        if (activePolicy == null) {
            activePolicy = new AlwaysDownloadPolicy();
        }
        return new EffectDownloadController(value, activePolicy, lifecycleOwner);
    }
}
