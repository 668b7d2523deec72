/*
 * Builds a DynamicViewHolder for a schema. It picks a bind stage from the schema and resolves a
 * context. It wraps that context with the nearest scene host found up the fragment tree, then
 * creates a HybridContextManager card with the rank map. A fresh DynamicViewState is seeded with
 * the stage and the card. The card's view becomes the holder's root, nested in an extra
 * FrameLayout when a pre-layout flag equals 1.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.search.lynx.core.ui.viewholder.DynamicViewHolder;

import java.util.List;
import java.util.Map;

public final class DynamicViewHolderFactory {
    public static DynamicViewHolder createViewHolder(String schema, ViewGroup parent) {
        Context wrapContext;
        // Pre-layout schemas start in the PRE_LAYOUT stage and all others in NORMAL; the same
        // stage is later stored in the state's loadMode.
        BindStage bindStage = EntityPatchFilter.isPreLayout(schema) ? BindStage.PRE_LAYOUT : BindStage.NORMAL;
        Context context = ContextResolver.resolve(parent);
        // Falls back to the parent view's own context when the resolver returns null.
        if (context == null) {
            context = parent.getContext();
        }
        Fragment findFragment = ViewTagHelper.findFragment(parent);
        if (findFragment != null) {
            Context context2 = findFragment.getContext();
            Activity activity = context2 != null ? SAFExtensionKt.getActivityFromContext(context2) : null;
            SceneHost sceneHost = null;
            // A scene host is looked up only when the fragment's activity is a SafActivity; when
            // SafConfig is off, that activity must also report getEnableSAF true. A null activity
            // or context always drops the fragment.
            if (!SafConfig.isEnabled() ? !(activity instanceof SafActivity) || !((SafActivity) activity).getEnableSAF() : !(activity instanceof SafActivity)) {
                findFragment = null;
            }
            if (findFragment != null) {
                // Nearest scene host in the fragment hierarchy
                do {
                    if (findFragment instanceof SceneHost) {
                        sceneHost = (SceneHost) findFragment;
                        break;
                    }
                    // Walks up the parent fragments; if no ancestor is a SceneHost, sceneHost
                    // stays null.
                    findFragment = findFragment.getParentFragment();
                } while (findFragment != null);
            }
            Context container = context;
            wrapContext = SceneContextHelper.wrapContext(container, sceneHost);
        } else {
            Context container2 = context;
            // Without an owning fragment, the context is wrapped with no scene host.
            wrapContext = SceneContextHelper.wrapContext(container2, null);
        }
        Map<String, List<String>> map = SearchRankMap.get();
        HybridContextManager card = new HybridContextManager(wrapContext, schema, bindStage, map);
        FrameLayout lynxView = card.getLynxView();
        // The card must supply a view; a null view fails fast here instead of building a holder
        // with no root.
        if (lynxView == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        DynamicViewState dynamicViewState = new DynamicViewState();
        dynamicViewState.loadMode.setValue(bindStage);
        dynamicViewState.cardModel.setValue(card);
        FrameLayout frameLayout = lynxView;
        // With the flag at 1, the card view is nested in a FrameLayout that is match-parent wide
        // and wrap-content high (-1, -2), so the holder's root is that wrapper and not the card
        // view.
        if (((Number) PreLayoutFlags.flagValue.getValue()).intValue() == 1) {
            frameLayout = new FrameLayout(wrapContext);
            ViewUtils.setLayoutParams(frameLayout, new ViewGroup.LayoutParams(-1, -2));
            frameLayout.addView(lynxView);
        }
        return new DynamicViewHolder(frameLayout, dynamicViewState);
    }
}
