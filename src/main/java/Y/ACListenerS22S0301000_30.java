/*
 * Dispatches clicks for recommendation cards, an invite-code result popup, alert dialog buttons
 * and popup or action-sheet items, with switchId choosing one of nine cases. The fields owner,
 * index, item and anchor hold a different type in each case and are cast there; index is boxed to
 * Integer where a callback needs an object. Card cases turn a click into an intent on the holder's
 * view model, while dialog cases run the registered callback and handle dismissal or selection
 * around it. A switchId outside 0 to 8 ignores the click.
 */
package Y;

import app.ui.DeferredValue2;
import app.ui.TouchPointManager;
import app.ui.TuxButton;
import app.ui.PopupHolder;
import app.ui.DialogAction3;
import app.ui.ClickThrottle;
import app.ui.IncentiveManagerHolder;
import app.ui.DialogUtils4;
import app.ui.DialogHolder4;
import app.ui.TouchPointBridge;
import app.ui.WatchTaskHost;
import app.ui.TouchPointManager3;
import app.ui.DialogHolder5;
import app.ui.DialogBuilder6;
import app.ui.ActionSheetBuilder4;
import app.ui.AlertDialogShower;
import app.ui.DialogButton3;
import app.ui.RecommendCardClickIntent;
import app.ui.CardButtonClickIntent;
import app.ui.CardClickIntent;
import app.ui.EffectCardViewHolder;
import app.ui.RecommendCardHolder;
import app.ui.AlertDialog2;
import app.ui.BaseDialog4;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.bytedance.touchpoint.api.model.IncentiveCommon;
import com.bytedance.touchpoint.api.model.InviteCodeResponse;
import com.ss.android.ugc.aweme.recommendationcard.data.CardContent;
import com.ss.android.ugc.aweme.recommendationcard.data.EffectStructV2;
import com.ss.android.ugc.aweme.recommendationcard.view.EffectRecommendationBaseViewModel;
import com.ss.android.ugc.aweme.recommendationcard.view.EffectRecommendationCardViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ACListenerS22S0301000_30 implements View.OnClickListener {
    public Object anchor;
    public int index;
    public Object item;
    public Object owner;
    public final int switchId;

    /**
     * Arguments map in order to owner, index, item, anchor and finally switchId.
     */
    public ACListenerS22S0301000_30(Object obj, int i, Object obj2, Object obj3, int i2) {
        this.switchId = i2;
        this.owner = obj;
        this.index = i;
        this.item = obj2;
        this.anchor = obj3;
    }

    @Override
    public final void onClick(View view) {
        String str = null;
        switch (this.switchId) {
            case 0:
                // Card body click: with a view model present it dispatches a CardClickIntent with
                // the card view's context, the effect id and the index; a missing card or effect
                // gives a null id rather than skipping the dispatch.
                EffectRecommendationCardViewModel effectRecommendationCardViewModel = ((EffectCardViewHolder) this.owner).viewModel;
                if (effectRecommendationCardViewModel != null) {
                    Integer num = this.index;
                    CardContent cardContent = (CardContent) this.item;
                    EffectStructV2 effectStruct;
                    String str2 = cardContent != null ? (effectStruct = cardContent.effect) != null ? effectStruct.effectId : null : null;
                    Context context = ((CardView) this.anchor).getContext();
                    effectRecommendationCardViewModel.dispatch(new CardClickIntent(context, str2, num));
                    return;
                }
                return;
            case 1:
                // Card button click, handled like case 0 but with CardButtonClickIntent; str is
                // shared and starts null, so it stays null when there is no effect.
                EffectRecommendationCardViewModel effectRecommendationCardViewModel2 = ((EffectCardViewHolder) this.owner).viewModel;
                if (effectRecommendationCardViewModel2 != null) {
                    Integer num2 = this.index;
                    CardContent cardContent2 = (CardContent) this.item;
                    EffectStructV2 effectStruct2;
                    if (!(cardContent2 == null || (effectStruct2 = cardContent2.effect) == null)) {
                        str = effectStruct2.effectId;
                    }
                    Context context2 = ((CardView) this.anchor).getContext();
                    effectRecommendationCardViewModel2.dispatch(new CardButtonClickIntent(context2, str, num2));
                    return;
                }
                return;
            case 2:
                EffectRecommendationBaseViewModel effectRecommendationBaseViewModel;
                // Rapid repeat clicks reported by ClickThrottle are dropped before the view model
                // is checked; otherwise it works as above, using the button's context and
                // RecommendCardClickIntent.
                if (!ClickThrottle.isFastClick(view) && (effectRecommendationBaseViewModel = ((RecommendCardHolder) this.owner).viewModel) != null) {
                    Integer num3 = this.index;
                    CardContent cardContent3 = (CardContent) this.item;
                    EffectStructV2 effectStruct3;
                    if (!(cardContent3 == null || (effectStruct3 = cardContent3.effect) == null)) {
                        str = effectStruct3.effectId;
                    }
                    Context context3 = ((TuxButton) this.anchor).getContext();
                    effectRecommendationBaseViewModel.dispatch(new RecommendCardClickIntent(context3, str, num3));
                    return;
                }
                return;
            case 3:
                // The statically held dialog is dismissed first, then the caller's callback
                // receives the index and button; each step is skipped silently when its target is
                // null.
                DialogFragment dialogFragment = DialogHolder4.currentDialog;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                Function2 callback = (Function2) this.owner;
                if (callback != null) {
                    callback.invoke((Integer) this.index, (InviteCodeResponse.Button) this.item);
                }
                IncentiveManagerHolder incentiveManagerHolder = IncentiveManagerHolder.INSTANCE;
                TouchPointBridge bridge = incentiveManagerHolder.getBridge();
                if (bridge != null) {
                    // LinkedHashMap keeps the logged parameters in insertion order; values that
                    // cannot be found, such as a missing popup type or region, are stored as null
                    // rather than left out.
                    HashMap<String, String> map = new LinkedHashMap<>();
                    InviteCodeResponse inviteCodeResponse = (InviteCodeResponse) this.anchor;
                    map.put("button_name", "ok");
                    InviteCodeResponse.Data data = inviteCodeResponse.data;
                    InviteCodeResponse.InviteResultPopup inviteResultPopup;
                    map.put("pop_name", (data == null || (inviteResultPopup = data.inviteResultPopup) == null) ? null : inviteResultPopup.popupType);
                    map.put("position", "now tab");
                    DeferredValue2<TouchPointManager3> deferredValue2 = TouchPointManager3.instance;
                    // The activity name and region come from TouchPointManager and
                    // IncentiveManagerHolder rather than from the invite response.
                    IncentiveCommon incentiveCommon = (IncentiveCommon) TouchPointManager.getInstance().getData(23);
                    map.put("activity_name", incentiveCommon != null ? incentiveCommon.notificationName : null);
                    WatchTaskHost watchTaskHost = (WatchTaskHost) incentiveManagerHolder.getCachedTask(0);
                    map.put("region", watchTaskHost != null ? watchTaskHost.getRegion() : null);
                    bridge.logEvent("referral_dialog_pop_click", map);
                    return;
                }
                return;
            case 4:
                // The alert closes and its after-dismiss step runs unless the button asks to keep
                // the dialog open; the listener runs afterwards, so by default it sees an already
                // closed dialog.
                if (!((DialogButton3) this.owner).keepDialog) {
                    BaseDialog4 dialog = (AlertDialog2) this.item;
                    dialog.dismiss();
                    DialogUtils4.afterDismiss(dialog);
                }
                DialogInterface.OnClickListener onClickListener = ((DialogButton3) this.owner).onClickListener;
                if (onClickListener != null) {
                    // The index is passed as the which argument of
                    // DialogInterface.OnClickListener.
                    onClickListener.onClick((AlertDialogShower) this.anchor, ((Integer) this.index).intValue());
                    return;
                }
                return;
            case 5:
                // Popup item click for a DialogBuilder6 popup: the item callback runs first, and
                // only items marked selectable then move the holder's selection to index.
                Function1<PopupHolder, Unit> function = ((DialogAction3) this.owner).onItemClick;
                if (function != null) {
                    function.invoke((PopupHolder) this.item);
                }
                if (((PopupHolder) this.item).selectable) {
                    DialogHolder5 dialogHolder5 = ((DialogBuilder6) this.anchor).dialogHolder;
                    if (dialogHolder5 == null) {
                        dialogHolder5 = null;
                    }
                    dialogHolder5.select(((Integer) this.index).intValue());
                    return;
                }
                return;
            case 6:
                // Same steps as case 5.
                Function1<PopupHolder, Unit> function2 = ((DialogAction3) this.owner).onItemClick;
                if (function2 != null) {
                    function2.invoke((PopupHolder) this.item);
                }
                if (((PopupHolder) this.item).selectable) {
                    DialogHolder5 dialogHolder52 = ((DialogBuilder6) this.anchor).dialogHolder;
                    if (dialogHolder52 == null) {
                        dialogHolder52 = null;
                    }
                    dialogHolder52.select(((Integer) this.index).intValue());
                    return;
                }
                return;
            case 7:
                // Same as case 5, but the selection holder comes from ActionSheetBuilder4.
                Function1<PopupHolder, Unit> function3 = ((DialogAction3) this.owner).onItemClick;
                if (function3 != null) {
                    function3.invoke((PopupHolder) this.item);
                }
                if (((PopupHolder) this.item).selectable) {
                    DialogHolder5 dialogHolder53 = ((ActionSheetBuilder4) this.anchor).dialogHolder;
                    if (dialogHolder53 == null) {
                        dialogHolder53 = null;
                    }
                    dialogHolder53.select(((Integer) this.index).intValue());
                    return;
                }
                return;
            case 8:
                // Same steps as case 7.
                Function1<PopupHolder, Unit> function4 = ((DialogAction3) this.owner).onItemClick;
                if (function4 != null) {
                    function4.invoke((PopupHolder) this.item);
                }
                if (((PopupHolder) this.item).selectable) {
                    DialogHolder5 dialogHolder54 = ((ActionSheetBuilder4) this.anchor).dialogHolder;
                    if (dialogHolder54 == null) {
                        dialogHolder54 = null;
                    }
                    dialogHolder54.select(((Integer) this.index).intValue());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
