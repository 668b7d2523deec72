/*
 * Getter-only interface exposing an editor's state through eight getters covering audio, captions,
 * stickers, markers, effects, anchor views, spacing and sequence.
 */
package app.ui;

import java.util.Map;

public interface EditorStateProvider {
    
    AudioContent getAudioState();
    
    CaptionContent getCaptionState();
    
    Map<EffectKey, AnchorView7> getAnchorViews();
    
    EffectMap getEffectMap();
    
    StickerContent getStickerState();
    
    MarkerImpl2 getMarkerState();
    
    ExtendedSpacingConfig getSpacing();
    
    TagContainerStyle getSequence();
}
