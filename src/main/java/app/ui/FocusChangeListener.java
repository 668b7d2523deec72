/*
 * Shows the soft keyboard when an input gains focus and hides it when focus is lost, for one of
 * two owners chosen by kind. Kind 0 treats the owner as a karaoke page fragment. On gaining focus
 * it also launches a coroutine in the fragment's lifecycle scope and sends a search-click
 * analytics event built from the fragment's data channel and view model. Kind 1 treats the owner
 * as an EffectDataChannelHolder and only toggles the keyboard for its inputView.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.design.widget.LiveEditText;
import com.bytedance.android.live.effect.karaoke.view.library.KaraokePageFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.android.livesdk.utils.KeyBoardUtil;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public class FocusChangeListener implements View.OnFocusChangeListener {
    // Selects which of the handlers below this instance runs.
    public final int kind;
    /**
     * Cast to KaraokePageFragment for kind 0 and to EffectDataChannelHolder for kind 1; an owner
     * that does not match its kind throws ClassCastException when focus changes.
     */
    public Object owner;

    public FocusChangeListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public static final void onFocusChange0(FocusChangeListener _this, View view, boolean hasFocus) {
        KaraokePageFragment karaokePageFragment = (KaraokePageFragment) _this.owner;
        karaokePageFragment.getClass();
        Integer num = null;
        // Focus gained: show the keyboard, launch the coroutine, then send the event; the early
        // return keeps the hide path below from running.
        if (hasFocus) {
            Context hostContext = DisplayUtils.getHostContext();
            LiveEditText liveEditText = karaokePageFragment.searchInput;
            KeyBoardUtil.showKeyboard(hostContext, liveEditText == null ? null : liveEditText);
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(karaokePageFragment), null, null, new SearchBoxFocusContinuation(karaokePageFragment, null), 3);
            KaraokeTracker karaokeTracker = KaraokeTracker.INSTANCE;
            DataChannel dataChannel = ((KaraokePageFragment) _this.owner).dataChannel;
            KaraokeViewModel karaokeViewModel = ((KaraokePageFragment) _this.owner).viewModel;
            // Both view-model reads fall back to null when the fragment has no view model, so the
            // event is still sent, with a null request type and role.
            Integer requestType = karaokeViewModel != null ? karaokeViewModel.filterRequestCode(((KaraokePageFragment) _this.owner).requestCode) : null;
            KaraokeViewModel karaokeViewModel2 = ((KaraokePageFragment) _this.owner).viewModel;
            Integer roleValue = karaokeViewModel2 != null ? Integer.valueOf(karaokeViewModel2.getRoleValue()) : num;
            EventBuilder event = LiveEventFactory.createEvent("livesdk_live_karaoke_search_click");
            event.setDataChannelLogs(dataChannel);
            KaraokeTracker.addCommonParams(karaokeTracker, event);
            // A filtered request code equal to 1 gives a panel id input of -997; any other value,
            // including null, gives -996. The request type itself is passed along as well.
            event.putValue(KaraokeTracker.buildPanelId((requestType != null && requestType.intValue() == 1) ? -997L : -996L, requestType), "panel_second_list");
            event.putValue(KaraokeTracker.getUserType(roleValue), "user_type");
            event.send();
            return;
        }
        // Focus lost: only the keyboard is hidden and no event is sent.
        Context hostContext2 = DisplayUtils.getHostContext();
        LiveEditText liveEditText2 = karaokePageFragment.searchInput;
        KeyBoardUtil.hideKeyboard(hostContext2, liveEditText2 != null ? liveEditText2 : null);
    }

    public static final void onFocusChange1(FocusChangeListener _this, View view, boolean hasFocus) {
        if (hasFocus) {
            KeyBoardUtil.showKeyboard(DisplayUtils.getHostContext(), ((EffectDataChannelHolder) _this.owner).inputView);
        } else {
            KeyBoardUtil.hideKeyboard(DisplayUtils.getHostContext(), ((EffectDataChannelHolder) _this.owner).inputView);
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch(kind) {
            case 0:
                FocusChangeListener.onFocusChange0(this, view, hasFocus);
                break;
            case 1:
                FocusChangeListener.onFocusChange1(this, view, hasFocus);
                break;
        }
    }
}
