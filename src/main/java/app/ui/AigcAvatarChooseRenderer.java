/*
 * Renders the avatar chooser's title, buttons and spinners from six state values, of which the
 * first is never read. When the render template is anything other than AVATAR_CHANGE, the download
 * state decides the title text and spinner. Otherwise the assem's display mode chooses between a
 * single-choice layout and two multi-choice layouts that run identical steps. Every path writes
 * straight to views held by the assem and returns Unit.INSTANCE, and an unmatched enum value
 * throws NoWhenBranchException.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcChooseAvatarActionAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Set;

import kotlin.Unit;

public final class AigcAvatarChooseRenderer extends LambdaBase implements SixArgFunction {
  public final ProfileAigcChooseAvatarActionAssem assem;
  public final View rootView;

  public AigcAvatarChooseRenderer(ProfileAigcChooseAvatarActionAssem assem, View rootView) {
    // Arity 6 matches the six parameters of invoke.
    super(6);
    this.assem = assem;
    this.rootView = rootView;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
    OneShot renderTemplate = (OneShot) obj2;
    OneShot selectedTemplate = (OneShot) obj3;
    OneShot newSelectedTemplate = (OneShot) obj4;
    OneShot downloadProgress = (OneShot) obj5;
    OneShot popupState = (OneShot) obj6;
    // On the download path the content area is shown (0 is View.VISIBLE) and the button row, when
    // present, is removed (8 is View.GONE).
    if (renderTemplate.value != AvatarDownloadEvent.AVATAR_CHANGE) {
      View view = assem.contentView;
      CommonUtils.setViewVisibility(0, view);
      View buttonsContainer = assem.buttonsContainer;
      if (buttonsContainer != null) {
        CommonUtils.setViewVisibility(8, buttonsContainer);
      }
      // downloadProgress.value must be a DownloadProgress, and its count feeds the DOWNLOADING
      // title.
      DownloadProgress progress = (DownloadProgress) downloadProgress.value;
      DownloadState downloadState = progress.state;
      int i = progress.count;
      int tag = OptimizerHelper.TAG;
      StringBuilderUtils.build(
          StringBuilderUtils.newBuilder().append("state: ").append(downloadState).append(", count: ").append(i));
      switch (downloadState) {
        case IDLE: {
          ProfileAigcChooseAvatarActionAssem profileAigcChooseAvatarActionAssem = assem;
          TuxTextView titleView5 = profileAigcChooseAvatarActionAssem.titleView;
          // With an empty selected set the title uses d6. Otherwise it formats cw with the size,
          // so 3 selected items show 3. The action is enabled only when at least one item is
          // selected.
          int size = ((Set) newSelectedTemplate.value).size();
          String temp = size == 0
              ? titleView5.getResources().getString(R.string.d6)
              : titleView5.getResources().getString(R.string.cw, Integer.valueOf(size));
          titleView5.setText(temp);
          View contentView6 = profileAigcChooseAvatarActionAssem.contentView;
          TuxTextView tuxTextView5 = profileAigcChooseAvatarActionAssem.titleView;
          profileAigcChooseAvatarActionAssem.applyButtonState(contentView6, tuxTextView5, size > 0);
          TuxSpinner loadingSpinner5 = assem.loadingSpinner;
          // No spinner while idle.
          CommonUtils.setSpinnerVisibility(loadingSpinner5, 8);
          break;
        }
        case DOWNLOADING: {
          TuxTextView titleView = assem.titleView;
          // Formats progress as the count out of the view model's selection item total, for
          // example 2 of 5, and shows the spinner.
          String mode = titleView.getResources().getString(
              R.string.cx, Integer.valueOf(i),
              Integer.valueOf(((AigcAvatarState) assem.getViewModel().getState()).selectionState.items.size()));
          titleView.setText(mode);
          TuxSpinner loadingSpinner6 = assem.loadingSpinner;
          CommonUtils.setSpinnerVisibility(loadingSpinner6, 0);
          break;
        }
        default:
          throw new NoWhenBranchException();
      }
      return Unit.INSTANCE;
    }
    // On the avatar-change path the layout follows the assem's display mode rather than the
    // download state.
    AigcChooseMode chooseMode = (AigcChooseMode) assem.displayMode.getValue();
    switch (chooseMode) {
      case SINGLE: {
        View buttonsContainer2 = assem.buttonsContainer;
        if (buttonsContainer2 != null) {
          CommonUtils.setViewVisibility(8, buttonsContainer2);
        }
        TuxTextView titleView61 = assem.titleView;
        titleView61.setText(rootView.getResources().getString(R.string.d_));
        TuxSpinner loadingSpinner6 = assem.loadingSpinner;
        // The spinner shows while the popup is SHOW and is otherwise INVISIBLE (4), so it keeps
        // its layout space.
        CommonUtils.setSpinnerVisibility(loadingSpinner6, popupState.value == PopupAction.SHOW ? 0 : 4);
        ProfileAigcChooseAvatarActionAssem profileAigcChooseAvatarActionAssem = assem;
        View contentView6 = profileAigcChooseAvatarActionAssem.contentView;
        TuxTextView titleView6 = profileAigcChooseAvatarActionAssem.titleView;
        // The action is enabled only once a template has been selected.
        profileAigcChooseAvatarActionAssem.applyButtonState(contentView6, titleView6, selectedTemplate.value == null ? false : true);
        return Unit.INSTANCE;
      }
      case MULTIPLE_VERTICAL: {
        View buttonsContainer4 = assem.buttonsContainer;
        if (buttonsContainer4 != null) {
          CommonUtils.setViewVisibility(0, buttonsContainer4);
        }
        View contentView3 = assem.contentView;
        // The content area becomes INVISIBLE rather than GONE, so it keeps its space while the
        // button row shows.
        CommonUtils.setViewVisibility(4, contentView3);
        View buttonsContainer5 = assem.buttonsContainer;
        // The spinner is looked up inside the button row and skipped when the row or the view is
        // absent. It is GONE unless the popup is SHOW.
        TuxSpinner buttonSpinner = buttonsContainer5 == null ? null : (TuxSpinner) buttonsContainer5.findViewById(R.id.u_);
        if (buttonSpinner != null) {
          CommonUtils.setSpinnerVisibility(buttonSpinner, popupState.value == PopupAction.SHOW ? 0 : 8);
        }
        assem.refreshSecondaryButton();
        return Unit.INSTANCE;
      }
      // Runs the same steps as MULTIPLE_VERTICAL.
      case MULTIPLE_HORIZONTAL: {
        View buttonsContainer6 = assem.buttonsContainer;
        if (buttonsContainer6 != null) {
          CommonUtils.setViewVisibility(0, buttonsContainer6);
        }
        View contentView4 = assem.contentView;
        CommonUtils.setViewVisibility(4, contentView4);
        View buttonsContainer7 = assem.buttonsContainer;
        TuxSpinner loadingSpinner4 = buttonsContainer7 == null ? null : (TuxSpinner) buttonsContainer7.findViewById(R.id.u_);
        if (loadingSpinner4 != null) {
          CommonUtils.setSpinnerVisibility(loadingSpinner4, popupState.value == PopupAction.SHOW ? 0 : 8);
        }
        assem.refreshSecondaryButton();
        return Unit.INSTANCE;
      }
    }
    throw new NoWhenBranchException();
  }
}
