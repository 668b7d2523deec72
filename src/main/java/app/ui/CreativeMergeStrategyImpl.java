/*
 * Merge strategy that passes the source path and both CreativeInfo objects to
 * DraftFileRestorer.restoreFile with DefaultMergeOptions.DEFAULT, returning its Pair unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import kotlin.Pair;

public final class CreativeMergeStrategyImpl implements CreativeMergeStrategy {
    @Override
    public final Pair mergeCreatives(String source, CreativeInfo creativeA, CreativeInfo creativeB) {
        return DraftFileRestorer.restoreFile(source, creativeA, creativeB, DefaultMergeOptions.DEFAULT);
    }
}
