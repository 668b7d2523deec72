/*
 * A global popup task, with priority 551, that offers the keyword-filter sheet. canShow allows it
 * while the stored display count is below 4 and the keywords have never been edited. Each show
 * raises that count through the launcher, so the popup stops being offered after four displays.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky.DmFilterAddKeywordsBottomSheet;

@PopupName("dm_keyword_filter_popup")
public final class KeywordFilterPopup extends GlobalPopupTaskBase {
    public final Context context;
    public final LifecycleOwner owner;
    public final FragmentManager manager;
    public final int priority = 551;

    @Override
    public boolean canShow() {
        LazyValue lazyValue = RiskyKeywordsPrefs.prefsLazy;
        // Both checks read the same stored preferences that the launcher writes to.
        return ((Keva) lazyValue.getValue()).getInt("BottomSheetDisplayCount", 0) < 4 && !((Keva) lazyValue.getValue()).getBoolean("KeywordsEditedBefore", false);
    }

    public KeywordFilterPopup(Context context, LifecycleOwner lifecycleOwner, FragmentManager fragmentManager) {
        this.context = context;
        this.owner = lifecycleOwner;
        this.manager = fragmentManager;
    }

    @Override
    public Object showPopup(PopupContext popupContext) {
        String str = DmFilterAddKeywordsBottomSheet._pnsPageId;
        // The sheet always opens with the REPORT enter method and a null fragment tag.
        return FilterKeywordsSheetLauncher.showKeywordsSheet(manager, KeywordsEnterMethod.REPORT, null);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public PopupContext createPopupContext() {
        return new PopupContext(context, owner, null);
    }
}
