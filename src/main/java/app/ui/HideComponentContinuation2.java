/*
 * Continuation state for a suspending hideComponent path. On resume it records the value, flags
 * the label and re-enters ProfileFollowingSuggestViewModel.updateButtonState with itself as the
 * continuation, returning whatever that call returns.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0CUF;
import X._0myo;

import com.ss.android.ugc.aweme.feed.suggestfollowing.ProfileFollowingSuggestViewModel;

@_0myo(c = "com.ss.android.ugc.aweme.feed.suggestfollowing.ProfileFollowingSuggestViewModel", f = "ProfileFollowingSuggestViewModel.kt", l = {155}, m = "hideComponent")
public final class HideComponentContinuation2 extends _03Yr {
  public Object savedResult;
  // Latest value handed to invokeSuspend, written before updateButtonState is re-entered so it is
  // in place when that call runs.
  public Object result;
  public int label;
  // View model the resumed call is made on; set once in the constructor.
  public final ProfileFollowingSuggestViewModel model;

  public HideComponentContinuation2(ProfileFollowingSuggestViewModel profileFollowingSuggestViewModel, _03KS<? super HideComponentContinuation2> continuation) {
    super((_03KS) continuation);
    this.model = profileFollowingSuggestViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    _0CUF.LIZ("ProfileFollowingSuggestViewModel@1dfb.hideComponent$1");
    this.result = obj;
    // Sign bit marks the continuation as resumed
    this.label |= 0x80000000;
    Object updateButtonState = model.updateButtonState(null, null, this);
    _0CUF.LIZIZ("ProfileFollowingSuggestViewModel@1dfb.hideComponent$1");
    return updateButtonState;
  }
}
