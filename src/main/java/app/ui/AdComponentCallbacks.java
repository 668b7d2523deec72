/*
 * Declares lifecycle hooks for a component tied to a SparkContext: create, destroy, attach and
 * bind a container, and bind an icon with an int argument.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.tux.icon.TuxIconView;

public interface AdComponentCallbacks extends BaseBridge {
    public void onAttachContainer(ViewGroup viewGroup, SparkContext sparkContext);

    public void onBindContainer(ViewGroup viewGroup, SparkContext sparkContext, DeferredVisibilityFrameLayout deferredVisibilityFrameLayout);

    public void onBindIcon(int i, SparkContext sparkContext, TuxIconView tuxIconView);

    public void onCreate(SparkContext sparkContext);

    public void onDestroy(SparkContext sparkContext);
}
