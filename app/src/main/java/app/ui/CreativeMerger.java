/*
 * Contract for merging an old and a new CreativeInfo under a resource directory, producing a
 * string result.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

public interface CreativeMerger {
    String merge(String resourceDir, CreativeInfo oldCreativeInfo, CreativeInfo newCreativeInfo);
}
