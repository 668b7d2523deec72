package app.ui;

import com.ss.ttlivestreamer.livestreamv2.strategy.EffectModelStrategy;

public final class MattingModelController implements ModelStrategy {

  public final LiveCoreImpl liveCore;

  public MattingModelController(LiveCoreImpl core) {
    liveCore = core;
  }

  /**
   * If a matting strategy exists it is stopped. Otherwise the multi-guest matting model name is
   * set and applied.
   */
  @Override
  public void apply() {
    EffectModelStrategy matting = liveCore.findModelStrategy("MattingModelStrategy");
    if (matting != null) {
      matting.stop();
    } else {
      liveCore.setModelParam(
          "matting_model_name", "tt_matting_multiguest");
      liveCore.applyModelParam(
          "matting_model_name");
    }
  }

  /**
   * Undoes apply by resuming the strategy, or by clearing the model name to empty and applying
   * that.
   */
  @Override
  public void onReset() {
    EffectModelStrategy matting = liveCore.findModelStrategy("MattingModelStrategy");
    if (matting != null) {
      matting.resume();
    } else {
      liveCore.setModelParam("matting_model_name", "");
      liveCore.applyModelParam("matting_model_name");
    }
  }
}
