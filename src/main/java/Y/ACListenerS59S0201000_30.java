/*
 * Routes a click to one of twelve behaviours, chosen by $id, each using two target objects
 * (this$0, this$1) and a stored position. Most branches cast the targets, notify an adapter
 * listener or callback with the position, and sometimes redraw rows. Case 3 first measures how far
 * the clicked item lies outside the visible area of the nearest enclosing RecyclerView, then posts
 * a select event built from that distance and the item's place in its list. Case 4 dismisses a
 * shared dialog, passes the first popup button to a callback and logs an analytics event. The
 * constructor used must place the targets in the order the chosen branch casts them.
 */
package Y;

import app.ui.AIGCResultAdapter;
import app.ui.AigcHistoryViewHolder;
import app.ui.ApiCallHooks;
import app.ui.AwemeInteractionCallback;
import app.ui.CaptionItemHolder;
import app.ui.DialogHolder4;
import app.ui.EncodedText;
import app.ui.EventParams7;
import app.ui.EventTracker43;
import app.ui.IncentiveDataStore;
import app.ui.IncentiveManagerHolder;
import app.ui.ItemClickCallback;
import app.ui.LazyValue;
import app.ui.RechargeListAdapter;
import app.ui.RegionService;
import app.ui.ResourceItemData;
import app.ui.ResourcePanelHolder;
import app.ui.ScrollState7;
import app.ui.StickerSecretReplyView;
import app.ui.SubtitleAdapter;
import app.ui.SurveyCheckOptionAdapter;
import app.ui.SurveySelectOptionAdapter;
import app.ui.SurveyTextOptionAdapter;
import app.ui.SurveyTextOptionAdapter2;
import app.ui.SurveyTextOptionAdapterSecondary;
import app.ui.TouchPointBridge;
import app.ui.TouchPointManager;
import app.ui.ViewUtils5;

import android.graphics.Rect;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.livesetting.wallet.LiveOptimalRechargeListSetting;
import com.bytedance.android.livesdk.wallet.Diamond;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.touchpoint.api.model.IncentiveCommon;
import com.bytedance.touchpoint.api.model.InviteCodeResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

public class ACListenerS59S0201000_30 implements View.OnClickListener {
    /**
     * Selects the branch, 0–11; any other value makes a click do nothing.
     */
    public final int $id;
    public int position;
    public Object this$0;
    public Object this$1;

    /**
     * Typed constructor for the subtitle branches. Case 1 casts this$0 to SubtitleAdapter and
     * this$1 to CaptionItemHolder, while case 2 casts them the other way round, so the fields are
     * filled to match.
     */
    public ACListenerS59S0201000_30(int i, CaptionItemHolder captionItemHolder, SubtitleAdapter subtitleAdapter, int i2) {
        this.$id = i2;
        // Case 1 expects the adapter first, every other case the holder
        if (i2 != 1) {
            this.this$0 = captionItemHolder;
            this.this$1 = subtitleAdapter;
            this.position = i;
            return;
        }
        this.this$0 = subtitleAdapter;
        this.position = i;
        this.this$1 = captionItemHolder;
    }

    /**
     * Stores the targets in the order given; the caller must pass objects whose types match the
     * casts of the chosen branch.
     */
    public ACListenerS59S0201000_30(int i, Object obj, Object obj2, int i2) {
        this.$id = i2;
        this.this$0 = obj;
        this.this$1 = obj2;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                RechargeListAdapter rechargeListAdapter = (RechargeListAdapter) this.this$0;
                // The user-selected flag is set before the listener is told which diamond was
                // chosen.
                rechargeListAdapter.rechargeState.userSelected = true;
                rechargeListAdapter.listener.onDiamondSelected((Diamond) this.this$1);
                // With the setting on, only the clicked row and the previously selected row are
                // rebound with a payload; with it off, the whole list is rebound. A
                // lastSelectedPosition of -1 means there is no earlier row to redraw. This branch
                // does not update lastSelectedPosition.
                if (LiveOptimalRechargeListSetting.INSTANCE.getValue()) {
                    ((RechargeListAdapter) this.this$0).notifyItemChanged(this.position, "RECHARGE_PAYLOAD_SELECT");
                    RechargeListAdapter rechargeListAdapter2 = (RechargeListAdapter) this.this$0;
                    int lastPosition = rechargeListAdapter2.lastSelectedPosition;
                    if (lastPosition != -1) {
                        rechargeListAdapter2.notifyItemChanged(lastPosition, "RECHARGE_PAYLOAD_SELECT");
                        return;
                    }
                    return;
                }
                ((RechargeListAdapter) this.this$0).notifyDataSetChanged();
                return;
            case 1:
                ((SubtitleAdapter) this.this$0).listener.onTextClick(this.position);
                // The text is read through ApiCallHooks; a null result leaves the cursor where it
                // is.
                Editable text = ApiCallHooks.getText(((CaptionItemHolder) this.this$1).editText,
                        new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOm6Zp7a0yCxoGMK+Gc17indfW/FOXw2uAU8eXbItoX+94DuXi8=", null));
                if (text != null) {
                    CaptionItemHolder captionItemHolder = (CaptionItemHolder) this.this$1;
                    // Puts the cursor after the last character; for the text "abc" the selection
                    // becomes 3.
                    captionItemHolder.editText.setSelection(text.toString().length());
                    return;
                }
                return;
            case 2:
                // 8 is View.GONE and 0 is View.VISIBLE, so the icon is replaced by the animation,
                // which starts before the listener is notified.
                ViewUtils5.setVisibility(8, ((CaptionItemHolder) this.this$0).iconView);
                ViewUtils5.applyVisibility(0, ((CaptionItemHolder) this.this$0).animationView);
                ((CaptionItemHolder) this.this$0).animationView.playAnimation();
                ((SubtitleAdapter) this.this$1).listener.onActionClick(this.position);
                return;
            case 3:
                // The scroll state for this position supplies itemCount, isFirst and isLast for
                // the alignment decision below.
                ScrollState7 scrollState = ((AIGCResultAdapter) this.this$0).listView.getScrollState(this.position);
                View listView = ((AIGCResultAdapter) this.this$0).listView;
                View itemView = ((AigcHistoryViewHolder) this.this$1).itemView;
                // Closest RecyclerView enclosing the list
                ViewParent parent = listView.getParent();
                ViewGroup scrollContainer;
                // Walks up the ancestors and stops at the first RecyclerView other than the list
                // itself; if none is found, scrollContainer is null and no scroll distance is
                // computed.
                while (true) {
                    if (parent == null) {
                        scrollContainer = null;
                        break;
                    }
                    if (parent instanceof RecyclerView && parent != listView) {
                        scrollContainer = (ViewGroup) parent;
                        break;
                    }
                    parent = parent.getParent();
                }
                int scrollDistance;
                boolean adjustScroll;
                boolean alignToEnd;
                computeScroll:
                {
                    if (scrollContainer != null) {
                        // Converts the item's bounds into the container's coordinates so they can
                        // be compared with the container's padded visible band.
                        Rect rect = new Rect();
                        itemView.getDrawingRect(rect);
                        scrollContainer.offsetDescendantRectToMyCoords(itemView, rect);
                        int paddingTop = scrollContainer.getPaddingTop();
                        int visibleBottom = scrollContainer.getHeight() - scrollContainer.getPaddingBottom();
                        int top = rect.top;
                        // A negative distance means the item sticks out above the band, a positive
                        // one below. For example, paddingTop 10 and rect.top 4 give -6; height 500
                        // and paddingBottom 20 give visibleBottom 480, so rect.bottom 530 gives
                        // 50.
                        if (top < paddingTop) {
                            scrollDistance = top - paddingTop;
                        } else {
                            int bottom = rect.bottom;
                            // An item that lies fully inside the band needs no scroll.
                            if (bottom <= visibleBottom) {
                                scrollDistance = 0;
                                adjustScroll = false;
                                break computeScroll;
                            }
                            scrollDistance = bottom - visibleBottom;
                        }
                        // If the container cannot scroll any further in the needed direction, the
                        // distance is dropped and no adjustment is requested.
                        if (scrollDistance < 0) {
                            if (!scrollContainer.canScrollVertically(-1)) {
                                scrollDistance = 0;
                                adjustScroll = false;
                                break computeScroll;
                            }
                        } else if (scrollDistance > 0) {
                            if (!scrollContainer.canScrollVertically(1)) {
                                scrollDistance = 0;
                                adjustScroll = false;
                                break computeScroll;
                            }
                        } else if (scrollDistance == 0) {
                            adjustScroll = false;
                            break computeScroll;
                        }
                        // The middle item of a multi-item list keeps its computed distance with
                        // adjustScroll false. A single, first or last item asks for adjustment
                        // instead, and the last item of several is also aligned to the end. For
                        // example, itemCount 3 with isLast true posts (position, 0, true, true,
                        // true).
                        if (scrollState.itemCount > 1 && !scrollState.isFirst && !scrollState.isLast) {
                            adjustScroll = false;
                        } else {
                            adjustScroll = true;
                            if (scrollState.isLast && scrollState.itemCount > 1) {
                                alignToEnd = true;
                                scrollDistance = 0;
                                ((AIGCResultAdapter) this.this$0).postSelectEvent(this.position, scrollDistance, true, adjustScroll, alignToEnd);
                                return;
                            }
                        }
                    } else {
                        scrollDistance = 0;
                        adjustScroll = false;
                    }
                }
                // Every path that reaches this point has alignToEnd false. Because the distance is
                // zeroed whenever adjustScroll is true, a nonzero distance is posted only for a
                // middle item. For example, itemCount 3, neither first nor last, and distance 50
                // post (position, 50, true, false, false).
                alignToEnd = false;
                if (adjustScroll) {
                    scrollDistance = 0;
                }
                ((AIGCResultAdapter) this.this$0).postSelectEvent(this.position, scrollDistance, true, adjustScroll, alignToEnd);
                return;
            case 4:
                // The dialog held statically by DialogHolder4 is dismissed, if present, before the
                // callback runs.
                DialogFragment dialogFragment = DialogHolder4.dialog;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                // The callback is optional. It receives the boxed position and the first popup
                // button, or null when the data, popup or button list is missing.
                Function2 function2 = (Function2) this.this$0;
                if (function2 != null) {
                    InviteCodeResponse.Data data = ((InviteCodeResponse) this.this$1).data;
                    InviteCodeResponse.InviteResultPopup inviteResultPopup;
                    List<InviteCodeResponse.Button> buttons;
                    Object button;
                    if (data != null && (inviteResultPopup = data.inviteResultPopup) != null
                            && (buttons = inviteResultPopup.buttons) != null) {
                        button = ListProtector.get(buttons, 0);
                    } else {
                        button = null;
                    }
                    function2.invoke(Integer.valueOf(this.position), button);
                }
                // The click is logged only when a bridge is available. The map keeps its keys in
                // insertion order and holds null for any value that could not be found.
                IncentiveManagerHolder managerHolder = IncentiveManagerHolder.INSTANCE;
                TouchPointBridge bridge = managerHolder.getBridge();
                if (bridge != null) {
                    HashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                    InviteCodeResponse inviteCodeResponse = (InviteCodeResponse) this.this$1;
                    linkedHashMap.put("button_name", "ok");
                    InviteCodeResponse.Data data = inviteCodeResponse.data;
                    InviteCodeResponse.InviteResultPopup inviteResultPopup;
                    String popupType;
                    if (data != null && (inviteResultPopup = data.inviteResultPopup) != null) {
                        popupType = inviteResultPopup.popupType;
                    } else {
                        popupType = null;
                    }
                    linkedHashMap.put("pop_name", popupType);
                    linkedHashMap.put("position", "now tab");
                    LazyValue<TouchPointManager> managerLazy = TouchPointManager.INSTANCE_HOLDER;
                    // The activity name comes from the IncentiveCommon that the data store returns
                    // for this key, or null if there is none.
                    IncentiveCommon common = (IncentiveCommon) IncentiveDataStore.getInstance().get(23);
                    linkedHashMap.put("activity_name", common != null ? common.notificationName : null);
                    // The region is null when that service is unavailable.
                    RegionService regionService = (RegionService) managerHolder.getService(0);
                    linkedHashMap.put("region", regionService != null ? regionService.getRegion() : null);
                    bridge.logEvent("referral_dialog_pop_click", linkedHashMap);
                    return;
                }
                return;
            case 5:
                // Nothing happens unless the view has an aweme. The selection callback is
                // optional, but the event is tracked whenever the aweme exists.
                if (((StickerSecretReplyView) this.this$0).getAweme() != null) {
                    AwemeInteractionCallback interactionCallback = (AwemeInteractionCallback) this.this$1;
                    if (interactionCallback != null) {
                        interactionCallback.onSelect(this.position);
                    }
                    EventParams7 eventParams = new EventParams7();
                    eventParams.putString("action_type", "view_original_story");
                    EventTracker43.trackEventAll("secret_reply_sticker", eventParams.params);
                    return;
                }
                return;
            case 6:
                ((ResourcePanelHolder) this.this$0).onItemClick.invoke(((ResourcePanelHolder) this.this$0).host, Integer.valueOf(this.position), (ResourceItemData) this.this$1);
                return;
            case 7:
                // Cases 7–11 follow one pattern for different survey adapters: pass the position
                // and the holder's itemView to the adapter's listener, or do nothing if that
                // listener is null.
                ItemClickCallback itemClickCallback = ((SurveyTextOptionAdapter) this.this$0).itemListener;
                if (itemClickCallback != null) {
                    itemClickCallback.onItemClick(this.position, ((RecyclerView.ViewHolder) this.this$1).itemView);
                    return;
                }
                return;
            case 8:
                ItemClickCallback itemClickCallback2 = ((SurveyTextOptionAdapterSecondary) this.this$0).itemListener;
                if (itemClickCallback2 != null) {
                    itemClickCallback2.onItemClick(this.position, ((RecyclerView.ViewHolder) this.this$1).itemView);
                    return;
                }
                return;
            case 9:
                ItemClickCallback itemClickCallback3 = ((SurveySelectOptionAdapter) this.this$0).itemListener;
                if (itemClickCallback3 != null) {
                    itemClickCallback3.onItemClick(this.position, ((RecyclerView.ViewHolder) this.this$1).itemView);
                    return;
                }
                return;
            case 10:
                ItemClickCallback itemClickCallback4 = ((SurveyTextOptionAdapter2) this.this$0).itemListener;
                if (itemClickCallback4 != null) {
                    itemClickCallback4.onItemClick(this.position, ((RecyclerView.ViewHolder) this.this$1).itemView);
                    return;
                }
                return;
            case 11:
                ItemClickCallback itemClickCallback5 = ((SurveyCheckOptionAdapter) this.this$0).itemListener;
                if (itemClickCallback5 != null) {
                    itemClickCallback5.onItemClick(this.position, ((RecyclerView.ViewHolder) this.this$1).itemView);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
