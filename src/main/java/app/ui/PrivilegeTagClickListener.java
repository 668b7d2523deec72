/*
 * Debounced click handler for a privilege tag that opens the tag dialog listing all tags. It
 * ignores null views, tags of category 6, and holders whose fragment is null or not added.
 * Otherwise it shows the dialog through the fragment's parent fragment manager.
 */
package app.ui;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import webcast.api.sub.PrivilegeTag;

/**
 * 特权标签的click listener
 *
 * @param tag                           点击的数据
 * @param holder                        holder需要找到fragment
 * @param tags                          tags数据
 */
public final class PrivilegeTagClickListener extends DebouncedClickListener9 {

    public final PrivilegeTag tag;
    public final IconTagViewHolder holder;
    public final List tags;

    public PrivilegeTagClickListener(
            PrivilegeTag tag,
            IconTagViewHolder holder,
            List tags
    ) {
        // Passes 500 to the debounced base class before storing the tag data.
        super(500L);
        this.tag = tag;
        this.holder = holder;
        this.tags = tags;
    }

    @Override
    public void onDebouncedClick(@Nullable final View view) {
        // category为6的tag不打开dialog
        if (view == null || tag.category == 6) {
            return;
        }

        // 打开dialog所需的fragment
        Fragment fragment = holder.fragment;
        // isAdded guards getParentFragmentManager, which throws when the fragment is not
        // associated with a fragment manager.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }

        TagDialogLauncher.show(fragment.getParentFragmentManager(), tags);
    }
}
