/*
 * Handles the switches on a care-mode fragment, with kind choosing which analytics event a toggle
 * sends. Each kind sends its event with the fragment's enter method and then writes the new
 * checked state into the shared MutableLiveData, so observers of that data react to every toggle.
 * Kind 1 also marks the fragment as initialized before tracking. Kinds other than 0 and 1 do
 * nothing.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.compliance.business.caremode.CreatorCareModeNewDesignFragment;

import java.util.Map;

import kotlin.Pair;

public class CareModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public Object liveData;
    public Object fragment;
    public final int kind;
    public CareModeSwitchListener(CreatorCareModeNewDesignFragment creatorCareModeNewDesignFragment, MutableLiveData mutableLiveData, int n) {
        this.kind = n;
        this.fragment = creatorCareModeNewDesignFragment;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        switch (this.kind) {
            default: {
                return;
            }
            case 1: {
                CareModeSwitchListener.onCheckedChangedFilter((CareModeSwitchListener)this, (CompoundButton)compoundButton, (boolean)bl);
                return;
            }
            case 0: 
        }
        CareModeSwitchListener.onCheckedChangedCareMode((CareModeSwitchListener)this, (CompoundButton)compoundButton, (boolean)bl);
    }

    /**
     * Sets initialized first, so it is true even if tracking fails; the event name is chosen by
     * the new state, e.g. turning the switch off sends "all_filter_off_ck".
     */
    public static final void onCheckedChangedFilter(CareModeSwitchListener this$0, CompoundButton compoundButton, boolean bl) {
        ((CreatorCareModeNewDesignFragment)this$0.fragment).initialized = true;
        String string2 = bl ? "all_filter_on_ck" : "all_filter_off_ck";
        String string3 = ((CreatorCareModeNewDesignFragment)this$0.fragment).getEnterMethod();
        Map map = MapUtilsKt.mapOfPairs(new Pair[]{new Pair("enter_from", "care_mode_page"), new Pair("enter_method", string3)});
        EventTracker43.trackEventAll(string2, map);
        ((MutableLiveData)this$0.liveData).setValue(bl);
    }

    public static final void onCheckedChangedCareMode(CareModeSwitchListener this$0, CompoundButton compoundButton, boolean bl) {
        String string3 = ((CreatorCareModeNewDesignFragment)this$0.fragment).getEnterMethod();
        // The trigger value may be unset, in which case the null branch below sends an empty
        // trigger.
        CommentPushType commentPushType = (CommentPushType)((CreatorCareModeNewDesignFragment)this$0.fragment).triggerType.getValue();
        // maps the entry point that opened care mode to its "trigger" value
        String string4;
        if (commentPushType != null) {
            // For example, COMMENT_BATCH_DELETE_PUSH with the switch turned on sends trigger
            // "delete" and to_status "on"; types not listed send an empty trigger.
            switch (commentPushType) {
                case COMMENT_DELETE_PUSH:
                case COMMENT_BATCH_DELETE_PUSH:
                    string4 = "delete";
                    break;
                case COMMENT_DISLIKE_PUSH:
                    string4 = "dislike";
                    break;
                case VUL_CREATOR_INBOX:
                case VUL_CREATOR_BANNER:
                    string4 = "vulnerable_creator";
                    break;
                case REPORT_SUBMIT:
                    string4 = "report";
                    break;
                default:
                    string4 = "";
                    break;
            }
        } else {
            string4 = "";
        }
        String string2 = bl ? "on" : "off";
        Map map = MapUtilsKt.mapOfPairs(new Pair[]{new Pair("enter_method", string3), new Pair("trigger", string4), new Pair("to_status", string2)});
        EventTracker43.trackEventAll("one_click_care_mode_click", map);
        ((MutableLiveData)this$0.liveData).setValue(bl);
    }
}
