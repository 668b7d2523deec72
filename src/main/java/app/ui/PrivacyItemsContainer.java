/*
 * The constructor does all the work. It inflates the themed layout into this frame and marks the
 * first DismissablePageItem in the page's models as not dismissable. It then gives the inner
 * RecyclerView a vertical linear layout and an adapter that the render manager builds from the
 * same models. The activity supplies the contexts, while hostActivity and lifecycleOwner are only
 * handed on to PageParams.
 */
package app.ui;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;

//作用：创建一个包含隐私项目列表的自定义视图。该视图由一个 RecyclerView 组成，并使用 TPSCRenderManager 渲染页面配置中的模型列表。
public final class PrivacyItemsContainer extends FrameLayout {

    public PrivacyItemsContainer(final HostActivity activity, final HostActivity hostActivity, final LifecycleOwner lifecycleOwner, final PageConfig7 pageConfig, final Bundle bundle) {
        super(activity);

        final View inflate = inflate(new ContextThemeWrapper(activity, R.style.r0),  R.layout.bfl, this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the inflated root spans the full width
        // and wraps its content height.
        ViewUtils5.setLayoutParams(inflate, new RecyclerView.LayoutParams(-1, -2));

        // 找到第一个 DismissablePageItem，并将其 dismissable 设为 false
        Iterator<? extends BaseFilterItem> iterator = pageConfig.models.iterator();
        Object item;
        // The loop stops at the first DismissablePageItem and leaves item null when there is none;
        // a null fails the instanceof check below, so nothing changes. pageConfig.models must be
        // non-null for the iterator call above.
        while (true) {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }
            item = iterator.next();
            if (item instanceof DismissablePageItem) {
                break;
            }
        }
        BaseFilterItem item2 = (BaseFilterItem) item;
        if (item2 instanceof DismissablePageItem) {
            DismissablePageItem dismissablePageItem = (DismissablePageItem) item2;
            if (dismissablePageItem != null) {
                dismissablePageItem.dismissable = false;
            }
        }

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        final RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.m9j);

        recyclerView.setLayoutManager(layoutManager);
        // A null item animator turns off RecyclerView's default item change animations.
        recyclerView.setItemAnimator(null);

        // The adapter receives the same models list whose first dismissable item was just changed.
        recyclerView.setAdapter(
                PrivacySettingsManager.getRenderManager()
                        .createAdapter(
                                new PageParams(
                                        new ContextThemeWrapper(activity, R.style.r0),
                                        hostActivity,
                                        lifecycleOwner,
                                        pageConfig.pageName,
                                        bundle,
                                        null,
                                        null,
                                        224
                                ),
                                pageConfig.models
                        )
        );
    }
}
