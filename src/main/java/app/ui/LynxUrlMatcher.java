/*
 * Returns true when u.LJJIII, given sparkContext.LJIJ() and either of two fixed aweme lynx
 * literals with false, returns true.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.text.u;

public final class LynxUrlMatcher {

    public static final boolean isLynxPage(SparkContext sparkContext) {
        String url = sparkContext.LJIJ();
        return u.LJJIII(url, "aweme://lynxview", false)
                || u.LJJIII(url, "aweme://lynx_runtime", false);
    }
}
