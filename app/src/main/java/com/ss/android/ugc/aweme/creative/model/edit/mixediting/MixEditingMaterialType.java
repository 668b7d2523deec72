package com.ss.android.ugc.aweme.creative.model.edit.mixediting;

/**
 * Where the material of a mixed edit comes from: a sound-synced cut, an AI template, a CapCut
 * template, a creator's template, or AI-generated text.
 */
public enum MixEditingMaterialType {
    SOUND_SYNC,
    AI_TEMPLATE,
    CC_TEMPLATE,
    PUGC_TEMPLATE,
    AIGT
}
