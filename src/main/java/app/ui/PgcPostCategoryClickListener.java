/*
 * Handles the add-post click. It first reports an "add_new_post" action with the space id (null
 * when there is no space info) and the anchor flag. Then, if the assem resolves to a host fragment
 * with a child manager, it shows a SubSpacePostCategoryFragment as a dialog there. The report
 * happens even when no fragment is found and nothing is shown.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SpacePostCategoryAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubSpacePostCategoryFragment;

public final class PgcPostCategoryClickListener implements View.OnClickListener {
    public final SpacePostCategoryAssem assem;
    public PgcPostCategoryClickListener(SpacePostCategoryAssem spacePostCategoryAssem) {
        this.assem = spacePostCategoryAssem;
    }
    @Override
    public final void onClick(View view) {
        PgcSpaceReporter reporter = this.assem.getViewModel().getReporter();
        PgcSpaceInfo spaceInfo = this.assem.getSpaceInfo();
        String noCategoryName = null;
        reporter.reportAction("add_new_post", spaceInfo != null ? spaceInfo.spaceId : null, this.assem.getViewModel().isAnchor());
        Fragment fragment = AssemFragmentHelper.getFragment(this.assem);
        if (fragment != null) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                SpacePostCategoryAssem categoryAssem = this.assem;
                PgcSpaceInfo info = categoryAssem.getSpaceInfo();
                String categoryId;
                // A missing space info or a null category id becomes an empty string. For example,
                // categoryId null yields "", while the category name simply stays null in the same
                // case.
                if (info == null || (categoryId = info.categoryId) == null) {
                    categoryId = "";
                }
                PgcSpaceInfo nameInfo = categoryAssem.getSpaceInfo();
                String categoryName = nameInfo != null ? nameInfo.categoryName : noCategoryName;
                SubSpacePostCategoryFragment categoryFragment = new SubSpacePostCategoryFragment();
                categoryFragment.categoryId = categoryId;
                categoryFragment.categoryName = categoryName;
                // The dialog is given the same child manager it is shown on, tagged
                // "SubOnlySpacePostCategoryFragment".
                categoryFragment.hostFragmentManager = childFragmentManager;
                categoryFragment.show(childFragmentManager, "SubOnlySpacePostCategoryFragment");
            }
        }
    }
}
