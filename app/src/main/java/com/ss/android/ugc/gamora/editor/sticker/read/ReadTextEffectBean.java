package com.ss.android.ugc.gamora.editor.sticker.read;

import com.ss.android.ugc.aweme.editSticker.text.bean.ReadTextEffectSpeakerExtra;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * One text-to-speech voice of the read-text panel: the effect that holds the voice, the speaker
 * read from the effect's extra JSON, and the category tab that the voice was fetched under.
 */
public class ReadTextEffectBean {
    public final Effect effect;
    public final ReadTextEffectSpeakerExtra mSpeaker;
    public TTSCategory category;

    public ReadTextEffectBean(Effect effect, ReadTextEffectSpeakerExtra mSpeaker) {
        this.effect = effect;
        this.mSpeaker = mSpeaker;
    }
}
