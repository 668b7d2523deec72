/*
 * Applies the page schema's navigation bar color to a title bar view. invoke first resolves a
 * Context from the session argument, then asks the page param's color provider for a color, using
 * that Context and the SparkContext's LJJJ value, and sets that color on the title view. Whenever
 * a step yields null, the method stops and leaves the title bar unchanged.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.lynx.spark.schema.model.AbsModel.AbsSparkPageSchemaParam;
import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam;

public final class NavBarColorInvoker implements AnimationAction {
    public final SparkPageSchemaParam pageParam;
    public final SessionEventArg sessionEventArg;
    public final TitleBarView3 titleView;

    public NavBarColorInvoker(SparkPageSchemaParam sparkPageSchemaParam, SessionEventArg sessionEventArg, TitleBarView3 titleBarView3) {
        this.pageParam = sparkPageSchemaParam;
        this.sessionEventArg = sessionEventArg;
        this.titleView = titleBarView3;
    }

    @Override
    public void invoke() {
        Fragment fragment;
        Context context;
        SessionEventArg sessionEventArg = this.sessionEventArg;
        // A SparkActivity serves directly as the Context; a Fragment gives its getContext(), which
        // can be null when detached; anything else gives null.
        if (sessionEventArg instanceof SparkActivity) {
            context = (Context) sessionEventArg;
        } else {
            if (!(sessionEventArg instanceof Fragment) || (fragment = sessionEventArg instanceof Fragment ? (Fragment) sessionEventArg : null) == null) {
                context = null;
            } else {
                context = fragment.getContext();
            }
        }
        // The chain below requires a page param, a provider, a non-null color and a title view, in
        // that order; the first missing one ends the method silently.
        AbsSparkPageSchemaParam mNotchPageParam = this.pageParam;
        if (mNotchPageParam != null) {
            NavBarColorProvider provider = mNotchPageParam.getNavBarColor();
            if (provider != null) {
                Context mContext = context;
                SparkContext sparkContext = this.sessionEventArg.getSparkContext();
                // The provider receives the possibly null Context and LJJJ from the SparkContext,
                // or null when the session has no SparkContext.
                Integer color = provider.getColor(mContext, sparkContext != null ? sparkContext.LJJJ() : null);
                if (color != null) {
                    int mColor = color.intValue();
                    TitleBarView3 mTitleBarView = this.titleView;
                    if (mTitleBarView != null) {
                        mTitleBarView.setNavBarColor(mColor);
                    }
                }
            }
        }
    }
}
