/*
 * Exposes one shared set of three compile levels: copy with metadata, direct upload, and cloud
 * processing with music.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.publish.CompileLevel;

import java.util.Set;

public final class CompileLevelSets {
    public static final Set<CompileLevel> fastPathLevels = ArrayUtils.asSet(new CompileLevel[]{CompileLevel.COPY_WITH_METADATA, CompileLevel.UPLOAD_DIRECTLY, CompileLevel.CLOUD_PROCESS_WITH_MUSIC});
}
