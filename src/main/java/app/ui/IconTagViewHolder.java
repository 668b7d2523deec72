/*
 * View holder for a privilege tag row showing text and an icon. bind sets the text and installs a
 * click listener that can open the tag dialog for the whole list. For the icon it prefers dark
 * URLs in night mode and otherwise uses the regular icon. An empty URL list hides the icon;
 * otherwise the URLs, or an empty list, go to the image loader.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import webcast.api.sub.PrivilegeTag;

/**
 * privilege相关
 *
 * @param view                      被复用view
 */
public final class IconTagViewHolder extends PrivilegeTagViewHolder {

    public final Fragment fragment;

    public final ScalableTextView2 textView;
    public final AvatarView6 iconView;

    public IconTagViewHolder(@NonNull View view, Fragment fragment) {
        super(view);
        this.fragment = fragment;

        textView = view.findViewById(R.id.text);
        iconView = view.findViewById(R.id.ji4);
    }

    @Override
    public void bind(PrivilegeTag item, List<PrivilegeTag> list) {
        if (textView != null) {
            textView.setText(item.text);
        }

        if (itemView != null) {
            ViewUtils5.setOnClickListener(new PrivilegeTagClickListener(item, this, list), itemView);
        }

        List<String> urls = null;
        if (LiveThemeUtils.isNightModeEnabled(itemView.getContext()) && item.iconDark != null) {
            urls = item.iconDark.getUrls();
        }
        // The fallback applies only when no dark URLs were read, so a dark icon with an empty URL
        // list is not replaced and the icon ends up hidden.
        if (urls == null && item.icon != null) {
            urls = item.icon.getUrls();
        }

        if (urls != null && urls.isEmpty()) {
            // 如果url列表为空，就直接就不显示了
            LiveUtilsKt.setGone(iconView);

        } else {
            ImageLoader2.get().load(
                    iconView,
                    urls == null ? EmptyList2.INSTANCE : urls,//url为null时传空列表
                    "",
                    true,
                    null,
                    null,
                    R.drawable.faz,
                    null,
                    null
            );
        }
    }
}
