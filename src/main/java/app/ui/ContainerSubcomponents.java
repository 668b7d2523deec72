/*
 * Builds the decoration list for a mix search list from its header holder. Any configured
 * decorations come first, and a background-colour decoration is always added last. The lifecycle
 * hooks are empty, and config is read fresh on each build.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM;

import java.util.Collections;
import java.util.List;

public final class ContainerSubcomponents implements PageLifecycleListener {
    public MixHeaderHolder config;
    public MixSearchController controller;
    public MixShopSearchBizVM vm;

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    public final List<ListItemDecoration> buildSubcomponents() {
        List listConcat;
        List listEmptyList;
        List<ListItemDecoration> decorations;
        MixHeaderHolder mixHeaderHolder = this.config;
        List listSingletonList = Collections.singletonList(new BackgroundColorDecoration(mixHeaderHolder != null ? mixHeaderHolder.bgColor : null));
        MixHeaderHolder mixHeaderHolder2 = this.config;
        // With config decorations [A, B] the result is [A, B, background]. With no config, a null
        // list or an empty list it is just [background], whose colour is null when config is null.
        if (mixHeaderHolder2 != null && (decorations = mixHeaderHolder2.decorations) != null && !decorations.isEmpty()) {
            MixHeaderHolder mixHeaderHolder3 = this.config;
            if (mixHeaderHolder3 == null || (listEmptyList = mixHeaderHolder3.decorations) == null) {
                listEmptyList = EmptyList.INSTANCE;
            }
            listConcat = CollectionsKt.plus(listEmptyList, listSingletonList);
        } else {
            listConcat = listSingletonList;
        }
        return listConcat;
    }
}
