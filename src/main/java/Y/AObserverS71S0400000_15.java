/*
 * Holds four publish and settings handlers in one Observer, chosen by type, each with its own
 * meaning for l0 to l3. Type 0 records each status in an IntHolder and, for statuses 100 or 101,
 * dismisses a TuxSheet and applies a PublishCheck through a PublishPanelController. Type 1 syncs
 * the content-check cell of an EditPageDefaultPrivacySettingFragment and its CellConfig3 from an
 * EventValue pair and the VideoPublishEditModel. Types 2 and 3 dismiss a CoinTaskDialog, run a
 * callback and apply the PublishCheck. Type 2 fires on status 100 or 101 and type 3 on true.
 */
package Y;

import app.ui.CellConfig3;
import app.ui.CheckCell;
import app.ui.CoinTaskDialog;
import app.ui.ContentCheckHelper;
import app.ui.EventValue;
import app.ui.HostActivity;
import app.ui.IntHolder;
import app.ui.PublishCheck;
import app.ui.PublishPanelController;

import android.text.SpannableString;

import androidx.lifecycle.Observer;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.privacy.ui.EditPageDefaultPrivacySettingFragment;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public class AObserverS71S0400000_15 implements Observer {
    // Selects which handler onChanged runs.
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;

    public AObserverS71S0400000_15(Object first, Object second, Object third, Object fourth, int type) {
        this.$t = type;
        this.l0 = first;
        this.l1 = second;
        this.l2 = third;
        this.l3 = fourth;
    }

    public static final void onChanged$0(AObserverS71S0400000_15 observer, Object value) {
        // value must be non-null because the switch below unboxes it.
        Integer status = (Integer) value;
        ((IntHolder) observer.l0).element = status;
        // The status is stored before this switch, so the holder sees every status, not only 100
        // and 101.
        switch (status) {
            case 100:
            case 101:
                ((TuxSheet) observer.l1).dismissAllowingStateLoss();
                ((PublishPanelController) observer.l2).applyCheck((PublishCheck) observer.l3);
                break;
        }
    }

    public static final void onChanged$1(AObserverS71S0400000_15 observer, Object value) {
        EventValue eventValue = (EventValue) value;
        // A null event is ignored, which leaves the cell and config as they were.
        if (eventValue != null) {
            Pair pair = (Pair) eventValue.value;
            // The pair's first element is a numeric state, where zero allows editing; the second
            // must be a Boolean.
            int state = ((Number) pair.getFirst()).intValue();
            ((Boolean) pair.getSecond()).booleanValue();
            // The subtitle is built before the branch, because both paths write it to the config
            // and the view.
            SpannableString spannableString = new SpannableString(ContentCheckHelper.buildSubtitle((HostActivity) observer.l0, (VideoPublishEditModel) observer.l1));
            boolean isCommentSettingChecked = ContentCheckHelper.isCommentSettingChecked((VideoPublishEditModel) observer.l1);
            // A nonzero state forces the cell disabled and unchecked in both the config and the
            // view, whatever the model says.
            if (state != 0) {
                CellConfig3 cellConfig3 = (CellConfig3) observer.l2;
                cellConfig3.enabled = false;
                cellConfig3.check = false;
                cellConfig3.spannableTitle = spannableString;
                ((EditPageDefaultPrivacySettingFragment) observer.l3).getContentCheckItemView().setCellEnabled(false);
                ((CheckCell) ((EditPageDefaultPrivacySettingFragment) observer.l3).getContentCheckItemView().getAccessory()).setChecked(false);
                ((EditPageDefaultPrivacySettingFragment) observer.l3).getContentCheckItemView().setSubtitle(spannableString);
                return;
            }
            ((CellConfig3) observer.l2).spannableTitle = spannableString;
            ((EditPageDefaultPrivacySettingFragment) observer.l3).getContentCheckItemView().setSubtitle(spannableString);
            // When the state is zero but the model is not editable, the enabled and checked values
            // stay as they were; only the subtitle changes.
            if (ContentCheckHelper.isCommentSettingEditable((VideoPublishEditModel) observer.l1)) {
                // Recomputed here; on this path the value is always true.
                boolean isCommentSettingEditable = ContentCheckHelper.isCommentSettingEditable((VideoPublishEditModel) observer.l1);
                ((EditPageDefaultPrivacySettingFragment) observer.l3).getContentCheckItemView().setCellEnabled(isCommentSettingEditable);
                ((CheckCell) ((EditPageDefaultPrivacySettingFragment) observer.l3).getContentCheckItemView().getAccessory()).setChecked(isCommentSettingChecked);
                CellConfig3 cellConfig3 = (CellConfig3) observer.l2;
                cellConfig3.enabled = isCommentSettingEditable;
                cellConfig3.check = isCommentSettingChecked;
            }
        }
    }

    public static final void onChanged$2(AObserverS71S0400000_15 observer, Object value) {
        Integer status = (Integer) value;
        // Unlike type 0, a null status is ignored here.
        if (status != null) {
            // Codes other than 100 and 101 do nothing.
            switch (status) {
                case 100:
                case 101:
                    ((CoinTaskDialog) observer.l0).dismiss(null);
                    ((Function0) observer.l1).invoke();
                    ((PublishPanelController) observer.l2).applyCheck((PublishCheck) observer.l3);
                    break;
            }
        }
    }

    public static final void onChanged$3(AObserverS71S0400000_15 observer, Object value) {
        // A null value throws when it is unboxed; false does nothing.
        if (((Boolean) value).booleanValue()) {
            ((CoinTaskDialog) observer.l0).dismiss(null);
            ((Function0) observer.l1).invoke();
            ((PublishPanelController) observer.l2).applyCheck((PublishCheck) observer.l3);
        }
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.$t) {
            case 0:
                onChanged$0(this, value);
                return;
            case 1:
                onChanged$1(this, value);
                return;
            case 2:
                onChanged$2(this, value);
                return;
            case 3:
                onChanged$3(this, value);
                return;
            // Type values other than 0 to 3 ignore the change.
            default:
                return;
        }
    }
}
