/*
 * Pager adapter that shows one effect tab per category and queues effects for download through one
 * EffectDownloadController, which every filter tab it creates shares. The controller is built with
 * a limit of 3 and LocalOnlyDownloadPolicy. setData gathers the effects of all categories, picks
 * the ones not yet downloaded within the configured count, hands them to the controller and
 * refreshes the pages.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.effect.EditEffectTabFragment;
import com.ss.android.ugc.aweme.effect.FilterEffectTabFragment;
import com.ss.android.ugc.aweme.effect.TimeEffectTabFragment;
import com.ss.android.ugc.aweme.effect.download.EffectDownloadController;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class FilterEffectPagerAdapter extends StateFragmentPagerAdapter {

    public final Context context;

    public final List<Effect> filteredEffects = new ArrayList<>();

    public final EffectDownloadController downloadController;

    public final boolean showDownloadStatus;

    public Fragment currentFragment;

    public List<EffectCategoryResponse> categories = new ArrayList<>();

    public boolean hasTimeTab = false;

    public boolean editable = true;

    public FilterEffectPagerAdapter(HostActivity activity, FragmentManager fragmentManager,
                                    boolean showDownloadStatus) {
        super(fragmentManager, 0);
        this.context = activity;
        this.showDownloadStatus = showDownloadStatus;
        EffectDownloadControllerBuilder builder = new EffectDownloadControllerBuilder();
        builder.maxDownloads = 3;
        builder.policy = new LocalOnlyDownloadPolicy();
        downloadController = builder.build();
        // Called at construction, before setData can queue anything.
        ServiceLocator30.getInstance().initDownloadableModel();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every existing page is
        // treated as gone and is recreated from the new categories.
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // The last tab's title comes from a fixed string resource, not from its category.
        if (i == getCount() - 1) {
            return context.getString(R.string.tdn);
        }
        return ListProtector.get(categories, i).getName();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // The last slot becomes a time tab only while hasTimeTab is false; every other slot, and
        // the last one when the flag is true, gets a filter tab built from that category.
        if (position == getCount() - 1 && !hasTimeTab) {
            fragment = new TimeEffectTabFragment();
        } else {
            List<Effect> effects = ListProtector.get(categories, position).getTotalEffects();
            EditEffectTabFragment filterEffectTabFragment = FilterEffectTabFragment.newInstance(
                ListProtector.get(categories, position).getKey(), effects, editable, showDownloadStatus);
            // Every filter tab gets the controller that setData queues effects on.
            filterEffectTabFragment.downloadController = downloadController;
            fragment = filterEffectTabFragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    public void setData(List<EffectCategoryResponse> data) {
        // Stores the caller's list itself, so later changes to it change getCount and the tabs.
        categories = data;
        filteredEffects.clear();
        final List<Effect> totalEffects = new ArrayList<>();
        for (EffectCategoryResponse effectCategoryResponse : categories) {
            List<Effect> effects = effectCategoryResponse.getTotalEffects();
            // Categories with no effect list are skipped.
            if (effects != null) {
                totalEffects.addAll(effects);
            }
        }
        final int maxDownloadCount = ServiceLocator30.getInstance().getDownloadSettings().getMaxDownloadCount();
        // The count caps the positions scanned, not the effects queued: with 2 and [A downloaded,
        // B, C], only B is queued. Zero queues nothing, and a negative count queues every
        // undownloaded effect.
        if (maxDownloadCount >= 0) {
            for (int i = 0; i < maxDownloadCount && i < totalEffects.size(); i++) {
                final Effect effect = ListProtector.get(totalEffects, i);
                if (!EffectDownloadController.isDownloaded(effect)) {
                    filteredEffects.add(effect);
                }
            }
        } else {
            for (Effect effect : totalEffects) {
                if (!EffectDownloadController.isDownloaded(effect)) {
                    filteredEffects.add(effect);
                }
            }
        }
        downloadController.addPendingEffects(filteredEffects);
        notifyDataSetChanged();
    }
}
