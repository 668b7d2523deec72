/*
 * Maps each BeautyComposerInfo to a ComposerInfo with the same node path, extra and effect id plus
 * the constant 8, keeping order. An empty input gives an empty list, and a null input throws.
 */
package app.ui;

import com.ss.android.ugc.asve.recorder.effect.composer.ComposerInfo;
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo;

import java.util.ArrayList;
import java.util.List;

public final class ComposerInfoConverter {
    public static List toComposerInfos(List beautyInfos) {
        List<ComposerInfo> res = new ArrayList<>();
        if (!beautyInfos.isEmpty()) {
            for (BeautyComposerInfo info : (List<BeautyComposerInfo>) beautyInfos) {
                res.add(new ComposerInfo(info.nodePath, info.extra, info.effectId, 8));
            }
        }
        return res;
    }
}
