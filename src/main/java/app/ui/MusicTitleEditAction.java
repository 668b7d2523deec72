/*
 * Supplies the share-panel entry that starts editing the title of the music shown on the current
 * page. It holds no state. On a tap, onShareStart walks from the Context to the hosting activity,
 * then to the fragment tagged music_detail_fragment_tag, then to that fragment's
 * MusicEditPageAbility, and calls editMusicTitle on it. Every other panel callback is a fixed
 * value or a delegation to SharePanelItemHelper.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.music.v2.assem.MusicEditPageAbility;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Has no fields or constructor, so one instance can serve any page; what it edits is found only at
 * tap time.
 */
public final class MusicTitleEditAction implements SharePanelItem {
    
    @NonNull
    @Override
    public String key() {
        return "music_title_edit";
    }

    @RawRes
    @Override
    public int getTitleRes() {
        // The title and the icon both use R.raw.icon_pen_fill.
        return R.raw.icon_pen_fill;
    }

    @NonNull
    @Override
    public String label() {
        return "";
    }

    @RawRes
    @Override
    public int getIconRes() {
        return R.raw.icon_pen_fill;
    }

    @NonNull
    @Override
    public ShareActionType getShareTarget() {
        return ShareActionType.ShareButton;
    }

    @NonNull
    @Override
    public ShareButtonStyle getPlatform() {
        return ShareButtonStyle.NORMAL;
    }

    @Override
    public int getSortWeight() {
        return R.string.hzx;
    }

    @Override
    public void onShareStart(@NonNull Context context, @Nullable BaseSharePackage baseSharePackage) {
        // The Context is mapped to its Activity through ActivityResolver2. Any activity that is
        // not a HostActivity ends the lookup with no effect.
        Activity activity = ActivityResolver2.findActivity(context);
        if (activity instanceof HostActivity) {
            HostActivity hostActivity = (HostActivity)activity;
            if (hostActivity != null) {
                FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    // Only the fragment registered under this exact tag is looked up. If that tag
                    // is not in this activity's fragment manager, nothing happens.
                    Fragment fragment = fragmentManager.findFragmentByTag("music_detail_fragment_tag");
                    if (fragment != null) {
                        // Resolves the ability through the fragment's host, passing null for the
                        // remaining arguments. A null result ends the chain quietly, just like a
                        // missing activity or fragment.
                        MusicEditPageAbility musicEditPageAbility = AbilityResolver.getAbility(FragmentAbilityHost.hostOf(fragment, null), MusicEditPageAbility.class, null);
                        if (musicEditPageAbility != null) {
                            // The only side effect of the whole chain. No event is logged and
                            // nothing is returned to the panel.
                            musicEditPageAbility.editMusicTitle();
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getDisableState() {
        // Always 0, because enable() returns true in this final class.
        return !enable() ? 1 : 0;
    }

    @Override
    public void bindLabelView(TextView view) {
        SharePanelItemHelper.bindLabelView(this, view);
    }

    @Override
    public int resolveStyle(SharePanelParams params) {
        return SharePanelItemHelper.resolveStyle(params);
    }

    @Override
    public void bindItemView(View view, BaseSharePackage baseSharePackage) {
        SharePanelItemHelper.bindItemView(this, view, baseSharePackage);
    }

    @Override
    public void onItemShown(View view, BaseSharePackage baseSharePackage) {
        SharePanelItemHelper.onItemShown(this, view, baseSharePackage);
    }

    @Override
    public void handleClick(Context context, BaseSharePackage baseSharePackage) {
        SharePanelItemHelper.handleClick(context, baseSharePackage, this);
    }

    @Override
    public void onPanelDismissed() {}

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public int getTintColor() {
        return 0;
    }

    @Override
    public float getIconAlpha() {
        return -1.0F;
    }

    @Override
    public void onItemViewCreated(View view, BaseSharePackage baseSharePackage) {}

    @Override
    public void bindIcon(ImageView iconView, View itemView, int position) {}

    @Override
    public boolean dismissOnClick() {
        return true;
    }

    @Override
    public String getExtraKey() {
        return "";
    }

    @Override
    public void onShareFinished(Context context, BaseSharePackage baseSharePackage) {}

    @Override
    public void onExposed() {}

    @Override
    public boolean isRecommended() {
        return false;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public boolean showRedDot() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean enable() {
        return true;
    }
}
