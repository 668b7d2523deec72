/*
 * Two-argument callback that, when a non-null OneShot arrives as its second argument, sets the
 * edit dialog's title to a formatted count of selected emotes against 3. It finds the assem's
 * fragment and resolves the list assem's poll state from the scope's source registry, caching it
 * on the assem. It then formats the size of selectedEmoteIds. The first argument is ignored.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.edit.view.assem.EmotePollEditListAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.edit.view.frgment.EmotePollEditDialog;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmotePollEditTitleUpdater extends LambdaBase implements Function2 {
    public final EmotePollEditListAssem listAssem;

    public EmotePollEditTitleUpdater(EmotePollEditListAssem emotePollEditListAssem) {
        super(2);
        this.listAssem = emotePollEditListAssem;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Only the second argument is used; a null OneShot leaves the title unchanged.
        OneShot oneShot = (OneShot) obj2;
        if (oneShot != null) {
            EmotePollEditListAssem emotePollEditListAssem = this.listAssem;
            Fragment fragment = FragmentUtils2.getFragment(emotePollEditListAssem);
            // Any other fragment type, or no fragment, skips the update.
            if (fragment != null && (fragment instanceof EmotePollEditDialog)) {
                LiveSheetFragment liveSheetFragment = (LiveSheetFragment) fragment;
                Object[] objArr = new Object[2];
                // pollRecord is cached on the assem after a lookup under "source_default_key"; a
                // lookup that finds nothing leaves it null, so it is tried again on the next call.
                if (emotePollEditListAssem.pollRecord == null) {
                    SourceBinding source = SourceRegistry.getBinding(AbilityRegistry.getScope(emotePollEditListAssem), "source_default_key", EmotePollState.class, null);
                    emotePollEditListAssem.pollRecord = source != null ? (EmotePollState) source.getSource() : null;
                }
                EmotePollState emotePollState = emotePollEditListAssem.pollRecord;
                ArrayList<Long> arrayList;
                int size;
                if (emotePollState != null && (arrayList = emotePollState.selectedEmoteIds) != null) {
                    size = arrayList.size();
                } else {
                    // A missing state or list counts as 0 selected.
                    size = 0;
                }
                objArr[0] = size;
                // Example: 2 selected emotes pass (2, 3) to string resource v1p; 3 is the same cap
                // that EmotePollEmoteCheckListener enforces.
                objArr[1] = 3;
                String stringFormatted = DisplayUtils3.getStringFormatted(R.string.v1p, objArr);
                // The dialog is cast to LiveSheetFragment to reach its titleBar.
                liveSheetFragment.titleBar.setTitle(stringFormatted);
            }
        }
        return Unit.INSTANCE;
    }
}
