/*
 * Switches list behaviour on ImageSizeFlag, which is checked on every call. When the flag is
 * enabled, the item-count value becomes R.layout.apd, clearing does nothing and submitted lists
 * are not passed to the model. When it is disabled, each call defers to ModuleLayoutFeature.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class GlobalModuleLayoutFeature extends ModuleLayoutFeature {
    @Override
    public final int getItemCount() {
        if (ImageSizeFlag.isEnabled()) {
            return R.layout.apd;
        }
        return super.getItemCount();
    }

    @Override
    public final void clearItems() {
        if (!ImageSizeFlag.isEnabled()) {
            super.clearItems();
        }
    }

    @Override
    public final void submitItems(List<Object> list) {
        if (ImageSizeFlag.isEnabled()) {
            // The footer is appended in place to the caller's list.
            list.add(new LoadingFooterItem());
        } else {
            super.submitItems(list);
        }
    }
}
