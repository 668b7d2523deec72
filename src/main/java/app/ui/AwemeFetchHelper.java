/*
 * Static shortcut that forwards an Aweme fetch to the given manager, always passing _0RIO.LIZJ as
 * the third argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.service.IAwemeFetchManager;

import java.util.List;

import X._03KS;
import X._0RIO;

public final class AwemeFetchHelper {
    public static Object fetchAwemes(IAwemeFetchManager manager, List awemeIds, boolean fetchVideo, _03KS continuation) {
        return manager.fetchAwemes(awemeIds, fetchVideo, _0RIO.LIZJ, continuation);
    }
}
