/*
 * Contract for components that take a CreativeInfo, reset, report readiness and release.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

public interface CreativeInfoController {
    void setCreativeInfo(CreativeInfo creativeInfo);

    void reset();

    boolean isReady();

    void release();
}
