/*
 * Supplies preview pages for a pager from a list of media items. Each page is a new
 * PreviewItemFragment whose arguments carry the item at that position under the key "args_item".
 * Callers fill the public items list, and the page count reads its size on each call.
 */
package app.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.ui.PreviewItemFragment;

import java.util.ArrayList;

public final class PreviewPagerAdapter extends FragmentPagerAdapterBase {
    public final ArrayList<Item> items = new ArrayList<>();

    public PreviewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 0);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public final Fragment getItem(int position) {
        Item item = ListProtector.get(items, position);
        // Each call creates a new fragment, and the item reaches it only through its arguments
        // bundle.
        Fragment fragment = new PreviewItemFragment();
        Bundle args = new Bundle();
        ViewUtils5.putItem(args, "args_item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getCount() {
        // The count follows the items list directly, so an empty list gives zero pages.
        return items.size();
    }
}
