package com.ss.android.ugc.aweme.creative.model.editorpro.aigc;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.AIGenerationTypeCreator;

/** What an AI generation makes: nothing, a video from text or from an image, or a transition. */
public enum AIGenerationType implements Parcelable {
    NONE,
    TEXT_TO_VIDEO,
    IMAGE_TO_VIDEO,
    AI_TRANSITION;

    public static final Parcelable.Creator<AIGenerationType> CREATOR = new AIGenerationTypeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written by name; the creator reads it back with valueOf. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }
}
