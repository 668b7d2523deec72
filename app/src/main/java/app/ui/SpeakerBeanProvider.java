/*
 * Declares two hooks for subclasses: a voice-clone flag and a call that receives grouped voice
 * effect lists.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;

import java.util.List;

public abstract class SpeakerBeanProvider {
   public abstract boolean isVoiceCloneEnabled();

   public abstract void addSpeakerBean(List<List<ReadTextEffectBean>> voiceLists);
}
