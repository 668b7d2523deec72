/*
 * Declares callbacks for an effect's lifecycle: setup finished, a draft saved under an effect id,
 * and the effect published with extra data.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.draft.DraftSavedExtraData;
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectDoneInitState;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.EffectPublishedExtraData;

public interface EffectPublishListener {
   void onInitDone(EffectDoneInitState doneInitState);
   void onDraftSaved(String effectId, DraftSavedExtraData extra);
   void onPublished(String effectId, EffectPublishedExtraData publishedExtraData);
}
