/*
 * Switches the face extra model: apply stops a registered face model strategy, or else sets and
 * applies a multi-guest model name, and onReset undoes whichever branch runs.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.strategy.EffectModelStrategy;

public final class FaceModelController implements ModelStrategy {

  public final LiveCoreImpl liveCore;

  public FaceModelController(LiveCoreImpl core) {
    liveCore = core;
  }

  @Override
  public void apply() {
    EffectModelStrategy faceMan = liveCore.findModelStrategy("FaceModelStrategy");
    if (faceMan != null) {
      faceMan.stop();
    } else {
      liveCore.setModelParam(
          "face_extra_model_name",
          "tt_face_extra_multiguest");
      liveCore.applyModelParam(
          "face_extra_model_name");
    }
  }

  @Override
  public void onReset() {
    // Reset resumes the strategy found by name, or clears the param and reapplies it when none is
    // registered.
    EffectModelStrategy faceMan = liveCore.findModelStrategy("FaceModelStrategy");
    if (faceMan != null) {
      faceMan.resume();
    } else {
      liveCore.setModelParam(
          "face_extra_model_name",
          "");
      liveCore.applyModelParam("face_extra_model_name");
    }
  }
}
