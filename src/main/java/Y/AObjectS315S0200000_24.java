/*
 * Handles two keyboard dialog actions around gifts, chosen by kind. Kind 0 reacts to a recharge
 * popup click by opening the recharge panel and logging a click event; kind 1 clears the selected
 * gift and shows a toast. invoke routes both kinds to invokeInternal and returns null for any
 * other kind. first holds the KeyboardDialogFragment, and second holds the GiftStruct for kind 0
 * and a View for kind 1.
 */
package Y;

import app.ui.AwemeIdUtils;
import app.ui.CommentInputManager;
import app.ui.EventTracker43;
import app.ui.GiftRechargeOpener;
import app.ui.HostActivity;
import app.ui.ParamsBuilder;
import app.ui.PopupHolder;
import app.ui.TuxDialogHelper;
import app.ui.ToastBuilder6;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.comment.gift.model.GiftStruct;
import com.ss.android.ugc.aweme.comment.gift.model.GiftViewModel;
import com.ss.android.ugc.aweme.comment.keyboard.ui.KeyboardDialogFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 合并的 lambda：按 kind 选择执行哪一段逻辑。
public class AObjectS315S0200000_24 implements Function1 {
  public final int kind;
  public Object first;
  public Object second;

  public AObjectS315S0200000_24(Object first, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  private final Object invokeInternal(Object obj) {
    switch (this.kind) {
      case 0:
        KeyboardDialogFragment keyboardDialogFragment = (KeyboardDialogFragment) this.first;
        GiftStruct giftStruct = (GiftStruct) this.second;
        PopupHolder popupHolder = (PopupHolder) obj;
        // Throws NullPointerException here when first is null, before any state changes.
        keyboardDialogFragment.getClass();
        // Marks the popup event handled even when no host activity is attached and the panel
        // cannot open.
        popupHolder.handled = true;
        HostActivity hostActivity = keyboardDialogFragment.activityHost;
        if (hostActivity != null) {
          hostActivity.getSupportFragmentManager();
          giftStruct.getDiamondCount();
          GiftRechargeOpener.openRechargePanel();
        }
        Aweme aweme = keyboardDialogFragment.aweme;
        // Each event parameter falls back to an empty string when its source is missing: no
        // arguments, no comment input presenter, or no selected gift.
        String str = keyboardDialogFragment.getArguments() != null ? keyboardDialogFragment.getArguments().getString("enterFrom") : "";
        GiftStruct value = (GiftStruct) keyboardDialogFragment.giftModel.getGiftLiveData().getValue();
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("enter_from", str);
        CommentInputManager commentInput = keyboardDialogFragment.commentInputPresenter;
        builder.putSanitized("enter_method", commentInput != null ? commentInput.enterMethod : "");
        builder.putSanitized("group_id", AwemeIdUtils.getGroupId(aweme));
        // Unlike the other parameters, this call takes the value first and the key second.
        builder.putObject(value != null ? Long.valueOf(value.getId()) : "", "gift_id");
        builder.putSanitized("author_id", AwemeIdUtils.getAuthorId(aweme));
        // The click is logged whether or not the recharge panel opened.
        EventTracker43.trackEventAll("click_comment_recharge_popup", builder.params);
        return Unit.INSTANCE;
      case 1:
        KeyboardDialogFragment keyboardDialogFragment2 = (KeyboardDialogFragment) this.first;
        View view = (View) this.second;
        GiftViewModel giftViewModel = keyboardDialogFragment2.giftModel;
        if (giftViewModel != null) {
          // postValue hands the null to the main thread, so observers see the cleared gift after
          // this call rather than within it.
          giftViewModel.getGiftLiveData().postValue(null);
        }
        // The toast needs an Activity, so it is skipped when none can be found from the view's
        // context.
        Activity findActivity = TuxDialogHelper.findActivity(view.getContext());
        if (findActivity != null) {
          ToastBuilder6 toastBuilder = new ToastBuilder6(findActivity);
          toastBuilder.setText(R.string.yl0);
          toastBuilder.setTheme(R.attr.zd);
          toastBuilder.setDuration(3000L);
          toastBuilder.show();
        }
        return Unit.INSTANCE;
      default:
        return null;
    }
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // Both handled kinds share invokeInternal, which switches on kind a second time.
    switch (this.kind) {
      case 0:
        return invokeInternal(obj);
      case 1:
        return invokeInternal(obj);
      default:
        return null;
    }
  }
}
